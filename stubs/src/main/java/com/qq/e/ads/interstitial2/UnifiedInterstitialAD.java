// Stand-in for the ad SDK's interstitial ad (an ad service, not rebuilt here). With no ad network,
// loadAD delivers a blank ad (receive) and show opens it (opened, exposure), on the main thread.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class UnifiedInterstitialAD {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId,
                                 UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        main.post(listener::onADReceive);
    }

    public void show() {
        main.post(listener::onADOpened);
        main.post(listener::onADExposure);
    }

    /** Drops pending callbacks. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
    }
}
