/*
 * Holds app-wide configuration: numeric ids, ad position ids, feature switches and server
 * endpoints chosen by run mode. Each endpoint getter indexes a two-entry array ordered [test,
 * release] with RUN_MODE, so RUN_MODE must be 0 or 1. The ad and module flags resolve through
 * getAdFlag and getModuleFlag, where any value of 0 or more replaces the default. textException is
 * a shared mutable string written and read through its accessors.
 */
package com.jalnedex;

/**
 * 配置相关参数
 */
public class Common {

    public static int APP_ID = 101;
    public static int PLAFORM_ID = 10;
    public static int STORE_TYPE = 2;
    public static int EXIT_TYPE = 1;

    //广点通App ID
    public static final String PLATFORM_AD_ID = "YOUR_GDT_APP_ID";


    //默认的广告请求方式和功能开关（0关闭，1打开）,后台配置成功后配置无效
    public static int DEFAULT_AD_FLAG = 1;
    /**
     * Used only while MODULE_FLAG is unset (-1).
     */
    public static int DEFAULT_MODULE_FLAG = 1;

    //实际使用的广告请求方式和功能开关（0关闭，1打开）
    public static int AD_FLAG = -1;
    /**
     * -1 marks the flag as unset, which makes getModuleFlag return DEFAULT_MODULE_FLAG.
     */
    public static int MODULE_FLAG = -1;


    /**
     * Starts empty and keeps whatever text setTextException last stored.
     */
    public static String textException = "";


    public static String BANNER_ID = "YOUR_BANNER_POS_ID";
    public static String INTERSTITIAL_ID = "YOUR_INTERSTITIAL_POS_ID";
    public static String SPLASH_ID = "YOUR_SPLASH_POS_ID";
    public static final String SPLASH_AD_DESC = "休闲游戏首选";


    //是否正式服开关
    public static int RUN_MODE = 1;
    //是否调试环境或者短代
    public static int DEBUG_MODE = 0;

    /**
     * Returns RUN_MODE, which every endpoint getter uses as an array index.
     */
    public static int getCodeMode() {
        return RUN_MODE;
    }

    public static int getDebugMode() {
        return DEBUG_MODE;
    }

    //登录接口地址列表：[0测试服,1正式服] 根据发布情况做改变
    private static final String LOGIN_ADDRESS_TEST = "http://test.game-studio.example/api/get_tp_user_info";
    private static final String LOGIN_ADDRESS_RELEASE = "http://game.game-studio.example/api/get_tp_user_info";
    /**
     * Order matters: index 0 must be the test address and index 1 the release address, matching
     * the RUN_MODE values.
     */
    private static final String[] LOGIN_ADDR = {
            LOGIN_ADDRESS_TEST,
            LOGIN_ADDRESS_RELEASE
    };

    public static String getLoginAddr() {
        // With RUN_MODE 1 this returns the release address; any value other than 0 or 1 throws
        // ArrayIndexOutOfBoundsException.
        return LOGIN_ADDR[getCodeMode()];
    }

    //公告接口地址列表：[0测试服,1正式服]
    private static final String NOTICE_ADDRESS_TEST = "http://test.game-studio.example/api/get_notice";
    private static final String NOTICE_ADDRESS_RELEASE = "http://game.game-studio.example/api/get_notice";
    private static final String[] NOTICE_ADDR = {
            NOTICE_ADDRESS_TEST,
            NOTICE_ADDRESS_RELEASE
    };

    public static String getNoticeAddr() {
        return NOTICE_ADDR[getCodeMode()];
    }

    //异常上传接口
    private static final String EXCEPTION_HANDLE_ADDRESS_TEST = "http://test.game-studio.example/api/event";
    private static final String EXCEPTION_HANDLE_ADDRESS_RELEASE = "http://game.game-studio.example/api/event";
    private static final String[] EXCEPTION_ADDR = {
            EXCEPTION_HANDLE_ADDRESS_TEST,
            EXCEPTION_HANDLE_ADDRESS_RELEASE
    };

    public static String getExceptionAddr() {
        return EXCEPTION_ADDR[getCodeMode()];
    }

    public static void setTextException(String text) {
        textException = text;
    }

    public static String getTextException() {
        return textException;
    }

    //支付接口地址列表：[0测试服,1正式服]
    private static final String PAY_CALLBACK_ADDRESS_TEST = "http://test.game-studio.example/api/pay_tp_cb";
    private static final String PAY_CALLBACK_ADDRESS_RELEASE = "http://game.game-studio.example/api/pay_tp_cb";
    private static final String[] CALLBACK_ADDR = {
            PAY_CALLBACK_ADDRESS_TEST,
            PAY_CALLBACK_ADDRESS_RELEASE
    };

    public static String getCallBackUrl() {
        return CALLBACK_ADDR[getCodeMode()];
    }

    /**
     * Any set value, 0 (off) included, overrides the default; only -1 (unset) falls back.
     */
    public static int getAdFlag() {
        // Example: with AD_FLAG -1 this returns DEFAULT_AD_FLAG, 1, and the AdManager senders
        // post; with AD_FLAG 0 it returns 0, so showBannerStatic, showInsertStatic and
        // closeBannerStatic post nothing.
        return AD_FLAG >= 0 ? AD_FLAG : DEFAULT_AD_FLAG;
    }

    public static int getModuleFlag() {
        // Same rule as getAdFlag: MODULE_FLAG 0 yields 0, while -1 yields DEFAULT_MODULE_FLAG.
        return MODULE_FLAG >= 0 ? MODULE_FLAG : DEFAULT_MODULE_FLAG;
    }
}
