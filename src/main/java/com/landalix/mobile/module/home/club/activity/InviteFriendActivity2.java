/*
 * Shows the current user's invite code and a reward button whose state depends on how many people
 * used that code. Five presenters talk to the server, and their results come back through the view
 * callbacks implemented here. Each start or resume asks for the invite code and the claim records.
 * A successful code reply stores the code in SPStaticUtils under "code", shows it, switches
 * between the two code layouts and then requests the count for that code; the count reply in turn
 * asks for the claim records again. Claiming sends the stored code with a count of 35, and a reply
 * of type "4" marks the button as claimed and then sends the avatar request.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.InviteBean;
import com.landalix.mobile.module.home.club.bean.InviteCodeBean;
import com.landalix.mobile.module.home.club.bean.InviteCountBean;
import com.landalix.mobile.module.home.club.bean.InviteReceiveBean;
import com.landalix.mobile.module.home.club.bean.InviteReceiveListBean;
import com.landalix.mobile.module.home.club.mvp.presenter.AvatarPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.IAvatarContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IInviteContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IInviteCountContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IInviteReceiveContract;
import com.landalix.mobile.module.home.club.mvp.presenter.IInviteReceiveListContract;
import com.landalix.mobile.module.home.club.mvp.presenter.InviteCountPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.InvitePresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.InviteReceiveListPresenter;
import com.landalix.mobile.module.home.club.mvp.presenter.InviteReceivePresenter;
import com.landalix.mobile.module.home.club.mvp.widget.CopyButtonLibrary;
import com.google.gson.Gson;

import crossoverone.statuslib.StatusUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Implements one view interface per presenter; each presenter is handed this activity and reports
 * back on the matching success or failure method.
 */
public class InviteFriendActivity2 extends AppCompatActivity implements
        IInviteContract.IInviteView, 
        IInviteCountContract.IInviteCountView,
        IInviteReceiveContract.IInviteReceiveView,
        IInviteReceiveListContract.IInviteReceiveListView,
        IAvatarContract.IAvatarView{


    /**
     * Only butTen1 starts a claim; butTen2 serves as the label showing how many invites remain or
     * 已兑换, and butTen3 is only ever hidden.
     */
    @BindView(R.id.but_ten_1)
    Button butTen1;
    @BindView(R.id.but_ten_2)
    Button butTen2;
    @BindView(R.id.but_ten_3)
    Button butTen3;
    @BindView(R.id.but_copy)
    TextView butCopy;
    @BindView(R.id.iv_f_back)
    ImageView ivFBack;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.rel_f_invite_code1)
    RelativeLayout relFInviteCode1;
    @BindView(R.id.rel_f_invite_code2)
    RelativeLayout relFInviteCode2;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    /**
     * Holds the type of the last claim record read in successInviteReceiveList; only that loop
     * writes it.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend3);
        ButterKnife.bind(this);

        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#08566B"), Color.parseColor("#08566B"));
        StatusUtil.setSystemStatus(this, false, false);

        // Both requests go out without waiting for each other, so their replies can arrive in
        // either order and each can change the button row.
        requestIntiveCode();
        requestInviteReceiveListDate();
    }

    /**
     * Runs after onCreate and again whenever the screen comes back to the front, for example after
     * InviteCodeActivity closes, so the code, the layout choice and the button row are reloaded
     * each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //调用接口
        requestIntiveCode();
        requestInviteReceiveListDate();
    }

    // 请求邀请码接口
    private void requestIntiveCode() {
        // A new presenter is made for every request; the reply arrives later in successInvite.
        InvitePresenter invitePresenter = new InvitePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        invitePresenter.inviteList(params);
    }
    /**
     * Called only from successInvite with the code just received, so the count refers to the code
     * on screen; the reply arrives in successInviteCount.
     */
    private void requestIntiveCount(String code) {
        InviteCountPresenter inviteCountPresenter = new InviteCountPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("toCode",code);
        inviteCountPresenter.inviteCountList(params);
    }

    @Override
    public void successInvite(String result) {
        Gson gson = new Gson();
        //inviteBean获取所有字段
        InviteBean inviteBean = gson.fromJson(result, InviteBean.class);
        // The reply's own getCode() is checked against "1" as a status; any other value leaves the
        // screen as it was, and a reply with no such field makes this equals call throw.
        if (inviteBean.getCode().equals("1")){
            List<InviteBean.DataBean> data = inviteBean.getData();
            // An empty or missing list returns before anything is stored, so the code saved
            // earlier and the text on screen stay unchanged.
            if (data == null || data.size() == 0){
                return;
            }
            // Stored under "code" because requestInviteReceiveDate reads it back from there rather
            // than from the TextView; only the first entry of the list is used.
            SPStaticUtils.put("code",data.get(0).getCode());
            tvInviteCode.setText(data.get(0).getCode());

            requestIntiveCount(data.get(0).getCode());


            //根据是否已被邀请更换布局
            String isInvition = data.get(0).getIsInvition();
            // "1" hides relFInviteCode1, the tappable layout that opens InviteCodeActivity, and
            // shows relFInviteCode2; any other value shows the tappable one, and a null value
            // throws here.
            if (isInvition.equals("1")){
                relFInviteCode1.setVisibility(View.GONE);
                relFInviteCode2.setVisibility(View.VISIBLE);
            }else {
                relFInviteCode1.setVisibility(View.VISIBLE);
                relFInviteCode2.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Failures in every callback here are ignored: no message, no retry, and the screen keeps its
     * previous state.
     */
    @Override
    public void failureInvite(String msg) {

    }
    /**
     * ButterKnife routes these six ids to this method; but_ten_2 and but_ten_3 are listed but do
     * nothing when clicked.
     */
    @OnClick({R.id.but_ten_1, R.id.iv_f_back, R.id.rel_f_invite_code1, R.id.but_ten_2, R.id.but_copy, R.id.but_ten_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_f_back:
                //关闭界面
                finish();
                break;
            case R.id.rel_f_invite_code1:
                //点击后进入输入界面
                startActivity(new Intent(InviteFriendActivity2.this, InviteCodeActivity.class));
                break;
            case R.id.but_copy:
                //复制
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), tvInviteCode);
                // Built anew on every click with the application context and tvInviteCode, so it
                // works on whatever code text is shown at that moment.
                copyButtonLibrary.init();
                break;
            // The claim always asks for a count of 35, the same threshold successInviteCount uses
            // to decide whether this button is shown.
            case R.id.but_ten_1:
                //调用兑换接口
                requestInviteReceiveDate("35");
                break;
            case R.id.but_ten_2:
                break;
            case R.id.but_ten_3:
                break;
        }
    }
    //请求兑换接口
    private void requestInviteReceiveDate(String count) {
        InviteReceivePresenter inviteReceivePresenter = new InviteReceivePresenter(this);
        HashMap<String, String> params = new HashMap<>();
        // Reads the code saved by successInvite; if none was ever saved, the library's default
        // value is sent as toCode.
        String code = SPStaticUtils.getString("code");
        params.put("toCode",code);
        params.put("count",count);
        inviteReceivePresenter.inviteReceiveList(params);
    }
    //请求领取记录接口
    private void requestInviteReceiveListDate() {
        InviteReceiveListPresenter inviteReceiveListPresenter = new InviteReceiveListPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        inviteReceiveListPresenter.inviteReceiveList(params);
    }
    /**
     * Sent only after a successful claim of type "4"; the avatarUuid is a fixed value, not taken
     * from the user.
     */
    private void requestAvatarDate() {
        AvatarPresenter avatarPresenter = new AvatarPresenter(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("avatarUuid","2AB6127738C840DD870329FC80592998");
        avatarPresenter.avatarList(params);
    }

    //兑换页面
    @Override
    public void successInviteCount(String result) {
        Gson gson = new Gson();
        //inviteBean获取所有字段
        InviteCountBean countBean = gson.fromJson(result, InviteCountBean.class);
        //根据按钮显示
        int count = countBean.getData();
        Log.e("TAG", count+"");
        // Count 30: butTen1 is hidden and butTen2 reads 还差5位获取. Count 35 or more shows butTen1.
        if(count < 35){
            // i is the number of invites still missing, e.g. a count of 12 gives 23.
            int i = 35 - count;
            //兑换按钮
            butTen1.setVisibility(View.GONE);
            butTen2.setVisibility(View.VISIBLE);
            butTen2.setText("还差"+i+"位获取");
        }else {
            //兑换按钮
            butTen1.setVisibility(View.VISIBLE);
            butTen2.setVisibility(View.GONE);
            butTen3.setVisibility(View.GONE);
        }
        // Count 35 or more: butTen1, made visible by the else above, stays visible on its own.
        if(count>=35){
            //兑换按钮
            butTen3.setVisibility(View.GONE);
            butTen2.setVisibility(View.GONE);
        }else if(count<36){
            //可领取
            int ten = 35 - count;
            if (ten == 0){
                butTen2.setText("已兑换");
            }else {
                butTen3.setVisibility(View.GONE);
                butTen1.setVisibility(View.GONE);

                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差"+ten+"位获取");
            }
        }
        // The claim records are fetched after the buttons are set, so a record of type "4" can
        // then replace the count text with 已兑换, even when the count is 35 or more.
        requestInviteReceiveListDate();
    }

    @Override
    public void failureInviteCount(String msg) {
    }
    //兑换接口
    @Override
    public void successInviteReceive(String result) {
        Gson gson = new Gson();
        //inviteBean获取所有字段
        InviteReceiveBean receiveBean = gson.fromJson(result, InviteReceiveBean.class);
        // Both the data object and its type must be present, or this line throws; only type "4"
        // changes the screen, and other types show neither a change nor a message.
        String type1 = receiveBean.getData().getType();
        if (type1.equals("4")){
            //兑换按钮
            butTen3.setVisibility(View.GONE);
            butTen1.setVisibility(View.GONE);
            butTen2.setVisibility(View.VISIBLE);
            butTen2.setText("已兑换");

            // Shows the server's message, then chains the avatar request, whose reply gives a
            // second toast in successAvatar.
            ToastUtils.showShort(receiveBean.getMsg());
            requestAvatarDate();
        }

    }

    @Override
    public void failureInviteReceive(String msg) {
    }

    @Override
    public void successInviteReceiveList(String result) {
        Gson gson = new Gson();
        //inviteBean获取所有字段
        InviteReceiveListBean receiveListBean =gson.fromJson(result, InviteReceiveListBean.class);
        List<InviteReceiveListBean.DataBean> data = receiveListBean.getData();
        // An empty or missing list leaves the buttons as successInviteCount set them.
        if (data == null || data.size() == 0){
            return;
        }
        // Any single record of type "4" is enough to switch to the claimed state, and later
        // records cannot switch it back, because other types change nothing.
        for (int i = 0; i < data.size(); i++) {
            //遍历
            type = data.get(i).getType();
            if (type.equals("4")){
                //兑换按钮
                butTen3.setVisibility(View.GONE);
                butTen1.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("已兑换");
            }
        }
    }
    @Override
    public void failureInviteReceiveList(String msg) {
    }

    @Override
    public void successAvatar(String result) {
        Gson gson = new Gson();
        //inviteBean获取所有字段
        InviteCodeBean bean =gson.fromJson(result, InviteCodeBean.class);
        // Only the message is used; the reply is parsed with InviteCodeBean just to read getMsg().
        ToastUtils.showShort(bean.getMsg());
    }

    @Override
    public void failureAvatar(String msg) {

    }
}
