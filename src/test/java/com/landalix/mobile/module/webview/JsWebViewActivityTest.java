/*
 * Robolectric tests of the JS page screen. open builds an activity from an intent carrying the
 * given extras and runs it through setup, and loadedUrl reads which URL the screen's web view was
 * last asked to load. The Tb test reuses both helpers through static imports.
 */
package com.landalix.mobile.module.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.landalix.mobile.R;
import com.landalix.mobile.widget.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class JsWebViewActivityTest {

    /**
     * setup() drives the activity through create, start and resume, so whatever the screen does on
     * creation has already run when the instance is returned.
     */
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtras(extras);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The URL the page view of the screen was last asked to load. */
    static String loadedUrl(Activity activity) {
        MyWebView view = activity.findViewById(R.id.m_js_webview);
        // The WebView is taken as child 0 of MyWebView; its Robolectric shadow records load calls
        // without fetching anything.
        return shadowOf((WebView) view.getChildAt(0)).getLastLoadedUrl();
    }

    @Test
    public void loadsTheGivenPageAndClosesWithoutOne() {
        String url = "http://127.0.0.1:8080/m/banner/1";
        assertEquals(url, loadedUrl(open(JsWebViewActivity.class, new Intent().putExtra("open_url", url))));
        // With no open_url extra the screen has finished itself by the end of setup.
        assertTrue(open(JsWebViewActivity.class, new Intent()).isFinishing());
    }
}
