// Stand-in written for this project, replacing part of the Tencent X5 web view SDK (com.tencent.smtt.sdk); see the class comment.
package com.tencent.smtt.sdk;

import android.net.Uri;

/**
 * Stand-in written for this project, replacing WebChromeClient of the Tencent X5 web view SDK
 * (com.tencent.smtt.sdk): told of a page's progress and title and asked to choose files for a
 * file input, as android.webkit.WebChromeClient is.
 */
public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public void onReceivedTitle(WebView view, String title) {
    }

    /** A file input asks for one file (older pages); hand the choice to the callback. */
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
        uploadFile.onReceiveValue(null);
    }

    /** A file input asks for files; return true when the callback will be answered. */
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        return false;
    }

    /** What a file input accepts. */
    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();

        public abstract boolean isCaptureEnabled();
    }
}
