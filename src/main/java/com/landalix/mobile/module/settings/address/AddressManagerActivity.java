/*
 * Lists the signed-in user's shipping addresses and, in pick mode, hands back the one tapped. The
 * presenter is injected in onCreate with this screen as its view and reloads the list on every
 * onResume. It then calls back showAddressList, which replaces the adapter's data and shows the
 * empty label when there is no address. Taps reach onAddressClicked, which ignores them outside
 * pick mode. onDestroy detaches the presenter so that a late reply is dropped.
 */
package com.landalix.mobile.module.settings.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.activity.AddAddressInfoActivity;
import com.landalix.mobile.module.home.shop.bean.DefBean;
import com.landalix.mobile.module.home.shop.bean.MyAddressBean;
import com.landalix.mobile.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 收货地址：the user's shipping addresses and a button to add one (AddAddressInfoActivity). With
 * extra select_dizhi = "1" (pick mode) a tapped address is posted as a MyAddressBean on the event
 * bus and the screen closes.
 */
public class AddressManagerActivity extends MyBaseActivity implements AddressManagerContract.View {

    @Inject
    AddressManagerPresenter mPresenter;

    private TextView mEmptyView;
    private AddressAdapter mAdapter;
    private boolean mPickMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_manager);

        DaggerAddressManagerPresenterComponent.builder()
                .addressManagerPresenterModule(new AddressManagerPresenterModule(this)).build().inject(this);

        // Only the exact string "1" turns pick mode on. A missing extra or any other value leaves
        // the plain list.
        mPickMode = "1".equals(getIntent().getStringExtra("select_dizhi"));

        TitleBarView titleBar = findViewById(R.id.m_address_title_bar);
        titleBar.setTitle(mPickMode ? "选择收货地址" : "收货地址");
        titleBar.setOnBackListener(v -> finish());

        mEmptyView = findViewById(R.id.m_address_empty);
        RecyclerView list = findViewById(R.id.m_address_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AddressAdapter();
        list.setAdapter(mAdapter);
        // The item is looked up when the tap happens, so it comes from the latest list given to
        // showAddressList.
        mAdapter.setOnItemClickListener((adapter, view, position) -> onAddressClicked(mAdapter.getItem(position)));

        findViewById(R.id.m_address_add).setOnClickListener(
                v -> startActivity(new Intent(this, AddAddressInfoActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also after the add form closes, so a new address shows at once.
        mPresenter.requestAddressList();
    }

    /**
     * EventBus post is not sticky, so only subscribers registered at that moment receive the
     * MyAddressBean. The screen closes right after posting.
     */
    private void onAddressClicked(DefBean.DataBean item) {
        if (!mPickMode || item == null) {
            return;
        }
        // The coupon fields stay "": the order screens tell an address pick from a coupon pick so.
        EventBus.getDefault().post(new MyAddressBean(item.getName(), item.getMobile(), item.getAddress(),
                item.getId(), item.getProvCode(), item.getCityCode(), item.getAreaCode(), "", "", ""));
        finish();
    }

    @Override
    public void showAddressList(List<DefBean.DataBean> list) {
        // Copies the list, so the adapter holds its own data. An empty list clears the rows and
        // shows the empty label.
        mAdapter.setNewData(new ArrayList<>(list));
        mEmptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public Context getDefaultContext() {
        return this;
    }

    @Override
    protected void onDestroy() {
        mPresenter.detachView();
        super.onDestroy();
    }

    /**
     * Binds each address to item_address. The detail line joins the province, city and area codes
     * and the street address with single spaces, e.g. codes A, B, C and "No. 1 Road" give "A B C
     * No. 1 Road".
     */
    static class AddressAdapter extends BaseQuickAdapter<DefBean.DataBean, BaseViewHolder> {

        AddressAdapter() {
            // Starts empty, and data arrives only through setNewData.
            super(R.layout.item_address, new ArrayList<>());
        }

        @Override
        protected void convert(BaseViewHolder helper, DefBean.DataBean item) {
            helper.setText(R.id.tv_address_name, item.getName());
            helper.setText(R.id.tv_address_phone, item.getMobile());
            helper.setText(R.id.tv_address_detail, item.getProvCode() + " " + item.getCityCode() + " "
                    + item.getAreaCode() + " " + item.getAddress());
        }
    }
}
