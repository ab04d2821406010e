/*
 * Shows the invite-friends screen: it loads the user's invite code, the number of friends invited
 * with it, and which reward tiers (1, 5 and 10 friends) are already claimed, and lets the user
 * claim a tier. Each request builds a new presenter with this activity as its view, and the answer
 * comes back through the matching success or failure callback as a JSON string parsed with Gson.
 * The invite-code callback stores the code under "code" and uses it to fetch the count, and a
 * claim reads that stored code back. Failure callbacks are empty, so the screen stays as it was.
 */
package com.landalix.mobile.module.home.club.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
 * 邀请好友界面
 */
public class InviteFriendActivity extends AppCompatActivity implements IInviteContract.IInviteView,IInviteCountContract.IInviteCountView,
        IInviteReceiveContract.IInviteReceiveView,IInviteReceiveListContract.IInviteReceiveListView,IAvatarContract.IAvatarView{

    @BindView(R.id.but_one_go_cyb)
    Button butOneGoCyb;
    @BindView(R.id.but_ten_go_dm_hb)
    Button butFiveGoDmHb;
    @BindView(R.id.but_five_go_head)
    Button butTenGoHead;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.but_copy)
    Button butCopy;
    @BindView(R.id.rel_f_invite_code1)
    RelativeLayout relFInviteCode1;
    @BindView(R.id.rel_f_invite_code2)
    RelativeLayout relFInviteCode2;
    @BindView(R.id.tv_cyb)
    TextView tvCyb;
    @BindView(R.id.tv_hb)
    TextView tvHb;
    @BindView(R.id.v_one)
    View vOne;
    @BindView(R.id.v_five)
    View vFive;
    @BindView(R.id.v_ten)
    View vTen;
    @BindView(R.id.tv_one_num)
    TextView tvOneNum;
    @BindView(R.id.tv_five_num)
    TextView tvFiveNum;
    @BindView(R.id.tv_ten_num)
    TextView tvTenNum;
    @BindView(R.id.but_one_go)
    Button butOneGo;
    @BindView(R.id.but_five_go)
    Button butFiveGo;
    @BindView(R.id.but_ten_go)
    Button butTenGo;
    /**
     * Holds the tier type of the last entry read in successInviteReceiveList; successInviteReceive
     * declares a local of the same name, so it does not change this field.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        ButterKnife.bind(this);

        /*
         * 设置status bar 颜色
         * */
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#DE78FF"),Color.parseColor("#DE78FF"));
        StatusUtil.setSystemStatus(this, false, true);

        // The invite-code request leads, on success, to the count request, and the count callback
        // asks for the claimed list again.
        requestIntiveCode();
        requestInviteReceiveListDate();//邀请可领取权益列表
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first open and again on each return, such as when
        // InviteCodeActivity closes, so the code, count and claimed tiers are reloaded.
        requestIntiveCode();
        requestInviteReceiveListDate();//邀请可领取权益列表
    }

    //获取邀请码以及好友列表
    private void requestIntiveCode() {

        InvitePresenter invitePresenter = new InvitePresenter(this);

        HashMap<String,String> params = new HashMap<>();

        // Sends an empty parameter map, so no code is passed with this request.
        invitePresenter.inviteList(params);

    }

    //好友列表成功
    @Override
    public void successInvite(String result) {
        Gson gson = new Gson();

        InviteBean inviteBean = gson.fromJson(result, InviteBean.class);
        // Only the first entry is read, so the response must hold at least one entry or get(0)
        // throws.
        List<InviteBean.DataBean> list = inviteBean.getData();
        // Stored so that requestInviteReceiveDate can read the code back by the same key when a
        // tier is claimed.
        SPStaticUtils.put("code",list.get(0).getCode());
        tvInviteCode.setText(list.get(0).getCode());
        requestIntiveCount(list.get(0).getCode());//邀请好友数量（根据邀请码）0,1,2,...
        // "1" means the user already has an inviter, so the entry row, which opens
        // InviteCodeActivity, is hidden and the second row is shown; any other value does the
        // reverse.
        if(list.get(0).getIsInvition().equals("1")){
            //有邀请人显示邀请码
            relFInviteCode1.setVisibility(View.GONE);
            relFInviteCode2.setVisibility(View.VISIBLE);
        }else{
            //无邀请人输入邀请码
            relFInviteCode1.setVisibility(View.VISIBLE);
            relFInviteCode2.setVisibility(View.GONE);
        }
    }


    //好友列表失败
    @Override
    public void failureInvite(String msg) {
    }

    //邀请好友数量（根据邀请码）//0,1,2,...
    private void requestIntiveCount(String code) {

        InviteCountPresenter inviteCountPresenter = new InviteCountPresenter(this);

        HashMap<String,String> params = new HashMap<>();

        // The count is looked up by the user's own code, sent as toCode.
        params.put("toCode", code);

        inviteCountPresenter.inviteCountList(params);

    }

    //成功
    @Override
    public void successInviteCount(String result) {
        Gson gson = new Gson();

        InviteCountBean inviteCountBean = gson.fromJson(result, InviteCountBean.class);
        int data = inviteCountBean.getData();

        // The three checks are independent, so with 10 or more friends all three claim buttons
        // become visible; buttons of tiers already claimed are hidden again when the claimed list
        // returns.
        if(data>=1){
            //可以点击领取
            butOneGo.setVisibility(View.VISIBLE);
        }
        if(data>=5){
            //可以点击领取
            butFiveGo.setVisibility(View.VISIBLE);
        }
        if(data>=10){
            //可以点击领取
            butTenGo.setVisibility(View.VISIBLE);
        }

        // Covers 0 and 1 friends and shows only the 1-friend label, hiding its v view while the
        // other two show. Example: 0 gives over_one 1 and "还差1位获取权益"; 1 gives 0 and "已获取该权益".
        if(data>=0&&data<2){//1人档位，计算还差的人数
            tvOneNum.setVisibility(View.VISIBLE);
            tvFiveNum.setVisibility(View.GONE);
            tvTenNum.setVisibility(View.GONE);
            vOne.setVisibility(View.GONE);
            vFive.setVisibility(View.VISIBLE);
            vTen.setVisibility(View.VISIBLE);
            int over_one = 1-data;
            if(over_one==0){
                tvOneNum.setText("已获取该权益");
            }else{
                tvOneNum.setText("还差"+over_one+"位获取权益");
            }

        }else if(data>1&&data<6){//5人档位，计算还差的人数
            // Covers 2 to 5 friends; 3 gives over_five 2 and "还差2位获取权益", and 5 gives 0 and
            // "已获取该权益".
            tvOneNum.setVisibility(View.GONE);
            tvFiveNum.setVisibility(View.VISIBLE);
            tvTenNum.setVisibility(View.GONE);
            vOne.setVisibility(View.VISIBLE);
            vFive.setVisibility(View.GONE);
            vTen.setVisibility(View.VISIBLE);
            int over_five = 5-data;
            if(over_five==0){
                tvFiveNum.setText("已获取该权益");
            }else{
                tvFiveNum.setText("还差"+over_five+"位获取权益");
            }

        }else if(data>5){//10人档位，计算还差的人数
            // Covers 6 friends and up; 7 gives over_ten 3 and "还差3位获取权益", 10 gives 0, and 11 or
            // more skip the subtraction, so both of those show "已获取全部权益".
            tvOneNum.setVisibility(View.GONE);
            tvFiveNum.setVisibility(View.GONE);
            tvTenNum.setVisibility(View.VISIBLE);
            vOne.setVisibility(View.VISIBLE);
            vFive.setVisibility(View.VISIBLE);
            vTen.setVisibility(View.GONE);
            if(data>=11){
                tvTenNum.setText("已获取全部权益");
            }else if(data<11){
                int over_ten = 10-data;
                if(over_ten==0){
                    tvTenNum.setText("已获取全部权益");
                }else{
                    tvTenNum.setText("还差"+over_ten+"位获取权益");
                }
            }
        }

        // Asks for the claimed list after this method has made claim buttons visible, so that
        // list's callback can hide the buttons of tiers already taken.
        requestInviteReceiveListDate();//邀请可领取权益列表

    }

    //失败
    @Override
    public void failureInviteCount(String msg) {
    }

    //点击事件
    @OnClick({R.id.iv_f_back, R.id.rel_f_invite_code1,  R.id.but_copy,R.id.but_one_go
            ,R.id.but_five_go,R.id.but_ten_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_f_back:
                finish();
                break;

            case R.id.rel_f_invite_code1:
                // Opens the screen for entering an inviter's code; this row is visible only when
                // successInvite found no inviter.
                startActivity(new Intent(this,InviteCodeActivity.class));
                break;

            case R.id.but_one_go:
                // The count sent is the tier size as a string, "1", "5" or "10", while the success
                // response names the tier as type "1", "2" or "3".
                requestInviteReceiveDate("1");//领取邀请榜权益
                break;

            case R.id.but_five_go:
                requestInviteReceiveDate("5");//领取邀请榜权益
                break;

            case R.id.but_ten_go:
                requestInviteReceiveDate("10");//领取邀请榜权益
                break;

            // Each click builds a new CopyButtonLibrary over tvInviteCode and calls init on it.
            case R.id.but_copy:
                //实现文本复制功能
                CopyButtonLibrary copyButtonLibrary = new CopyButtonLibrary(getApplicationContext(), tvInviteCode);
                copyButtonLibrary.init();
                break;

        }
    }

    //领取邀请榜权益
    private void requestInviteReceiveDate(String count) {

        InviteReceivePresenter inviteReceivePresenter = new InviteReceivePresenter(this);

        HashMap<String,String> params = new HashMap<>();

        // Reads the code that successInvite stored, so a claim depends on that callback having
        // stored one.
        String inviteCode = SPStaticUtils.getString("code");
        params.put("toCode",inviteCode );//邀请码
        params.put("count",count);//数量（10，5，1）

        inviteReceivePresenter.inviteReceiveList(params);

    }

    //邀请可领取权益列表
    private void requestInviteReceiveListDate() {

        InviteReceiveListPresenter inviteReceiveListPresenter = new InviteReceiveListPresenter(this);

        HashMap<String,String> params = new HashMap<>();

        // Sends an empty parameter map; the answer is read as a list of entries, each carrying a
        // tier type.
        inviteReceiveListPresenter.inviteReceiveList(params);

    }

    //更换头像
    private void requestAvatarDate() {

        AvatarPresenter avatarPresenter = new AvatarPresenter(this);

        HashMap<String,String> params = new HashMap<>();

        // Fixed avatar identifier sent after the 10-friend tier is claimed.
        params.put("avatarUuid","2AB6127738C840DD870329FC80592998" );//头像UUID

        avatarPresenter.avatarList(params);

    }

    //领取成功，根据领取的类型（1，2，3）标记相应权益为已获取
    @Override
    public void successInviteReceive(String result) {
        Gson gson = new Gson();

        InviteReceiveBean inviteReceiveBean = gson.fromJson(result, InviteReceiveBean.class);
        // Uses a local variable, not the field; a type other than "1", "2" or "3" changes nothing
        // on screen.
        String type = inviteReceiveBean.getData().getType();

        if(type.equals("1")){//type=1，1人档位

            butOneGo.setVisibility(View.GONE);
            tvCyb.setText("已获取该权益");

        }else if(type.equals("2")){//type=2，5人档位

            butFiveGo.setVisibility(View.GONE);
            tvHb.setText("已获取该权益");

        }else if(type.equals("3")){//type=3，10人档位，同时更换头像
            butTenGo.setVisibility(View.GONE);
            tvHead.setText("已获取该权益");

            // Only the 10-friend tier leads to the avatar request, whose answer is shown as a
            // toast in successAvatar.
            requestAvatarDate();//更换头像

        }


    }

    //失败
    @Override
    public void failureInviteReceive(String msg) {
    }

    //成功
    @Override
    public void successInviteReceiveList(String result) {
        Gson gson = new Gson();

        InviteReceiveListBean inviteReceiveListBean = gson.fromJson(result, InviteReceiveListBean.class);
        List<InviteReceiveListBean.DataBean> data = inviteReceiveListBean.getData();

        // A null or empty list leaves every button and label as it was.
        if(data!=null&&data.size()!=0){
            for(int i=0;i< data.size();i++){
                // Each entry is checked against all three types with separate ifs, so a list
                // holding several tiers marks each one as taken; a null type would throw on
                // equals.
                type = data.get(i).getType();

                //已领取的类型（1,2,3）标记为已获取
                if(type.equals("1")){//type=1，1人档位

                    butOneGo.setVisibility(View.GONE);
                    tvCyb.setText("已获取该权益");

                }
                if(type.equals("2")){//type=2，5人档位

                    butFiveGo.setVisibility(View.GONE);
                    tvHb.setText("已获取该权益");

                }
                if(type.equals("3")){//type=3，10人档位
                    butTenGo.setVisibility(View.GONE);
                    tvHead.setText("已获取该权益");

                }

            }
        }
    }

    //失败
    @Override
    public void failureInviteReceiveList(String msg) {
    }

    //成功
    @Override
    public void successAvatar(String result) {
        Gson gson = new Gson();

        InviteCodeBean inviteCodeBean = gson.fromJson(result, InviteCodeBean.class);

        // The avatar answer is parsed with InviteCodeBean, and only its message is shown to the
        // user.
        ToastUtils.showShort(inviteCodeBean.getMsg());

    }

    //失败
    @Override
    public void failureAvatar(String msg) {
    }

}
