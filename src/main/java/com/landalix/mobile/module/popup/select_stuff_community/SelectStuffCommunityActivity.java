/*
 * A sheet listing the zones a stuff offer can be placed in. The adapter starts empty and is filled
 * once the community list request returns code 1; on any other code the list stays empty and the
 * server's message is shown. Each row marks the zone whose uuid matches the community_uuid extra.
 * Tapping a row returns that zone's uuid and name with RESULT_OK and closes the sheet. The close
 * image finishes without setting a result.
 */
package com.landalix.mobile.module.popup.select_stuff_community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.bean.CommunityItem;
import com.landalix.mobile.net.parameter.GetCommunityListApiParameter;
import com.landalix.mobile.net.response.GetCommunityListResponse;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;

/**
 * 选择闲置专区: a sheet of the zones (the communities) a stuff offer can go to, the current one
 * ("community_uuid") marked; a tap hands the zone back ("community_uuid", "community_name").
 */
public class SelectStuffCommunityActivity extends MyBaseActivity {

    TextView mSelectStuffCommunityTitle;
    ImageView mSelectStuffCommunityCloseImage;
    RecyclerView mSelectStuffCommunityListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_stuff_community);
        ButterKnife.bind(this);
        // The zone to mark; read once here and captured by convert for every row.
        final String current = getIntent().getStringExtra("community_uuid");
        final BaseQuickAdapter<CommunityItem, BaseViewHolder> adapter =
                new BaseQuickAdapter<CommunityItem, BaseViewHolder>(R.layout.item_change_community, new ArrayList<>()) {
                    @Override
                    protected void convert(BaseViewHolder helper, CommunityItem item) {
                        helper.setText(R.id.m_change_community_item_name, item.name);
                        helper.setText(R.id.m_change_community_item_address, item.address);
                        // Only the row whose uuid equals the passed one shows the mark.
                        helper.setVisible(R.id.m_change_community_item_mark, Utils.isStringEquals(item.uuid, current));
                    }
                };
        // position indexes the adapter's current data, which is the list from the last successful
        // reply.
        adapter.setOnItemClickListener((a, view, position) -> {
            CommunityItem item = adapter.getItem(position);
            // The result uses the same community_uuid key as the incoming extra, plus
            // community_name.
            setResult(RESULT_OK, new Intent().putExtra("community_uuid", item.uuid).putExtra("community_name", item.name));
            finish();
        });
        mSelectStuffCommunityListView.setLayoutManager(new LinearLayoutManager(this));
        mSelectStuffCommunityListView.setAdapter(adapter);

        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/community/getCommunityList");
        request.setMethod(HttpMethods.Post);
        request.setHttpBody(new GetCommunityListApiParameter().getRequestBody());
        // The token header is sent even when no session key is stored, with an empty value.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(this) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                GetCommunityListResponse list = new GetCommunityListResponse(s);
                if (Utils.isStringEquals(list.mCode, "1")) {
                    // setNewData replaces the empty starting list with the server's list.
                    adapter.setNewData(list.communityList);
                } else {
                    CommonToast.getInstance(list.mMsg).show();
                }
            }
        });
        LiteHttpManager.getInstance().executeAsync(request);
    }

    @Override
    public void onViewClicked(View view) {
        // Closing this way sets no result, so the caller receives RESULT_CANCELED.
        if (view.getId() == R.id.m_select_stuff_community_close_image) {
            finish();
        }
    }
}
