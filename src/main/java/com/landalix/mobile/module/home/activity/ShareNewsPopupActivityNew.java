package com.landalix.mobile.module.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.bean.OveryoneBean;
import com.landalix.mobile.widget.CommonToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.Serializable;

/**
 * Share popup of a post (extra "news_item"): WeChat, moments, QQ, Weibo or cancel. The shared text is
 * the app config's share title, the post's text (or the config's share content) and the link
 * share_link + post uuid. The outcome is shown as a toast and the popup closes.
 */
public class ShareNewsPopupActivityNew extends MyBaseActivity implements UMShareListener {

    private String mTitle;
    private String mContent;
    private String mLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_popup);

        mTitle = SharedPreferencesManager.getString("common_setting", "share_title", "");
        mContent = SharedPreferencesManager.getString("common_setting", "share_content", "");
        mLink = SharedPreferencesManager.getString("common_setting", "share_link", "");
        readItem(getIntent().getSerializableExtra("news_item"));

        int[] ids = {R.id.m_share_pop_up_wei_chat, R.id.m_share_pop_up_wei_circle, R.id.m_share_pop_up_qq,
                R.id.m_share_pop_up_weibo, R.id.m_share_pop_up_cancel};
        for (int id : ids) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    /**
     * Takes the post's uuid and text; other items (club posts) share the config's text and link.
     * The other share popups override this for their own beans and pass them to {@link #usePost}.
     */
    protected void readItem(Serializable item) {
        if (item instanceof OveryoneBean.DataBean.ListBean) {
            OveryoneBean.DataBean.ListBean post = (OveryoneBean.DataBean.ListBean) item;
            usePost(null, !TextUtils.isEmpty(post.contentText) ? post.contentText : post.description, post.postUuid);
        }
    }

    /** Shares this title and text (each when given) and the link share_link + uuid (when given). */
    protected final void usePost(String title, String text, String uuid) {
        if (!TextUtils.isEmpty(title)) {
            mTitle = title;
        }
        if (!TextUtils.isEmpty(text)) {
            mContent = text;
        }
        if (!TextUtils.isEmpty(uuid)) {
            mLink = (mLink.endsWith("/") ? mLink : mLink + "/") + uuid;
        }
    }

    /** Shares this title and text (each when given) and this address (when given). */
    protected final void useLink(String title, String text, String link) {
        usePost(title, text, null);
        if (!TextUtils.isEmpty(link)) {
            mLink = link;
        }
    }

    private String shareText() {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{mTitle, mContent, mLink}) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? "\n" : "").append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public void onViewClicked(View view) {
        super.onViewClicked(view);
        int id = view.getId();
        SHARE_MEDIA platform;
        if (id == R.id.m_share_pop_up_wei_chat) {
            platform = SHARE_MEDIA.WEIXIN;
        } else if (id == R.id.m_share_pop_up_wei_circle) {
            platform = SHARE_MEDIA.WEIXIN_CIRCLE;
        } else if (id == R.id.m_share_pop_up_qq) {
            platform = SHARE_MEDIA.QQ;
        } else if (id == R.id.m_share_pop_up_weibo) {
            platform = SHARE_MEDIA.SINA;
        } else {
            finish();
            return;
        }
        new ShareAction(this)
                .setPlatform(platform)
                .withText(shareText())
                .setCallback(this)
                .share();
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        done(getString(R.string.string_share_success_alert));
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        String reason = throwable == null ? null : throwable.getMessage();
        done(getString(R.string.string_share_fail_alert) + (TextUtils.isEmpty(reason) ? "" : ": " + reason));
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        done(getString(R.string.string_share_cancel_alert));
    }

    private void done(String message) {
        runOnUiThread(() -> {
            CommonToast.getInstance(message, Toast.LENGTH_SHORT).show();
            finish();
        });
    }
}
