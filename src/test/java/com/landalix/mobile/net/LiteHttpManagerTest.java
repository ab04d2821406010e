/*
 * Checks that a request to a port where nothing listens reports failure exactly once, never
 * success. The failure callback must run on the main looper. The polling loop sleeps and then
 * idles the main looper, since Robolectric runs posted callbacks only when the looper is idled.
 */
package com.landalix.mobile.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landalix.mobile.App;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiteHttpManagerTest {

    @Test
    public void aRequestToAPortWhereNothingListensFailsOnTheMainThread() throws Exception {
        int port;
        // Binding port 0 gets a free port from the OS. Closing the socket at once leaves that port
        // with no listener, so the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        final List<String> outcomes = new ArrayList<>();
        // A one-element array lets the anonymous listener store the looper, as captured locals
        // must be effectively final.
        final Looper[] callbackLooper = new Looper[1];
        StringRequest request = new StringRequest("http://127.0.0.1:" + port + "/api/app/getAppConfig");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new ApiParameter().getRequestBody());
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                outcomes.add("success");
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                callbackLooper[0] = Looper.myLooper();
                outcomes.add("failure");
            }
        });

        LiteHttpManager.getInstance().executeAsync(request);
        // Up to 500 rounds of 20 ms, about 10 seconds, then the assertions check whatever arrived.
        for (int i = 0; i < 500 && outcomes.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(1, outcomes.size());
        assertEquals("failure", outcomes.get(0));
        assertNotNull(callbackLooper[0]);
        assertSame(Looper.getMainLooper(), callbackLooper[0]);
    }
}
