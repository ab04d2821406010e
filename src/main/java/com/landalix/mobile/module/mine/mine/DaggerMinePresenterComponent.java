/*
 * Builds a MinePresenter for a MineFragmentNew and stores it in the fragment's mPresenter field. A
 * caller gets a Builder from builder(), must pass a MinePresenterModule, then calls build() and
 * inject(). Each inject call creates a new presenter whose view comes from that module.
 */
package com.landalix.mobile.module.mine.mine;

import dagger.internal.Preconditions;

public final class DaggerMinePresenterComponent implements MinePresenterComponent {
  private final MinePresenterModule minePresenterModule;

  private DaggerMinePresenterComponent(MinePresenterModule minePresenterModuleParam) {
    this.minePresenterModule = minePresenterModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Nothing is cached: every call asks the module for the view again and builds a fresh presenter.
   */
  private MinePresenter getMinePresenter() {
    return new MinePresenter(MinePresenterModule_ProvidesMineContractViewFactory.providesMineContractView(minePresenterModule));
  }

  @Override
  public void inject(MineFragmentNew mActivity) {
    injectMineFragmentNew(mActivity);
  }

  private MineFragmentNew injectMineFragmentNew(MineFragmentNew instance) {
    MineFragmentNew_MembersInjector.injectMPresenter(instance, getMinePresenter());
    return instance;
  }

  public static final class Builder {
    private MinePresenterModule minePresenterModule;

    private Builder() {
    }

    public Builder minePresenterModule(MinePresenterModule minePresenterModule) {
      this.minePresenterModule = Preconditions.checkNotNull(minePresenterModule);
      return this;
    }

    public MinePresenterComponent build() {
      // Fails at build time if no module was set, because presenter creation would otherwise call
      // the view provider on a null module.
      if (minePresenterModule == null) {
        throw new IllegalStateException(MinePresenterModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMinePresenterComponent(minePresenterModule);
    }
  }
}
