package com.landalix.mobile.module.home.adapter;

import android.content.Context;

import com.landalix.mobile.widget.ImagePreviewDialog;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * Nine-grid of a home feed post row: a tap on a picture shows the pictures full screen from that one.
 * item is the row the grid belongs to (OveryoneBean.DataBean.ListBean); a tap needs only the pictures.
 */
public class NineGridViewClickAdapterImpNews extends NineGridViewClickAdapter {

    public NineGridViewClickAdapterImpNews(Context context, List<ImageInfo> imageInfo, Object item) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        ImagePreviewDialog.show(context, imageInfo, index);
    }
}
