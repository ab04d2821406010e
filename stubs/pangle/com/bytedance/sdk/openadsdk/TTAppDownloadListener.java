// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in written for this project, replacing TTAppDownloadListener of the Pangle ad SDK
 * (com.bytedance.sdk.openadsdk): progress of an app download started from an ad.
 */
public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
