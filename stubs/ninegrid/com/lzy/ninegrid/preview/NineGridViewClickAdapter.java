// Stand-in written for this project, replacing part of NineGridView (com.lzy.ninegrid); see the class comment.
package com.lzy.ninegrid.preview;

import android.content.Context;

import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

/**
 * Stand-in written for this project, replacing preview.NineGridViewClickAdapter of the
 * NineGridView library (com.lzy.ninegrid): the adapter base for grids whose taps do something.
 * It has no preview screen of its own: a tap does what the subclass's onImageItemClick does.
 */
public class NineGridViewClickAdapter extends NineGridViewAdapter {

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
