package com.landalix.mobile.activity.news;

import android.text.TextUtils;

import com.landalix.mobile.module.home.activity.ShareNewsPopupActivityNew;
import com.landalix.mobile.net.bean.FreshNewItem;

import java.io.Serializable;

/**
 * Share popup of a FreshNewItem (extra "news_item": its title, text and uuid), or of the app itself
 * (extra "type" = "邀请好友": the config's share title, content and link); the same popup as
 * {@link ShareNewsPopupActivityNew}.
 */
public class ShareNewsPopupActivity extends ShareNewsPopupActivityNew {

    @Override
    protected void readItem(Serializable item) {
        if (item instanceof FreshNewItem) {
            FreshNewItem news = (FreshNewItem) item;
            usePost(news.title, TextUtils.isEmpty(news.contentText) ? news.description : news.contentText, news.postUuid);
        } else {
            super.readItem(item);
        }
    }
}
