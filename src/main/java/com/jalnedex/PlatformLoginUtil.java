/*
 * Fetches a user record from the login server with one HTTP GET built from Common's address and
 * ids, returning the body text or throwing IOException; getInstance hands out one shared instance.
 */
package com.jalnedex;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 平台登录：向登录服务器获取用户信息
 */
public class PlatformLoginUtil {

    private static PlatformLoginUtil loginUtil = null;

    public static PlatformLoginUtil getInstance() {
        // Made on the first call; later calls return that same object.
        if (loginUtil == null) {
            loginUtil = new PlatformLoginUtil();
        }
        return loginUtil;
    }

    /**
     * Asks the login server for the user's info and returns the answer's body. Throws when no
     * answer comes or the answer is an HTTP error.
     */
    public String login() throws IOException {
        // The ids are joined into the query as they stand, without URL encoding.
        URL url = new URL(Common.getLoginAddr() + "?app_id=" + Common.APP_ID
                + "&platform_id=" + Common.PLAFORM_ID);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        try {
            // Connecting and reading each give up after 10000 ms with an exception.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("login failed, HTTP " + code);
            }
            StringBuilder body = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(conn.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Line breaks are dropped, so a multi-line body comes back as one line.
                    body.append(line);
                }
            }
            return body.toString();
        } finally {
            // Runs after success and after any throw, releasing the connection.
            conn.disconnect();
        }
    }
}
