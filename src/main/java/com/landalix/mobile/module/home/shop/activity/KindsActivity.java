/*
 * Shows product categories in two linked lists. onCreate sends one authenticated POST, and its
 * response fills two parallel lists in one pass: the names go to the left menu, the full entries
 * to the right pane. A left tap marks that row, shows its name in the title bar and jumps the
 * right list to the same index.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.adapter.KindsAdapter;
import com.landalix.mobile.module.home.shop.adapter.MenuAdapter;
import com.landalix.mobile.module.home.shop.bean.CategorysLevelBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类: the shop's top categories on the left (MenuAdapter); on the right each one's categories
 * (KindsAdapter), a tap on one opening its product list. A tap on the left scrolls the right to it.
 */
public class KindsActivity extends MyBaseActivity {

    /**
     * menuList and homeList are only cleared and filled together, so index i names the same
     * category in both; the menu click handler relies on this.
     */
    private final List<String> menuList = new ArrayList<>();
    private final List<CategorysLevelBean.DataBean> homeList = new ArrayList<>();
    private MenuAdapter menuAdapter;
    private KindsAdapter homeAdapter;
    private TextView tvTitile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kinds);
        ((TextView) findViewById(R.id.tv_title)).setText("分类");
        findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back).setOnClickListener(v -> finish());
        tvTitile = findViewById(R.id.tv_titile);
        ListView lvMenu = findViewById(R.id.lv_menu);
        ListView lvHome = findViewById(R.id.lv_home);
        menuAdapter = new MenuAdapter(this, menuList);
        lvMenu.setAdapter(menuAdapter);
        homeAdapter = new KindsAdapter(this, homeList);
        lvHome.setAdapter(homeAdapter);
        // position indexes both lists directly. For example, tapping the third menu row shows
        // menuList.get(2) and scrolls the right list to its entry 2.
        lvMenu.setOnItemClickListener((parent, view, position, id) -> {
            menuAdapter.setSelectItem(position);
            // Invalidating, not just notifying of a change, makes the menu rebuild its rows so the
            // new selection mark is drawn.
            menuAdapter.notifyDataSetInvalidated();
            tvTitile.setText(menuList.get(position));
            lvHome.setSelection(position);
        });
        requestKindsData();
    }

    private void requestKindsData() {
        StringRequest request = new StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCategorys");
        request.setMethod(HttpMethods.Post);
        // The token comes from the common_setting preferences; when nothing is stored there, the
        // default value is sent in the header instead.
        request.addHeader("authToken", SharedPreferencesManager.getString("common_setting", "login_user_session_key", ""));
        request.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                CategorysLevelBean bean = new Gson().fromJson(s, CategorysLevelBean.class);
                // An unparsable body, a code other than "1", or missing or empty data returns
                // silently and leaves both lists as they were; only transport failures show a
                // toast. This guard also keeps the get(0) below in range.
                if (bean == null || !"1".equals(bean.getCode()) || bean.getData() == null || bean.getData().isEmpty()) {
                    return;
                }
                // Clearing both lists before the loop keeps them the same length: a response with
                // three categories gives three names and three entries at indices 0 to 2.
                menuList.clear();
                homeList.clear();
                for (CategorysLevelBean.DataBean category : bean.getData()) {
                    menuList.add(category.getName());
                    homeList.add(category);
                }
                // The title starts on the first category, but the menu's selected row is not
                // changed here.
                tvTitile.setText(menuList.get(0));
                menuAdapter.notifyDataSetChanged();
                homeAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }
        });
        // The call returns at once; both lists stay empty and the title unset until onSuccess
        // runs.
        LiteHttpManager.getInstance().executeAsync(request);
    }
}
