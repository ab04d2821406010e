package com.landalix.mobile.image_select;

import java.io.Serializable;

/**
 * Settings of the image selector, kept in {@code common.Constant.config} while it runs.
 */
public class ImgSelConfig implements Serializable {

    /** Several images (true) or one. */
    public boolean multiSelect = true;
    /** Most images picked when multiSelect. */
    public int maxNum = 9;
    /** Offers a camera shot as the first cell. */
    public boolean needCamera = true;
    /** Shows the images picked last time as picked. */
    public boolean rememberSelected = true;
    public String title = "图片";
    /** Loads each thumbnail. */
    public ImageLoader loader;
}
