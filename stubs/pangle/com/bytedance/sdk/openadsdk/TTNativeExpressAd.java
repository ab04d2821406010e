// Stand-in written for this project, replacing part of the Pangle ad SDK (com.bytedance.sdk.openadsdk); see the class comment.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Stand-in written for this project, replacing TTNativeExpressAd of the Pangle ad SDK
 * (com.bytedance.sdk.openadsdk): one loaded express ad. The stand-in TTAdNative loads none, so
 * no object of this type is ever made here.
 */
public interface TTNativeExpressAd {

    View getExpressAdView();

    void render();

    void destroy();

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(TTDislikeDialogAbstract dialog);

    void setDownloadListener(TTAppDownloadListener listener);

    List<FilterWord> getFilterWords();

    PersonalizationPrompt getPersonalizationPrompt();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
