/*
 * Runs the post editor directly, with no presenter: it binds the widgets, wires the send button,
 * shows the guide and, when opened with "news_id", fills the title and text from the stored post.
 * Picked pictures go only into the editor, and submit reads the title, text and pictures from the
 * widgets at send time, so the editor itself is the draft's only store.
 */
package com.landalix.mobile.module.start_forum.start_post;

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
import com.landalix.mobile.module.popup.start_post_guide.StartPostGuideActivity;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.sendtion.xrichtext.RichTextEditor;

/**
 * 发帖子: a title and a text with pictures (inserted from the picker), anonymous or not, to the
 * writer's zone (marked when they have a community); the post guide shows on the first open.
 * With "news_id" it edits that post of the writer's: read back, then sent to editPostInfo.
 */
public class StartPostActivity extends MyBaseActivity {

    /** The post's board (bizType). */
    public static final int BOARD_POST = 0;

    ImageView mStartPostAddImage;
    CheckBox mStartPostAnonymousCheck;
    ImageView mStartPostTargetZoneCheck;
    LinearLayout mStartPostBottomLp;
    EditText mStartPostTitle;
    RichTextEditor mStartPostContent;
    CommonTitleBar m_js_common_title;

    /**
     * Null for a new post; otherwise it holds the uuid of the post being edited, which is sent as
     * "postUuid".
     */
    private String mPostUuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_post);
        ButterKnife.bind(this);
        // Selected only when the user's current community uuid is non-empty; it is set once here.
        mStartPostTargetZoneCheck.setSelected(!TextUtils.isEmpty(UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid));
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> submit());
        // The key "start_post_has_guide" is what records that the guide has already been shown.
        StartForumHelper.showGuideOnce(this, "start_post_has_guide", StartPostGuideActivity.class);
        mPostUuid = getIntent().getStringExtra("news_id");
        if (mPostUuid != null) {
            // Until the read-back arrives the fields stay as they are, and a title typed in the
            // meantime is replaced by setText.
            StartForumHelper.readBack(mPostUuid, post -> {
                mStartPostTitle.setText(post.optString("title"));
                StartForumHelper.showInEditor(mStartPostContent, post.optString("contentText"), post.optString("imgs"));
            });
        }
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_post_add_image) {
            // The count of images now in the editor is passed, so pictures deleted from the text
            // free up room in the picker.
            StartForumHelper.pickPictures(this, StartForumHelper.images(mStartPostContent).size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            // No list is kept: the editor alone holds the picked pictures until submit collects
            // them.
            mStartPostContent.insertImage(path, 0);
        }
    }

    /**
     * The title is checked first: with both fields empty only the title toast shows, and nothing
     * is sent.
     */
    private void submit() {
        // Trimmed, so a title made only of spaces is rejected.
        String title = mStartPostTitle.getText().toString().trim();
        String content = StartForumHelper.text(mStartPostContent);
        if (title.isEmpty()) {
            CommonToast.getInstance(getString(R.string.string_start_forum_empty_title)).show();
        } else if (content.isEmpty()) {
            CommonToast.getInstance(getString(R.string.string_start_forum_empty_content)).show();
        } else {
            showLoadingDialog();
            StartForumPostParameter parameter = new StartForumPostParameter(BOARD_POST, title, content, mStartPostAnonymousCheck.isChecked());
            // Only an edit carries postUuid; a new post's parameters have none.
            if (mPostUuid != null) {
                parameter.put("postUuid", mPostUuid);
            }
            // The callback has no detach check because it calls this activity's own methods, and
            // it finishes only when sent is true, so the draft stays on failure.
            StartForumHelper.send(parameter, StartForumHelper.images(mStartPostContent), sent -> {
                dismissLoadingDialog();
                if (sent) {
                    finish();
                }
            });
        }
    }
}
