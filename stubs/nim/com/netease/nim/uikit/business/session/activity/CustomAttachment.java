// Stand-in written for this project, replacing part of the NetEase IM UI kit (com.netease.nim.uikit); see the class comment.
package com.netease.nim.uikit.business.session.activity;

import com.alibaba.fastjson.JSONObject;

/**
 * Stand-in written for this project, replacing the custom message attachment base of the NetEase
 * IM UI kit (com.netease.nim.uikit): an attachment of a given type whose subclass packs its data
 * to JSON and parses it back. There is no IM service here to send or receive one.
 */
public abstract class CustomAttachment {

    protected int type;

    protected CustomAttachment(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Reads the subclass's fields from its data. */
    protected abstract void parseData(JSONObject data);

    /** Writes the subclass's fields as its data. */
    protected abstract JSONObject packData();
}
