/*
 * Serializable listener for image-selection events: single picks, selection and unselection by
 * path, camera shots as files, and preview position changes.
 */
package com.landalix.mobile.image_select.common;

import java.io.File;
import java.io.Serializable;

public interface Callback extends Serializable {
    void onSingleImageSelected(String path);
    void onImageSelected(String path);
    void onImageUnselected(String path);
    void onCameraShot(File imageFile);
    void onPreviewChanged(int position, int totalCount, boolean isCurrentChecked);
}
