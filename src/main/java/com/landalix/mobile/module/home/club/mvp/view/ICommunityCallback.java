package com.landalix.mobile.module.home.club.mvp.view;

/**
 * What a model hands back to its presenter: the raw reply on success, the error message otherwise.
 */
public interface ICommunityCallback {
    void success(String result);

    void error(String error);
}
