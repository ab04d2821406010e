/*
 * Declares the component that injects SearchCommunityActivity, taking its objects from
 * SearchCommunityPresenterModule.
 */
package com.landalix.mobile.module.register.search_community;

import dagger.Component;

/**
 * 节点组件，用于获取外界对象
 */
@Component(modules = SearchCommunityPresenterModule.class)
public interface SearchCommunityPresenterComponent {
    void inject(SearchCommunityActivity mActivity); // 向SearchCommunityActivity注入Presenter
}
