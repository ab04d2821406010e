/*
 * Lets the user browse their avatar frames in a three-column grid and put one on or take it off,
 * above the user's photo and nickname with the active frame drawn over it. The frame list is
 * fetched on create. Tapping a row sends a use or a remove request, depending on that row's type.
 * When the server confirms, the screen updates the frame image, shows a toast, fetches the list
 * again and writes or removes the "avatar" key in SPStaticUtils storage. The list field is the
 * state shared between the list response and the click handler.
 */
package com.landalix.mobile.module.home.club.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.camera.utils.ToastUtils;
import com.landalix.mobile.module.home.club.adapter.PendantAdapter;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.bean.MyAvatarListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.DelAvatarPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IDelAvatarContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAvatarListContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IUseAvatarContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAvatarListPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.UseAvatarPresenter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.RoundImageView;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

public class PendantSettingActivity  extends MyBaseActivity  implements IMyAvatarListContract.IMyAvatarListView, IUseAvatarContract.IUseAvatarView, IDelAvatarContract.IDelAvatarView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_pendant_head)
    RoundImageView ivPendantHead;
    @BindView(R.id.tv_pendant_name)
    TextView tvPendantName;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_f_head)
    ImageView ivFHead;
    @BindView(R.id.tv_noView)
    TextView tvNoView;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    private PendantAdapter adapter;
    /**
     * Set only by successMyAvatarList. Row clicks index into it, so taps depend on a list that has
     * already loaded.
     */
    private List<MyAvatarListBean.DataBean> list;
    /**
     * Image name of the frame last tapped, kept so successUseAvatar can draw and store it once the
     * server confirms.
     */
    private String  avatar;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pendant_setting);
        ButterKnife.bind(this);
        tvTitle.setText("挂件设置");
        relBg.setBackgroundColor(Color.WHITE);
        initDate();
    }

    private void initDate() {
        // The photo is loaded only when it is non-empty; otherwise nothing is loaded into
        // ivPendantHead.
        if (!Utils.isStringEmpty(UserInfoData.getInstance().getUserInfoItem().photo) ) {
            Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + UserInfoData.getInstance().getUserInfoItem().photo)
                    .apply(new RequestOptions().placeholder(R.mipmap.default_head_)
                            .error(R.mipmap.default_head_)
                            .dontAnimate()
                            .centerCrop())
                    .into(ivPendantHead);
            // Stores the raw photo name, not the full URL, as the view's tag.
            ivPendantHead.setTag(R.id.glide_item_tag, UserInfoData.getInstance().getUserInfoItem().photo);
        }
        tvPendantName.setText(UserInfoData.getInstance().getUserInfoItem().nickname);
        refreshViewMyAvatarList();
        requestMyAvatarListDate();
    }

    private void refreshViewMyAvatarList() {

        //数据为空的 页面显示
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        // Three frames per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);

        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(0, 10);
        adapter = new PendantAdapter();
        adapter=new PendantAdapter(this);
        mRecyclerView.setAdapter(adapter);
        adapter.setEmptyView(emptyView);
        adapter .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.lin_head:
                        // Rows of type "0" send a use request, and rows of any other type send a
                        // remove request. In both cases the tapped row's avatar is remembered
                        // first, so the success callback can show it.
                        if("0".equals(list.get(position).getType())){
                            avatar=  list.get(position).getAvatar();
                            requestUseAvatarDate(list.get(position).getUuid());
                        }else {
                            avatar=list.get(position).getAvatar();
                            requestDelAvatarDate(list.get(position).getUuid());
                        }

                        break;
                    // Tapping v_head only shows a toast; no request is sent.
                    case R.id.v_head:
                        ToastUtils.s(PendantSettingActivity.this,"你还没有这个头像框");

                        break;


                }
            }
        });
    }

    private void requestMyAvatarListDate() {
        // Sends an empty parameter map, so the request carries no paging or filter values.
        MyAvatarListPresenter avatarPresenter=new MyAvatarListPresenter(this);
        HashMap<String,String> params=new HashMap<>();
        avatarPresenter.myAvatarListList(params);
    }


    private void requestUseAvatarDate(String avataruuid) {
        UseAvatarPresenter useAvatarPresenter=new UseAvatarPresenter(this);
        HashMap<String,String> params=new HashMap<>();
        params.put("avatarUuid",avataruuid);
        useAvatarPresenter.useAvatarList(params);
    }


    private void requestDelAvatarDate(String avataruuid) {
        DelAvatarPresenter delAvatarPresenter=new DelAvatarPresenter(this);
        HashMap<String,String> params=new HashMap<>();
        params.put("avatarUuid",avataruuid);
        delAvatarPresenter.delAvatarList(params);
    }

    
    /**
     * Only lin_back has a case, so a tap on iv_more matches nothing and has no effect.
     */
    @Override
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;


        }
    }

    @Override
    public void successMyAvatarList(String result) {
        Gson gson=new Gson();
        MyAvatarListBean data = gson.fromJson(result, MyAvatarListBean.class);
        // On an empty list the "no data" text appears, but the adapter keeps its previous rows and
        // list keeps its previous value.
        if(data.getData()==null||data.getData().size()==0){
            tvNoView.setVisibility(View.VISIBLE);
            return;
        }else {
            tvNoView.setVisibility(View.GONE);
            list = data.getData();
            //查看是否有头像框
            for(int i=0; i<list.size(); i++){
                if(!StringUtils.isEmpty(list.get(i).getType())){
                    if(list.get(i).getType().equals("1")){
                        ivFHead.setVisibility(View.VISIBLE);
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + list.get(i).getAvatar()).into(ivFHead);
                    }

                }

            }

            adapter.setNewData(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A failed list request leaves the screen unchanged and shows no message.
     */
    @Override
    public void failureMyAvatarList(String msg) {

    }

    @Override
    public void successDelAvatar(String result) {
        Gson gson=new Gson();
        InviteCodeBean bean = gson.fromJson(result, InviteCodeBean.class);
        // Success is decided by an exact match on the message text. Any other message is only
        // shown as a toast.
        if(bean.getMsg().equals("成功卸下")){
            ivFHead.setVisibility(View.VISIBLE);
            Glide.with(this).load("").into(ivFHead);
            ToastUtils.s(this, bean.getMsg());
            // The list is fetched again so the rows reflect the change, and the stored "avatar"
            // key is removed.
            requestMyAvatarListDate();
            SPStaticUtils.remove("avatar");

        }else {
            ToastUtils.s(this, bean.getMsg());
        }
    }

    @Override
    public void failureDelAvatar(String msg) {

    }

    @Override
    public void successUseAvatar(String result) {
        Gson gson=new Gson();
        InviteCodeBean bean = gson.fromJson(result, InviteCodeBean.class);
        // Uses the same exact-text check as successDelAvatar, but against the message for a frame
        // being put on.
        if(bean.getMsg().equals("成功装配")){
            ivFHead.setVisibility(View.VISIBLE);
           Glide.with(this).load(Constants.IMAGE_LOAD_HEADER +  avatar).into(ivFHead);
            ToastUtils.s(this, bean.getMsg());
            requestMyAvatarListDate();
            // Saves the confirmed frame under the "avatar" key, the same key that successDelAvatar
            // removes.
            SPStaticUtils.put("avatar",avatar);
            
        }else {
            ToastUtils.s(this, bean.getMsg());
        }
    }

    @Override
    public void failureUseAvatar(String msg) {

    }
}
