// Stand-in written for this project, replacing part of BaseRecyclerViewAdapterHelper 2.x (com.chad.library); see the class comment.
package com.chad.library.adapter.base.entity;

/**
 * Stand-in written for this project, replacing MultiItemEntity of BRVAH 2.x (com.chad.library):
 * an item that names its own row type for BaseMultiItemQuickAdapter.
 */
public interface MultiItemEntity {
    int getItemType();
}
