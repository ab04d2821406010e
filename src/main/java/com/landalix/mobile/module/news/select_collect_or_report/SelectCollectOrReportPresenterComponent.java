/*
 * Dagger component that fills a SelectCollectOrReportActivity's fields from
 * SelectCollectOrReportPresenterModule.
 */
package com.landalix.mobile.module.news.select_collect_or_report;

import dagger.Component;

@Component(modules={SelectCollectOrReportPresenterModule.class})
public interface SelectCollectOrReportPresenterComponent {
    void inject(SelectCollectOrReportActivity activity);
}
