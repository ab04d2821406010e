/*
 * Shows one tab of the club activity list, picked by the "type" label passed in through
 * getFragment. When the view is created, the label selects one of three server paths. Each path is
 * posted through the same getActivityList request. The JSON reply is parsed into ActivityListBean
 * and handed to a new AllActivityListAdapter on the RecyclerView. onCreate reads the label from
 * the argument bundle, so the fragment has to be built with getFragment before it is attached.
 */
package com.landalix.mobile.module.home.club.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.adapter.AllActivityListAdapter;
import com.landalix.mobile.module.home.club.bean.ActivityListBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.List;

public class ActivityListTabFragment extends LazyLoadBaseFragment {
    /**
     * Tab label read from the "type" argument. It chooses both the layout and the server path.
     */
    private String type;
    private RecyclerView mRecy;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is non-null only when the fragment was built by getFragment, which sets
        // the bundle.
        type = getArguments().getString("type");

    }

    @Override
    public int getLayoutResId() {
        // All three labels map to the same layout. A label outside the three leaves 0.
        int layoutRes = 0;
        if (type.equals("未开始")){
            layoutRes = R.layout.fragment_new_home_tab3;
        }else if (type.equals("正在进行")){
            layoutRes = R.layout.fragment_new_home_tab3;

        }else if (type.equals("已结束")){
            layoutRes = R.layout.fragment_new_home_tab3;
        }
        return layoutRes;
    }

    @Override
    public void createView() {
        super.createView();
        initEveryOne();
    }

    public void initEveryOne(){
        // A null label loads nothing, and a label outside the three also falls through without
        // sending a request.
        if (type == null)
            return;
        if (type.equals("未开始")){
            NotStartedActivity();
        }else if (type.equals("正在进行")){

            ProcessingActivity();
        }else if (type.equals("已结束")){
            EndActivity();
        }
    }

    /**
     * 结束的活动
     */
    private void EndActivity() {
        // The RecyclerView is looked up after createView has inflated mRootView, because the reply
        // callback in getActivityList writes to it.
        mRecy = mRootView.findViewById(R.id.rcl_list_follow);
        getActivityList("/api/activity/getEndActivityList");
    }

    /**
     * 正在做的活动
     */
    private void ProcessingActivity(){
        mRecy = mRootView.findViewById(R.id.rcl_list_follow);
        getActivityList("/api/activity/getProcessingActivityList");
    }

    private void NotStartedActivity(){
        mRecy = mRootView.findViewById(R.id.rcl_list_follow);
        getActivityList("/api/activity/getNotStartedActivityList");
    }



    /**
     * Posts to URL_HEAD plus the given path, with a body from a new UserScoredApiParameter and the
     * stored session key in the authToken header. The key is an empty string when none is stored.
     * The request runs asynchronously, so the list fills only when onSuccess arrives.
     */
    private void getActivityList(String url){
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + url);
        postRequest.setMethod(HttpMethods.Post);

        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");

        UserScoredApiParameter parameter = new UserScoredApiParameter();
        postRequest.setHttpBody(parameter.getRequestBody());
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext){
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                Gson gson = new Gson();
                ActivityListBean activityListBean = gson.fromJson(data, ActivityListBean.class);
                List<ActivityListBean.DataBean> activityList = activityListBean.getData();
                // Every successful reply installs a new layout manager and a new adapter built
                // from the whole returned list.
                mRecy.setLayoutManager(new LinearLayoutManager(getActivity()));
                AllActivityListAdapter allActivityListAdapter = new AllActivityListAdapter(activityList);
                mRecy.setAdapter(allActivityListAdapter);

            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Every failure shows the same fixed toast and leaves the list as it was.
                CommonToast.getInstance("操作失败").show();
            }
        });

        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    @Override
    public void lazyLoad() {

    }

    /**
     * Stores the tab label under "type", the key that onCreate reads back.
     */
    public static ActivityListTabFragment getFragment(String text) {
        Bundle bundle = new Bundle();
        bundle.putString("type", text);
        ActivityListTabFragment fragment = new ActivityListTabFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
