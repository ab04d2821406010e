package com.landalix.mobile.module.home.club.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landalix.mobile.R;
import com.landalix.mobile.module.home.club.bean.CommunityHomePageListBean;

/**
 * The posts of a club (or of a club topic). A row is drawn as the square's post row
 * (AllPostListAdapter3, the same two layouts) and sends the same child clicks (riv_head_image,
 * tv_add, ll_share, ll_like, lin_zhongcao) to this adapter's OnItemChildClickListener.
 */
public class AllCommunityPostAdapter extends BaseMultiItemQuickAdapter<CommunityHomePageListBean.DataBean.ListBean, BaseViewHolder> {

    private final AllPostListAdapter3 rows = new AllPostListAdapter3(null);

    public AllCommunityPostAdapter() {
        super(null);
        addItemType(1, R.layout.item_post_list);
        addItemType(3, R.layout.item_post_list1);
    }

    public AllCommunityPostAdapter(Context context) {
        this();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // the row drawer loads pictures and starts screens with the list's context
        rows.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityHomePageListBean.DataBean.ListBean item) {
        rows.convert(helper, item);
    }
}
