/*
 * Robolectric tests of the main screen, built from the intent that the splash starts, and of the
 * ads the game asks for through AdManager's static methods. They judge ad callbacks by the log
 * lines under AdManager.TAG, and reset Common.AD_FLAG after each test.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

/** The main screen as the splash opens it, and the ads that the game asks for through AdManager. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final GameServerStandIn gameServer = new GameServerStandIn(0);
    private ActivityController<MainActivity> main;

    @Before
    public void openFromSplash() throws Exception {
        LoginActivity splash = LoginActivityTest.launchSplash(gameServer);
        LoginActivityTest.runSplashAd();
        main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup();
        // Clearing the log drops the lines from the splash and from the ad setup in onCreate, so
        // each test sees only its own.
        ShadowLog.clear();
    }

    @After
    public void restoreCommon() {
        Common.AD_FLAG = -1;
    }

    private static List<String> adLog() {
        // The ad objects post their callbacks to the main looper, so those lines appear only after
        // it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag(AdManager.TAG).stream()
                .map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void bannerShowsAndClosesAndIsReleasedWithTheScreen() {
        ViewGroup content = main.get().findViewById(android.R.id.content);
        // The banner container is the last child of the content view, because MainActivity adds it
        // with addContentView after its layout.
        ViewGroup bannerContainer = (ViewGroup) content.getChildAt(content.getChildCount() - 1);

        AdManager.showBannerStatic();
        assertTrue(adLog().contains("BannerAD onADReceive"));
        assertEquals(View.VISIBLE, bannerContainer.getVisibility());

        AdManager.closeBannerStatic();
        adLog();
        assertEquals(View.INVISIBLE, bannerContainer.getVisibility());

        main.pause().stop().destroy();
        // An empty container shows that the banner was taken off it when the screen was destroyed.
        assertEquals(0, bannerContainer.getChildCount());
    }

    @Test
    public void interstitialIsLoadedAndShownForEveryKindOfRequest() {
        Runnable[] requests = {AdManager::showInsertStatic, AdManager::showNativeStatic,
                AdManager::showNativeStaticHall, AdManager::showVideoStatic};
        for (Runnable request : requests) {
            ShadowLog.clear();
            request.run();
            List<String> log = adLog();
            assertTrue(log.contains("InsertAd onADReceive"));
            assertTrue(log.contains("InsertAd onADOpened"));
        }
    }

    @Test
    public void adFlagOtherThanOneStopsBannerAndInterstitialButNotNative() {
        // Both a zero flag and a flag above one must suppress banner and interstitial requests and
        // leave the log empty.
        for (int flag : new int[] {0, 2}) {
            Common.AD_FLAG = flag;
            AdManager.showBannerStatic();
            AdManager.showInsertStatic();
            assertTrue(adLog().isEmpty());
        }

        // The flag is still 2 here, yet a native request must still load an interstitial.
        AdManager.showNativeStatic();
        assertTrue(adLog().contains("InsertAd onADReceive"));
    }
}
