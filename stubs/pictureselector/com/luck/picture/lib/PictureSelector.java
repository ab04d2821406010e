// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in written for this project, replacing PictureSelector of PictureSelector 2.x (com.luck.picture.lib).
 * There is no gallery or camera here: the picker "picks" the media files found in the folder
 * named by the Java system property app.media.dir and delivers them to the caller's
 * onActivityResult, as the real picker would (see PictureSelectionModel). The previews open
 * nothing.
 */
public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /** A picker over the gallery showing this kind of media (PictureMimeType.ofAll() ...). */
    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, false);
    }

    /** A picker that takes one picture or video (the first file of the media folder). */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(this, chooseMode, true);
    }

    /** A model for the previews, with this theme. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(this, 0, false).theme(themeStyleId);
    }

    /** Would play a video full screen; opens nothing here. */
    public void externalPictureVideo(String path) {
        Log.i("PictureSelector", "no video preview: " + path);
    }

    /** Would play an audio file; opens nothing here. */
    public void externalPictureAudio(String path) {
        Log.i("PictureSelector", "no audio preview: " + path);
    }

    /** The media picked, from the result Intent (an empty list when there is none). */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data != null) {
            Serializable extra = data.getSerializableExtra(PictureConfig.EXTRA_RESULT_SELECTION);
            if (extra instanceof List) {
                result.addAll((List<LocalMedia>) extra);
            }
        }
        return result;
    }

    Activity getActivity() {
        return activity;
    }

    Fragment getFragment() {
        return fragment;
    }
}
