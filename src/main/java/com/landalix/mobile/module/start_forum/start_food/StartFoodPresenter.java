package com.landalix.mobile.module.start_forum.start_food;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.landalix.mobile.R;
import com.landalix.mobile.module.start_forum.StartForumHelper;
import com.landalix.mobile.module.start_forum.StartForumPostParameter;
import com.landalix.mobile.widget.CommonToast;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * 发美食: as the live note (a place, its stars, a text with pictures), sent to the food board.
 */
public class StartFoodPresenter implements StartFoodContract.Presenter {

    /** The food board (bizType). */
    public static final int BOARD_FOOD = 7;

    private static final String KEY_TEXT = "start_food_text";
    private static final String KEY_IMAGES = "start_food_images";
    private static final String KEY_PLACE_ID = "start_food_place_id";
    private static final String KEY_PLACE_NAME = "start_food_place_name";
    private static final String KEY_SCORE = "start_food_score";

    private StartFoodContract.View mView;

    private ArrayList<String> mImages = new ArrayList<>();

    private String mPlaceId = "";

    private String mPlaceName = "";

    @Inject
    public StartFoodPresenter(StartFoodContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState == null || savedInstanceState.getStringArrayList(KEY_IMAGES) == null) {
            return;
        }
        mImages = savedInstanceState.getStringArrayList(KEY_IMAGES);
        mView.showEditData(savedInstanceState.getString(KEY_TEXT));
        for (String path : mImages) {
            mView.getContextView().insertImage(path, 0);
        }
        mView.setScore(savedInstanceState.getInt(KEY_SCORE));
        mPlaceId = savedInstanceState.getString(KEY_PLACE_ID, "");
        mPlaceName = savedInstanceState.getString(KEY_PLACE_NAME, "");
        if (!mPlaceName.isEmpty()) {
            mView.changePlaceName(mPlaceName);
        }
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString(KEY_TEXT, getEditData());
        savedInstanceState.putStringArrayList(KEY_IMAGES, mImages);
        savedInstanceState.putInt(KEY_SCORE, mView.getScore());
        savedInstanceState.putString(KEY_PLACE_ID, mPlaceId);
        savedInstanceState.putString(KEY_PLACE_NAME, mPlaceName);
    }

    @Override
    public String[] getEditImages() {
        return mImages.toArray(new String[0]);
    }

    @Override
    public String getEditData() {
        return StartForumHelper.text(mView.getContextView());
    }

    @Override
    public void removeImage(String imagePath) {
        mImages.remove(imagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            mView.getContextView().insertImage(path, 0);
            mImages.add(path);
        }
    }

    /** Asks the place's name; once the server has the place, the screen shows it. */
    public void choosePlace() {
        StartForumHelper.askPlace((Activity) mView.getDefaultContext(), mPlaceName, (placeId, placeName) -> {
            mPlaceId = placeId;
            mPlaceName = placeName;
            if (mView != null) {
                mView.changePlaceName(placeName);
            }
        });
    }

    @Override
    public void submmit() {
        String content = getEditData();
        if (content.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_content)).show();
            return;
        }
        if (mPlaceId.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_place)).show();
            return;
        }
        mView.showLoadingDialog();
        StartForumHelper.send(new StartForumPostParameter(BOARD_FOOD, "", content, false)
                .put("placeId", mPlaceId).put("placeName", mPlaceName).put("placeScore", String.valueOf(mView.getScore())), mImages, sent -> {
            if (mView != null) {
                mView.dismissLoadingDialog();
                if (sent) {
                    ((Activity) mView.getDefaultContext()).finish();
                }
            }
        });
    }
}
