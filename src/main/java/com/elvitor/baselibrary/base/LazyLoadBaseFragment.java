/*
 * Runs a subclass's lazyLoad once per fragment instance, at the first moment the fragment is
 * resumed, not hidden and marked visible to the user. Whichever of onResume, setUserVisibleHint or
 * onHiddenChanged brings that about does the load. The inflated root view is kept and reused when
 * the view is recreated. onFragmentPause is called when a shown fragment is hidden, loses its
 * visibility hint while resumed, or pauses.
 */
package com.elvitor.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A fragment that loads its data once, the first time it is shown.
 */
public abstract class LazyLoadBaseFragment extends Fragment {

    /**
     * Inflated only once; onDestroyView detaches it from its parent so a later onCreateView can
     * return it to a new container.
     */
    protected View mRootView;

    /**
     * Never cleared, so lazyLoad runs at most once per instance.
     */
    private boolean loaded;

    public abstract int getLayoutResId();

    public abstract void lazyLoad();

    /**
     * Called once the root view is inflated; subclasses bind their views here.
     */
    public void createView() {
    }

    /**
     * Called when the fragment stops being shown.
     */
    public void onFragmentPause() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutResId(), container, false);
            createView();
        }
        return mRootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        loadIfShown();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadIfShown();
        } else if (isResumed()) {
            onFragmentPause();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            onFragmentPause();
        } else {
            loadIfShown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a fragment that was actually shown reports a pause.
        if (!isHidden() && getUserVisibleHint()) {
            onFragmentPause();
        }
    }

    private void loadIfShown() {
        // setUserVisibleHint(true) can arrive before the fragment is resumed; in that case the
        // later onResume does the load.
        if (!loaded && isResumed() && !isHidden() && getUserVisibleHint()) {
            loaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mRootView != null && mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
    }
}
