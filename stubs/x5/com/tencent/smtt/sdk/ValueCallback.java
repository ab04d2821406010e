// Stand-in written for this project, replacing part of the Tencent X5 web view SDK (com.tencent.smtt.sdk); see the class comment.
package com.tencent.smtt.sdk;

/**
 * Stand-in written for this project, replacing ValueCallback of the Tencent X5 web view SDK
 * (com.tencent.smtt.sdk): receives a value the web view hands back (such as chosen files).
 */
public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
