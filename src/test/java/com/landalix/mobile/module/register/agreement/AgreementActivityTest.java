/*
 * Follows the agreement link on the login screen to the agreement screen. The test builds that
 * screen from the intent the login screen started, waits until its web view has loaded data, and
 * checks that the data is the content of the first contract the server holds and that the title
 * names 用户协议.
 */
package com.landalix.mobile.module.register.agreement;

import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.landalix.mobile.R;
import com.landalix.mobile.module.login.LoginActivity;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.widget.TitleBarView;
import com.landalix.stubserver.StubServer;
import com.tencent.smtt.sdk.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * A new server is started before and stopped after the test, so the contracts list holds the
 * seeded contract.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theLoginScreenOpensTheAgreementTheServerHolds() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.m_login_agreement_text).performClick();
        Intent intent = shadowOf(login).getNextStartedActivity();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());

        AgreementActivity activity = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.m_agreement_web_view);
        // The web view used here holds a platform WebView as child 0, and the cast relies on that.
        // Robolectric's shadow of that child records the loaded data.
        ShadowWebView shadow = shadowOf((android.webkit.WebView) webView.getChildAt(0));
        // The test waits until loadDataWithBaseURL has been called.
        waitFor("the agreement", () -> shadow.getLastLoadDataWithBaseURL() != null);

        String seeded = server.store().list("contracts").get(0).get("content").getAsString();
        // The page shows the contract's content exactly as stored.
        assertEquals(seeded, shadow.getLastLoadDataWithBaseURL().data);
        assertTrue(((TitleBarView) activity.findViewById(R.id.m_agreement_title_bar)).getTitle().contains("用户协议"));
    }
}
