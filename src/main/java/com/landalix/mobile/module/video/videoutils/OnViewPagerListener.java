package com.landalix.mobile.module.video.videoutils;

/**
 * Callbacks for a paged list: setup finished, a page released, and a page selected.
 */
public interface OnViewPagerListener {
    /**
     * 初始化完成的监听
     */
    void onInitComplete();

    /**
     * 释放监听
     * @param isNext 是否是下滑
     * @param position 位置
     */
    void onPageRelease(boolean isNext, int position);

    /**
     * 选中监听
     * @param position 位置
     * @param isBottom 是否到底了
     */
    void onPageSelected(int position, boolean isBottom);
}
