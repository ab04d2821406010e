/*
 * Presenter for the start-option screen; its constructor receives the view but keeps no reference
 * to it, and detachView does nothing.
 */
package com.landalix.mobile.module.start_forum.start_option;

import javax.inject.Inject;

/**
 * 描述：发创作选择专区界面逻辑定义类
 */
public class StartOptionPresenter implements StartOptionContract.Presenter {

    //Dagger2 自动化注入实例
    @Inject
    public StartOptionPresenter(StartOptionContract.View mView) {
    }

    @Override
    public void detachView() {

    }
}
