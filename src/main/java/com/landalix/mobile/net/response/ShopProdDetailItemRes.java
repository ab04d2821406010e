/*
 * Deserialises a product's data object with Gson into ProdDetailItem, whose img holds the comma
 * list of picture paths and whose specList holds the specs. The empty default item is replaced
 * only when Gson returns an item. On another code, or on a reported JSONException, it stays with
 * img "" and specList null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A points-mall product: {"code":1,"data":{"img":"a.jpg,b.jpg","specList":[{"id","name","stock",
 * "specImgs"}, ...]}}.
 */
public class ShopProdDetailItemRes extends ResponseData {
    /**
     * Never null itself, but its specList may be null, so check before iterating.
     */
    public ProdDetailItem communityListItem = new ProdDetailItem();

    public ShopProdDetailItemRes(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(data);
            String dataStr = jsonObject.getString("data");
            ProdDetailItem item = GsonUtils.getGsson().fromJson(dataStr, ProdDetailItem.class);
            if (item != null) {
                communityListItem = item;
            }
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }

    public static class ProdDetailItem {
        /**
         * Keeps "" when the reply has no img key.
         */
        public String img = "";
        public List<CommodityItem> specList;
    }

    /**
     * One spec of the product.
     */
    public static class CommodityItem {
        /**
         * Set by Gson through reflection and read only through the getters below.
         */
        private int id;
        private String name;
        private int stock;
        private String specImgs;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getStock() {
            return stock;
        }

        public String getSpecImgs() {
            return specImgs;
        }
    }
}
