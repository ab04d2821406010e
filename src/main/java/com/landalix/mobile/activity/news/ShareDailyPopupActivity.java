/*
 * Shows a share sheet for a daily item. onCreate reads a DailyLabelInfo and an image file path
 * from the launching intent. onViewClicked sends the item's text plus that file, as an image, to
 * one of four social platforms through the share SDK. The activity is its own share listener, so
 * the SDK reports the outcome to onResult, onError or onCancel, and each of these shows a toast.
 * onActivityResult passes activity results on to the share SDK.
 */
package com.landalix.mobile.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.net.bean.DailyLabelInfo;
import com.landalix.mobile.widget.CommonToast;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

public class ShareDailyPopupActivity extends MyBaseActivity implements UMShareListener{
    /**
     * Read from the "daily_label" extra; its content field is the text sent with every share.
     */
    private DailyLabelInfo mDailyLabelInfo;
    /**
     * Read from the "file_path" extra. It is wrapped in a File again on each click, so the file
     * must exist when the button is tapped, not just at launch.
     */
    private String mFilePath;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_popup);

        mDailyLabelInfo = (DailyLabelInfo) getIntent().getSerializableExtra("daily_label");
        mFilePath = getIntent().getStringExtra("file_path");

        initView();
        initData();
    }

    private void initData() {

    }

    private void initView() {
        // The @OnClick mapping below takes effect only after this bind; until then, taps on the
        // five ids do nothing.
        ButterKnife.bind(this);

    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {

    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Posts the toast to the main thread, whichever thread the SDK calls back on; the two
        // callbacks below do the same.
        runOnUiThread(() -> {
            CommonToast.getInstance(getResources().getString(R.string.string_share_success_alert), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        runOnUiThread(() -> {
            CommonToast.getInstance(getResources().getString(R.string.string_share_fail_alert), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        runOnUiThread(() -> {
            CommonToast.getInstance(getResources().getString(R.string.string_share_cancel_alert), Toast.LENGTH_SHORT).show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the default handling first and then to the share SDK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    @OnClick({R.id.m_share_pop_up_wei_circle, R.id.m_share_pop_up_wei_chat, R.id.m_share_pop_up_qq, R.id.m_share_pop_up_weibo, R.id.m_share_pop_up_cancel})
    public void onViewClicked(View view) {
        // The base handler runs first for every click, including cancel.
        super.onViewClicked(view);


        // Cancel closes the popup before the file check, so it still works when the image file is
        // missing.
        if (view.getId() == R.id.m_share_pop_up_cancel) {
            finish();
            return;
        }

        // This check runs before the switch. If the file is missing, every share button does nothing.
        File fileCache = new File(mFilePath);
        if (!fileCache.exists())
            return;

        // One image object is built per click and used by whichever platform branch runs.
        UMImage imageCache = new UMImage(this,fileCache);

        // The four share branches differ only in the platform constant. Each one registers this
        // activity as the callback, so the toast methods above report its outcome.
        switch (view.getId()) {
            case R.id.m_share_pop_up_wei_circle: {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withText(mDailyLabelInfo.content)
                        .withMedia(imageCache)
                        .setCallback(this)
                        .share();
                break;
            }
            case R.id.m_share_pop_up_wei_chat: {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .withText(mDailyLabelInfo.content)
                        .withMedia(imageCache)
                        .setCallback(this)
                        .share();
                break;
            }
            case R.id.m_share_pop_up_weibo: {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.SINA)
                        .withText(mDailyLabelInfo.content)
                        .withMedia(imageCache)
                        .setCallback(this)
                        .share();
                break;
            }
            case R.id.m_share_pop_up_qq: {
                new ShareAction(this)
                        .setPlatform(SHARE_MEDIA.QQ)
                        .withText(mDailyLabelInfo.content)
                        .withMedia(imageCache)
                        .setCallback(this)
                        .share();
                break;
            }
            case R.id.m_share_pop_up_cancel: {
                finish();

                break;
            }
            default:
                break;
        }
    }


}
