/*
 * Adds pull-to-refresh and load-more to a RecyclerView by wrapping the caller's adapter, so
 * position 0 is a header container, the last position is a footer, and every inner position shifts
 * by one. Touch moves while the list is at its top resize the header container. mStatus moves from
 * DEFAULT to SWIPING to REFRESHING, and returns to DEFAULT only when a collapse animation ends.
 * RefreshHeaderView is driven through its RefreshTrigger callbacks. The footer's text and
 * visibility follow mLoadingMore, mNoMore and mLoadMoreEnabled through showFooter.
 */
package com.landalix.base.irecyclerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.List;

/**
 * RecyclerView with a pull-down refresh header and a load-more footer. The adapter given to
 * setAdapter is wrapped (getIAdapter gives it back). Refresh starts on a pull past the header's
 * height or on setRefreshing(true) and ends on setRefreshing(false); load-more starts when the
 * list settles on its last item and ends on setLoadingMore(false) (or setNoMore(true)).
 */
public class IRecyclerView extends RecyclerView {

    /**
     * SWIPING lasts while a finger pulls the header; REFRESHING lasts from the start of a refresh
     * until the collapse after it ends.
     */
    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_SWIPING = 1;
    private static final int STATUS_REFRESHING = 2;

    /**
     * Its layout height is the visible part of the header, starting at 0. The header inside sits
     * at its bottom, so growing the container reveals the header from its lower edge.
     */
    private final FrameLayout mHeaderContainer;
    private final RefreshHeaderView mRefreshHeader;
    private final TextView mFooter;
    private Adapter<?> mInnerAdapter;
    private OnRefreshListener mOnRefreshListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    private boolean mLoadingMore;
    private boolean mNoMore;
    private int mStatus = STATUS_DEFAULT;
    /**
     * -1 means no previous y is known for the current gesture.
     */
    private float mLastY = -1;
    private ValueAnimator mAnimator;

    public IRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mHeaderContainer = new FrameLayout(context);
        // With height 0, the header row takes no space until a pull or setRefreshing grows it.
        mHeaderContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        mRefreshHeader = new RefreshHeaderView(context);
        mHeaderContainer.addView(mRefreshHeader, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setTextColor(Color.parseColor("#999999"));
        mFooter.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 48 dp rounded to pixels; at density 1.5 that is 72 + 0.5, truncated to 72.
        mFooter.setHeight((int) (48 * getResources().getDisplayMetrics().density + 0.5f));
        // Both flags are still false here, so this hides the footer.
        showFooter();
        addOnScrollListener(new OnLoadMoreScrollListener() {
            @Override
            protected void onLoadMore(RecyclerView recyclerView) {
                // Load-more waits while a refresh or swipe is under way, while a previous
                // load-more is open, and after setNoMore(true). Setting mLoadingMore before
                // calling the listener keeps further scroll callbacks from firing it again before
                // the listener answers.
                if (mLoadMoreEnabled && !mNoMore && !mLoadingMore && mStatus == STATUS_DEFAULT
                        && mOnLoadMoreListener != null) {
                    setLoadingMore(true);
                    mOnLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
        // Refreshes the footer at once, hiding it when load-more is disabled.
        showFooter();
    }

    /** The adapter given to setAdapter, without the header and footer. */
    public Adapter<?> getIAdapter() {
        return mInnerAdapter;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        mInnerAdapter = adapter;
        // The wrapper registers itself as an observer of the given adapter, so changes notified on
        // the inner adapter reach the list with positions shifted by one.
        super.setAdapter(adapter == null ? null : new WrapperAdapter(adapter));
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            // The lookup in place now is captured, so a custom lookup must be set on the grid
            // before this call; one set later replaces this wrapper.
            final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Adapter<?> wrapper = getAdapter();
                    // Header and footer fill a whole row; other positions ask the inner lookup for
                    // one lower. With 10 inner items the wrapper has 12: positions 0 and 11 span
                    // the grid, and position 5 asks for inner position 4.
                    if (wrapper == null || position == 0 || position == wrapper.getItemCount() - 1) {
                        return grid.getSpanCount();
                    }
                    return inner.getSpanSize(position - 1);
                }
            });
        }
    }

    /** Starts (and tells the listener) or ends a refresh. */
    public void setRefreshing(boolean refreshing) {
        // Ignored while already refreshing, so the listener hears one onRefresh per refresh; a
        // call during a swipe takes the refresh over.
        if (refreshing && mStatus != STATUS_REFRESHING) {
            mStatus = STATUS_REFRESHING;
            mRefreshHeader.onStart(true, headerHeight(), 0);
            mRefreshHeader.onRefresh();
            animateHeaderTo(headerHeight(), null);
            scrollToPosition(0);
            if (mOnRefreshListener != null) {
                mOnRefreshListener.onRefresh();
            }
        } else if (!refreshing && mStatus == STATUS_REFRESHING) {
            // mStatus stays REFRESHING until the collapse ends, so pulls and load-more stay
            // blocked during it.
            mRefreshHeader.onComplete();
            animateHeaderTo(0, () -> {
                mStatus = STATUS_DEFAULT;
                mRefreshHeader.onReset();
            });
        }
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    /** Shows or hides the loading footer; false ends a load-more so the next can start. */
    public void setLoadingMore(boolean loading) {
        mLoadingMore = loading;
        showFooter();
    }

    /** True when there is nothing more to load: the footer says so and load-more stops. */
    public void setNoMore(boolean noMore) {
        mNoMore = noMore;
        mLoadingMore = false;
        showFooter();
    }

    private void showFooter() {
        // Shown only when load-more is enabled and the list is either loading or out of data;
        // mNoMore picks the text.
        if (!mLoadMoreEnabled || (!mLoadingMore && !mNoMore)) {
            mFooter.setVisibility(GONE);
        } else {
            mFooter.setVisibility(VISIBLE);
            mFooter.setText(mNoMore ? "没有更多了" : "正在加载...");
        }
    }

    private int headerHeight() {
        // Measures the header on demand so its height is known before it has ever been laid out;
        // the width is at least 1 because the list may not have a width yet.
        if (mRefreshHeader.getMeasuredHeight() == 0) {
            mRefreshHeader.measure(MeasureSpec.makeMeasureSpec(Math.max(getWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        return mRefreshHeader.getMeasuredHeight();
    }

    private int visibleHeaderHeight() {
        return mHeaderContainer.getLayoutParams().height;
    }

    private void setVisibleHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderContainer.getLayoutParams();
        // Clamped at 0, so pushing up past a closed header leaves it closed.
        lp.height = Math.max(0, height);
        mHeaderContainer.setLayoutParams(lp);
    }

    private void animateHeaderTo(int height, @Nullable Runnable end) {
        // Listeners are removed before cancel because cancel calls onAnimationEnd, which would run
        // the old end action, such as resetting mStatus to DEFAULT in the middle of a new refresh.
        if (mAnimator != null) {
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(visibleHeaderHeight(), height);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(a -> setVisibleHeaderHeight((Integer) a.getAnimatedValue()));
        if (end != null) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.run();
                }
            });
        }
        mAnimator.start();
    }

    private boolean headerAtTop() {
        // True when the header row is laid out in this list and not scrolled above its top, that
        // is, when the list sits at its very start.
        return mHeaderContainer.getParent() == this && mHeaderContainer.getTop() >= 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // If this view did not see the down event of the gesture, the first event it gets becomes
        // the starting point.
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                boolean canPull = mRefreshEnabled && mOnRefreshListener != null && mStatus != STATUS_REFRESHING;
                // A pull starts only on a downward move, but once the header shows, upward moves
                // shrink it again before the list scrolls.
                if (canPull && headerAtTop() && (dy > 0 || visibleHeaderHeight() > 0)) {
                    if (mAnimator != null) {
                        // Cancelling a running collapse from an earlier release runs its end
                        // action, which sets mStatus back to DEFAULT so the check below starts a
                        // fresh swipe. The collapse after setRefreshing(false) cannot be cut here,
                        // because REFRESHING blocks canPull.
                        mAnimator.cancel();
                    }
                    if (mStatus == STATUS_DEFAULT) {
                        mStatus = STATUS_SWIPING;
                        mRefreshHeader.onStart(false, headerHeight(), 0);
                    }
                    // The header grows by half the finger's travel: a 100 px drag grows it 50 px,
                    // so a 112 px header needs 224 px of pull.
                    setVisibleHeaderHeight((int) (visibleHeaderHeight() + dy / 2));
                    mRefreshHeader.onMove(false, false, visibleHeaderHeight());
                    return true;
                }
                break;
            default:
                // Any action other than down and move ends the gesture and resets the starting
                // point.
                mLastY = -1;
                if (mStatus == STATUS_SWIPING) {
                    // A release at or past the header's full height starts a refresh held open at
                    // that height. A release short of it collapses the header, and the state
                    // returns to DEFAULT when the animation ends.
                    if (visibleHeaderHeight() >= headerHeight()) {
                        mStatus = STATUS_REFRESHING;
                        mRefreshHeader.onRelease();
                        mRefreshHeader.onRefresh();
                        animateHeaderTo(headerHeight(), null);
                        // The listener was non-null when the swipe began, since canPull requires
                        // it.
                        mOnRefreshListener.onRefresh();
                    } else {
                        animateHeaderTo(0, () -> {
                            mStatus = STATUS_DEFAULT;
                            mRefreshHeader.onReset();
                        });
                    }
                    // The release is consumed and not passed to the list.
                    return true;
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    /** The given adapter with the refresh header as position 0 and the footer as the last. */
    private class WrapperAdapter extends Adapter<ViewHolder> {

        /**
         * Extreme values kept apart from the inner adapter's view types; an inner adapter that
         * used them would have its rows taken for the header or footer.
         */
        private static final int TYPE_HEADER = Integer.MIN_VALUE;
        private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

        @SuppressWarnings("rawtypes")
        private final Adapter mInner;
        private final AdapterDataObserver mObserver;

        @SuppressWarnings("rawtypes")
        WrapperAdapter(Adapter inner) {
            mInner = inner;
            mObserver = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    // Inner positions sit one higher in the wrapper: an insert of 3 items at inner
                    // 0 is reported at wrapper positions 1 to 3.
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                    notifyItemRangeChanged(positionStart + 1, itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    // A move is reported as a full change rather than shifted.
                    notifyDataSetChanged();
                }
            };
            inner.registerAdapterDataObserver(mObserver);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            // Pairs with the registration in the constructor, so a replaced wrapper stops
            // forwarding the inner adapter's changes.
            mInner.unregisterAdapterDataObserver(mObserver);
        }

        @Override
        public int getItemCount() {
            // The header and footer rows always exist, even for an empty inner adapter; the footer
            // may just be GONE.
            return mInner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                // There is one header container and one footer view, so each is pulled from any
                // earlier holder's parent before a new holder takes it.
                return new FixedHolder(detach(mHeaderContainer));
            }
            if (viewType == TYPE_FOOTER) {
                return new FixedHolder(detach(mFooter));
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer have nothing to bind; other rows bind at their inner position.
            if (!(holder instanceof FixedHolder)) {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (!(holder instanceof FixedHolder)) {
                mInner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            // In a staggered grid, header and footer span all columns; the inner adapter never
            // sees these holders.
            if (holder instanceof FixedHolder) {
                ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
                if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                    ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
                }
            } else {
                mInner.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                mInner.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof FixedHolder)) {
                mInner.onViewRecycled(holder);
            }
        }

        private View detach(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            return view;
        }
    }

    private static class FixedHolder extends ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
