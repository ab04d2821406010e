/*
 * Binds rows of followed clubs into the friends-list item layout that the user list also uses.
 * convert shows the club name, a photo rounded at 10 dp and a fixed followed state, and hides the
 * person-only sex and follow views. A tap on the follow-state area is registered as a child click
 * for the adapter's owner to handle. A tap on the icon opens the community home page. The first
 * constructor stores the context in the inherited mContext used by these steps.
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
import com.landalix.mobile.module.home.club.activity.CommunityHomePageActivity;
import com.landalix.mobile.module.home.club.bean.FollowClubBean;
import com.landalix.mobile.module.video.tool.CornerTransform;
import com.landalix.mobile.utils.Constants;

public class FollowClubAdapter extends BaseQuickAdapter<FollowClubBean.DataBean.ListBean, BaseViewHolder> {
    public FollowClubAdapter(Context mContext) {
        super(R.layout.list_item_my_friends);
        this.mContext = mContext;
    }

    public FollowClubAdapter() {
        super(R.layout.list_item_my_friends);
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowClubBean.DataBean.ListBean item) {
        helper.setText(R.id.m_list_item_my_friends_name, item.getName());
        //圆角图
        CornerTransform transformation = new CornerTransform(mContext, dip2px(mContext, 10f));
        //设置哪个角不为圆角，设置其他角为圆角,左上，右上，左下，右下
        transformation.setExceptCorner(false, false, false, false);
        //加载圆角图片
        Glide.with(mContext).load(Constants.IMAGE_LOAD_HEADER + item.getPhoto())
                .transform(transformation)
                .into((ImageView) helper.getView(R.id.m_list_item_my_friends_icon));

        // Each row here gets the followed label and the followed icon, because every entry in this
        // list is a club that is already followed.
        helper.setText(R.id.m_list_item_my_friends_fan_state_text, "已关注");
        //隐藏个人页面变变样式
        helper.getView(R.id.m_list_item_my_friends_sex).setVisibility(View.GONE);
        // Both views are hidden on each bind, because this layout is shared with user rows that
        // make use of them.
        helper.getView(R.id.m_list_item_my_friends_follow).setVisibility(View.GONE);
        // 已关注加上
        ImageView imageView = helper.getView(R.id.m_list_item_my_friends_fan_state_img);
        imageView.setImageResource(R.mipmap.chat_follow_yiguanzhu);
        // Registers the follow-state container as a child-click view, so the reaction to that tap
        // lives with the code that owns the adapter rather than here.
        helper.addOnClickListener(R.id.m_list_item_my_friends_fan_state);
        helper.getView(R.id.m_list_item_my_friends_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CommunityHomePageActivity.class);
                intent.putExtra("clubName", item.getName());
                // The club id comes from the entry's club UUID field. The logo extra is the raw
                // photo value, without the load prefix.
                intent.putExtra("clubUuid", item.getClubUuid());
                intent.putExtra("clubLogo", item.getPhoto());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * For example, 10 dp at density 3.0 becomes 30.5 before the cast, so 30 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
