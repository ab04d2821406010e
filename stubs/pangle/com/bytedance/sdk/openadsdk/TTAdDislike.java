// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in written for this project, replacing TTAdDislike of the Pangle ad SDK (com.bytedance.sdk.openadsdk):
 * the user's answer to the ad's dislike menu.
 */
public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();

        void onRefuse();
    }
}
