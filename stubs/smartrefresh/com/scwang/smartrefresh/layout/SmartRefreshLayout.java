// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Stand-in written for this project, replacing SmartRefreshLayout of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh). A ViewGroup hosting one content view (its first child that is not
 * a header or footer). Pulling down while the content is at its top opens a header; released
 * past the header's height it starts a refresh and calls the OnRefreshListener. Pulling up while
 * the content is at its end does the same with the footer and the OnLoadMoreListener. A run ends
 * with finishRefresh / finishLoadMore. Without a header or footer given, ClassicsHeader and
 * ClassicsFooter are used. No nested scrolling, over-scroll bounce or auto load-more.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private boolean mNoMoreData;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;

    private RefreshState mState = RefreshState.None;
    private int mSpinner;          // content offset: > 0 pulled down, < 0 pulled up
    private ValueAnimator mAnimator;

    private final int mTouchSlop;
    private float mDownX, mDownY, mDragStartY;
    private int mDragStartSpinner;
    private boolean mDragging;
    private int mDragDirection;    // 1 pulls the header, -1 the footer

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * XML attributes reach only the ViewGroup constructor here. No srl* attributes such as
     * srlEnableRefresh or srlEnableLoadMore are read, unlike SmartRefreshLayout, which sets its
     * options from them, so in this stub those options can only be changed by calling the setters.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClipChildren(true);
    }

    // ---- setup ----

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mHeader == null) {
            setRefreshHeader(new ClassicsHeader(getContext()));
        }
        if (mFooter == null) {
            setRefreshFooter(new ClassicsFooter(getContext()));
        }
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        if (header != null) {
            View v = header.getView();
            if (v.getParent() != this) {
                addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            header.onStateChanged(RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        if (footer != null) {
            View v = footer.getView();
            if (v.getParent() != this) {
                addView(v, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            footer.onStateChanged(mNoMoreData ? RefreshState.NoMoreData : RefreshState.None);
        }
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    // ---- finishing ----

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (mState == RefreshState.Refreshing) {
                setState(RefreshState.None);
                animateSpinner(0);
            }
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> endLoadMore(false), Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        post(() -> endLoadMore(true));
        return this;
    }

    private void endLoadMore(boolean noMoreData) {
        if (noMoreData) {
            mNoMoreData = true;
        }
        if (mState == RefreshState.Loading) {
            setState(RefreshState.None);
            animateSpinner(0);
        } else if (noMoreData && mFooter != null) {
            mFooter.onStateChanged(RefreshState.NoMoreData);
        }
    }

    private void setState(RefreshState state) {
        mState = state;
        if (state == RefreshState.None) {
            if (mHeader != null) mHeader.onStateChanged(RefreshState.None);
            if (mFooter != null) mFooter.onStateChanged(mNoMoreData ? RefreshState.NoMoreData : RefreshState.None);
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh
                || state == RefreshState.Refreshing) {
            if (mHeader != null) mHeader.onStateChanged(state);
        } else if (mFooter != null) {
            mFooter.onStateChanged(state);
        }
    }

    // ---- measuring and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int contentW = 0, contentH = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            if (child == mContent) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentW = child.getMeasuredWidth();
                contentH = child.getMeasuredHeight();
            } else {
                int childW = MeasureSpec.makeMeasureSpec(
                        Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
                LayoutParams lp = child.getLayoutParams();
                int childH = lp != null && lp.height > 0
                        ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childW, childH);
            }
        }
        setMeasuredDimension(
                resolveSize(contentW + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(contentH + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mContent) {
                child.layout(left, top, left + w, top + h);
            } else if (mHeader != null && child == mHeader.getView()) {
                child.layout(left, -h, left + w, 0);
            } else if (mFooter != null && child == mFooter.getView()) {
                child.layout(left, height, left + w, height + h);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
        applySpinner();
    }

    private int headerHeight() {
        int h = mHeader != null ? mHeader.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(60);
    }

    private int footerHeight() {
        int h = mFooter != null ? mFooter.getView().getMeasuredHeight() : 0;
        return h > 0 ? h : dp(60);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        applySpinner();
    }

    private void applySpinner() {
        if (mContent != null) mContent.setTranslationY(mSpinner);
        if (mHeader != null) mHeader.getView().setTranslationY(Math.max(0, mSpinner));
        if (mFooter != null) mFooter.getView().setTranslationY(Math.min(0, mSpinner));
    }

    private void animateSpinner(int to) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (mSpinner == to) {
            return;
        }
        mAnimator = ValueAnimator.ofInt(mSpinner, to);
        mAnimator.setDuration(250);
        mAnimator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue()));
        mAnimator.start();
    }

    // ---- pulling ----

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        if (mContent == null || !isEnabled()) {
            return super.dispatchTouchEvent(e);
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = e.getX();
                mDownY = e.getY();
                mDragging = false;
                super.dispatchTouchEvent(e);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = e.getX() - mDownX;
                    float dy = e.getY() - mDownY;
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx) && mState == RefreshState.None) {
                        if (dy > 0 && mEnableRefresh && !canScroll(mContent, -1, e.getX(), e.getY())) {
                            mDragDirection = 1;
                        } else if (dy < 0 && mEnableLoadMore && !mNoMoreData
                                && !canScroll(mContent, 1, e.getX(), e.getY())) {
                            mDragDirection = -1;
                        } else {
                            mDragDirection = 0;
                        }
                        if (mDragDirection != 0) {
                            mDragging = true;
                            mDragStartY = mDownY + mDragDirection * mTouchSlop;
                            mDragStartSpinner = mSpinner;
                            if (mAnimator != null) mAnimator.cancel();
                            MotionEvent cancel = MotionEvent.obtain(e);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                    if (!mDragging) {
                        return super.dispatchTouchEvent(e);
                    }
                }
                onDrag(e.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    onRelease();
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return mDragging || super.dispatchTouchEvent(e);
        }
    }

    private void onDrag(float y) {
        // The offset moves linearly at DRAG_RATE times the finger's travel from mDragStartY, with
        // no upper limit. SmartRefreshLayout instead damps the pull so it slows toward a maximum
        // drag. For example, a 300 px drag gives a 150 px offset here at any length.
        int spinner = mDragStartSpinner + (int) ((y - mDragStartY) * DRAG_RATE);
        if (mDragDirection > 0) {
            spinner = Math.max(0, spinner);
            moveSpinner(spinner);
            setState(spinner >= headerHeight() ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else {
            spinner = Math.min(0, spinner);
            moveSpinner(spinner);
            setState(-spinner >= footerHeight() ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void onRelease() {
        if (mState == RefreshState.ReleaseToRefresh) {
            mNoMoreData = false;
            setState(RefreshState.Refreshing);
            animateSpinner(headerHeight());
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        } else if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.Loading);
            animateSpinner(-footerHeight());
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        } else {
            setState(RefreshState.None);
            animateSpinner(0);
        }
    }

    /** Whether the view under (x, y), or the view itself, can still scroll in this direction. */
    private static boolean canScroll(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float localX = x - view.getLeft() - view.getTranslationX();
            float localY = y - view.getTop() - view.getTranslationY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = localX + group.getScrollX();
                float cy = localY + group.getScrollY();
                if (cx >= child.getLeft() && cx < child.getRight() && cy >= child.getTop() && cy < child.getBottom()
                        && canScroll(child, direction, cx, cy)) {
                    return true;
                }
            }
        }
        return false;
    }
}
