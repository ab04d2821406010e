/*
 * Declares that StartFoodPresenterModule supplies what StartFoodActivity injection needs.
 */
package com.landalix.mobile.module.start_forum.start_food;

import dagger.Component;

@Component(modules = StartFoodPresenterModule.class)
public interface StartFoodPresenterComponent {
    void inject(StartFoodActivity startFoodActivity);
}
