/*
 * Lists the activities the current user has signed up for and lets the row buttons cancel a
 * sign-up or request a refund. convert uses the sign-up end time, the free flag and the payment
 * status to choose which of four labels a row shows (cancel, pay, view code, expired/closed). In
 * the open case it registers the three action buttons as child clicks, so the hosting screen
 * handles them. The screen then calls delUserRegistrationActivity or activityPaybackRequest. Both
 * post to the server asynchronously with the stored session key. A successful refund request
 * chains into the cancel request, and a successful cancel removes the activity's rows and redraws
 * the list.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.App;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.activity.ActivityDetailActivity;
import com.landalix.mobile.module.home.club.bean.ActivityListByUserIdBean;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.shop.adapter.ShopListAdapter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.caldavex.toastutil.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class ActivityListByUserIdAdapter extends BaseQuickAdapter<ActivityListByUserIdBean.DataBean, BaseViewHolder> {

    public ActivityListByUserIdAdapter(List<ActivityListByUserIdBean.DataBean> data) {
        super(R.layout.item_activity_list3, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivityListByUserIdBean.DataBean item) {
        //设置圆角边框

        CornerTransform transformation1 = new CornerTransform(mContext, ShopListAdapter.dip2px(mContext, 8));
        //只是绘制全部圆角
        transformation1.setExceptCorner(false, false, false, false);
        RequestOptions requestOptions2 = new RequestOptions().placeholder(R.drawable.ic_default_image_007)
                .error(R.mipmap.imgfail)
                .dontAnimate()
                .centerCrop();
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getImgs()).apply(requestOptions2)
                .transform(transformation1)
                .into((ImageView) helper.getView(R.id.iv_img));

        helper.setText(R.id.tv_name,item.getActivityName());
        helper.setText(R.id.tv_adreess,item.getActivityAdress());
        // Characters 5 to 9 of a yyyy-MM-dd HH:mm:ss timestamp are the MM-dd part, so only the
        // month and day are shown. A string shorter than ten characters throws here.
        helper.setText(R.id.tv_time,item.getCreateTime().substring(5,10));

        helper.setText(R.id.tv_price,"合计：￥" + item.getActivityPrice());

        // All four labels are looked up on each bind because a recycled row may still carry
        // another activity's visibility, so each branch below sets all of them.
        TextView tv_cancal = helper.getView(R.id.tv_cancal);
        TextView tv_look = helper.getView(R.id.tv_look);
        TextView tv_pay = helper.getView(R.id.tv_pay);
        TextView tv_overdue = helper.getView(R.id.tv_overdue);
        // Keeps the label's layout text so an expired row can show it again after status 6.
        if (tv_overdue.getTag() == null) {
            tv_overdue.setTag(tv_overdue.getText().toString());
        }


        // Tapping the row body opens the detail screen with the activity id, whatever state the
        // buttons are in.
        helper.setOnClickListener(R.id.rel_1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext,ActivityDetailActivity.class).
                        putExtra("activityId",item.getId()));
            }
        });

        //当前时间
        String timeNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis());

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The current time is formatted to text and parsed back with the same pattern, which
            // drops the milliseconds. Both times are then compared as epoch milliseconds.
            long timeNow1 = (format.parse(timeNow)).getTime();
            // The sign-up end time must use the same yyyy-MM-dd HH:mm:ss pattern, or parse throws
            // ParseException.
            long signEndTime = (format.parse(item.getSignEndTime())).getTime();

            //当前时间大于报名结束时间 则已过期
            if(timeNow1 > signEndTime){
                // Once sign-up has closed, no action is offered, and the expired label shows the
                // layout text restored from its tag. Unlike the open branch, this branch registers
                // no child clicks.
                tv_cancal.setVisibility(View.GONE);
                tv_pay.setVisibility(View.GONE);
                tv_look.setVisibility(View.GONE);
                tv_overdue.setText((CharSequence) tv_overdue.getTag());
                tv_overdue.setVisibility(View.VISIBLE);

            }else {
                //isFree
                if(item.getIsFree() == 1){  //1 免费
                    // A free sign-up needs no payment, so it offers cancel and view code directly.
                    tv_overdue.setVisibility(View.GONE);
                    tv_cancal.setVisibility(View.VISIBLE);
                    tv_pay.setVisibility(View.GONE);
                    tv_look.setVisibility(View.VISIBLE);

                }else { //付费
                    //先判断付没付款
                    if(item.getStatus() == 0){ //0 未付款
                        tv_overdue.setVisibility(View.GONE);
                        tv_cancal.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.VISIBLE);
                        tv_look.setVisibility(View.GONE);
                    }else if(item.getStatus() == 6){
                        // Status 6 writes 交易关闭 over the expired label's text and hides every
                        // action button.
                        tv_overdue.setText("交易关闭");
                        tv_overdue.setVisibility(View.VISIBLE);
                        tv_cancal.setVisibility(View.GONE);
                        tv_pay.setVisibility(View.GONE);
                        tv_look.setVisibility(View.GONE);
                    } else {  //已付款
                        // Any status other than 0 and 6 counts as paid and shows cancel and view
                        // code, like a free sign-up.
                        tv_overdue.setVisibility(View.GONE);
                        tv_cancal.setVisibility(View.VISIBLE);
                        tv_pay.setVisibility(View.GONE);
                        tv_look.setVisibility(View.VISIBLE);
                    }
                }

                //取消报名
                helper.addOnClickListener(R.id.tv_cancal);

                //立即支付
                helper.addOnClickListener(R.id.tv_pay);

                //查看二维码
                helper.addOnClickListener(R.id.tv_look);
            }
        } catch (ParseException e) {
            // A parse failure is only printed. The row then keeps whatever labels and child clicks
            // the recycled view last had.
            e.printStackTrace();
        }





    }


    /**
     * 取消报名 (the screen calls it from the row's cancel button; the row then leaves the list)
     */
    public void delUserRegistrationActivity( final Integer activityId){

        // The activity id and the logged-in user's id travel as query parameters even though the
        // request is a POST. The body comes from UserScoredApiParameter.
        StringRequest stringRequest = new StringRequest(
                ApiContant.URL_HEAD + "/api/activity/delUserRegistrationActivity?activityId=" + activityId +
                        "&userId=" + UserInfoData.getInstance().getUserInfoItem().id);

        stringRequest.setMethod(HttpMethods.Post);  //post请求
        // The session key saved at login goes into the authToken header. If none is stored, an
        // empty string is read instead.
        String sessionKey = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key",
                "");

        UserScoredApiParameter parameter = new UserScoredApiParameter();
        stringRequest.setHttpBody(parameter.getRequestBody()); //设置Http Body

        stringRequest.addHeader("authToken",sessionKey);

        stringRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {  // ui回调

            @Override
            public void onSuccess(String s, Response<String> r) {
                super.onSuccess(s, r);

                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s,InviteCodeBean.class);

                // Only a response code of "1" counts as success. Any other code leaves the list
                // unchanged and shows no message.
                if(inviteCodeBean.getCode().equals("1")){

                    ToastUtil.show(ActivityListByUserIdAdapter.this.mContext,"取消报名成功");
                    // Walking from the end means remove(i) only shifts rows that were already
                    // checked, so every row with this activity id is removed, even adjacent
                    // duplicates. For ids [a, b, b] it removes index 2, then index 1.
                    for (int i = getData().size() - 1; i >= 0; i--) {
                        if (getData().get(i).getId() == activityId) {
                            getData().remove(i);
                        }
                    }
                    // The whole list is redrawn because more than one row may have been removed.
                    notifyDataSetChanged();

                }

            }

            @Override  //异常处理
            public void onFailure(HttpException e, Response<String> r) {
                super.onFailure(e, r);

                // On a network or HTTP failure only a toast is shown, and the rows stay as they
                // are.
                CommonToast.getInstance("操作失败").show();
            }

        });

        LiteHttpManager.getInstance().executeAsync(stringRequest);

    }

    /**
     * 申请活动退款，成功后取消报名 (the screen calls it from a paid row's cancel button)
     */
    public  void  activityPaybackRequest(final Integer activityId,Integer orderId){

        // Same request shape as the cancel call, with the order id added as a third query
        // parameter.
        StringRequest stringRequest = new StringRequest(
                ApiContant.URL_HEAD + "/api/activity/activityPaybackRequest?activityId=" + activityId +
                        "&userId=" + UserInfoData.getInstance().getUserInfoItem().id + "&orderId=" + orderId);

        stringRequest.setMethod(HttpMethods.Post);  //post请求
        String sessionKey = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key",
                "");

        UserScoredApiParameter parameter = new UserScoredApiParameter();
        stringRequest.setHttpBody(parameter.getRequestBody()); //设置Http Body

        stringRequest.addHeader("authToken",sessionKey);

        stringRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {  // ui回调

            @Override
            public void onSuccess(String s, Response<String> r) {
                super.onSuccess(s, r);

                Gson gson = new Gson();
                InviteCodeBean inviteCodeBean = gson.fromJson(s,InviteCodeBean.class);

                // A successful refund request triggers the cancel request for the same activity,
                // so the row disappears only after both calls succeed. If the second call fails,
                // its own failure toast is shown.
                if(inviteCodeBean.getCode().equals("1")){

                    delUserRegistrationActivity(activityId);

                }

            }

            @Override  //异常处理
            public void onFailure(HttpException e, Response<String> r) {
                super.onFailure(e, r);

                CommonToast.getInstance("操作失败").show();
            }

        });

        LiteHttpManager.getInstance().executeAsync(stringRequest);
    }
}
