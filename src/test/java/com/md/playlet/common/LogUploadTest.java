/*
 * Checks the upload of stored request logs at app start. Logs are written into the app's store
 * before startup, the app is started with consent, and the test waits for the unique work
 * "sync_logs_now" to reach SUCCEEDED or FAILED. The backend then reports which log URLs it
 * received, and storedLogs counts what is left in the store. The first test shows a 40-day-old log
 * pruned and never sent, while a 2-day-old one is sent and then removed; the second fails the
 * upload once and checks the log stays.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.md.playlet.AppDriver;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.repository.LogRepository;
import com.md.playlet.core.database.table.LogEntity;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendServer;

/**
 * S5 (logs): when the global config asks for the request logs, the stored logs of failed calls go
 * up to its log host; logs older than 30 days are pruned first; a failed upload keeps its logs.
 */
@RunWith(PlayletTestRunner.class)
public class LogUploadTest {

    /** A request log stored by an earlier session of the app (a failed call), age in days. */
    private static void earlierLog(String path, int ageDays) throws InterruptedException {
        // The fields describe a failed GET with HTTP 500; logId is the path, so each log is
        // distinct.
        LogEntity log = new LogEntity();
        log.setLogId(path);
        log.setType(1);
        log.setUrl(PlayletTestRunner.backend.baseUrl() + path);
        log.setMethod("GET");
        log.setHttpCode(500);
        log.setLevel(3);
        // createTime is in seconds: ageDays 40 gives now/1000 minus 3,456,000, past the 30-day
        // cut. The 86_400L literal keeps the product a long.
        log.setCreateTime(System.currentTimeMillis() / 1000 - ageDays * 86_400L);
        // the app's log store, written off the main thread as the app writes it
        Thread writer = new Thread(() -> com.afollestad.materialdialogs.customview.a_2.e.insert(log));
        writer.start();
        // join makes the insert finish before the test continues, so the app sees the log when it
        // starts.
        writer.join();
    }

    private static int storedLogs() throws InterruptedException {
        // runBlocking runs the suspend countAll to completion on the calling thread and returns
        // its count.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> LogRepository.Companion.getLogService().countAll(continuation));
    }

    private static WorkInfo.State uploadState() {
        try {
            List<WorkInfo> infos = WorkManager.getInstance(CommonDriver.app()).getWorkInfosForUniqueWork("sync_logs_now").get();
            // Null while no work of that name has been enqueued, so the waits keep polling instead
            // of failing; get() blocks on the future, and any failure becomes an AssertionError.
            return infos.isEmpty() ? null : infos.get(0).getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void theStoredLogsOfFailedCallsGoUpWhenTheConfigAsksAndStaleOnesArePruned() throws InterruptedException {
        BackendServer backend = PlayletTestRunner.backend;
        earlierLog("/api/video/v1/old", 40);
        earlierLog("/api/video/v1/recent", 2);
        CommonDriver.startedApp();

        AppDriver.idleUntil("the log upload", () -> uploadState() == WorkInfo.State.SUCCEEDED);
        // Only the recent log's URL reached the backend, because the old one was pruned before the
        // upload.
        assertEquals(List.of(backend.baseUrl() + "/api/video/v1/recent"), backend.state().uploadedLogUrls());
        // Zero afterwards: logs that were sent are removed as well.
        assertEquals(0, storedLogs());
    }

    @Test
    public void aFailedUploadKeepsItsLogsForTheNextRun() throws InterruptedException {
        BackendServer backend = PlayletTestRunner.backend;
        earlierLog("/api/video/v1/recent", 1);
        // The next call to the upload path fails once.
        backend.failNextCalls("/api/log/v1/upload", 1);
        CommonDriver.startedApp();

        AppDriver.idleUntil("the failed log upload", () -> uploadState() == WorkInfo.State.FAILED);
        assertEquals(0, backend.state().uploadedLogs());
        // Polled because the count comes through a coroutine after the worker has finished; the
        // lambda can't throw the checked InterruptedException, so it is wrapped. The check holds
        // whether or not more logs were stored meanwhile.
        AppDriver.idleUntil("the kept logs", () -> {
            try {
                return storedLogs() >= 1;
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
    }
}
