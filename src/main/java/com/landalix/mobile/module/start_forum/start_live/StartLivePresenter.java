/*
 * Holds the state of a place note: the picked picture paths and the chosen place's id and name,
 * while the text and the score stay in the view. Pictures from the picker go both into the editor
 * and into mImages. choosePlace fills in the place through StartForumHelper.askPlace, and submmit
 * checks the text and the place before sending the text, place and score with the pictures to
 * mBoard. saveInstanceState and initData carry the draft through a Bundle under keys that begin
 * with mKeys, for example "start_live_score".
 */
package com.landalix.mobile.module.start_forum.start_live;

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
 * 发生活: a text with pictures about a place (named by the writer, added through
 * /api/place/addPlace) and its score; the draft is kept across a restart of the screen.
 */
public class StartLivePresenter implements StartLiveContract.Presenter {

    /** The live board (bizType). */
    public static final int BOARD_LIVE = 6;

    /**
     * The bizType the note is posted under: 6 here and 7 for the food subclass.
     */
    private final int mBoard;

    /** The start of the draft's keys: the screen's name. */
    private final String mKeys;

    /**
     * Set to null by detachView; callbacks that can run after the screen is gone check it first.
     */
    private StartLiveContract.View mView;

    /**
     * Paths of the pictures picked for this note; this list, not the editor's contents, is what
     * submmit uploads.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    /**
     * Stays empty until askPlace answers, and submmit refuses to send while it is empty.
     */
    private String mPlaceId = "";

    private String mPlaceName = "";

    @Inject
    public StartLivePresenter(StartLiveContract.View view) {
        this(view, BOARD_LIVE, "start_live");
    }

    /** For an editor of the same fields that goes to another board (发美食's StartFoodPresenter). */
    protected StartLivePresenter(StartLiveContract.View view, int board, String keys) {
        mView = view;
        mBoard = board;
        mKeys = keys;
    }

    @Override
    public void detachView() {
        mView = null;
    }

    @Override
    public void initData(Intent intent, Bundle savedInstanceState) {
        // saveInstanceState always writes the image list, so its presence marks a saved draft; on
        // a first open the method returns here with nothing restored.
        if (savedInstanceState == null || savedInstanceState.getStringArrayList(mKeys + "_images") == null) {
            return;
        }
        mImages = savedInstanceState.getStringArrayList(mKeys + "_images");
        mView.showEditData(savedInstanceState.getString(mKeys + "_text"));
        // The pictures go back in after the text, in their saved order.
        for (String path : mImages) {
            mView.getContextView().insertImage(path, 0);
        }
        mView.setScore(savedInstanceState.getInt(mKeys + "_score"));
        // Missing place keys fall back to "", which leaves the note unsendable until a place is
        // chosen again.
        mPlaceId = savedInstanceState.getString(mKeys + "_place_id", "");
        mPlaceName = savedInstanceState.getString(mKeys + "_place_name", "");
        // Only a chosen place's name is pushed to the view; with none, the place label is left as
        // it is.
        if (!mPlaceName.isEmpty()) {
            mView.changePlaceName(mPlaceName);
        }
    }

    @Override
    public void saveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putString(mKeys + "_text", getEditData());
        savedInstanceState.putStringArrayList(mKeys + "_images", mImages);
        savedInstanceState.putInt(mKeys + "_score", mView.getScore());
        savedInstanceState.putString(mKeys + "_place_id", mPlaceId);
        savedInstanceState.putString(mKeys + "_place_name", mPlaceName);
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
        // ArrayList.remove drops only the first copy of a path that was picked twice.
        mImages.remove(imagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each returned path is shown in the editor and also recorded for upload.
        for (String path : StartForumHelper.picked(requestCode, resultCode, data)) {
            mView.getContextView().insertImage(path, 0);
            mImages.add(path);
        }
    }

    /** Asks the place's name; once the server has the place, the screen shows it. */
    public void choosePlace() {
        // The current name is passed in. The callback stores the id and name even after the screen
        // has been detached, and updates the label only while a view is attached.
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
        // The text is checked before the place, so when both are missing only the empty-text toast
        // shows.
        if (content.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_content)).show();
            return;
        }
        if (mPlaceId.isEmpty()) {
            CommonToast.getInstance(mView.getDefaultContext().getString(R.string.string_start_forum_empty_place)).show();
            return;
        }
        mView.showLoadingDialog();
        // The score is read at send time and sent as a decimal string under "placeScore"; for
        // example, 4 becomes "4". The title is empty and the note is never anonymous.
        StartForumHelper.send(new StartForumPostParameter(mBoard, "", content, false)
                .put("placeId", mPlaceId).put("placeName", mPlaceName).put("placeScore", String.valueOf(mView.getScore())), mImages, sent -> {
            // The screen closes only when sent is true; on failure the loading dialog goes away
            // and the draft stays for another try.
            if (mView != null) {
                mView.dismissLoadingDialog();
                if (sent) {
                    ((Activity) mView.getDefaultContext()).finish();
                }
            }
        });
    }
}
