/*
 * Lists the running processes that share this app's uid and turns each one into a Crashlytics
 * report process entry. `currentProcessInfo` first searches that list for its own pid. If the pid
 * is not there, it builds an entry from the platform's process name instead. Both methods fill an
 * `s0_2.a_2` object field by field, OR a bit into `e` after each field is set, and call `a()` to
 * get the entry.
 */
package app.crash

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.model.s0_2

object ProcessInfoProvider {

    @JvmStatic
    fun getRunningProcesses(c: Context): ArrayList<CrashlyticsReport.e.d.a_2.c_2> {
        val uid = c.applicationInfo.uid
        val appProcName = c.applicationInfo.processName
        val am = c.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        // A missing ActivityManager or a null process list gives an empty list here, so the method
        // returns an empty result instead of failing.
        val runningProcesses = am?.runningAppProcesses?.filterNotNull() ?: emptyList()
        // Only processes with the app's own uid are kept.
        val matched = runningProcesses.filter { it.uid == uid }
        val digest = matched.map { v ->
            val b = s0_2.a_2()
            // A single process with a null name throws and aborts the whole listing, not just that
            // entry.
            val processName: String = v.processName ?: throw NullPointerException("Null processName")
            b.a = processName
            b.b = v.pid
            // Because each step ORs into `e`, earlier bits are kept. After pid, importance and `d`
            // are set, bits 0x1, 0x2 and 0x4 are all present.
            b.e = (b.e.toInt() or 0x1).toByte()
            b.c = v.importance
            b.e = (b.e.toInt() or 0x2).toByte()
            // `d` is true only for the entry whose name equals the app's main process name.
            b.d = processName == appProcName
            b.e = (b.e.toInt() or 0x4).toByte()
            b.a()
        }
        return ArrayList(digest)
    }

    fun currentProcessInfo(context: Context): CrashlyticsReport.e.d.a_2.c_2 {
        val pid = Process.myPid()
        // This runs the full listing again and matches the entry by `b()`, which holds the pid set
        // above.
        val existing = getRunningProcesses(context).firstOrNull { it.b() == pid }
        if (existing != null) return existing

        val procName = when {
            // The version check picks the name source. On API 34 and above it uses
            // `myProcessName`. On API 33, `> TIRAMISU` is false, so it falls to the P branch. On
            // API 28 to 32 it also uses `Application.getProcessName`. Below API 28 the name is
            // empty.
            Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> Application.getProcessName() ?: ""
            else -> ""
        }
        val a2 = s0_2.a_2()
        a2.a = procName
        a2.b = pid
        a2.e = (a2.e.toInt() or 0x1).toByte()
        // The fallback entry always has importance 0 and `d` false.
        a2.c = 0
        a2.e = (a2.e.toInt() or 0x2).toByte()
        a2.d = false
        a2.e = (a2.e.toInt() or 0x4).toByte()
        return a2.a()
    }
}
