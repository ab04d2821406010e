/*
 * Receives a call-service message click with its Context and Bundle.
 */
package com.netease.nim.uikit.business.session.viewholder;

import android.content.Context;
import android.os.Bundle;

public interface CallServiceMessageCallBack {
    void callServiceClick(Context context, Bundle data);
}
