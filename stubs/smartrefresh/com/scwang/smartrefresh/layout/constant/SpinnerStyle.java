// Stand-in written for this project, replacing part of SmartRefreshLayout 1.x (com.scwang.smartrefresh); see the class comment.
package com.scwang.smartrefresh.layout.constant;

/**
 * Stand-in written for this project, replacing SpinnerStyle of SmartRefreshLayout 1.x
 * (com.scwang.smartrefresh): how a header or footer moves as the content is pulled. This
 * stand-in shows both the same way (the header or footer fills the gap the pull opens).
 */
public enum SpinnerStyle {
    Translate,
    Scale
}
