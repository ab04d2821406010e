// Stand-in written for this project, replacing part of Banner 1.x (com.youth.banner); see the class comment.
package com.youth.banner.listener;

/**
 * Stand-in written for this project, replacing OnBannerListener of Banner 1.x (com.youth.banner):
 * told which slide (index in the images given) was tapped.
 */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
