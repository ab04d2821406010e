/*
 * Declares the injection entry point that sets up StartSeekHelpActivity from
 * StartSeekHelpPresenterModule.
 */
package com.landalix.mobile.module.start_forum.start_seek_help;

import dagger.Component;

@Component(modules = StartSeekHelpPresenterModule.class)
public interface StartSeekHelpPresenterComponent {
  void inject(StartSeekHelpActivity activity);
}
