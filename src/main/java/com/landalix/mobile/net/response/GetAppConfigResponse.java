/*
 * Parses the app config reply. When the code is "1", Gson maps the data object onto AppConfigItem,
 * and the two type dictionaries are copied out separately as raw JSON text. Any JSON or runtime
 * failure is reported to StatisticsManager and leaves the fields not yet reached at their
 * defaults.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app config of /api/app/getAppConfig: data {"mobilePortalUrl","pcPortalUrl",
 * "shareLinkTitle","shareLinkContent","flashPicImage","flashPicBottomImgs","flashPicTimeout",
 * "flashPicUrl","postTypeDict":[...],"wikiTypeDict":[...]}. The two dictionaries are kept as their
 * JSON text; one the reply leaves out stays "".
 */
public class GetAppConfigResponse extends ResponseData {
    public AppConfigItem appConfigItem;
    public String postTypeString = "";
    public String wikiTypeDictString = "";

    public GetAppConfigResponse(String data) {
        super(data);

        // Any other code leaves appConfigItem null and both strings as "".
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        try {
            JSONObject dataObject = new JSONObject(data).getJSONObject("data");
            appConfigItem = GsonUtils.getGsson().fromJson(dataObject.toString(), AppConfigItem.class);
            // opt yields null for a missing key and JSONObject.NULL for an explicit null, and both
            // keep the "" default. Otherwise the array or object is stored through toString.
            Object postTypeDict = dataObject.opt("postTypeDict");
            if (postTypeDict != null && postTypeDict != JSONObject.NULL) {
                postTypeString = postTypeDict.toString();
            }
            Object wikiTypeDict = dataObject.opt("wikiTypeDict");
            if (wikiTypeDict != null && wikiTypeDict != JSONObject.NULL) {
                wikiTypeDictString = wikiTypeDict.toString();
            }
        } catch (JSONException | RuntimeException e) {
            StatisticsManager.onErrorInfo(StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }
    }

    /**
     * Has no fields for flashPicBottomImgs or for the dictionaries.
     */
    public static class AppConfigItem {
        public String mobilePortalUrl;
        public String pcPortalUrl;
        public String shareLinkTitle;
        public String shareLinkContent;
        public String flashPicImage;
        public String flashPicUrl;
        public int flashPicTimeout;
    }
}
