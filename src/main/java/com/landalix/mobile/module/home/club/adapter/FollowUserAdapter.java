/*
 * Binds rows of followed users into the shared friends-list layout. convert shows the nickname and
 * a 10 dp rounded avatar, picks the follow label, background and icon from the follow type, and
 * shows a verification badge from the user type. The follow-state area is registered as a child
 * click for the adapter's owner to handle, and tapping the avatar opens that user's profile by
 * UUID. The context from the first constructor fills the inherited mContext used for Glide, the dp
 * conversion and the activity start.
 */
package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.FollowUserBean;
import com.landalix.mobile.module.others.new_others.OthersActivity;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class FollowUserAdapter extends BaseQuickAdapter<FollowUserBean.DataBean.ListBean, BaseViewHolder> {
    public FollowUserAdapter(Context mContext) {
        super(R.layout.list_item_my_friends);
        this.mContext = mContext;
    }

    public FollowUserAdapter() {
        super(R.layout.list_item_my_friends);
    }


    @Override
    protected void convert(BaseViewHolder helper, FollowUserBean.DataBean.ListBean item) {
        helper.setText(R.id.m_list_item_my_friends_name, item.getNickname());
        //圆角图
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 10f));
        //设置哪个角不为圆角，设置其他角为圆角,左上，右上，左下，右下
        transformation.setExceptCorner(false, false, false, false);
        //加载圆角图片
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto()).transform(transformation)
                .into((ImageView) helper.getView(R.id.m_list_item_my_friends_icon));
        // Follow type 1 shows the one-way followed label on the unchecked background, and type 2
        // shows the mutual label on the checked background. Both types hide the sex and follow
        // views and set a matching icon. Any other follow type changes none of these views, so a
        // reused row keeps what its previous item set.
        ImageView imageView = helper.getView(R.id.m_list_item_my_friends_fan_state_img);
        if (item.getFollowType() == 1) {
            helper.getView(R.id.m_list_item_my_friends_fan_state_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.m_list_item_my_friends_fan_state_text, "已关注");
            helper.setBackgroundRes(R.id.m_list_item_my_friends_fan_state_text, R.mipmap.iv_uncheck);
            //隐藏个人页面变变样式
            helper.getView(R.id.m_list_item_my_friends_sex).setVisibility(View.GONE);
            helper.getView(R.id.m_list_item_my_friends_follow).setVisibility(View.GONE);
            // 已关注加上
            imageView.setImageResource(R.mipmap.chat_follow_yiguanzhu);
        } else if (item.getFollowType() == 2) {
            helper.getView(R.id.m_list_item_my_friends_fan_state_text).setVisibility(View.VISIBLE);
            helper.setText(R.id.m_list_item_my_friends_fan_state_text, "互相关注");
            helper.setBackgroundRes(R.id.m_list_item_my_friends_fan_state_text, R.mipmap.iv_check);
            //隐藏个人页面变变样式
            helper.getView(R.id.m_list_item_my_friends_sex).setVisibility(View.GONE);
            helper.getView(R.id.m_list_item_my_friends_follow).setVisibility(View.GONE);
            // 互相关注
            imageView.setImageResource(R.mipmap.chat_follow_xianghu);
        }
        // 设置用户认证图标
        if (item.userType == 3) {
            // User types 3 and 4 each load their own badge image and show the badge view. Any
            // other type hides the badge view, which also clears a badge left over from a reused
            // row.
            Glide.with(mContext).load(R.mipmap.iv_guan)
                    .into((ImageView) helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_user_type));
            helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_user_type).setVisibility(View.VISIBLE);
        } else if (item.userType == 4) {
            Glide.with(mContext).load(R.mipmap.iv_dian)
                    .into((ImageView) helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_user_type));
            helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_user_type).setVisibility(View.VISIBLE);
        } else {
            helper.getView(com.asdfghjjkk.superiordiaryokdsakd.R.id.iv_user_type).setVisibility(View.GONE);
        }
        // The follow-state tap is delivered to the adapter's child-click listener, so the code
        // that owns the adapter decides what happens on that tap.
        helper.addOnClickListener(R.id.m_list_item_my_friends_fan_state);
        helper.getView(R.id.m_list_item_my_friends_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, OthersActivity.class);
                // The profile screen receives the entry's UUID under the same "other_user_id" key
                // that the member and hot-user adapters use.
                intent.putExtra("other_user_id", item.getUuid());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Adds 0.5 before truncating so the result rounds to nearest. For example, 10 dp at density
     * 2.75 is 27.5 + 0.5 = 28.0, giving 28 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
