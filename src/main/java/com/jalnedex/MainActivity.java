/*
 * Main screen that asks AdManager to set up the banner and interstitial ads when created, reports
 * pause and resume to MobclickAgent, and has AdManager release those ads when destroyed.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;

/**
 * 主界面：承载游戏请求的 banner 和插屏广告
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The banner container is added over this activity with addContentView.
        AdManager.getInstance().initBannerAndInterstitial(this);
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
    protected void onDestroy() {
        // The ads are released before the superclass teardown runs, and MainActivityTest expects
        // the banner container to be empty after destroy.
        AdManager.getInstance().onDestroy();
        super.onDestroy();
    }
}
