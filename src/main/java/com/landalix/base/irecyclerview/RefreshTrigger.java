package com.landalix.base.irecyclerview;

/**
 * Followed by a header view through one refresh cycle. Per the method docs the order is onStart,
 * onMove, onRelease, onRefresh, onComplete, then onReset.
 */
interface RefreshTrigger {

    /**
     * when the content view has reached top and refresh has been completed, view will be reset.
     */
    void onReset();

    /**
     * refreshing
     */
    void onRefresh();

    /**
     * refresh is completed, and the ui will be move to default position
     */
    void onComplete();

    /**
     * when user release touching, and the ui still stay over the height of refresh
     */
    void onRelease();

    /**
     * triggered when ui move
     *
     * @param isComplete true if refresh is completed. if so when ui continue move to top, it will be reset
     * @param automatic  if move by auto scrolling
     * @param moved      move offset
     */
    void onMove(boolean isComplete, boolean automatic, int moved);

    /**
     * ui start move
     *
     * @param automatic true if scroll automatically
     * @param height    height of head view
     * @param extra     extra scroll height
     */
    void onStart(boolean automatic, int height, int extra);

}
