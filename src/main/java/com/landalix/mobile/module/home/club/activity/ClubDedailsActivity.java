/*
 * Shows one club's details, chosen by the clubUuid and clubName intent extras, and lets the user
 * join that club or sign in to it. Each onResume starts two presenter requests. The first fetches
 * the club detail; on success it fills the text views, loads the head image and then asks for the
 * club's photos. The second fetches the clubs the user has joined, and its result decides between
 * showing the join button and running the sign-in check. The sign-in check and the sign-in itself
 * go directly through LiteHttp with the stored session token. The data field is shared by the
 * click handlers that need the club name.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bumptech.glide.Glide;
import com.landalix.mobile.App;
import com.landalix.mobile.MyBaseActivity;
import com.landalix.mobile.R;
import com.landalix.mobile.manager.SharedPreferencesManager;
import com.landalix.mobile.manager.UserInfoData;
import com.landalix.mobile.module.home.club.bean.ClubDetailBean;
import com.landalix.mobile.module.home.club.bean.ClubSignBean;
import com.landalix.mobile.module.home.club.bean.MyAddClubBean;
import com.landalix.mobile.module.home.club.bean.PostImgBean;
import com.landalix.mobile.module.home.club.mvp.presenter.ClubDetailPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IClubDetailContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMemberAuthenticationContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IMyAddClubContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IPostImgContract;
import com.landalix.mobile.module.home.club.mvp.presenter.MemberAuthenticationPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.MyAddClubPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.PostImgPresenter;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.net.ApiContant;
import com.landalix.mobile.net.LiteHttpManager;
import com.landalix.mobile.net.MyHttpListener;
import com.landalix.mobile.net.ResponseData;
import com.landalix.mobile.net.parameter.UserScoredApiParameter;
import com.landalix.mobile.net.response.UserScoredResponse;
import com.landalix.mobile.utils.Constants;
import com.landalix.mobile.utils.Utils;
import com.landalix.mobile.widget.CommonToast;
import com.google.gson.Gson;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 类说明：社团详情
 */
public class ClubDedailsActivity extends MyBaseActivity implements IClubDetailContract.IClubDetailView, IMyAddClubContract.IMyAddClubView,
        IMemberAuthenticationContract.IMemberAuthenticationView, IPostImgContract.IPostImgView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rel_bg)
    RelativeLayout relBg;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_club_name)
    TextView tvClubName;
    @BindView(R.id.tv_add_club)
    TextView tvAddClub;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_menber)
    TextView tvMenber;
    @BindView(R.id.tv_sign_numer)
    TextView tvSignNumer;
    @BindView(R.id.tv_club_notice)
    TextView tvClubNotice;
    @BindView(R.id.iv_photo1)
    ImageView ivPhoto1;
    @BindView(R.id.iv_photo2)
    ImageView ivPhoto2;
    @BindView(R.id.iv_photo3)
    ImageView ivPhoto3;
    @BindView(R.id.lin_club)
    RelativeLayout linClub;
    @BindView(com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_sign)
    TextView tvSign;
    private Intent intent;
    /**
     * Read once in onCreate and null if the caller did not supply it. Its only use is the isSign
     * comparison.
     */
    private String clubUuid;
    private String clubName;
    /**
     * Stays null until successClubDetail receives code "1" with a non-empty list. Only element 0
     * is ever read.
     */
    private List<ClubDetailBean.DataBean> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_dedails);
        ButterKnife.bind(this);
        //设置沉浸式效果
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#FFFFFF"), Color.parseColor("#ffffff"));
        StatusUtil.setSystemStatus(this, false, true);
        intent = getIntent();
        clubUuid = intent.getStringExtra("clubUuid");
        clubName = intent.getStringExtra("clubName");
        tvTitle.setText("社团详情");
        relBg.setBackgroundColor(Color.WHITE);
    }

    /**
     * Both requests run again on every resume, so returning from the post or authentication
     * screens refreshes the details, the photos and the join and sign-in buttons.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestCommunityDetailData();
        requestMyAddClubData();
    }

    /**
     * Handles the back area, the sign-in button and the club area. The join button's tap is wired
     * separately, in successMyAddClub.
     */
    @OnClick({com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back, com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_sign,R.id.lin_club})
    @Override
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.lin_back:
                finish();
                break;
            case R.id.lin_club:
                // Before a usable detail response there is no club name to pass on, so the tap
                // does nothing.
                if (data == null) {
                    break;
                }
                // The post screen gets the name from the server's detail response, not from the
                // clubName extra.
                startActivity(new Intent(ClubDedailsActivity.this,ClubPostActivity.class).putExtra("clubName",data.get(0).getName()));
                break;
            case com.asdfghjjkk.superiordiaryokdsakd.R.id.tv_sign:
                userSign();
                break;
            default:
                break;
        }
    }

    //用户签到
    private void userSign() {
        // Posts the sign-in using the body built by UserScoredApiParameter and the session token
        // stored under login_user_session_key.
        StringRequest postRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/userSign");
        //请求方法为 POST
        postRequest.setMethod(HttpMethods.Post);
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        UserScoredApiParameter userScoredApiParameter = new UserScoredApiParameter();
        postRequest.setHttpBody(userScoredApiParameter.getRequestBody());

        postRequest.addHeader("authToken", authToken);
        postRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                UserScoredResponse responseData = new UserScoredResponse(data);
                // Any code other than "1" shows the server's message and leaves the sign-in button
                // visible.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    CommonToast.getInstance(responseData.mMsg).show();
                    return;
                }
                // On success the details are requested again, so tvSignNumer shows the new sign-in
                // count. The button is then hidden.
                requestCommunityDetailData();
                tvSign.setVisibility(View.GONE);
                CommonToast.getInstance(responseData.mMsg).show();
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }

        });
        // This returns at once; the result arrives later in the listener above.
        LiteHttpManager.getInstance().executeAsync(postRequest);
    }

    //社团详情请求
    private void requestCommunityDetailData() {
        // A new presenter is created for each call with this activity as its view, so the result
        // comes back through successClubDetail or failureClubDetail.
        ClubDetailPresenter mClubDetailPresenter = new ClubDetailPresenter(this);
        HashMap<String, String> parma = new HashMap<>();
        parma.put("uuid", clubUuid);
        mClubDetailPresenter.clubDetailList(parma);
    }

    //加入社团请求
    private void addClub() {
        // Joining needs the club name from the detail response; without it, no request is sent.
        if (data == null) {
            return;
        }
        MemberAuthenticationPresenter memberAuthenticationPresenter = new MemberAuthenticationPresenter(this);
        HashMap<String, String> parma = new HashMap<>();
        // The join request identifies the club by its name, not by its uuid.
        parma.put("clubName", data.get(0).getName());
        memberAuthenticationPresenter.memberAuthenticationList(parma);
    }

    //图片请求
    private void postImg(String clubName) {
        PostImgPresenter postImgPresenter = new PostImgPresenter(this);
        HashMap<String, String> parma = new HashMap<>();
        parma.put("clubName", clubName);
        postImgPresenter.postImgList(parma);
    }

    //我加入的社团
    private void requestMyAddClubData() {
        MyAddClubPresenter myAddClubPresenter = new MyAddClubPresenter(this);
        HashMap<String, String> parma = new HashMap<>();
        // No parameters are put in the map before the request is sent.
        myAddClubPresenter.myAddClubList(parma);
    }

    /**
     * 社团详情请求成功
     *
     * @param result
     */
    @Override
    public void successClubDetail(String result) {
        Gson gson = new Gson();
        ClubDetailBean clubDetailBean = gson.fromJson(result, ClubDetailBean.class);
        String code = clubDetailBean.getCode();
        //成功
        if (code.equals("1")) {
            // A code of "1" with a missing or empty list returns early, so the views and the data
            // field keep their earlier values.
            if (clubDetailBean.getData() == null || clubDetailBean.getData().size() == 0) {
                return;
            }
            data = clubDetailBean.getData();
            tvClubName.setText(data.get(0).getName());
            tvContent.setText(data.get(0).getContentText());
            tvActivity.setText("活跃值" + data.get(0).getActivity());
            tvRank.setText("排行第" + data.get(0).getRownum());
            tvSignNumer.setText("签到" + data.get(0).getQiandao());
            tvClubNotice.setText("社团公告：" + data.get(0).getAnnouncement());
            // The member count is cut at its first dot. For example, a value whose string is
            // "12.0" shows as 成员12.
            String indexNumer = data.get(0).getUserNum().toString();
            tvMenber.setText("成员" + indexNumer.substring(0, indexNumer.indexOf(".")));
            // The head image is drawn through a CornerTransform whose radius is 5 dp converted to
            // pixels.
            CornerTransform transformation = new CornerTransform(this, dip2px(this, 5.0f));
            transformation.setExceptCorner(false, false, false, false);
            // Glide.with rejects an activity that has been destroyed, and this response may arrive
            // after the user has left, so loading is skipped while the activity is finishing.
            if (!isFinishing()) {
                Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + data.get(0).getPhoto()).transform(transformation).into(ivHeadIcon);
            }
            // The photo request is chained here because it needs the club name taken from this
            // response.
            postImg(data.get(0).getName());
        }
    }

    /**
     * 社团详情请求失败
     *
     * @param msg
     */
    @Override
    public void failureClubDetail(String msg) {

    }

    /**
     * Converts dp to pixels, rounded to the nearest whole pixel. At density 3.0, 5 dp gives 5 × 3
     * + 0.5 = 15.5, which is cast to 15. At density 1.5, 5 dp gives 7.5 + 0.5 = 8.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 我加入的社团请求成功
     *
     * @param data
     */
    @Override
    public void successMyAddClub(String data) {
        Gson gson = new Gson();
        MyAddClubBean myAddClubBean = gson.fromJson(data, MyAddClubBean.class);
        String code = myAddClubBean.getCode();
        //成功
        if (code.equals("1")) {
            // An empty joined-club list means the user belongs to no club. The sign-in button is
            // hidden, and the join button is shown with a tap handler that calls addClub.
            if (myAddClubBean.getData() == null || myAddClubBean.getData().size() == 0) {
                tvSign.setVisibility(View.GONE);
                tvAddClub.setVisibility(View.VISIBLE);
                tvAddClub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addClub();
                    }
                });
                return;
            } else {
                tvAddClub.setVisibility(View.GONE);
                // Only the first joined club is passed on to be compared with this screen's club.
                isSign(myAddClubBean.getData().get(0).getName());
            }
        }
    }

    /**
     * 我加入的社团请求失败
     *
     * @param msg
     */
    @Override
    public void failureMyAddClub(String msg) {

    }

    //是否签到
    private void isSign(String name) {
        // The user's uuid is placed in the query string, read from the current user info at the
        // time of the call.
        StringRequest getRequest = new StringRequest(ApiContant.URL_HEAD + "/api/user/sign/isSign?userUuid=" + UserInfoData.getInstance().getUserInfoItem().uuid);
        //请求方法为 GET
        getRequest.setMethod(HttpMethods.Get);
        String authToken = SharedPreferencesManager.getString("common_setting",
                "login_user_session_key", "");
        getRequest.addHeader("authToken", authToken);
        getRequest.setHttpListener(new MyHttpListener<String>(App.mContext) {
            @Override
            public void onSuccess(String data, Response<String> response) {
                super.onSuccess(data, response);
                ResponseData responseData = new ResponseData(data);
                // A code other than "1" leaves the sign-in button unchanged and shows no message.
                if (!Utils.isStringEquals(responseData.mCode, "1")) {
                    return;
                }
                // If the user's club is the club on this screen, the button is hidden only when
                // the server reports that today's sign-in is done. For any other club it is hidden
                // regardless, so sign-in is offered only on the user's own club.
                if (name.equals(clubName)) {
                    if (responseData.mMsg.equals("今天已经签到")) {
                        tvSign.setVisibility(View.GONE);
                    }
                } else {
                    tvSign.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(HttpException e, Response<String> response) {
                super.onFailure(e, response);
                CommonToast.getInstance("操作失败").show();
            }

        });
        LiteHttpManager.getInstance().executeAsync(getRequest);
    }

    /**
     * 加入社团请求成功
     *
     * @param data
     */
    @Override
    public void successMemberAuthentication(String data) {
        Gson gson = new Gson();
        ClubSignBean authenticationBean = gson.fromJson(data, ClubSignBean.class);
        // Codes "500", "1" and any other all show the server's message. Only "1" also stores
        // authentication = "1" with SPStaticUtils and opens the member authentication submit
        // screen.
        String code = authenticationBean.getCode();
        //失败
        if (code.equals("500")) {
            CommonToast.getInstance(authenticationBean.getMsg()).show();
        } else if (code.equals("1")) {
            //成功
            CommonToast.getInstance(authenticationBean.getMsg()).show();
            SPStaticUtils.put("authentication","1");
            startActivity(new Intent(ClubDedailsActivity.this, MemberAuthenticationSubmitActivity.class));
        } else {
            CommonToast.getInstance(authenticationBean.getMsg()).show();
        }
    }

    /**
     * 加入社团请求失败
     *
     * @param msg
     */
    @Override
    public void failureMemberAuthentication(String msg) {

    }

    /**
     * 社团图片请求成功
     *
     * @param data
     */
    @Override
    public void successPostImg(String data) {
        Gson gson = new Gson();
        PostImgBean postImgBean = gson.fromJson(data, PostImgBean.class);
        String code = postImgBean.getCode();
        //成功
        if (code.equals("1")) {
            // A missing or empty photo list leaves the three image views as they were.
            if (postImgBean.getData() == null || postImgBean.getData().size() == 0) {
                return;
            }
            List<String> imgdata = postImgBean.getData();
            // Photos use a 2 dp corner radius, smaller than the 5 dp used for the head image.
            CornerTransform transformation = new CornerTransform(this, dip2px(this, 2.0f));
            transformation.setExceptCorner(false, false, false, false);
            // The branch is chosen by the list size. One to three URLs fill ivPhoto1 onward in
            // order, while a list of four or more matches no branch, so no photo is loaded.
            for (int i = 0; i < imgdata.size(); i++) {
                if (imgdata.size() == 1) {
                    if (!isFinishing()) {
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + imgdata.get(0)).transform(transformation).into(ivPhoto1);
                    }
                } else if (imgdata.size() == 2) {
                    if (!isFinishing()) {
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + imgdata.get(0)).transform(transformation).into(ivPhoto1);
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + imgdata.get(1)).transform(transformation).into(ivPhoto2);
                    }
                } else if (imgdata.size() == 3) {
                    if (!isFinishing()) {
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + imgdata.get(0)).transform(transformation).into(ivPhoto1);
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER + imgdata.get(1)).transform(transformation).into(ivPhoto2);
                        Glide.with(this).load(Constants.IMAGE_LOAD_HEADER +imgdata.get(2)).transform(transformation).into(ivPhoto3);
                    }
                }
            }
        }
    }

    /**
     * 社团图片请求失败
     *
     * @param msg
     */
    @Override
    public void failurePostImg(String msg) {

    }
}
