/*
 * Shows the cart in a recycler and keeps the ticked item ids in chosen, a set the adapter also
 * receives. Each list reply, whether after onResume or after a delete, replaces the rows and trims
 * chosen to the ids still shown. Ticking a row toggles its id, and both paths recompute the total
 * from the current rows. settle() walks the rows in display order, so the ids and stores it sends
 * follow the list, not the order of ticking.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 购物车: the user's cart items (ShopCarListModel); an item's delete button takes it out
 * (DeleteShopCartModel) and the list is fetched again. The ticked items are totalled; 结算 opens
 * ConfirmOrderActivity with their ids (carId), their stores (merIds) and that total (totalPrice).
 */
public class ShopCarActivity extends MyBaseActivity implements IShopCarListContract.IShopCarListView,
        IDeleteShopCartContract.IDeleteShopCartView {

    private ShopCarAdapter adapter;
    private TextView tvNull;
    private TextView tvTotal;
    /**
     * Ids of ticked cart items, also handed to the adapter. The set outlives refreshes but is
     * trimmed to the ids on screen.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car);
        ((TextView) findViewById(R.id.tv_title)).setText("购物车");
        findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back).setOnClickListener(v -> finish());
        tvNull = findViewById(R.id.tv_null);
        tvTotal = findViewById(R.id.tv_total);
        findViewById(R.id.tv_settlement).setOnClickListener(v -> settle());
        RecyclerView recycler = findViewById(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // Starts empty. Rows arrive only once successShopCarList handles the first reply.
        adapter = new ShopCarAdapter(new ArrayList<>(), chosen);
        recycler.setAdapter(adapter);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.tv_delete) {
                HashMap<String, String> params = new HashMap<>();
                // Sends one item id per delete. The refetch after a successful delete drops that
                // id from chosen.
                params.put("cartItemIds", String.valueOf(adapter.getData().get(position).getId()));
                new DeleteShopCartPresenter(this).deleteShopCart(params);
            } else if (view.getId() == R.id.cb_check) {
                int id = adapter.getData().get(position).getId();
                // remove returns false when the id was not ticked, so this one branch either
                // unticks or ticks. Two taps leave the set as it was.
                if (!chosen.remove(id)) {
                    chosen.add(id);
                }
                showTotal();
            }
        });
    }

    /** The cart is fetched each time the screen shows (an order placed from it takes its items). */
    @Override
    protected void onResume() {
        super.onResume();
        requestShopCarList();
    }

    private void requestShopCarList() {
        HashMap<String, String> params = new HashMap<>();
        // Asks for a single page of up to 100 items, so at most the first 100 cart items are shown
        // and can be ticked.
        params.put("pager", "0");
        params.put("pageSize", "100");
        params.put("userId", String.valueOf(UserInfoData.getInstance().getUserInfoItem().id));
        new ShopCarListPresenter(this).shopCarList(params);
    }

    @Override
    public void successShopCarList(String response) {
        ShopCarListBean bean = new Gson().fromJson(response, ShopCarListBean.class);
        // A missing body or any code other than 1 leaves the previous rows, ticks and total on
        // screen.
        if (bean == null || !"1".equals(bean.getCode())) {
            return;
        }
        // A null data, a null list or an empty list all count as empty: the hint shows and the
        // adapter gets an empty list.
        boolean empty = bean.getData() == null || bean.getData().getList() == null || bean.getData().getList().isEmpty();
        tvNull.setVisibility(empty ? View.VISIBLE : View.GONE);
        adapter.setNewData(empty ? new ArrayList<>() : bean.getData().getList());
        Set<Integer> shown = new LinkedHashSet<>();
        for (ShopCarListBean.DataBean.ListBean item : adapter.getData()) {
            shown.add(item.getId());
        }
        // Ticks on items that are no longer listed are dropped, so the total and settle() only use
        // rows still on screen.
        chosen.retainAll(shown);
        showTotal();
    }

    /** The price of the ticked items. */
    private double chosenTotal() {
        double total = 0;
        for (ShopCarListBean.DataBean.ListBean item : adapter.getData()) {
            if (chosen.contains(item.getId())) {
                // Each ticked row adds its unit price times its count. For example, rows of 12.5 ×
                // 2 and 3 × 1 give 28.0.
                total += item.getPrice() * item.getProdCount();
            }
        }
        return total;
    }

    private void showTotal() {
        // Formats with exactly two decimals, so 28.0 shows as 合计：￥28.00 and nothing ticked shows
        // ￥0.00.
        tvTotal.setText("合计：￥" + new DecimalFormat("0.00").format(chosenTotal()));
    }

    private void settle() {
        // With nothing ticked, no order screen opens.
        if (chosen.isEmpty()) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        StringBuilder carId = new StringBuilder();
        Set<Integer> merIds = new LinkedHashSet<>();
        for (ShopCarListBean.DataBean.ListBean item : adapter.getData()) {
            if (chosen.contains(item.getId())) {
                // Ids are joined with commas but no leading comma, so 7 then 9 gives 7,9. merIds
                // is a set, so two items from one store list that store once.
                carId.append(carId.length() == 0 ? "" : ",").append(item.getId());
                merIds.add(item.getMerId());
            }
        }
        // The total is recomputed here from the same rows, so it matches the ids that are sent.
        startActivity(new Intent(this, ConfirmOrderActivity.class)
                .putExtra("carId", carId.toString())
                .putExtra("merIds", TextUtils.join(",", merIds))
                .putExtra("totalPrice", chosenTotal()));
    }

    @Override
    public void failureShopCarList(String errorMsg) {
    }

    @Override
    public void successDeleteShopCart(String response) {
        // Reads the delete reply as an InviteCodeBean and uses only its code and message. A null
        // parse shows nothing and does not refetch.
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
