/*
 * Plain JUnit tests of PlatformLoginUtil.login against the GameServerStandIn rule, and of Common's
 * address and flag getters. The tests write Common's static fields, so the @After step sets them
 * back to run mode 1 and flags of -1.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;

import java.io.IOException;

/** The platform login against the game-server stand-in, and the settings in Common it rests on. */
public class PlatformLoginUtilTest {
    @Rule
    public final GameServerStandIn gameServer = new GameServerStandIn(0);

    @After
    public void restoreCommon() {
        Common.RUN_MODE = 1;
        Common.AD_FLAG = -1;
        Common.MODULE_FLAG = -1;
    }

    @Test
    public void loginReturnsTheUsersRecord() throws Exception {
        String record = PlatformLoginUtil.getInstance().login();
        // The rule echoes the app_id and platform_id of the query in its record, so these checks
        // show that login sent Common's ids.
        assertTrue(record, record.contains("\"app_id\":\"101\""));
        assertTrue(record, record.contains("\"platform_id\":\"10\""));
    }

    @Test
    public void loginThrowsWhenNoServerAnswers() {
        // The server is stopped but the proxy settings still point at its port, so the request
        // cannot connect and login must throw IOException.
        gameServer.stop();
        try {
            PlatformLoginUtil.getInstance().login();
            fail("login without a server should throw");
        } catch (IOException expected) {
            // the caller in LoginActivity logs it
        }
    }

    @Test
    public void commonRules() {
        Common.RUN_MODE = 0;
        assertEquals("http://test.game-studio.example/api/get_tp_user_info", Common.getLoginAddr());
        assertEquals("http://test.game-studio.example/api/pay_tp_cb", Common.getCallBackUrl());
        Common.RUN_MODE = 1;
        assertEquals("http://game.game-studio.example/api/get_tp_user_info", Common.getLoginAddr());
        assertEquals("http://game.game-studio.example/api/pay_tp_cb", Common.getCallBackUrl());

        // With the flags at -1 the getters give the defaults, while zero and positive values are
        // returned as they are.
        assertEquals(Common.DEFAULT_AD_FLAG, Common.getAdFlag());
        assertEquals(Common.DEFAULT_MODULE_FLAG, Common.getModuleFlag());
        Common.AD_FLAG = 0;
        Common.MODULE_FLAG = 0;
        assertEquals(0, Common.getAdFlag());
        assertEquals(0, Common.getModuleFlag());
        Common.AD_FLAG = 3;
        Common.MODULE_FLAG = 4;
        assertEquals(3, Common.getAdFlag());
        assertEquals(4, Common.getModuleFlag());
    }
}
