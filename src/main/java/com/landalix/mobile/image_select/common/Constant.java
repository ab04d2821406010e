/*
 * Holds mutable static state shared across the process: a list of image paths and the current
 * selector configuration, which stays null until assigned.
 */
package com.landalix.mobile.image_select.common;

import com.landalix.mobile.image_select.ImgSelConfig;

import java.util.ArrayList;

public class Constant {
    public static ArrayList<String> imageList = new ArrayList<>();
    public static ImgSelConfig config;
}
