/*
 * Carries shop and goods details as a chat attachment tagged with the Shop type. packData writes
 * the five string fields into a JSONObject under fixed keys, and parseData reads them back under
 * the same keys, so both must change together.
 */
package com.netease.nim.uikit.business.session.activity;

import com.alibaba.fastjson.JSONObject;

public class GuessAttachment extends CustomAttachment {

    private String shopId;
    private String goodsId;
    private String goodsName;
    private String goodsPic;
    private String goodsPrice;

    /**
     * The no-argument constructor leaves every field null until parseData fills them.
     */
    public GuessAttachment() {
        super(CustomAttachmentType.Shop);
    }


    public GuessAttachment(String shopId, String goodsId, String goodsName, String goodsPic, String goodsPrice) {
        super(CustomAttachmentType.Shop);
        this.shopId = shopId;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
        this.goodsPrice = goodsPrice;
    }

    @Override
    protected void parseData(JSONObject data) {
        // fastjson's getString returns null for an absent key, so a missing field simply stays
        // null.
        shopId = data.getString("shopId");
        goodsId = data.getString("goodsId");
        goodsName = data.getString("goodsName");
        goodsPic = data.getString("goodsPic");
        goodsPrice = data.getString("goodsPrice");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("shopId", shopId);
        data.put("goodsId", goodsId);
        data.put("goodsName", goodsName);
        data.put("goodsPic", goodsPic);
        data.put("goodsPrice", goodsPrice);

        return data;
    }
}
