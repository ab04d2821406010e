// Stand-in written for this project, replacing part of the Umeng analytics and share SDKs (com.umeng); see the class comment.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in written for this project, replacing WBShareCallBackActivity of the Umeng share SDK
 * (com.umeng.socialize): the screen Weibo returns a share result to. No share is ever sent, so
 * it has nothing to receive and closes at once.
 */
public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
