/*
 * Declares an injector that uses LiveHoodPresenterModule to fill a LiveHoodActivity's injected
 * members.
 */
package com.landalix.mobile.module.live_hood;

import dagger.Component;

@Component(modules = LiveHoodPresenterModule.class)
public interface LiveHoodPresenterComponent {
    void inject(LiveHoodActivity mActivity);
}
