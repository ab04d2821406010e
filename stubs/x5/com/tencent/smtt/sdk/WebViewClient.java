// Stand-in written for this project, replacing part of the Tencent X5 web view SDK (com.tencent.smtt.sdk); see the class comment.
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

/**
 * Stand-in written for this project, replacing WebViewClient of the Tencent X5 web view SDK
 * (com.tencent.smtt.sdk): told of page loads of a WebView, as android.webkit.WebViewClient is.
 */
public class WebViewClient {

    /** true when the app handles the address itself; false lets the web view load it. */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }
}
