/*
 * Robolectric tests of the launcher splash. Each test launches LoginActivity and waits until the
 * GameServerStandIn rule has answered its background login. It then checks whether the end of the
 * splash ad, a no-ad error, the back key or the static finishActivity starts MainActivity and
 * closes the splash.
 */
package com.jalnedex;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.util.AdError;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Starts the app from its launcher activity, the splash: the README's start command. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    /**
     * Port 0 lets the rule bind any free loopback port, and a fresh server with its semaphore at
     * zero comes up for each test.
     */
    @Rule
    public final GameServerStandIn gameServer = new GameServerStandIn(0);

    /** Launches the splash and waits for its background login to reach the game server. */
    static LoginActivity launchSplash(GameServerStandIn gameServer) throws InterruptedException {
        LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The semaphore is released only after a 200 answer, so this fails when the login is not
        // answered within ten seconds.
        assertTrue("login reached the game server", gameServer.answered.tryAcquire(10, SECONDS));
        return splash;
    }

    /** Runs the splash ad to its end. */
    static void runSplashAd() {
        // The splash ad posts its dismissal DISPLAY_MILLIS after it is created, so idling the main
        // looper for that long delivers onADDismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashAD.DISPLAY_MILLIS));
    }

    @Test
    public void splashShowsAdThenOpensMainScreen() throws Exception {
        LoginActivity splash = launchSplash(gameServer);
        assertEquals(Common.SPLASH_AD_DESC,
                ((TextView) splash.findViewById(R.id.text_desc)).getText().toString());
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
        assertNull(shadowOf(splash).getNextStartedActivity());

        runSplashAd();

        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noAdStillOpensMainScreen() throws Exception {
        LoginActivity splash = launchSplash(gameServer);
        // The error is delivered directly and the looper is never run, so MainActivity has to be
        // started by onNoAD itself and not by the ad's dismissal.
        splash.onNoAD(new AdError(5004, "no ad"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backIsSwallowed() throws Exception {
        LoginActivity splash = launchSplash(gameServer);
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK,
                new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void finishActivityClosesSplashOnce() throws Exception {
        LoginActivity splash = launchSplash(gameServer);
        LoginActivity.finishActivity();
        assertTrue(splash.isFinishing());
        // No activity has been started by either call, since the ad was never run, and the second
        // call must not throw once the splash is already finishing.
        LoginActivity.finishActivity();
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
