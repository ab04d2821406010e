// Stand-in written for this project, replacing part of PictureSelector 2.x (com.luck.picture.lib); see the class comment.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in written for this project, replacing PictureSelectionModel of PictureSelector 2.x
 * (com.luck.picture.lib): the picker's settings and forResult. forResult starts no screen: it
 * lists the folder named by the Java system property app.media.dir (files sorted by name, of the
 * kind asked for, GIFs only with isGif(true)), "picks" them as a user would (a video alone when the
 * first file is a video, else up to maxSelectNum images, one in single mode or from the camera)
 * and posts onActivityResult(requestCode, RESULT_OK, data) to the calling Activity or Fragment;
 * with nothing to pick it posts RESULT_CANCELED and no data. Cropping, compression, the layout
 * and sound settings are taken and not used.
 */
public class PictureSelectionModel {

    private static final List<String> MEDIA_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif",
            "webp", "bmp", "mp4", "3gp", "mkv", "webm", "avi", "mov", "mp3", "aac", "wav", "amr", "m4a", "ogg");

    private final PictureSelector selector;
    private final int chooseMode;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private boolean gif;

    PictureSelectionModel(PictureSelector selector, int chooseMode, boolean camera) {
        this.selector = selector;
        this.chooseMode = chooseMode;
        this.camera = camera;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The count is ignored in this stub, unlike PictureSelector, where it sets the fewest files
     * the user must select before confirming.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel videoSelectionMode(int videoSelectionMode) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    /**
     * Ignored in this stub; in PictureSelector it decides whether the gallery grid shows a button
     * for taking a photo.
     */
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean isCompress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        this.gif = isGif;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    /** The media already picked; the new pick replaces them. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel videoMaxSecond(int seconds) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        return this;
    }

    /** Would show the pictures full screen from position; opens nothing here. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Log.i("PictureSelector", "no picture preview (" + position + " of " + (medias == null ? 0 : medias.size()) + ")");
    }

    /** Picks from the media folder and posts the result to the caller's onActivityResult. */
    public void forResult(final int requestCode) {
        final ArrayList<LocalMedia> picked = pick();
        final Intent data;
        final int resultCode;
        if (picked.isEmpty()) {
            data = null;
            resultCode = Activity.RESULT_CANCELED;
        } else {
            data = new Intent();
            data.putExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked);
            resultCode = Activity.RESULT_OK;
        }
        new Handler(Looper.getMainLooper()).post(() -> deliver(requestCode, resultCode, data));
    }

    @SuppressWarnings("deprecation")
    private void deliver(int requestCode, int resultCode, Intent data) {
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            // In PictureSelector the result comes back through the system after its picker screen
            // finishes. This stub instead calls the protected Activity.onActivityResult itself by
            // reflection, so the callback runs even though no activity was started for a result.
            Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
            m.setAccessible(true);
            m.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver the picker result", e);
        }
    }

    private ArrayList<LocalMedia> pick() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        String dir = System.getProperty("app.media.dir");
        File[] files = dir == null ? null : new File(dir).listFiles();
        if (files == null) {
            return result;
        }
        Arrays.sort(files);
        List<LocalMedia> found = new ArrayList<>();
        for (File f : files) {
            if (!f.isFile()) {
                continue;
            }
            LocalMedia media = new LocalMedia(f.getAbsolutePath());
            int kind = media.getMimeType();
            String name = f.getName().toLowerCase(Locale.ROOT);
            String ext = name.substring(name.lastIndexOf('.') + 1);
            if (!MEDIA_EXTENSIONS.contains(ext) || (!gif && ext.equals("gif"))) {
                continue;
            }
            boolean wanted = chooseMode == PictureMimeType.ofAll()
                    ? kind != PictureConfig.TYPE_AUDIO
                    : (chooseMode == PictureMimeType.ofImage() && kind == PictureConfig.TYPE_IMAGE)
                    || (chooseMode == PictureMimeType.ofVideo() && kind == PictureConfig.TYPE_VIDEO)
                    || (chooseMode == PictureMimeType.ofAudio() && kind == PictureConfig.TYPE_AUDIO);
            if (wanted) {
                found.add(media);
            }
        }
        if (found.isEmpty()) {
            return result;
        }
        LocalMedia first = found.get(0);
        if (first.getMimeType() != PictureConfig.TYPE_IMAGE) {
            first.setDuration(duration(first.getPath()));
            result.add(first);
            return result;
        }
        int max = camera || selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
        for (LocalMedia m : found) {
            if (m.getMimeType() == PictureConfig.TYPE_IMAGE && result.size() < max) {
                result.add(m);
            }
        }
        return result;
    }

    private static long duration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // nothing to free
            }
        }
    }
}
