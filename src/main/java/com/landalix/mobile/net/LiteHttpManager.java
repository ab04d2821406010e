package com.landalix.mobile.net;

import com.litesuits.http.LiteHttp;
import com.litesuits.http.request.StringRequest;

/**
 * The app's one HTTP client.
 */
public class LiteHttpManager {

    private static LiteHttpManager instance;

    private final LiteHttp liteHttp = new LiteHttp();

    private LiteHttpManager() {
    }

    public static synchronized LiteHttpManager getInstance() {
        if (instance == null) {
            instance = new LiteHttpManager();
        }
        return instance;
    }

    /**
     * Sends the request in the background; its listener hears the outcome on the main thread.
     */
    public void executeAsync(StringRequest request) {
        liteHttp.executeAsync(request);
    }
}
