/*
 * Splash screen activity shown at launch. It sets up the splash layout, requests a splash ad into
 * its container, starts platform login on a background thread, and forwards to MainActivity when
 * the ad is dismissed or fails to load. The static login reference lets finishActivity close the
 * screen from elsewhere; both exit paths clear it before finishing. Back and Home key events are
 * consumed, and pause and resume are reported to the analytics agent.
 */
package com.jalnedex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends Activity implements SplashADListener {

    /**
     * Current instance, set at the end of onCreate and cleared by next, onNoAD and finishActivity
     * so a finished screen is not finished twice.
     */
    private static Activity login = null;
    private static String TAG = "LoginActivity";
    private SplashAD splashAD;
    private ViewGroup container;
    private TextView text;
    /**
     * Placeholder background that is hidden once the ad reports it is presenting.
     */
    private ImageView splashHolder;

    /**
     * Does nothing when the reference is already null, for example after the screen has moved on
     * to MainActivity.
     */
    public static void finishActivity() {
        if (login != null) {
            login.finish();
            login = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_layout);
        container = findViewById(R.id.splash_container);
        splashHolder = findViewById(R.id.splashBg);
        text = findViewById(R.id.text_desc);
        text.setText(Common.SPLASH_AD_DESC);
        // 广点通闪屏广告
        // ============开屏广告 START=================
        fetchSplashAD(this, container, Common.PLATFORM_AD_ID, Common.SPLASH_ID, this);
        // ============开屏广告 END=================

        //友盟统计设置启动页
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_UM_NORMAL);

        // Login runs on its own thread so onCreate returns without waiting; any exception is only
        // logged, and the splash flow continues regardless.
        new Thread() {
            @Override
            public void run() {
                try {
                    //登录，验证(联运),走登录流程
                    PlatformLoginUtil.getInstance().login();
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }
            }
        }.start();

        // Set last, so finishActivity can reach this screen only after setup has run.
        login = this;
    }

    private void fetchSplashAD(Activity acitivity, ViewGroup container,
                               String appId, String posId, SplashADListener adListener) {
        // The created object is kept in splashAD; this activity is passed as the listener, so the
        // callbacks below decide when to leave the screen.
        splashAD = new SplashAD(acitivity, container, appId, posId, adListener);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so Back does not close the splash screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                || (keyCode == KeyEvent.KEYCODE_HOME)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Normal exit: the ad finished showing, so move on to the main screen.
     */
    @Override
    public void onADDismissed() {

        Log.i(TAG, "SplashADDismissed");
        next();
    }

    /**
     * Starts MainActivity before finishing, and clears the static reference so finishActivity will
     * not act on this finished instance.
     */
    private void next() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        login = null;
        this.finish();
    }

    /**
     * Load failure leaves by the same steps as next, so the user reaches MainActivity even without
     * an ad.
     */
    @Override
    public void onNoAD(AdError error) {
        Log.i(TAG,
                String.format("LoadSplashADFail, eCode=%d, errorMsg=%s",
                        error.getErrorCode(), error.getErrorMsg()));
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        login = null;
        this.finish();
    }

    @Override
    public void onADPresent() {
        Log.i(TAG, "SplashADPresent");
        splashHolder.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onADClicked() {
        Log.i(TAG, "SplashADClicked");
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        Log.i(TAG, "SplashADTick " + millisUntilFinished + "ms");
    }

    @Override
    public void onADExposure() {
        Log.i(TAG, "SplashADExposure");
    }
}
