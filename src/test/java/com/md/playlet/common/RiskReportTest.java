/*
 * Checks that filing a series report from the player is followed by the device's risk info report
 * to the test backend. The test logs in through LoginViewModel.thirdLogin and opens the player for
 * series 101 via the Router. It opens the report sheet by setting the view model's progress data,
 * picks the first reason and confirms. It then waits for each backend counter to grow by exactly
 * one over a baseline taken just before the report.
 */
package com.md.playlet.common;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.core.data.manager.UserManager;
import com.md.playlet.core.ui.util.Router;
import com.md.playlet.feature.account.viewmodel.LoginViewModel;
import com.md.playlet.feature.common.databinding.DialogReportBinding;
import com.md.playlet.feature.common.dialog.ReportDialog;
import com.md.playlet.feature.theater.activity.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import stubs.backend.BackendState;

/** S5 (device risk info): a series report is followed by the device's risk info report. */
@RunWith(PlayletTestRunner.class)
public class RiskReportTest {

    @Test
    public void reportingASeriesFromThePlayerAlsoReportsTheDevicesRiskInfo() {
        BackendState backend = PlayletTestRunner.backend.state();
        MainActivity main = CommonDriver.startedApp().get();
        // the Google sign-in's answer, as the login screen hands it to its view model
        new ViewModelProvider(main).get(LoginViewModel.class).thirdLogin("reporter-s5");
        // thirdLogin saves the user off the main thread, so the test polls UserManager.isLoggedIn
        // instead of asserting at once.
        AppDriver.idleUntil("the login", UserManager::isLoggedIn);
        Router.Navigator.openTheaterPlayerWithDefaults(CommonDriver.app(), 101L, null);
        // The Router only issues the start intent, so the test builds PlayerActivity from the
        // recorded intent itself.
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, CommonDriver.nextStartedActivity()).setup().get();
        // The test waits for both the adapter's rows and the detail value, so the report is made
        // against a fully loaded series.
        AppDriver.idleUntil("the series", () -> player.getMAdapter().getItemCount() > 0
                && player.getViewModel().getDetail().getValue() != null);

        // the more-actions sheet's "report"
        player.getViewModel().getProgressData().setValue(2);
        AppDriver.idleUntil("the report sheet", () -> player.getSupportFragmentManager().findFragmentByTag("ReportDialog") != null);
        ReportDialog report = (ReportDialog) player.getSupportFragmentManager().findFragmentByTag("ReportDialog");
        AppDriver.idleUntil("the reasons", () -> report.getReportAdapter() != null && !report.getReportAdapter().getItems().isEmpty());
        // Baselines are taken after loading, so reports sent during startup don't count toward the
        // plus-one checks.
        int reports = backend.reports().size();
        int deviceReports = backend.deviceReports();
        DialogReportBinding sheet = (DialogReportBinding) report.getBinding();
        // The sheet's list is measured and laid out at a fixed 1080 by 2000 so it has view
        // holders. A RecyclerView that was never laid out returns null from
        // findViewHolderForAdapterPosition.
        sheet.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.recyclerView.layout(0, 0, 1080, 2000);
        sheet.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The selection is confirmed before the confirm click, so the report carries a chosen
        // reason.
        AppDriver.idleUntil("the chosen reason", () -> report.getReportAdapter().getSelectedPosition() == 0);
        sheet.confirm.performClick();

        AppDriver.idleUntil("the report", () -> backend.reports().size() == reports + 1);
        // The device report is awaited after the series report, since it follows it.
        AppDriver.idleUntil("the device's risk info", () -> backend.deviceReports() == deviceReports + 1);
        assertEquals(deviceReports + 1, backend.deviceReports());
    }
}
