/*
 * Shows the user's invite code and three reward tiers reached at 1, 5 and 10 invited users, and
 * lets the user claim each tier. Each request builds a new presenter with this activity as its
 * view, and the result comes back through the matching success or failure callback. Every failure
 * callback is empty. On create and on resume the screen requests the invite code and the claimed
 * list. successInvite stores the code under the "code" preference and then requests the count for
 * it. successInviteCount lays out the tier buttons and then asks for the claimed list again, so
 * the '已兑换' state is always applied last.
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

public class InviteFriendActivity1 extends AppCompatActivity implements IInviteContract.IInviteView, IInviteCountContract.IInviteCountView,
        IInviteReceiveContract.IInviteReceiveView, IInviteReceiveListContract.IInviteReceiveListView,IAvatarContract.IAvatarView {
    /**
     * ButterKnife.bind in onCreate fills in every view field below, so none may be used before it.
     * For each tier, the "1" button is the clickable claim button, and the "2" button holds either
     * the '还差…位获取' text or '已兑换'.
     */
    @BindView(R.id.iv_f_back)
    ImageView ivFBack;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.but_copy)
    TextView butCopy;
    /**
     * relFInviteCode1 is the only one of the two code panels with a click binding, which opens
     * InviteCodeActivity. successInvite shows one panel and hides the other.
     */
    @BindView(R.id.rel_f_invite_code1)
    RelativeLayout relFInviteCode1;
    @BindView(R.id.rel_f_invite_code2)
    RelativeLayout relFInviteCode2;
    @BindView(R.id.lin1)
    LinearLayout lin1;
    @BindView(R.id.but_ten_2)
    Button butTen2;
    @BindView(R.id.but_ten_1)
    Button butTen1;
    /**
     * This class only ever hides butTen3 and never shows it.
     */
    @BindView(R.id.but_ten_3)
    Button butTen3;
    @BindView(R.id.but_one_2)
    Button butOne2;
    @BindView(R.id.but_one_1)
    Button butOne1;
    @BindView(R.id.but_five_2)
    Button butFive2;
    @BindView(R.id.but_five_1)
    Button butFive1;
    /**
     * Holds the type of the most recent entry read in successInviteReceiveList.
     * successInviteReceive declares its own local of the same name and does not touch this field.
     */
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend2);
        ButterKnife.bind(this);
        // Sets the status bar colour to match the screen header.
        StatusUtil.setUseStatusBarColor(this, Color.parseColor("#08566B"),
                Color.parseColor("#08566B"));
        StatusUtil.setSystemStatus(this, false, false);
        // The first invite-code reply chains into the count request. The claimed-list request runs
        // on its own here, and it runs again after the count reply arrives.
        requestIntiveCode();
        requestInviteReceiveListDate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-requesting on every resume refreshes the code panel, the tier buttons and the claimed
        // state each time the screen returns to the front.
        requestIntiveCode();
        requestInviteReceiveListDate();
    }

    private void requestIntiveCode() {
        InvitePresenter invitePresenter=new InvitePresenter(InviteFriendActivity1.this);
        HashMap<String, String> params = new HashMap<>();
        // Sends empty params. The reply arrives in successInvite or failureInvite.
        invitePresenter.inviteList(params);
    }

    private void requestIntiveCount(String code) {
        InviteCountPresenter inviteCountPresenter=new InviteCountPresenter(InviteFriendActivity1.this);
        HashMap<String, String> params = new HashMap<>();
        // The count is looked up for the code passed in, which successInvite takes from the first
        // data entry.
        params.put("toCode",code);
        inviteCountPresenter.inviteCountList(params);
    }


    @Override
    public void successInvite(String result) {
        Gson gson = new Gson();
        InviteBean inviteBean = gson.fromJson(result,InviteBean.class);
        List<InviteBean.DataBean> data = inviteBean.getData();
        // Only the first entry is used. Its code is saved because requestInviteReceiveDate reads
        // it back from preferences rather than from the text view. A claim sent before this reply
        // arrives uses whatever code was stored earlier.
        SPStaticUtils.put("code",data.get(0).getCode());
        tvInviteCode.setText(data.get(0).getCode());
        requestIntiveCount(data.get(0).getCode());
        // When isInvition is "1", the clickable panel is hidden, so InviteCodeActivity can no
        // longer be opened from this screen.
        if (data.get(0).getIsInvition().equals("1")){
            relFInviteCode1.setVisibility(View.GONE);
            relFInviteCode2.setVisibility(View.VISIBLE);
        }else {
            relFInviteCode1.setVisibility(View.VISIBLE);
            relFInviteCode2.setVisibility(View.GONE);
        }
    }

    @Override
    public void failureInvite(String msg) {

    }

    /**
     * Only the "1" button of each tier is clickable. The "2" buttons and butTen3 have no click
     * binding here.
     */
    @OnClick({R.id.iv_f_back, R.id.but_copy, R.id.rel_f_invite_code1,
            R.id.but_ten_1, R.id.but_one_1,R.id.but_five_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_f_back:
                finish();
                break;
            case R.id.but_copy:
                // A new CopyButtonLibrary is built on every tap, using the code text view as its
                // source.
                CopyButtonLibrary copyButtonLibrary=new CopyButtonLibrary(getApplicationContext(),tvInviteCode);
                copyButtonLibrary.init();
                break;
            case R.id.rel_f_invite_code1:
                Intent intent = new Intent(InviteFriendActivity1.this, InviteCodeActivity.class);
                startActivity(intent);
                break;
            case R.id.but_one_1:
               requestInviteReceiveDate("1");
                break;
            case R.id.but_five_1:
                requestInviteReceiveDate("5");
                break;
            case R.id.but_ten_1:
                requestInviteReceiveDate("10");
                break;
        }
    }

    /**
     * count is one of "1", "5" or "10", chosen by onViewClicked. The reply is handled in
     * successInviteReceive.
     */
    private void requestInviteReceiveDate(String count) {
        InviteReceivePresenter inviteReceivePresenter=new InviteReceivePresenter(InviteFriendActivity1.this);
        HashMap<String, String> params = new HashMap<>();
        String code = SPStaticUtils.getString("code");
        params.put("toCode",code);
        params.put("count",count);
        inviteReceivePresenter.inviteReceiveList(params);
    }

    private void requestInviteReceiveListDate() {
        InviteReceiveListPresenter inviteReceiveListPresenter=new InviteReceiveListPresenter(InviteFriendActivity1.this);
        HashMap<String, String> params = new HashMap<>();
        inviteReceiveListPresenter.inviteReceiveList(params);
    }
    private void requestAvatarDate() {
        AvatarPresenter avatarPresenter=new AvatarPresenter(InviteFriendActivity1.this);
        HashMap<String, String> params = new HashMap<>();
        // A fixed avatar id is sent. This request is made only after a successful type "3" claim.
        params.put("avatarUuid","2AB6127738C840DD870329FC80592998");
        avatarPresenter.avatarList(params);
    }


    /**
     * Runs two passes over the buttons, and the second pass overrides the first. For count 3, both
     * passes make butOne1 visible, set butFive2 to '还差2位获取' (5−3) and set butTen2 to '还差7位获取'
     * (10−3). A count of 0 matches no branch in the first pass and is handled only by the second.
     */
    @Override
    public void successInviteCount(String result) {
        Gson gson = new Gson();
        InviteCountBean countBean = gson.fromJson(result, InviteCountBean.class);
        int count = countBean.getData();
        Log.e("TAG", count + "");
        // For count 1: x = 9 and y = 4, so the five tier shows '还差4位获取' and the ten tier shows
        // '还差9位获取'.
        if (count == 1) {
            int x=10-count;
            int y=5-count;
            butOne1.setVisibility(View.VISIBLE);
            butFive1.setVisibility(View.GONE);
            butFive2.setVisibility(View.VISIBLE);
            butFive2.setText("还差" + y + "位获取");
            butTen1.setVisibility(View.GONE);
            butTen3.setVisibility(View.GONE);
            butTen2.setVisibility(View.VISIBLE);
            butTen2.setText("还差" + x + "位获取");
        } else if (count > 1 && count <6) {
            int x=10-count;
            int y=5-count;
            // At exactly 5, y would be 0, so butFive1 is shown instead of a remaining-count text.
            // butTen2 shows '还差5位获取'.
            if (count==5){
                butOne1.setVisibility(View.VISIBLE);
                butFive1.setVisibility(View.VISIBLE);
                butTen1.setVisibility(View.GONE);
                butTen3.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差" + x + "位获取");
            }else {
                butOne1.setVisibility(View.VISIBLE);
                butFive1.setVisibility(View.GONE);
                butFive2.setVisibility(View.VISIBLE);
                butFive2.setText("还差" + y + "位获取");
                butTen1.setVisibility(View.GONE);
                butTen3.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差" + x + "位获取");
            }
        } else if (count > 5){
            // Above 10, all three claim buttons are visible and every other tier button is hidden.
            // From 6 to 10, only the ten tier still shows a remaining count, for example '还差3位获取'
            // at 7.
            if (count > 10){
                butOne1.setVisibility(View.VISIBLE);
                butFive1.setVisibility(View.VISIBLE);
                butTen1.setVisibility(View.VISIBLE);
                butOne2.setVisibility(View.GONE);
                butFive2.setVisibility(View.GONE);
                butTen2.setVisibility(View.GONE);
                butTen3.setVisibility(View.GONE);
            }else {
                int x=10-count;
                butOne1.setVisibility(View.VISIBLE);
                butFive1.setVisibility(View.VISIBLE);
                butTen1.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差" + x + "位获取");
            }
        }
        // With count 0, all three tiers show what is still missing: 1, 5 and 10. With count 1, x
        // is 0, so butOne1 shows and butOne2 is hidden. A negative count matches neither
        // pass and leaves the views untouched.
        if (count>=0&&count<2){
            butOne1.setVisibility(View.VISIBLE);
            butFive1.setVisibility(View.GONE);
            butTen1.setVisibility(View.GONE);
            int x=1-count;
            int y=5-count;
            int a=10-count;
            if (x==0){
                butOne2.setVisibility(View.GONE);
                butOne2.setText("已兑换");
            }else {
                butOne1.setVisibility(View.GONE);
                butOne2.setVisibility(View.VISIBLE);
                butOne2.setText("还差" + x + "位获取");
                butFive1.setVisibility(View.GONE);
                butFive2.setVisibility(View.VISIBLE);
                butFive2.setText("还差" + y + "位获取");
                butTen3.setVisibility(View.GONE);
                butTen1.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差" + a + "位获取");
            }
        }else if (count>1&&count<6){
            butOne1.setVisibility(View.VISIBLE);
            butFive1.setVisibility(View.VISIBLE);
            butTen1.setVisibility(View.GONE);
            int x=5-count;
            int y=10-count;
            // At exactly 5, butFive1 stays visible and butFive2 is hidden.
            if (x==0){
                butFive2.setVisibility(View.GONE);
                butFive2.setText("已兑换");
            }else {
                butFive1.setVisibility(View.GONE);
                butFive2.setVisibility(View.VISIBLE);
                butFive2.setText("还差" + x + "位获取");
                butTen1.setVisibility(View.GONE);
                butTen2.setVisibility(View.VISIBLE);
                butTen2.setText("还差" + y + "位获取");
            }
        }else if (count>5){
            butOne1.setVisibility(View.VISIBLE);
            butFive1.setVisibility(View.VISIBLE);
            butTen1.setVisibility(View.VISIBLE);
            // From 11 up, butTen2 is hidden next to the visible butTen1. At exactly 10, x is 0 and
            // butTen2 is hidden too, replacing the first pass's "还差0位获取".
            if (count>=11){
                butTen3.setVisibility(View.GONE);
                butTen2.setVisibility(View.GONE);
                butTen2.setText("已兑换");
            }else if (count<11){
                int x=10-count;
                if (x==0){
                    butTen2.setVisibility(View.GONE);
                    butTen2.setText("已兑换");
                }else {
                    butTen3.setVisibility(View.GONE);
                    butTen1.setVisibility(View.GONE);
                    butTen2.setVisibility(View.VISIBLE);
                    butTen2.setText("还差" + x + "位获取");
                }
            }
        }
        // Both passes above can make a tier's claim button visible again. Asking for the claimed
        // list afterwards puts claimed tiers back into their '已兑换' state.
        requestInviteReceiveListDate();
    }

    @Override
    public void failureInviteCount(String msg) {

    }

    /**
     * A reply of type "1", "2" or "3" marks the 1, 5 or 10 tier as '已兑换' and shows the server
     * message as a toast. Any other type changes nothing.
     */
    @Override
    public void successInviteReceive(String result) {
        Gson gson = new Gson();
        InviteReceiveBean receiveBean = gson.fromJson(result, InviteReceiveBean.class);
        String type = receiveBean.getData().getType();
        if (type.equals("1")) {
            butOne1.setVisibility(View.GONE);
            butOne2.setVisibility(View.VISIBLE);
            butOne2.setText("已兑换");
            ToastUtils.showShort(receiveBean.getMsg());
        }else if (type.equals("2")) {
            butFive1.setVisibility(View.GONE);
            butFive2.setVisibility(View.VISIBLE);
            butFive2.setText("已兑换");
            ToastUtils.showShort(receiveBean.getMsg());
        }else if (type.equals("3")) {
            butTen3.setVisibility(View.GONE);
            butTen1.setVisibility(View.GONE);
            butTen2.setVisibility(View.VISIBLE);
            butTen2.setText("已兑换");
            ToastUtils.showShort(receiveBean.getMsg());
            // Only a ten-tier claim chains into the avatar request.
            requestAvatarDate();
        }
    }

    @Override
    public void failureInviteReceive(String msg) {

    }

    @Override
    public void successInviteReceiveList(String result) {
        Gson gson = new Gson();
        InviteReceiveListBean receiveListBean = gson.fromJson(result, InviteReceiveListBean.class);
        List<InviteReceiveListBean.DataBean> data = receiveListBean.getData();
        // A null or empty list leaves the buttons as they are. Each entry marks its own tier, so
        // duplicate entries simply set the same state again.
        if (data!=null&&data.size()!=0){
            for (int i=0;i<data.size();i++){
               type = data.get(i).getType();
                Log.e("TAG", "type:" + type);
                if (type.equals("1")) {
                    butOne1.setVisibility(View.GONE);
                    butOne2.setVisibility(View.VISIBLE);
                    butOne2.setText("已兑换");
                }
                if (type.equals("2")) {
                    butFive1.setVisibility(View.GONE);
                    butFive2.setVisibility(View.VISIBLE);
                    butFive2.setText("已兑换");
                }
                if (type.equals("3")) {
                    butTen3.setVisibility(View.GONE);
                    butTen1.setVisibility(View.GONE);
                    butTen2.setVisibility(View.VISIBLE);
                    butTen2.setText("已兑换");
                }
            }
        }
    }

    @Override
    public void failureInviteReceiveList(String msg) {

    }

    @Override
    public void successAvatar(String result) {
        Gson gson=new Gson();
        // The avatar reply is parsed with InviteCodeBean only to read its message for the toast.
        InviteCodeBean bean=gson.fromJson(result,InviteCodeBean.class);
        ToastUtils.showShort(bean.getMsg());
    }

    @Override
    public void failureAvatar(String msg) {

    }

}
