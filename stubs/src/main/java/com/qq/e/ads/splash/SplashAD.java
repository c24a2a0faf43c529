// Stand-in for the ad SDK's splash ad (an ad service, not rebuilt here). With no ad network it
// delivers a blank ad: once created it posts present and exposure on the main thread, and dismissed
// when the ad's display time is over.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
    /** How long the blank ad stays on screen. */
    public static final long DISPLAY_MILLIS = 3000;

    public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
                    SplashADListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(listener::onADPresent);
        main.post(listener::onADExposure);
        main.postDelayed(listener::onADDismissed, DISPLAY_MILLIS);
    }
}
