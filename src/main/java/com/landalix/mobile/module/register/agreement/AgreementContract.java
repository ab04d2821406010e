/*
 * The agreement screen's view hands out its WebView, and the presenter's one action is
 * requestAgreementContract.
 */
package com.landalix.mobile.module.register.agreement;

import com.landalix.mobile.module.BaseContract;
import com.tencent.smtt.sdk.WebView;

class AgreementContract {
    interface View extends BaseContract.View {
        WebView getWebView();
    }

    interface Presenter extends BaseContract.Presenter {
        void requestAgreementContract();
    }
}
