package com.landalix.mobile.module.video;

/**
 * Receives a model's result, either the raw response text or an error message.
 */
public interface IVideoCallback {
    void success(String data);
    void error(String message);

}
