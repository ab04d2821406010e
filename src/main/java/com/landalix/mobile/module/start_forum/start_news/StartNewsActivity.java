/*
 * Hosts the news editor: it injects a StartNewsPresenter with itself as the view, passes it clicks
 * and picker results, and answers its questions about the title, the rich text and the anonymous
 * box. The presenter does the checking and sending, and it closes the screen through
 * closeCurrentActivity once the post has gone out.
 */
package com.landalix.mobile.module.start_forum.start_news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.widget.CommonTitleBar;
import com.sendtion.xrichtext.RichTextEditor;

import javax.inject.Inject;

/**
 * 发新闻: a title and a text with pictures, anonymous or not, to the writer's zone.
 */
public class StartNewsActivity extends MyBaseActivity implements StartNewsContract.View {

    @Inject
    StartNewsPresenter mPresenter;

    CommonTitleBar m_js_common_title;
    ImageView mStartNewsCameraBtn;
    CheckBox mStartNewsAnonymousCheck;
    ImageView mStartNewsTargetZoneCheck;
    LinearLayout mStartNewsBottomLp;
    EditText mStartNewsTitle;
    RichTextEditor mStartNewsContent;
    LinearLayout mStartNewsContentLp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_news);
        ButterKnife.bind(this);
        DaggerStartNewsPresenterComponent.builder()
                .startNewsPresenterModule(new StartNewsPresenterModule(this)).build().inject(this);
        // The zone marker is selected only when the user's current community uuid is non-empty; it
        // is set once here and not updated later.
        mStartNewsTargetZoneCheck.setSelected(!TextUtils.isEmpty(UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid));
        // The send button is looked up by id rather than bound, and every tap goes to requestPost,
        // which does its own checks.
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> mPresenter.requestPost());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_news_camera_btn) {
            mPresenter.pickImages();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are forwarded unfiltered; the presenter picks out the pictures from them
        // through StartForumHelper.picked.
        mPresenter.dealActivityResult(requestCode, resultCode, data);
    }

    @Override
    public String getNewsTitle() {
        return mStartNewsTitle.getText().toString();
    }

    @Override
    public RichTextEditor getContentView() {
        return mStartNewsContent;
    }

    @Override
    public boolean isAnonyChecked() {
        return mStartNewsAnonymousCheck.isChecked();
    }

    @Override
    public void closeCurrentActivity() {
        finish();
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaching before super clears the presenter's view, so an upload that finishes later
        // does not touch a destroyed screen.
        mPresenter.detachView();
        super.onDestroy();
    }
}
