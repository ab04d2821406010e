package com.landalix.mobile.net.response;

import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.bean.NewTaskListBean;
import com.landalix.mobile.utils.GsonUtils;
import com.landalix.mobile.utils.Utils;
import com.google.gson.Gson;

public class NewTaskResponse extends ResponseData {
    /*    {
        "code": 1,
        "data": {
        "list": <json>[{
        "id": 1,
        "type": 1,
        "title": "标题",
        "desc": "说明",
        "function": "0 signin ，1 named_user ，2 published ，3 post_published ，4 working ，5 comment ，6 friend ， 7 talk，8  select_them，9 fill_data",
        "button_text": "按钮显示内容",
        "reward": "1093",
        "currency":"duo",
        "object": 1,
        "status": 0,
        "required_status":0
        }]
        </json>
    ,
        "total_data": 2,
            "total_page": 1,
            "current_page": 1
    },
        "msg": "[查询成功]"
    }*/

    public NewTaskListBean newTaskListBean;

    public NewTaskResponse(String data) {
        super(data);

        // Any code other than "1" leaves newTaskListBean null.
        if (!Utils.isStringEquals(mCode, "1")) {
            return;
        }

        Gson gson = GsonUtils.getGsson();
        // The full body, including "code" and "msg", is mapped here, so NewTaskListBean holds the
        // "data" level itself. Gson errors are not caught.
        newTaskListBean = gson.fromJson(data, NewTaskListBean.class);
    }
}
