package com.landalix.mobile.module.start_forum.start_food;

import com.landalix.mobile.module.start_forum.start_live.StartLiveContract;

/**
 * Links the food editor and its presenter: the live note editor's contract (StartLiveContract).
 */
class StartFoodContract {
    interface View extends StartLiveContract.View {
    }
}
