/*
 * Declares the injector that fills a RateListActivity using RateListPresenterModule.
 */
package com.landalix.mobile.module.forum_detail.rate_list;

import dagger.Component;

@Component(modules = RateListPresenterModule.class)
public interface RateListPresenterComponent {
    void inject(RateListActivity activity);
}
