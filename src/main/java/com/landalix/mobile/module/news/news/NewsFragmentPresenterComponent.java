/*
 * Declares an injector that fills a NewsFragment using NewsFragmentPresenterModule.
 */
package com.landalix.mobile.module.news.news;

import dagger.Component;

@Component(modules = {NewsFragmentPresenterModule.class})
public interface NewsFragmentPresenterComponent {
    // 参数是目标类
    void inject(NewsFragment mFragment);
}
