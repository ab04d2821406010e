/*
 * Declares an injector that fills a MarkingActivity using MarkingPresenterModule.
 */
package com.landalix.mobile.module.news.marking;

import dagger.Component;

@Component(modules = {MarkingPresenterModule.class})
public interface MarkingPresenterComponent {

    void inject(MarkingActivity mActivity);
}
