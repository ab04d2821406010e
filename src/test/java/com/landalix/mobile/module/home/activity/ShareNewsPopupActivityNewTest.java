/*
 * Opens the share popup with an in-memory post item and a stored share-link setting, and checks
 * its two exits. Tapping the m_share_pop_up_wei_chat target shows a failure toast and finishes the
 * popup. Cancel on a second popup finishes it without adding a toast. No server is used, and the
 * post is passed entirely through the "news_item" extra.
 */
package com.landalix.mobile.module.home.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.bean.OveryoneBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareNewsPopupActivityNewTest {

    private ShareNewsPopupActivityNew open() {
        // The share link is written to preferences before the activity is built, so it is already
        // stored when the popup starts.
        SharedPreferencesManager.putString("common_setting", "share_link", "http://127.0.0.1:8080/m/");
        // Only postUuid and contentText are filled in, and the item is handed over as the
        // "news_item" extra.
        OveryoneBean.DataBean.ListBean item = new OveryoneBean.DataBean.ListBean();
        item.postUuid = "p1";
        item.contentText = "汉服出游";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareNewsPopupActivityNew.class)
                .putExtra("news_item", item);
        return Robolectric.buildActivity(ShareNewsPopupActivityNew.class, intent).setup().get();
    }

    @Test
    public void aTargetReportsTheFailureAndClosesAndCancelCloses() {
        ShareNewsPopupActivityNew activity = open();
        activity.findViewById(R.id.m_share_pop_up_wei_chat).performClick();
        // Idling the main looper runs work the click posted, so the toast and finish have happened
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("分享失败"));
        assertTrue(ShadowToast.getTextOfLatestToast().contains("没有安装"));
        assertTrue(activity.isFinishing());

        ShareNewsPopupActivityNew second = open();
        second.findViewById(R.id.m_share_pop_up_cancel).performClick();
        assertTrue(second.isFinishing());
        // A toast count of at most 1 shows that cancel added nothing beyond the toast from the
        // first popup.
        assertFalse(ShadowToast.shownToastCount() > 1);
    }
}
