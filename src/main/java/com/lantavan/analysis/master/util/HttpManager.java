/*
 * Performs the HTTP calls that HttpBean describes. The blocking request(bean) opens the
 * connection, writes a form body for POST, and reads the status and body into a map; any
 * Set-Cookie value is stored in AppConfig.cookie. The callback form runs that same method on the
 * cached thread pool and posts the outcome to the main thread. One lazily made instance holds both
 * the pool and the main-thread handler.
 */
package com.lantavan.analysis.master.util;

import android.os.Handler;
import android.os.Looper;

import com.lantavan.analysis.master.bean.HttpBean;
import com.lantavan.analysis.master.callback.HttpCallback;
import com.lantavan.analysis.master.config.AppConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * HTTP over HttpURLConnection. requset_type 1 posts the params as a form, anything else is a GET.
 * request(callback, bean) runs off the main thread and answers on it; request(bean) blocks.
 */
public class HttpManager {
    private static HttpManager instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized HttpManager getInstance() {
        if (instance == null) {
            instance = new HttpManager();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void request(final HttpCallback callback, final HttpBean bean) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> result = request(bean);
                // Code 0 means no answer came, and then there is no "data" key, so the text must
                // come from "msg". Any real status, including 4xx and 5xx, hands the callback the
                // body decoded as UTF-8.
                final int code = (Integer) result.get("code");
                final String info = code == 0 ? (String) result.get("msg")
                        : new String((byte[]) result.get("data"), StandardCharsets.UTF_8);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // bean.type is passed back so that one callback can tell which request
                        // answered.
                        callback.onResponse(bean.type, code, info);
                    }
                });
            }
        });
    }

    /** "code": the HTTP status, or 0 with "msg" when no answer came; "data": the body's bytes. */
    public Map<String, Object> request(HttpBean bean) {
        Map<String, Object> result = new HashMap<>();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(bean.url).openConnection();
            // Ten seconds to connect and twenty to read; past either limit the IOException ends as
            // code 0.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            if (bean.requset_type == 1) {
                StringBuilder form = new StringBuilder();
                if (bean.param != null) {
                    for (Map.Entry<String, String> entry : bean.param.entrySet()) {
                        // Pairs are joined with "&" and each key and value is URL-encoded, so {q:
                        // "a b"} becomes "q=a+b". A null value is sent as the text "null", and
                        // null or empty params still post an empty body.
                        if (form.length() > 0) form.append('&');
                        form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                                .append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
                    }
                }
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            // When requset_type is not 1 nothing was written, so this is a GET that carries none
            // of the params.
            int code = connection.getResponseCode();
            String cookie = connection.getHeaderField("Set-Cookie");
            if (cookie != null) {
                // The last Set-Cookie seen overwrites the shared value; this class only stores it
                // and never sends it.
                AppConfig.cookie = cookie;
            }
            // Statuses of 400 and above carry their body on the error stream. That stream may be
            // null, which leaves the body empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                in.close();
            }
            connection.disconnect();
            result.put("code", code);
            result.put("data", body.toByteArray());
        } catch (IOException e) {
            result.put("code", 0);
            result.put("msg", "网络连接失败，请稍后重试");
        }
        return result;
    }
}
