/*
 * Builds the home feed list by going two levels down, to data and then list, and binding that
 * array straight to a list with Gson. The paging counts next to list are not kept. Errors are
 * logged to StatisticsManager and the field stays null.
 */
package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.FreshNewItem;
import com.landalix.mobile.net.bean.FriendsItem;
import com.landalix.mobile.statistics.StatisticsManager;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeHotResponse extends ResponseData {
    // extensions/view/app/news_v2/news_list News_list
    // 请求参数：current_page 第几页  page_number 一共多少页  类型：integer
    // 返回数据：list 内容   current_page 当前页    total_data 总数据条数     total_page 一共多少页
    public ArrayList<FriendsItem> freshNewsListItem;

    public HomeHotResponse(String data) {
        super(data);

        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        // {"code":1,"data":{"list":<json>[{
        //  "id":1,"cover_id": 1111,"cover_image": "img url","title":"title","abstract":"abstrect","initial":"首字大写字母","content":"new content","is_collect":1,
        //  "is_recommended":true,"created_time":1444444,"user_agree_num"：21311， "user_comment_num"：12，"user_browser_num"：11231213，
        //  "child_face"：[{"uid":1,face_url”："http://aaa.png"},{"uid":1,face_url”："http://aaa.png"}, .....]
        // }]</json>,"total_data":4,"total_page":1,"current_page":1},"msg":"[查询成功]"}

        Gson gson = GsonUtils.getGsson();
        try {
            JSONObject jsonObject = new JSONObject(data);
            // getJSONObject throws JSONException unless data is an object, and getString then
            // throws if list is missing; the list array comes back as JSON text for Gson.
            String dataStr = jsonObject.getJSONObject("data").getString("list");

            // The anonymous TypeToken subclass keeps the generic element type that erasure would
            // drop, so Gson builds typed elements rather than maps.
            Type listType = new TypeToken<List<FreshNewItem>>() {}.getType();
            // Gson creates an ArrayList for a List target type, which is what lets the result be
            // stored in the ArrayList field.
            freshNewsListItem = gson.fromJson(dataStr, listType);
        } catch (JSONException e) {
            StatisticsManager.onErrorInfo( StatisticsManager.getStackMsg(e), "");
            e.printStackTrace();
        }

    }
}
