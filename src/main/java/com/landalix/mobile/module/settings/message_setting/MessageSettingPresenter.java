/*
 * Presenter for the message settings screen. It stores nothing, so detachView has nothing to
 * release.
 */
package com.landalix.mobile.module.settings.message_setting;

import javax.inject.Inject;

public class MessageSettingPresenter implements MessageSettingContract.Presenter {

    @Inject
    public MessageSettingPresenter(MessageSettingContract.View mView) {
    }

    @Override
    public void detachView() {
    }
}
