// Stand-in for the ad SDK's banner view (an ad service, not rebuilt here). With no ad network,
// loadAD delivers a blank ad: receive and exposure on the main thread, and from then on the view
// shows as a plain solid strip.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String appId, String posId,
                             UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        int height = (int) (50 * activity.getResources().getDisplayMetrics().density);
        setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void loadAD() {
        main.post(() -> {
            setBackgroundColor(Color.rgb(255, 160, 0));
            listener.onADReceive();
        });
        main.post(listener::onADExposure);
    }

    /** Drops pending callbacks and takes the banner off its container. */
    public void destroy() {
        main.removeCallbacksAndMessages(null);
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
