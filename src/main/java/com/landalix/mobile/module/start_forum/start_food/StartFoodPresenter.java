package com.landalix.mobile.module.start_forum.start_food;

import com.landalix.mobile.module.start_forum.start_live.StartLivePresenter;

import javax.inject.Inject;

/**
 * 发美食: as the live note (a place, its stars, a text with pictures), sent to the food board.
 */
public class StartFoodPresenter extends StartLivePresenter {

    /** The food board (bizType). */
    public static final int BOARD_FOOD = 7;

    @Inject
    public StartFoodPresenter(StartFoodContract.View view) {
        super(view, BOARD_FOOD, "start_food");
    }
}
