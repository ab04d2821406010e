/*
 * Declares the injector that uses the module to give MyActivityAndWelfareActivity its presenter.
 */
package com.landalix.mobile.module.mine.welfare_and_activity;

import dagger.Component;

@Component(modules = {MyActivityAndWelfarePresenterModule.class})
public interface MyActivityAndWelfarePresenterComponent {
  void inject(MyActivityAndWelfareActivity activity);
}
