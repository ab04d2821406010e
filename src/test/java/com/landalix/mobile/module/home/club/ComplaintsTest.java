/*
 * Robolectric tests for the complaint form and the admin's list of complaints, against a stub
 * server started fresh for each test. The form's checks are observed through toasts read after
 * settle. What reaches the server is counted from the store's "feedbacks" list, which complaints()
 * treats as holding one row before any test sends. The first test sends a complaint and reads it
 * back through the list screen. The other two show the form keeping back bad input, and the server
 * refusing a user who is not signed in, with nothing stored in either case.
 */
package com.landalix.mobile.module.home.club;

import static com.landalix.mobile.TestServer.click;
import static com.landalix.mobile.TestServer.text;
import static com.landalix.mobile.TestServer.type;
import static com.landalix.mobile.TestServer.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.landalix.mobile.TestServer;
import com.landalix.mobile.module.home.club.activity.CallServiceActivity;
import com.landalix.mobile.module.home.club.activity.FeedbackMessageActivity;
import com.landalix.stubserver.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Sending a complaint (CallServiceActivity) and the admin's list of them (FeedbackMessageActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1400dp")
public class ComplaintsTest {
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = TestServer.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    /** The text of the last toast (ToastUtils shows it in a view of its own, a moment later). */
    private static String toast() {
        // Settles first, because the toast is shown a moment after the tap.
        TestServer.settle();
        // Reads the message view inside the toast's own view, and returns null when no toast has
        // been shown.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private int complaints() {
        // Subtracts the one row the store starts with, so 2 stored rows count as 1 complaint sent.
        return server.store().list("feedbacks").size() - 1;
    }

    @Test
    public void aComplaintIsSentAndTheAdminListsIt() {
        TestServer.signedInUser(server, "13800000037", null);
        CallServiceActivity activity = Robolectric.buildActivity(CallServiceActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_content, "活动报名页面打不开");
        type(root, R.id.edit_phone, "13900000037");
        click(root, R.id.iv_commit);
        waitFor("the complaint", () -> complaints() == 1);
        // Index 1 is the row that follows the starting one, which is the complaint just sent.
        JsonObject sent = server.store().list("feedbacks").get(1);
        assertEquals("活动报名页面打不开", text(sent, "contentText"));
        assertEquals("1", text(sent, "messageType"));
        assertEquals("13900000037", text(sent, "mobile"));
        // The form closes only after a successful send; the toast is checked after that.
        waitFor("the screen closes", activity::isFinishing);
        assertEquals("提交成功", toast());

        FeedbackMessageActivity list = Robolectric.buildActivity(FeedbackMessageActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        waitFor("the complaints", () -> ((BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size() == 1);
        // Measured and laid out by hand, so row 0 has a view holder to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 800, 1200);
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        // The phone number is shown after the label prefix, not on its own.
        assertEquals("手机号码：13900000037", ((TextView) row.findViewById(R.id.tv_f_phone)).getText().toString());
        assertEquals("活动报名页面打不开", ((TextView) row.findViewById(R.id.tv_f_content)).getText().toString());
    }

    @Test
    public void anEmptyComplaintOrABadPhoneIsNotSent() {
        TestServer.signedInUser(server, "13800000038", null);
        CallServiceActivity activity = Robolectric.buildActivity(CallServiceActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        // The checks run in order (content, then phone present, then phone format), and each tap
        // stops at the first one that fails.
        click(root, R.id.iv_commit);
        assertEquals("请留下您的宝贵吐槽和建议", toast());
        type(root, R.id.et_content, "建议");
        click(root, R.id.iv_commit);
        assertEquals("请输入您的手机号码", toast());
        type(root, R.id.edit_phone, "12345");
        click(root, R.id.iv_commit);
        assertEquals("请输入正确的手机号码", toast());
        // A malformed phone number is also wiped from its field.
        assertEquals("", ((TextView) root.findViewById(R.id.edit_phone)).getText().toString());
        TestServer.settle();
        assertEquals(0, complaints());
    }

    @Test
    public void aRefusedComplaintKeepsTheScreen() {
        // No user is signed in here, so the form passes its own checks and the server refuses the
        // send.
        CallServiceActivity activity = Robolectric.buildActivity(CallServiceActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        type(root, R.id.et_content, "建议");
        type(root, R.id.edit_phone, "13800000039");
        click(root, R.id.iv_commit);
        // Polls, because the refusal toast comes only when the server's reply arrives.
        waitFor("the refusal", () -> "请先登录".equals(toast()));
        assertFalse(activity.isFinishing());
        assertEquals(0, complaints());
    }
}
