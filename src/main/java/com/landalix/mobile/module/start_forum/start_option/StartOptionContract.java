/*
 * Groups the View and Presenter interfaces of the start-option screen; both only extend the base
 * contract and add no methods of their own.
 */
package com.landalix.mobile.module.start_forum.start_option;

import com.landalix.mobile.module.BaseContract;

class StartOptionContract {
    //View, 跟界面有关的接口声明,在Activity/fragment中实现这些接口
    interface View extends BaseContract.View {

    }

    //Presenter,跟后台逻辑有关的接口声明,一般在某个Presenter中实现这些接口
    interface Presenter extends BaseContract.Presenter {

    }
}
