/*
 * Declares the entry point that fills a ForumDetailActivity using ForumDetailPresenterModule.
 */
package com.landalix.mobile.module.forum_detail.forum_detail;

import dagger.Component;

@Component(modules = { ForumDetailPresenterModule.class }) public interface ForumDetailPresenterComponent {
  void inject(ForumDetailActivity forumDetailActivity);
}
