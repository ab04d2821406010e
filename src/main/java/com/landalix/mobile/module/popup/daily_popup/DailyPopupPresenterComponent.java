/*
 * Dagger component that injects the daily popup activity using its presenter module.
 */
package com.landalix.mobile.module.popup.daily_popup;

import dagger.Component;

@Component(modules = DailyPopupPresenterModule.class)
public interface DailyPopupPresenterComponent {
    void inject(DailyPopupActivity activity);
}
