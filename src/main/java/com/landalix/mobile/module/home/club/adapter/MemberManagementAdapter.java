/*
 * Binds a club's member list using two row layouts, chosen per item through the multi-item base
 * adapter. A President row holds two radio buttons that set the shared `make` mode and redraw
 * every row. Member rows read `make` to show either a transfer action (mode 1) or a remove action
 * (mode 2). Either action starts MakeOverPopupActivity with a "select" extra. Tapping any row's
 * avatar opens OthersActivity for that row's user uuid.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.inter.MyOnClickListener;
import com.landalix.mobile.module.home.club.activity.MemberManagementActivity;
import com.landalix.mobile.module.home.club.bean.MemberManagementBean;
import com.landalix.mobile.module.home.release.popup.MakeOverPopupActivity;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

import java.util.List;

public class MemberManagementAdapter extends BaseMultiItemQuickAdapter<MemberManagementBean.DataBean.ListBean, BaseViewHolder> {
    /**
     * Mode shared by all rows and written only by the President row's buttons. At its initial 0,
     * neither mode branch runs, so member rows keep whatever visibility and listeners their views
     * already had.
     */
    private int make;
    String clubName;
    MemberManagementActivity activity;

    /**
     * Registers one layout per item type. clubName is forwarded only with transfer requests, and
     * activity is the screen finished after a transfer starts.
     */
    public MemberManagementAdapter(List<MemberManagementBean.DataBean.ListBean> data, String clubName, MemberManagementActivity activity) {
        super(data);
        addItemType(MemberManagementBean.DataBean.ListBean.President, R.layout.item_member_management_list);
        addItemType(MemberManagementBean.DataBean.ListBean.Menber, R.layout.item_member_management_list2);
        this.clubName = clubName;
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberManagementBean.DataBean.ListBean item) {
        // Set on every bind for both row types, replacing the previous listener, so a recycled
        // view always opens the user of the item it now shows.
        helper.getView(R.id.iv_header_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersActivity.class);
                intent.putExtra("other_user_id", item.getUserUuid());
                mContext.startActivity(intent);
            }
        });
        switch (helper.getItemViewType()) {
            case MemberManagementBean.DataBean.ListBean.Menber:
                helper.setText(R.id.tv_name_member, item.getNickname());
                // Rounding radius is 50dp converted to pixels, e.g. 150 px at density 3.0.
                CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 50));
                transformation.setExceptCorner(false, false, false, false);
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation).into((ImageView) helper.getView(R.id.iv_header_icon));
                LinearLayout lin_make = helper.getView(R.id.lin_make);
                LinearLayout lin_remove = helper.getView(R.id.lin_remove);
                // userType 3 and 4 each pick an icon; any other value hides the icon explicitly,
                // so a reused view doesn't keep an icon from an earlier item.
                if (item.userType == 3) {
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }
                // Only one of the two action containers is visible, matching the mode chosen in
                // the President row.
                if (make == 1) {
                    lin_make.setVisibility(View.VISIBLE);
                    lin_remove.setVisibility(View.GONE);
                    // getPosition() must be non-null, since equals is called on it. Only rows
                    // whose position is exactly "成员" become clickable; other rows get a null
                    // listener so a recycled view loses any listener bound for a previous item.
                    if (item.getPosition().equals("成员")) {
                        lin_make.setOnClickListener(new MyOnClickListener() {
                            @Override
                            protected void performRealClick(View v) {
                                // Transfer passes the user uuid and the club name, then finishes
                                // the hosting activity, so this list isn't shown again after the
                                // popup.
                                mContext.startActivity(new Intent(mContext, MakeOverPopupActivity.class).putExtra("select", "make_over").putExtra("userUuid", item.getUserUuid()).putExtra("clubName", clubName));
                                activity.finish();
                            }
                        });
                    } else {
                        lin_make.setOnClickListener(null);
                    }
                } else if (make == 2) {
                    lin_make.setVisibility(View.GONE);
                    lin_remove.setVisibility(View.VISIBLE);
                    if (item.getPosition().equals("成员")) {
                        lin_remove.setOnClickListener(new MyOnClickListener() {
                            @Override
                            protected void performRealClick(View v) {
                                // Remove passes no club name and leaves the hosting activity open.
                                mContext.startActivity(new Intent(mContext, MakeOverPopupActivity.class).putExtra("select", "remove").putExtra("userUuid", item.getUserUuid()));
                            }
                        });
                    } else {
                        lin_remove.setOnClickListener(null);
                    }
                }
                break;
            case MemberManagementBean.DataBean.ListBean.President:
                helper.setText(R.id.tv_name_member, item.getNickname());
                CornerTransform transformation2 = new CornerTransform(mContext, dip2px(mContext, 50));
                transformation2.setExceptCorner(false, false, false, false);
                Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation2).into((ImageView) helper.getView(R.id.iv_header_icon));
                RadioButton tv_make_over = helper.getView(R.id.tv_make_over);
                RadioButton tv_remove = helper.getView(R.id.tv_remove);
                if (item.userType == 3) {
                    Glide.with(mContext).load(R.mipmap.iv_guan).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else if (item.userType == 4) {
                    Glide.with(mContext).load(R.mipmap.iv_dian).into((ImageView) helper.getView(R.id.iv_user_type));
                    helper.getView(R.id.iv_user_type).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.iv_user_type).setVisibility(View.GONE);
                }
                // Changing `make` affects only rows bound after this point. notifyDataSetChanged
                // rebinds every row so all member rows switch action at once.
                tv_make_over.setOnClickListener(new MyOnClickListener() {
                    @Override
                    protected void performRealClick(View v) {
                        make = 1;
                        notifyDataSetChanged();
                    }
                });
                tv_remove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        make = 2;
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * Converts dp to whole pixels, rounding to nearest: 50dp at density 1.5 gives 75 + 0.5,
     * truncated to 75.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
