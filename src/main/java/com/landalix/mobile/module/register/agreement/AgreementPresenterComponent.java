/*
 * Dagger component that injects an AgreementActivity's fields from AgreementPresenterModule.
 */
package com.landalix.mobile.module.register.agreement;

import dagger.Component;

@Component(modules = {AgreementPresenterModule.class})
public interface AgreementPresenterComponent {
    void inject(AgreementActivity mActivity);
}
