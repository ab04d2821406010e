package com.landalix.mobile.module;

import android.content.Context;

/**
 * Description：the base contract of views and presenters
 */
public interface BaseContract {

    /**
     * Views supply their context on demand, so presenters need not keep one.
     */
    interface View {
        /**
         * You must to use this function in {@link Presenter} when you want to use {@link Context}
         * P.S. if you use {@link Context} defined in {@link Presenter} directly and the {@link Context} is the instance of
         * {@link Activity} you just finish may cause the memory leak.
         *
         * @return context of main view (usually the instance of {@link Activity} / {@see Fragment})
         */
        Context getDefaultContext();
    }

    /**
     * Called when the presenter should drop its link to the view.
     */
    interface Presenter {
        void detachView();
    }
}
