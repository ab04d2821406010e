// Stand-in written for this project, replacing part of the NetEase IM UI kit (com.netease.nim.uikit); see the class comment.
package com.netease.nim.uikit.api;

import android.content.Context;
import android.widget.Toast;

/**
 * Stand-in written for this project, replacing NimUIKit of the NetEase IM UI kit
 * (com.netease.nim.uikit): there is no IM service here, so a chat is never opened; the user is
 * told so with a toast.
 */
public final class NimUIKit {

    private NimUIKit() {
    }

    /** Would open the one-to-one chat with this account; shows a toast instead. */
    public static void startP2PSession(Context context, String account) {
        Toast.makeText(context, "暂不支持在线客服", Toast.LENGTH_SHORT).show();
    }
}
