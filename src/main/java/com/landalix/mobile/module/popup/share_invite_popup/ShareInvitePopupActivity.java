package com.landalix.mobile.module.popup.share_invite_popup;

import android.content.Intent;

import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;

import java.io.Serializable;

/**
 * Share popup of an H5 page's invite (extras url, icon, title, desc), as the points mall's JS
 * bridge opens it: the page's title, text and address go to the chosen platform.
 */
public class ShareInvitePopupActivity extends ShareNewsPopupActivityNew {

    @Override
    protected void readItem(Serializable item) {
        Intent intent = getIntent();
        useLink(intent.getStringExtra("title"), intent.getStringExtra("desc"), intent.getStringExtra("url"));
    }
}
