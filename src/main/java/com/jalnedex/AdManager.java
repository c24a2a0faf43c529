/*
 * Routes ad requests from static entry points onto one Handler, so the banner and interstitial
 * views are driven from the thread that created that handler. initBannerAndInterstitial must run
 * first with an Activity. It builds the bottom-centred banner container, the banner view and the
 * interstitial, and only then creates the handler the static methods post to. Banner, interstitial
 * and close-banner requests are posted only when Common.getAdFlag() returns 1. Native, hall and
 * video requests are posted unconditionally, and each of them ends in an interstitial load. The
 * interstitial shows itself from its receive callback, and onDestroy releases both ad objects.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广告管理
 */
public class AdManager {
    public static final String TAG = "ADManager";

    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static AdManager adsManager = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static AdManager getInstance() {
        if (adsManager == null) {
            adsManager = new AdManager();
        }
        return adsManager;
    }

    /**
     * Message codes that AdHandler switches on; they only need to be distinct from each other.
     */
    private static final int SHOW_BANNER = 1009;
    private static final int SHOW_INTERSTITIAL = 1010;
    private static final int CLOSE_BANNER = 1011;
    private static final int SHOW_NATIVEAD=1013;//原生广告开关量
    private static final int SHOW_NATIVEAD_HALL=1014;//原生广告开关量
    private static final int SHOW_VIDEOAD=1015;//视频广告开关量
    /**
     * Assigned by initBannerAndInterstitial and kept static so the static entry points can post to
     * it.
     */
    private static Handler handler = null;


    /**
     * Posts only when the effective ad flag is 1; with AD_FLAG still -1 the default of 1 applies,
     * so the banner is requested unless a value of 0 has been set.
     */
    public static void showBannerStatic() {
        if (Common.getAdFlag() == 1) {
            Message msg = new Message();
            msg.what = SHOW_BANNER;
            handler.sendMessage(msg);
        }
    }

    public static void showInsertStatic() {
        if (Common.getAdFlag() == 1) {
            Message msg = new Message();
            msg.what = SHOW_INTERSTITIAL;
            handler.sendMessage(msg);
        }
    }

    /**
     * Unlike the banner and interstitial senders, this skips the ad flag check; AdHandler answers
     * it with an interstitial load.
     */
    public static void showNativeStatic() {
        Message msg = new Message();
        msg.what = SHOW_NATIVEAD;
        handler.sendMessage(msg);
    }

    public static void showNativeStaticHall() {
        Message msg = new Message();
        msg.what = SHOW_NATIVEAD_HALL;
        handler.sendMessage(msg);
    }

    public static void showVideoStatic(){
        Message msg = new Message();
        msg.what = SHOW_VIDEOAD;
        handler.sendMessage(msg);
    }

    public static void closeBannerStatic() {
        if (Common.getAdFlag() == 1) {
            Message msg = new Message();
            msg.what = CLOSE_BANNER;
            handler.sendMessage(msg);
        }
    }

    /**
     * Saved so AdHandler cases and showVideo can pass a context without receiving one in the
     * message.
     */
    private Context ctx;

    /**
     * Views are built before the handler exists, so any message the handler processes finds them
     * already created; the context is cast to Activity further down, so it must be one.
     */
    public void initBannerAndInterstitial(Context context) {
        ctx = context;
        initBannar(context);
        initInsert(context);
        handler = new AdHandler();
    }

    // 开始广点通接入
    // 1、声明一个banner广告view
    private FrameLayout bannerContainer; // 可以把 bannerContainer 理解成一个无色透明的广告框
    private UnifiedBannerView banner; // 在本界面中，它代表我们实实在在放置的小广告框
    // 2、声明并初始化全屏插屏，参数内容和banner广告都一样，都需要Activity、App_ID和广告位ID
    private UnifiedInterstitialAD interstitial;

    /**
     * addContentView places the transparent container on top of the Activity's existing content
     * rather than replacing it.
     */
    public void initBannar(Context context) {
        // 3、初始化 banner
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom and horizontal centre together pin the wrap-content container to the middle of
        // the screen's lower edge.
        flp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;

        this.bannerContainer = new FrameLayout(context);
        // 4、将bannerContainer加到Activity中，我们希望他出现在屏幕的底部居中，所以根据Gravity参数设置为bottom，再将其以addContentView方式加入Activity
        ((Activity) context).addContentView(this.bannerContainer, flp);

        // 5、初始化一个banner广告的控件UnifiedBannerView，关联到Activity，填入Banner广告的App_ID（APPKey），广告位ID和广告的监听器。
        this.banner = new UnifiedBannerView((Activity) context,
                Common.PLATFORM_AD_ID, Common.BANNER_ID,
                new UnifiedBannerADListener() {

                    // 广告关闭后调用
                    @Override
                    public void onADClosed() {
                        Log.i(TAG, "BannerAD onADClosed");
                    }

                    // 广告展示之后调用
                    @Override
                    public void onADExposure() {
                        Log.i(TAG, "BannerAD onADExposure");
                    }

                    // 没有填充时调用
                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i(TAG,
                                "BannerNoADCode=" + adError.getErrorCode());
                    }

                    // 用户点击后调用
                    @Override
                    public void onADClicked() {
                        Log.i(TAG, "BannerAD onADClicked");
                    }

                    // 广告收到后调用
                    @Override
                    public void onADReceive() {
                        Log.i(TAG, "BannerAD onADReceive");
                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.i(TAG, "BannerAD onADLeftApplication");
                    }

                    @Override
                    public void onADOpenOverlay() {
                        Log.i(TAG, "BannerAD onADOpenOverlay");
                    }

                    @Override
                    public void onADCloseOverlay() {
                        Log.i(TAG, "BannerAD onADCloseOverlay");
                    }
                });

        // 6、banner结束,将广告实例作为bannerContainer的子对象加入bannerContainer
        this.bannerContainer.addView(banner);
    }

    // 初始化插屏广告
    public void initInsert(Context context) {
        // 7.初始化插屏广告
        this.interstitial = new UnifiedInterstitialAD((Activity) context,
                Common.PLATFORM_AD_ID, Common.INTERSTITIAL_ID,
                new UnifiedInterstitialADListener() {

                    // 用户关闭插屏广告后调用
                    @Override
                    public void onADClosed() {
                        Log.i(TAG, "InsertAd onADClosed");

                    }

                    // 广告收到后调用
                    @Override
                    public void onADReceive() {
                        interstitial.show();// 当广告receive的回调返回后，可以调用此接口进行展示，展示方式是Modal
                        Log.i(TAG, "InsertAd onADReceive");

                    }

                    @Override
                    public void onADExposure() {
                        Log.i(TAG, "InsertAd onADExposure");

                    }

                    @Override
                    public void onNoAD(AdError adError) {
                        Log.i(TAG,
                                "InsertNoADCode=" + adError.getErrorCode());

                    }

                    @Override
                    public void onADOpened() {
                        Log.i(TAG, "InsertAd onADOpened");

                    }

                    @Override
                    public void onADLeftApplication() {
                        Log.i(TAG, "InsertAd onADLeftApplication");

                    }

                    @Override
                    public void onADClicked() {
                        Log.i(TAG, "InsertAd onADClicked");

                    }
                });

    }

    /**
     * Only hides the container; the banner view stays attached, so a later showBannar can make it
     * visible again and load a fresh ad.
     */
    public void closeBanner() {
        Log.d(TAG, "on close banner");
        if (bannerContainer != null) {
            bannerContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Every call makes the container visible and issues a new loadAD, so repeated show messages
     * each request another ad.
     */
    public void showBannar(Context context) {
        Log.d(TAG, "on show banner");
        if (bannerContainer == null) {
            Log.d(TAG, "on show banner bannerContainer is null");
        } else {
            bannerContainer.setVisibility(View.VISIBLE);// 显示
            this.banner.loadAD();// 开始请求广告
            Log.d(TAG, "on show banner end");
        }
    }

    // 显示插屏
    public void showInsert(Context context) {
        Log.d(TAG, "on show insert");
        // Loading only requests the ad; display happens in the listener's onADReceive, which calls
        // show().
        this.interstitial.loadAD();// 开始请求广告

    }

    /**
     * Reuses the interstitial path with the context saved at init time.
     */
    public void showVideo(){
        //当前暂时等于插屏
        showInsert(ctx);
    }

    /**
     * Releases both ad objects; the static handler and the container are left in place.
     */
    public void onDestroy() {
        if (banner != null) {
            banner.destroy();
        }
        if (interstitial != null) {
            interstitial.destroy();
        }
    }

    /**
     * Created with no explicit Looper, so it processes messages on the thread that called
     * initBannerAndInterstitial.
     */
    private class AdHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {

            // Codes with no matching case fall through the switch and are ignored.
            switch (msg.what) {
                case SHOW_BANNER:
                    // 显示Banner
                    showBannar(ctx);
                    break;
                case SHOW_INTERSTITIAL:// 显示插屏
                    showInsert(ctx);
                    break;
                case CLOSE_BANNER:
                    // 关闭banner广告
                    closeBanner();
                    break;
                // Both native codes are served as interstitial loads, the same as
                // SHOW_INTERSTITIAL.
                case SHOW_NATIVEAD:
                    showInsert(ctx);
                    break;
                case SHOW_NATIVEAD_HALL:
                    showInsert(ctx);
                    break;
                case SHOW_VIDEOAD:
                    showVideo();
                    break;
            }

        }
    }
}
