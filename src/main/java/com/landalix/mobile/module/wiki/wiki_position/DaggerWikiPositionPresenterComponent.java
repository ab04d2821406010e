/*
 * Builds the wiki position screen's presenter and hands it to the activity. The builder takes a
 * module, build() checks it was set, and inject() asks that module for the contract view, wraps it
 * in a new WikiPositionPresenter and writes it into the activity's presenter field. Nothing is
 * cached, so each inject call makes a fresh presenter.
 */
package com.landalix.mobile.module.wiki.wiki_position;

import dagger.internal.Preconditions;

public final class DaggerWikiPositionPresenterComponent implements WikiPositionPresenterComponent {
  private final WikiPositionPresenterModule wikiPositionPresenterModule;

  private DaggerWikiPositionPresenterComponent(WikiPositionPresenterModule wikiPositionPresenterModuleParam) {
    this.wikiPositionPresenterModule = wikiPositionPresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Gets the view through the factory's static helper, which throws if the module returns null,
   * then passes it to the presenter constructor.
   */
  private WikiPositionPresenter getWikiPositionPresenter() {
    return new WikiPositionPresenter(WikiPositionPresenterModule_ProvidesWikiPositionContractViewFactory.providesWikiPositionContractView(wikiPositionPresenterModule));
  }

  @Override
  public void inject(WikiPositionActivity mActivity) {
    injectWikiPositionActivity(mActivity);
  }

  private WikiPositionActivity injectWikiPositionActivity(WikiPositionActivity instance) {
    WikiPositionActivity_MembersInjector.injectMPresenter(instance, getWikiPositionPresenter());
    return instance;
  }

  public static final class Builder {
    private WikiPositionPresenterModule wikiPositionPresenterModule;

    private Builder() {
    }

    public Builder wikiPositionPresenterModule(WikiPositionPresenterModule wikiPositionPresenterModule) {
      // Rejects a null module here, at the setter, rather than at build time.
      this.wikiPositionPresenterModule = Preconditions.checkNotNull(wikiPositionPresenterModule);
      return this;
    }

    public WikiPositionPresenterComponent build() {
      // Throws from build() if wikiPositionPresenterModule(...) was never called, because the
      // presenter's view can only come from that module.
      Preconditions.checkBuilderRequirement(wikiPositionPresenterModule, WikiPositionPresenterModule.class);
      return new DaggerWikiPositionPresenterComponent(wikiPositionPresenterModule);
    }
  }
}
