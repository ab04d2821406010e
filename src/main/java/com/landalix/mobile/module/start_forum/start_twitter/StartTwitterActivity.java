/*
 * Composes a short post from text and a list of picked image paths shown in a grid. mImages is the
 * one list behind the grid, the picker's count and the upload. Picking appends to it, tapping a
 * cell removes that entry, and each change is followed by notifyDataSetChanged. submit sends the
 * text, the images and the anonymous flag on the plain board, and closes the screen once sending
 * succeeds.
 */
package com.landalix.mobile.module.start_forum.start_twitter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonTitleBar;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.SleftAdapterGrideView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发推文: a short text and a grid of up to nine pictures (a tap on one takes it out), anonymous or
 * not, to the writer's zone.
 */
public class StartTwitterActivity extends MyBaseActivity {

    /** A tweet's board (bizType): the plain posts'. */
    public static final int BOARD_TWITTER = 0;

    ImageView mStartTwitterCameraBtn;
    CheckBox mStartTwitterAnonymousCheck;
    ImageView mStartTwitterTargetZoneCheck;
    LinearLayout mStartTwitterBottomLp;
    EditText mStartTwitterContent;
    SleftAdapterGrideView mStartTwitterImagesGride;
    LinearLayout mStartTwitterContentLp;
    CommonTitleBar m_js_common_title;

    /**
     * Paths in display order, shared by the adapter, the picker call and submit.
     */
    private final List<String> mImages = new ArrayList<>();

    /**
     * The adapter reads mImages directly, so every change to the list must be followed by
     * notifyDataSetChanged.
     */
    private final BaseAdapter mImagesAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The cell is reused when the grid hands one back. The cast relies on the grid
            // returning only views this adapter created.
            ImageView image = convertView == null ? new ImageView(parent.getContext()) : (ImageView) convertView;
            // Every cell is start_twitter_image_size tall and as wide as its column. The crop
            // fills the cell, and the grey background shows until Glide has loaded the picture.
            image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getResources().getDimensionPixelSize(R.dimen.start_twitter_image_size)));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setBackgroundColor(0xFFEEEEEE);
            Glide.with(parent.getContext()).load(mImages.get(position)).into(image);
            return image;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_twitter);
        ButterKnife.bind(this);
        // The zone marker is selected only when the user info holds a current community uuid. It
        // is display state only, and submit never reads it.
        mStartTwitterTargetZoneCheck.setSelected(!TextUtils.isEmpty(UserInfoData.getInstance().getUserInfoItem().currentCommunityUuid));
        mStartTwitterImagesGride.setAdapter(mImagesAdapter);
        // A tap removes the picture at that position, and the later pictures move up by one.
        mStartTwitterImagesGride.setOnItemClickListener((parent, view, position, id) -> {
            mImages.remove(position);
            mImagesAdapter.notifyDataSetChanged();
        });
        findViewById(R.id.m_start_forum_send).setOnClickListener(v -> submit());
    }

    @Override
    public void onViewClicked(View view) {
        if (view.getId() == R.id.m_start_twitter_camera_btn) {
            // Passes how many pictures are already in the grid.
            StartForumHelper.pickPictures(this, mImages.size());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The paths returned by picked() are appended after the existing ones.
        mImages.addAll(StartForumHelper.picked(requestCode, resultCode, data));
        mImagesAdapter.notifyDataSetChanged();
    }

    private void submit() {
        String content = mStartTwitterContent.getText().toString().trim();
        // A post needs text or at least one picture. Text of only spaces trims to empty and is
        // rejected only when no picture was picked.
        if (content.isEmpty() && mImages.isEmpty()) {
            CommonToast.getInstance(getString(R.string.string_start_forum_empty_content)).show();
            return;
        }
        showLoadingDialog();
        // Tweets carry an empty title on board 0.
        StartForumHelper.send(new StartForumPostParameter(BOARD_TWITTER, "", content, mStartTwitterAnonymousCheck.isChecked()),
                mImages, sent -> {
                    // The dialog is dismissed whether or not sending succeeded. On failure the
                    // screen stays open, so the text and pictures are kept.
                    dismissLoadingDialog();
                    if (sent) {
                        finish();
                    }
                });
    }
}
