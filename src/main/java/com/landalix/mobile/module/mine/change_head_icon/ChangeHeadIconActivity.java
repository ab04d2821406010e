/*
 * Shows the user's head icon large and starts the picture picker. onActivityResult forwards the
 * pick to the presenter, which uploads it and sets the photo. The presenter ends every change by
 * calling dismissLoadingDialog. This screen overrides that to reload the icon from UserInfoData,
 * so a successful change appears at once and a failed one leaves the old photo.
 */
package com.landalix.mobile.module.mine.change_head_icon;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.MyZoomImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import javax.inject.Inject;

/**
 * 更换头像: the user's head icon, large, and a button that picks a picture; the presenter uploads
 * it and makes it the user's photo.
 */
public class ChangeHeadIconActivity extends MyBaseActivity implements ChangeHeadIconContract.View {

    @Inject
    ChangeHeadIconPresenter mPresenter;

    ImageView mSelectSqureImageBackImage;
    RelativeLayout mSelectSqureImageTopLp;
    Button mSelectSqureHeadChangeBtn;
    MyZoomImageView mSelectSqureHeadImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_head_icon);
        ButterKnife.bind(this);
        // Injection has to happen in onCreate before any click or result, since both use
        // mPresenter.
        DaggerChangeHeadIconPresenterComponent.builder()
                .changeHeadIconPresenterModule(new ChangeHeadIconPresenterModule(this)).build().inject(this);
        showHeadIcon();
    }

    /**
     * The signed-in user's photo; shown again when a change ends.
     */
    private void showHeadIcon() {
        // Read from the stored user each time, so after a successful update this picks up the new
        // photo path. An empty path loads the default head image.
        String photo = UserInfoData.getInstance().getUserInfoItem().photo;
        Glide.with(this).load(Utils.isStringEmpty(photo) ? null : Constants.IMAGE_LOAD_HEADER + photo)
                .placeholder(R.mipmap.default_head_).error(R.mipmap.default_head_).into(mSelectSqureHeadImage);
    }

    @Override
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.m_select_squre_image_top_lp) {
            finish();
        } else if (id == R.id.m_select_squre_head_change_btn) {
            // Opens the gallery for exactly one image, cropped to a 1:1 square with a circular dim
            // overlay and compressed. The pick returns through onActivityResult with
            // CHOOSE_REQUEST.
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .maxSelectNum(1)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .circleDimmedLayer(true)
                    .compress(true)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; the presenter ignores anything that is not an OK
        // CHOOSE_REQUEST result.
        mPresenter.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called when a change ends in either outcome. Skipping the reload while finishing avoids
     * starting a Glide load on a closing Activity.
     */
    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
        if (!isFinishing()) {
            showHeadIcon();
        }
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        // Detaches before super.onDestroy, so replies arriving later find no view and only update
        // the stored user.
        mPresenter.detachView();
        super.onDestroy();
    }
}
