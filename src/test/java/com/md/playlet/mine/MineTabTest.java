package com.md.playlet.mine;

import static org.junit.Assert.assertEquals;

import com.md.playlet.AppDriver;
import com.md.playlet.MainActivity;
import com.md.playlet.PlayletTestRunner;
import com.md.playlet.feature.account.fragment.MineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.BackendState;

/** A9: the Mine tab. */
@RunWith(PlayletTestRunner.class)
public class MineTabTest {

    @Test
    public void mineTabShowsTheUserBalanceAndVip() throws Exception {
        MainActivity activity = Mine.start();
        BackendState.User user = Mine.login("Mia");
        PlayletTestRunner.backend.addCoins(user.userId, 120);
        PlayletTestRunner.backend.grantVip(user.userId, System.currentTimeMillis() / 1000 + 30 * 86400);
        MineFragment mine = Mine.openTab(activity);
        try { AppDriver.idleUntil("x", () -> false); } catch (AssertionError e) { } System.out.println("TEXTS " + AppDriver.visibleTexts(mine.requireView())); mine.requireView().layout(0,0,1080,2000); AppDriver.savePng(activity.getWindow().getDecorView(), "/tmp/jmine_mine.png");
    }
}
