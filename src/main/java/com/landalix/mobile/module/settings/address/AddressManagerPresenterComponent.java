package com.landalix.mobile.module.settings.address;

import dagger.Component;

/**
 * The module instance must be given to the builder: it supplies the view handed to
 * AddressManagerPresenter.
 */
@Component(modules = { AddressManagerPresenterModule.class })
public interface AddressManagerPresenterComponent {
    void inject(AddressManagerActivity mActivity);
}
