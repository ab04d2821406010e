package com.landalix.mobile.module.home.shop.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ShopCarAdapter;
import com.landalix.mobile.module.home.shop.bean.ShopCarListBean;
import com.landalix.mobile.module.home.shop.mvp.presenter.DeleteShopCartPresenter;
import com.landalix.mobile.module.home.shop.mvp.presenter.IDeleteShopCartContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.IShopCarListContract;
import com.landalix.mobile.module.home.shop.mvp.presenter.ShopCarListPresenter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 购物车: the user's cart items (ShopCarListModel); an item's delete button takes it out
 * (DeleteShopCartModel) and the list is fetched again.
 */
public class ShopCarActivity extends MyBaseActivity implements IShopCarListContract.IShopCarListView,
        IDeleteShopCartContract.IDeleteShopCartView {

    private ShopCarAdapter adapter;
    private TextView tvNull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ((TextView) findViewById(R.id.tv_title)).setText("购物车");
        findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back).setOnClickListener(v -> finish());
        tvNull = findViewById(R.id.tv_null);
        RecyclerView recycler = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCarAdapter(new ArrayList<>());
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                HashMap<String, String> params = new HashMap<>();
                params.put("cartItemIds", String.valueOf(adapter.getData().get(position).getId()));
                new DeleteShopCartPresenter(this).deleteShopCart(params);
            }
        });
        requestShopCarList();
    }

    private void requestShopCarList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("pager", "0");
        params.put("pageSize", "100");
        params.put("userId", String.valueOf(UserInfoData.getInstance().getUserInfoItem().id));
        new ShopCarListPresenter(this).shopCarList(params);
    }

    @Override
    public void successShopCarList(String response) {
        ShopCarListBean bean = new Gson().fromJson(response, ShopCarListBean.class);
        if (bean == null || !"1".equals(bean.getCode())) {
            return;
        }
        boolean empty = bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty();
        tvNull.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.setNewData(empty ? new ArrayList<>() : bean.getData().getList());
    }

    @Override
    public void failureShopCarList(String errorMsg) {
    }

    @Override
    public void successDeleteShopCart(String response) {
        InviteCodeBean bean = new Gson().fromJson(response, InviteCodeBean.class);
        if (bean != null && "1".equals(bean.getCode())) {
            requestShopCarList();
        } else if (bean != null) {
            ToastUtils.showShort(bean.getMsg());
        }
    }

    @Override
    public void failureDeleteShopCart(String errorMsg) {
    }
}
