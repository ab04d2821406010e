package com.landalix.mobile.module.others.stuff;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.asdfghjjkk.superiordiaryokdsakd.R;
import com.elvitor.baselibrary.base.LazyLoadBaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * TA的闲置. No stuff list of a user exists on the server yet (StuffListItem maps no field), so it
 * shows its empty view.
 */
public class OthersStuffFragment extends LazyLoadBaseFragment {

    @BindView(R.id.m_others_stuff_list)
    RecyclerView mOthersStuffList;
    @BindView(R.id.m_others_stuff_null_lp)
    LinearLayout mOthersStuffNullLp;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_others_stuff;
    }

    @Override
    public void createView() {
        ButterKnife.bind(this, mRootView);
        mOthersStuffList.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    @Override
    public void lazyLoad() {
        mOthersStuffNullLp.setVisibility(View.VISIBLE);
    }
}
