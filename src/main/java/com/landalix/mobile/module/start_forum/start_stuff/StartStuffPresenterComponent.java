/*
 * Declares the injection entry point that sets up StartStuffActivity from
 * StartStuffPresenterModule.
 */
package com.landalix.mobile.module.start_forum.start_stuff;

import dagger.Component;

@Component(modules = StartStuffPresenterModule.class)
public interface StartStuffPresenterComponent {
  void inject(StartStuffActivity activity);
}
