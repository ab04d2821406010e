/*
 * Supplies Dagger with the view passed to the constructor, so anything the component builds that
 * needs MessageSettingContract.View receives that same screen.
 */
package com.landalix.mobile.module.settings.message_setting;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the screen to its presenter.
 */
@Module
public class MessageSettingPresenterModule {

    private final MessageSettingContract.View mView;

    public MessageSettingPresenterModule(MessageSettingContract.View view) {
        mView = view;
    }

    @Provides
    MessageSettingContract.View providesMessageSettingContractView() {
        return mView;
    }
}
