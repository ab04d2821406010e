/*
 * Shows one club activity's details. onCreate reads the "activityId" extra and requests the
 * activity detail. When that reply has code "1", it fills the text views, loads the cover image
 * twice (blurred background and rounded front), lists the activity images and enables or disables
 * sign-up by the deadline. Only then does it request the list of signed-up users, which fills the
 * counts and up to four avatars. The fields data and signNumber carry the detail reply to the
 * click handler and to the user-list reply.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.module.home.club.bean.ActivityDetailBean;
import com.landalix.mobile.module.home.club.bean.UserListByActivityIdBean;
import com.landalix.mobile.module.home.club.mvp.widget.CopyButtonLibrary;
import com.landalix.mobile.module.home.release.ActivityRegistrationActivity;
import com.landalix.mobile.module.home.shop.adapter.ProductDetailImgAdapter;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.landalix.mobile.widget.RoundImageView;
import com.landalix.mobile.widget.TitleBarView;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 活动详情
 */
public class ActivityDetailActivity extends MyBaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_1)
    RelativeLayout tv1;
    @BindView(R.id.tv_activityName)
    TextView tvActivityName;
    @BindView(R.id.tv_activityContent)
    TextView tvActivityContent;
    @BindView(R.id.tv_activityAddress)
    TextView tvActivityAddress;
    @BindView(R.id.tv_activityPrice)
    TextView tvActivityPrice;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_signEndTime)
    TextView tvSignEndTime;
    @BindView(R.id.tv_group_chat)
    TextView tvGroupChat;
    @BindView(R.id.tv_creator)
    TextView tvCreator;
    @BindView(R.id.tv_organizer)
    TextView tvOrganizer;
    @BindView(R.id.tv_browse_number)
    TextView tvBrowseNumber;
    @BindView(R.id.tv_enroll_number)
    TextView tvEnrollNumber;
    @BindView(R.id.iv_imgBg)
    ImageView ivImgBg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.lin_info)
    LinearLayout linInfo;
    @BindView(R.id.rel_comment)
    RelativeLayout relComment;
    @BindView(R.id.tv_sign_up_now)
    TextView tvSignUpNow;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.rcl_img)
    RecyclerView rclImg;
    /**
     * Prefix joined to each avatar photo path in the user-list reply; the detail reply uses
     * Constants.IMAGE_LOAD_HEADER directly, which holds the same value.
     */
    private String imgHead = Constants.IMAGE_LOAD_HEADER;
    /**
     * Kept so the anonymous HTTP listeners can check isDestroyed() and hand the page to Glide,
     * because inside those listeners 'this' is the listener, not the page.
     */
    private ActivityDetailActivity activity = this;     // 当前页面Activity
    @BindView(R.id.lin_registration_personnel)
    LinearLayout linRegistrationPersonnel;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.rel_sponsor_info)
    RelativeLayout relSponsorInfo;
    @BindView(R.id.iv_img1)
    RoundImageView ivImg1;
    @BindView(R.id.iv_img2)
    RoundImageView ivImg2;
    @BindView(R.id.iv_img3)
    RoundImageView ivImg3;
    @BindView(R.id.iv_img4)
    RoundImageView ivImg4;
    @BindView(R.id.tv_call_tel)
    TextView tvCallTel;
    /**
     * Set once in onCreate from the intent. It is reused for the user-list request and passed on
     * to the sign-up and user-list pages.
     */
    private int activityId;
    /**
     * Stays null until a detail reply with code "1" arrives; the call and sign-up taps check it.
     */
    private ActivityDetailBean.DataBean.DataBean1 data;
    /**
     * Event capacity, shown as the denominator of the enroll count. It is still 0 until the detail
     * reply sets it, and the user-list request is only sent after that.
     */
    private int signNumber=0;//报名总人数

    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.title_bar)
    TitleBarView titleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ButterKnife.bind(this);
        StatusUtil.setUseStatusBarColor(this,Color.parseColor("#FFFFFF"),Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this,false,true);

        // The title bar starts hidden, so the page first shows its own iv_back icon. The scroll
        // listener below brings the bar in once the content moves.
        titleBar.setVisibility(View.GONE);

        titleBar.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle("活动详情");
        scroll.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The threshold is strict: scrollY 223 shows the bar, while 222 or less hides it
                // again.
                if (scrollY > 222) {
                    titleBar.setVisibility(View.VISIBLE);
                } else {
                    titleBar.setVisibility(View.GONE);
                }
            }
        });
        // A missing extra gives 0, and the request is still sent with activityId=0. If the server
        // answers with any code other than "1", its message is toasted and the page stays empty.
        activityId = getIntent().getIntExtra("activityId", 0);
        getActivityDetail(activityId);
    }

    @OnClick({R.id.iv_back, R.id.tv_group_chat, R.id.tv_sign_up_now, R.id.tv_call_tel, R.id.tv_activityAddress, R.id.tv_look})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Each tap builds a new CopyButtonLibrary around the address view and calls init on
            // it.
            case R.id.tv_activityAddress:
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), tvActivityAddress);
                copyButtonLibrary.init();
                break;
            case R.id.tv_call_tel:
                // 拨打电话 (nothing until the detail has arrived)
                if (data == null) break;
                callPhone(data.getCreatorMobile());
                break;
            // This works even before the detail arrives, since it needs only activityId.
            case R.id.tv_look:
                // 查看活动所有报名人员
                startActivity(new Intent(this, UserListByActivityIdActivity.class).
                        putExtra("activityId", activityId));
                break;
            case R.id.tv_sign_up_now:
                // 立即报名 (nothing until the detail has arrived)
                if (data == null) break;
                // The registration page gets the name and price from the loaded detail, not from
                // the intent.
                startActivity(new Intent(this, ActivityRegistrationActivity.class).
                        putExtra("activityId", activityId).
                        putExtra("activityName", data.getActivityName()).
                        putExtra("activityPrice", data.getActivityPrice()));
                break;
            default:
                break;
        }
    }

    /**
     * 根据活动查看所有报名人员
     * @param activityId
     */
    private void getUserListByActivityId(Integer activityId) {

        // The id travels as a query parameter even though the method is POST. The body comes from
        // UserScoredApiParameter.
        StringRequest postRequest =
                new StringRequest(ApiContant.URL_HEAD +
                        "/api/activity/getUserListByActivityId?activityId=" + activityId);
        postRequest.setMethod(HttpMethods.Post);
        // Session key saved at login, with "" when none is stored. It is sent as the authToken
        // header.
        String sessionKey = SharedPreferencesManager.getString(
                "common_setting",
                "login_user_session_key",
                "");
        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A page closed before the reply loads nothing: Glide refuses a destroyed activity.
                if (activity.isDestroyed()) return;
                Gson gson = new Gson();
                UserListByActivityIdBean userListByActivityIdBean = gson.fromJson(s, UserListByActivityIdBean.class);
                // Only code "1" is handled here. Any other code leaves the counts and avatars
                // untouched, and no toast is shown, unlike the detail request.
                if (userListByActivityIdBean.getCode().equals("1")) {
                    List<UserListByActivityIdBean.DataBean> dataBeanList = userListByActivityIdBean.getData();
                    // Both counts use the number of entries returned. For example, 3 entries with
                    // signNumber 20 read "已报名3人" and "报名人数：3/20".
                    tvLook.setText("已报名" + dataBeanList.size() + "人");
                    // 设定报名人数
                    tvEnrollNumber.setText("报名人数：" + dataBeanList.size() + "/" + signNumber);
                    // The first min(size, 4) photos fill the slots in order. Size 2 shows img1 and
                    // img2 and hides 3 and 4; size 7 shows all four slots with the first four
                    // photos.
                    if (dataBeanList.size() == 0) {
                        linRegistrationPersonnel.setVisibility(View.GONE);
                        ivImg1.setVisibility(View.GONE);
                        ivImg2.setVisibility(View.GONE);
                        ivImg3.setVisibility(View.GONE);
                        ivImg4.setVisibility(View.GONE);
                    } else {
                        linRegistrationPersonnel.setVisibility(View.VISIBLE);
                        // The size checks exclude each other. Each branch sets all four slots, so
                        // a reply never inherits visibility from an earlier one.
                        if (dataBeanList.size() == 1) {
                            ivImg1.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(0).getPhoto()).into(ivImg1);
                            ivImg2.setVisibility(View.GONE);
                            ivImg3.setVisibility(View.GONE);
                            ivImg4.setVisibility(View.GONE);
                        }
                        if (dataBeanList.size() == 2) {
                            ivImg1.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(0).getPhoto()).into(ivImg1);
                            ivImg2.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(1).getPhoto()).into(ivImg2);
                            ivImg3.setVisibility(View.GONE);
                            ivImg4.setVisibility(View.GONE);
                        }
                        if (dataBeanList.size() == 3) {
                            ivImg1.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(0).getPhoto()).into(ivImg1);
                            ivImg2.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(1).getPhoto()).into(ivImg2);
                            ivImg3.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(2).getPhoto()).into(ivImg3);
                            ivImg4.setVisibility(View.GONE);
                        }
                        if (dataBeanList.size() >= 4) {
                            ivImg1.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(0).getPhoto()).into(ivImg1);
                            ivImg2.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(1).getPhoto()).into(ivImg2);
                            ivImg3.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(2).getPhoto()).into(ivImg3);
                            ivImg4.setVisibility(View.VISIBLE);
                            Glide.with(activity).load(imgHead + dataBeanList.get(3).getPhoto()).into(ivImg4);
                        }
                    }

                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // Network failure only toasts; the count and avatar views keep their layout state.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 活动详情
     *
     * @param activityId
     */
    private void getActivityDetail(Integer activityId) {
        // Built the same way as the user-list request: id in the query, the same body, and the
        // authToken header.
        StringRequest postRequest =
                new StringRequest(ApiContant.URL_HEAD +
                        "/api/activity/getActivityDetail?activityId=" + activityId);
        postRequest.setMethod(HttpMethods.Post);


        String sessionKey = SharedPreferencesManager.getString(
                "common_setting",
                "login_user_session_key",
                "");

        postRequest.setHttpBody(new UserScoredApiParameter().getRequestBody());
        postRequest.addHeader("authToken", sessionKey);

        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                super.onSuccess(s, response);
                // A page closed before the reply loads nothing: Glide refuses a destroyed activity.
                if (activity.isDestroyed()) return;
                Gson gson = new Gson();
                ActivityDetailBean activityDetailBean = gson.fromJson(s, ActivityDetailBean.class);
                // Any code but "1" (an unknown event, say) carries no data: its message is shown and
                // the page stays empty.
                if (!"1".equals(activityDetailBean.getCode())) {
                    CommonToast.getInstance(activityDetailBean.getMsg()).show();
                    return;
                }
                // This is the only place data is assigned. The call and sign-up clicks read it, so
                // they do nothing until this response has arrived.
                data = activityDetailBean.getData().getData();
                // Stored before getUserListByActivityId runs at the end of this method, so the
                // enroll count has its denominator.
                signNumber = data.getSignNumber();

                tvActivityName.setText(data.getActivityName());
                tvActivityContent.setText(data.getActivityContent());
                tvActivityAddress.setText("活动地点：" + data.getActivityAdress());
                // Only a price of exactly 0.0 reads as free. Otherwise the double is printed as
                // is, so 25 shows as "￥25.0".
                if (data.getActivityPrice() == 0.0) {
                    tvActivityPrice.setText("￥免费");
                } else {
                    tvActivityPrice.setText("￥" + data.getActivityPrice());
                }
                //获取当前时间戳
                String current = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    long currentTime = sdf.parse(current).getTime();
                    long endTime = sdf.parse(data.getSignEndTime()).getTime();
                    Log.e("TAG", "当前时间戳:" + currentTime + ",截止日期时间戳：" + endTime);
                    // The deadline is inclusive: a current time equal to the end time still allows
                    // sign-up. A parse failure skips this block and leaves the button's text and
                    // enabled state as they were.
                    if (currentTime <= endTime) {
                        tvSignUpNow.setText("立即报名");
                        tvSignUpNow.setEnabled(true);
                    } else {
                        tvSignUpNow.setText("报名已截止");
                        tvSignUpNow.setEnabled(false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // These calls need strings in "yyyy-MM-dd HH:mm:ss" form with at least 16
                // characters. The start keeps "yyyy-MM-dd HH:mm", while the end keeps characters 5
                // to 15, "MM-dd HH:mm", dropping the year.
                tvActivityTime.setText("活动时间：" + data.getStartTime().substring(0, 16) + "至" + data.getEndTime().substring(5, 16));
                tvSignEndTime.setText("报名截止：" + data.getSignEndTime().substring(0, 16));
                tvCreator.setText("负责人：" + data.getCreator());
                tvOrganizer.setText("主办单位：" + data.getOrganizer());
                tvCallTel.setText("联系电话：" + data.getCreatorMobile());
                //设置高斯模糊背景
                Glide.with(ActivityDetailActivity.this)
                        .load(Constants.IMAGE_LOAD_HEADER + data.getImgs())
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 1)))
                        .into(ivImgBg);

                //设置图片
                CornerTransform transformation = new CornerTransform(ActivityDetailActivity.this, ShopListAdapter.dip2px(ActivityDetailActivity.this, 8.0F));
                transformation.setExceptCorner(false, false, false, false);
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.ic_default_image_007)
                        .error(R.mipmap.imgfail)
                        .dontAnimate()
                        .centerCrop();
                Glide.with(ActivityDetailActivity.this)
                        .load(Constants.IMAGE_LOAD_HEADER + data.getImgs())
                        .apply(options)
                        .transform(transformation)
                        .into(ivImg);

                // activityImg is a comma-separated list of paths, each prefixed into a full URL.
                // For example, "a.jpg,b.jpg" gives two URLs in that order for
                // ProductDetailImgAdapter.
                String img = data.getActivityImg();
                List<String> imgList = new ArrayList<>();
                String strSplit[] = img.split(",");
                for (int i = 0; i < strSplit.length; i++) {
                    imgList.add(Constants.IMAGE_LOAD_HEADER + strSplit[i]);
                }
                // Vertical scrolling is turned off so the list lays out inside the outer
                // ScrollView, which then does all the scrolling.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityDetailActivity.this) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止竖直方向滑动
                        return false;
                    }
                };
                rclImg.setLayoutManager(linearLayoutManager);
                rclImg.setAdapter(new ProductDetailImgAdapter(imgList));
                // The user list is requested only after a successful detail reply, which keeps
                // signNumber set before the count text is built.
                getUserListByActivityId(activityId);
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                // On failure data stays null, so the call and sign-up taps keep doing nothing.
                CommonToast.getInstance("操作失败").show();
            }
        });
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    /**
     * 拨打电话
     *
     * @param phoneNum 要拨打的电话号码
     */
    public void callPhone(String phoneNum) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. The
        // local 'data' here is the tel: Uri and hides the field of the same name.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }
}
