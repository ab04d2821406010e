/*
 * Pairs the about screen's view, which exposes a WebView from the com.tencent.smtt SDK, with a
 * presenter that requests the about content, and both extend the shared base contract.
 */
package com.landalix.mobile.module.settings.about;

import com.landalix.mobile.module.BaseContract;
import com.tencent.smtt.sdk.WebView;

class AboutContract {

    interface View extends BaseContract.View {
        WebView getAboutWebView();
    }

    interface Presenter extends BaseContract.Presenter {
        void requestAbout();
    }
}
