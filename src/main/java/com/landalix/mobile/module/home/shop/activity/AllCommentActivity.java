/*
 * Shows a product's comments in one list with four filter tabs: all, with pictures, good and bad.
 * The product id comes from the launching intent, and each tab posts a request to its own server
 * endpoint. A successful response is parsed with Gson into ProdCommentListBean and either replaces
 * or extends the adapter's rows. Because responses arrive asynchronously, a shared counter tags
 * each list-filling request so that only the most recently started one may change the list. At
 * start the picture and good endpoints are also queried once just to show their counts on the tab
 * labels.
 */
package com.landalix.mobile.module.home.shop.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.shop.adapter.AllCommentListAdapter;
import com.landalix.mobile.module.home.shop.bean.ProdCommentListBean;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import crossoverone.statuslib.StatusUtil;

import java.util.List;

public class AllCommentActivity extends AppCompatActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_no)
    ImageView ivNo;
    @BindView(R.id.l_noView)
    LinearLayout lNoView;
    /**
     * These ids come from com.asdfghjjkk.superiordiaryokdsakd.R rather than the app's own R class,
     * as do iv_top1 and lin_back.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.rcl_list)
    RecyclerView mRecy;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.refresh)
    SmartRefreshLayout mRefresh;
    /**
     * A TextView despite its name; tapping it scrolls the list back to the first row.
     */
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_top1)
    TextView iv_top;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_bad)
    TextView tvBad;
    private AllCommentListAdapter adapter;
    /**
     * Holds the data of the last list-filling response that was applied.
     */
    private List<ProdCommentListBean.DataBean> list;
    @BindView(R.id.tv_null)
    TextView tvNull;
    /**
     * 0 makes a response replace the adapter's rows; any other value makes it append them.
     */
    private int page = 0;  //页数
    private int pageSize = 10;
    private String id;
    /**
     * Incremented by each request that fills the list; a response is applied only if its captured
     * value still equals this, so the newest tab wins.
     */
    private int listRequestSeq;
    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_comment);
        // Binding must happen before any view field is touched below.
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this,false,true);
        tvTitle.setText("全部评论");
        relBg.setBackgroundColor(Color.WHITE);
        // getStringExtra returns null when the extra is absent, which would then be concatenated
        // into the URLs as the text "null".
        id = getIntent().getStringExtra("id");
        // The adapter has to exist before the requests start, because their success callbacks call
        // into it.
        refreshViewHomePageSelect();
        requestAllCommentData(id);
        // Type 1 only updates the tab's count label and leaves the list alone.
        requestCommentHavePicData(id, 1);
        requestGoodProductCommentData(id, 1);
    }

    /**
     * 获取所有评论数据
     */
    private void requestAllCommentData(String id) {
        // Example: tapping the picture tab takes seq 2, then the bad tab takes seq 3; when the
        // picture response arrives late, 2 != 3, so it is ignored.
        final int seq = ++listRequestSeq;
        // The product id goes into the query string unencoded, while the method is set to POST.
        com.litesuits.http.request.StringRequest postRequest = new com.litesuits.http.request.StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductComment?productId=" + id);
        postRequest.setMethod(com.litesuits.http.request.param.HttpMethods.Post);
        // Falls back to an empty string when no session key is stored, and sends it as the
        // authToken header either way.
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, com.litesuits.http.response.Response<String> r) {
                super.onSuccess(s, r);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                // Requires a code of "1" and a current sequence number; any other response leaves
                // the list and tvNull as they were.
                if (bean.getCode().equals("1") && seq == listRequestSeq) {
                    // An empty or missing data list only shows tvNull here; unlike the other tabs,
                    // the adapter's existing rows are not cleared.
                    if ((bean.getData() == null||bean.getData().size()==0)) {
                        tvNull.setVisibility(View.VISIBLE);
                    } else {
                        tvNull.setVisibility(View.GONE);
                        list = bean.getData();
                        if (page == 0) {
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(com.litesuits.http.exception.HttpException e, com.litesuits.http.response.Response<String> r) {
                super.onFailure(e, r);
                // On failure only a toast is shown; the list and tvNull keep their previous state.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 获取有图评论数据
     */
    private void requestCommentHavePicData(String id, int type) {
        // Only type 2 claims a new sequence number; type 1 reuses the current one because its
        // callback never checks it.
        final int seq = type == 2 ? ++listRequestSeq : listRequestSeq;
        com.litesuits.http.request.StringRequest postRequest = new com.litesuits.http.request.StringRequest(ApiContant.URL_HEAD + "/api/server/product/getProductCommentHavePic?productId=" + id);
        postRequest.setMethod(com.litesuits.http.request.param.HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, com.litesuits.http.response.Response<String> r) {
                super.onSuccess(s, r);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                if (type == 1) {
                    // The count is the size of this one response's data, or 0 when it is null, and
                    // is shown whatever the response code; e.g. 3 items give "图/视频(3)".
                    tvPicture.setText("图/视频(" + (bean.getData() == null ? 0 : bean.getData().size()) + ")");
                } else if (type == 2){
                    if (bean.getCode().equals("1") && seq == listRequestSeq) {
                        if ((bean.getData() == null||bean.getData().size()==0)) {
                            tvNull.setVisibility(View.VISIBLE);
                            // On the first page an empty result also clears the rows, so the
                            // previous tab's comments don't stay visible under tvNull.
                            if (page == 0) adapter.setNewData(null);
                        } else {
                            tvNull.setVisibility(View.GONE);
                            list = bean.getData();
                            if (page == 0) {
                                adapter.setNewData(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.addData(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(com.litesuits.http.exception.HttpException e, com.litesuits.http.response.Response<String> r) {
                super.onFailure(e, r);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 获取好评数据
     */
    private void requestGoodProductCommentData(String id, int type) {
        // Same pattern as the picture request: type 1 labels the good tab with a count, and type 2
        // fills the list under a new sequence number.
        final int seq = type == 2 ? ++listRequestSeq : listRequestSeq;
        com.litesuits.http.request.StringRequest postRequest = new com.litesuits.http.request.StringRequest(ApiContant.URL_HEAD + "/api/server/product/getGoodProductComment?productId=" + id);
        postRequest.setMethod(com.litesuits.http.request.param.HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, com.litesuits.http.response.Response<String> r) {
                super.onSuccess(s, r);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                if (type == 1) {
                    // Example: a response with 5 items sets the label to "好评(5)"; a null data list
                    // gives "好评(0)".
                    tvGood.setText("好评(" + (bean.getData() == null ? 0 : bean.getData().size()) + ")");
                } else if (type == 2){
                    if (bean.getCode().equals("1") && seq == listRequestSeq) {
                        if ((bean.getData() == null||bean.getData().size()==0)) {
                            tvNull.setVisibility(View.VISIBLE);
                            if (page == 0) adapter.setNewData(null);
                        } else {
                            tvNull.setVisibility(View.GONE);
                            list = bean.getData();
                            if (page == 0) {
                                adapter.setNewData(list);
                                adapter.notifyDataSetChanged();
                            } else {
                                adapter.addData(list);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(com.litesuits.http.exception.HttpException e, com.litesuits.http.response.Response<String> r) {
                super.onFailure(e, r);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 获取差评数据
     */
    private void requestPoorProductCommentData(String id) {
        // Runs only from the bad tab, so it always claims a new sequence number and always fills
        // the list; no count label is ever set for this tab.
        final int seq = ++listRequestSeq;

        com.litesuits.http.request.StringRequest postRequest = new com.litesuits.http.request.StringRequest(ApiContant.URL_HEAD + "/api/server/product/getPoorProductComment?productId=" + id);
        postRequest.setMethod(com.litesuits.http.request.param.HttpMethods.Post);
        String sessionKey = SharedPreferencesManager.getString("common_setting", "login_user_session_key", "");
        postRequest.addHeader("authToken", sessionKey);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, com.litesuits.http.response.Response<String> r) {
                super.onSuccess(s, r);
                Log.e("TAG", s);
                Gson gson = new Gson();
                ProdCommentListBean bean = gson.fromJson(s, ProdCommentListBean.class);
                if (bean.getCode().equals("1") && seq == listRequestSeq) {
                    if ((bean.getData() == null||bean.getData().size()==0)) {
                        tvNull.setVisibility(View.VISIBLE);
                        if (page == 0) adapter.setNewData(null);
                    } else {
                        tvNull.setVisibility(View.GONE);
                        list = bean.getData();
                        if (page == 0) {
                            adapter.setNewData(list);
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.addData(list);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public void onFailure(com.litesuits.http.exception.HttpException e, com.litesuits.http.response.Response<String> r) {
                super.onFailure(e, r);
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }


    /**
     * 初始化评论列表
     */
    private void refreshViewHomePageSelect() {
        // Inflated with a null parent and handed to the adapter, which decides when to show it.
        View emptyView = View.inflate(this, R.layout.list_item_recommend_empty_layout, null);
        mRecy.setLayoutManager(new LinearLayoutManager(this));
        // The recycled-view pool keeps at most 10 spare views of view type 0.
        mRecy.getRecycledViewPool().setMaxRecycledViews(0, 10);
        // list is still null here; rows arrive later through setNewData or addData in the request
        // callbacks.
        adapter = new AllCommentListAdapter(list);
        mRecy.setAdapter(adapter);

        adapter.setEmptyView(emptyView);
        iv_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRecy.smoothScrollToPosition(0);
            }
        });
    }

    /**
     * Each filter tab highlights itself, turns the other three gray with black text and then
     * starts its own list request.
     */
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, R.id.tv_all, R.id.tv_picture, R.id.tv_good, R.id.tv_bad})
    public void onClick(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                // lin_back closes the screen.
                finish();
                break;
            case R.id.tv_all:
                tvAll.setBackgroundResource(R.drawable.comment_bg_check);
                tvPicture.setBackgroundResource(R.drawable.comment_bg_gray);
                tvGood.setBackgroundResource(R.drawable.comment_bg_gray);
                tvBad.setBackgroundResource(R.drawable.comment_bg_gray);
                tvAll.setTextColor(Color.parseColor("#FF9592"));
                tvPicture.setTextColor(Color.parseColor("#000000"));
                tvGood.setTextColor(Color.parseColor("#000000"));
                tvBad.setTextColor(Color.parseColor("#000000"));
                // Pending responses from other tabs are dropped, because this call takes a new
                // sequence number.
                requestAllCommentData(id);
                break;
            case R.id.tv_picture:
                tvAll.setBackgroundResource(R.drawable.comment_bg_gray);
                tvPicture.setBackgroundResource(R.drawable.comment_bg_check);
                tvGood.setBackgroundResource(R.drawable.comment_bg_gray);
                tvBad.setBackgroundResource(R.drawable.comment_bg_gray);
                tvAll.setTextColor(Color.parseColor("#000000"));
                tvPicture.setTextColor(Color.parseColor("#FF9592"));
                tvGood.setTextColor(Color.parseColor("#000000"));
                tvBad.setTextColor(Color.parseColor("#000000"));
                // Type 2 makes the picture request fill the list instead of only updating its
                // label.
                requestCommentHavePicData(id, 2);
                break;
            case R.id.tv_good:
                tvAll.setBackgroundResource(R.drawable.comment_bg_gray);
                tvPicture.setBackgroundResource(R.drawable.comment_bg_gray);
                tvGood.setBackgroundResource(R.drawable.comment_bg_check);
                tvBad.setBackgroundResource(R.drawable.comment_bg_gray);
                tvAll.setTextColor(Color.parseColor("#000000"));
                tvPicture.setTextColor(Color.parseColor("#000000"));
                tvGood.setTextColor(Color.parseColor("#FF9592"));
                tvBad.setTextColor(Color.parseColor("#000000"));
                // Type 2 here also fills the list, and in doing so replaces the good tab's
                // label-only behavior from startup.
                requestGoodProductCommentData(id, 2);
                break;
            case R.id.tv_bad:
                tvAll.setBackgroundResource(R.drawable.comment_bg_gray);
                tvPicture.setBackgroundResource(R.drawable.comment_bg_gray);
                tvGood.setBackgroundResource(R.drawable.comment_bg_gray);
                tvBad.setBackgroundResource(R.drawable.comment_bg_check);
                tvAll.setTextColor(Color.parseColor("#000000"));
                tvPicture.setTextColor(Color.parseColor("#000000"));
                tvGood.setTextColor(Color.parseColor("#000000"));
                tvBad.setTextColor(Color.parseColor("#FF9592"));
                // The bad tab has no type argument, because its request always fills the list.
                requestPoorProductCommentData(id);
                break;
        }
    }
}
