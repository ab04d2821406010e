package com.landalix.mobile.module.home.club.mvp.parameter;

import android.content.Context;
import android.content.Intent;

import com.landalix.mobile.module.home.club.activity.SingleImageActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;

import java.util.List;

/**
 * Nine-grid of a fresh-feed post row: a tap on a picture shows it full screen.
 * item is the row the grid belongs to (FreshNewItem); a tap needs only the pictures.
 */
public class HomeNineGridViewClickAdapterImp2 extends NineGridViewClickAdapter {

    public HomeNineGridViewClickAdapterImp2(Context context, List<ImageInfo> imageInfo, Object item) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        Intent intent = new Intent(context, SingleImageActivity.class);
        intent.putExtra("url", imageInfo.get(index).bigImageUrl);
        context.startActivity(intent);
    }
}
