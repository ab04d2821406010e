/*
 * Drives a grid of media the user picked for an evaluation, plus a trailing add tile while fewer
 * than selectMax items are picked. getItemCount and isShowAddItem share one rule: the add tile
 * sits at index size, so it exists only when the count includes that extra cell. onBindViewHolder
 * shows either the add tile with the camera icon or a picked item's thumbnail, duration badge and
 * delete button. Deleting edits the caller's list in place. Taps on any row, the add tile
 * included, go to the OnItemClickListener with the position read at tap time.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.R;
import com.landalix.mobile.utils.Constants;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PublicEvaluatePhotoAdapter extends RecyclerView.Adapter<PublicEvaluatePhotoAdapter.ViewHolder> {
    /**
     * The constructor replaces this with the caller's list, which the adapter then shares and
     * edits directly on delete.
     */
    private List<LocalMedia> mMediaList = new ArrayList<>();
    private Context context;
    private LayoutInflater mInflater;
    /**
     * With the default of 1, an empty list shows only the add tile, and a single item hides it.
     */
    private int selectMax = 1;
    private OnItemClickListener mItemClickListener;
    private onAddPicClickListener mOnAddPicClickListener;

    /**
     * TYPE_CAMERA marks the add tile and TYPE_PICTURE a picked item. Both inflate the same layout
     * and differ only in how they are bound.
     */
    public static final int TYPE_CAMERA = 1;
    public static final int TYPE_PICTURE = 2;

    public PublicEvaluatePhotoAdapter(Context context, List<LocalMedia> mMediaList) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mMediaList = mMediaList;
    }

    public PublicEvaluatePhotoAdapter(Context context, List<LocalMedia> mMediaList, onAddPicClickListener onAddPicClickListener) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.mMediaList = mMediaList;
        this.mOnAddPicClickListener = onAddPicClickListener;
    }

    /**
     * 设置可选择媒体的最大数目，因为内部需要根据这个数去处理何时不显示 "加号"图片
     */
    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    @Override
    public int getItemCount() {
        // A null list still yields one cell, the add tile, matching isShowAddItem returning true.
        // With selectMax 9 and 3 items there are 4 cells, with the add tile at position 3; with 9
        // items there are 9 cells and no add tile.
        if (mMediaList == null) {
            return 1;
        } else if (mMediaList.size() < selectMax) {
            return mMediaList.size() + 1;
        } else {
            return mMediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.item_six_photo, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * 是否显示 加号图片
     */
    private boolean isShowAddItem(int position) {
        if (mMediaList == null) {
            return true;
        } else {
            int size = mMediaList.size();
            // Only the position just after the last item is the add tile. When the list is full,
            // no position equals size, so every cell is a picture.
            return position == size ? true : false;
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_CAMERA) {
            viewHolder.mAddImg.setImageResource(R.mipmap.xj);
            // INVISIBLE rather than GONE keeps the delete area's space, so the add tile stays the
            // same size as the picture cells.
            viewHolder.ll_del.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.ll_del.setVisibility(View.VISIBLE);
            viewHolder.ll_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The live position is read at tap time because the position captured at bind
                    // time goes stale once earlier items are removed.
                    int index = viewHolder.getAdapterPosition();
                    // 这里有时会返回-1造成数据下标越界
                    if (index != RecyclerView.NO_POSITION) {
                        mMediaList.remove(index);
                        notifyItemRemoved(index);
                        notifyItemRangeChanged(index, mMediaList.size());

                        // After the partial notifications, the full refresh rebinds every cell.
                        // This matters when the list was at selectMax: removing one item brings
                        // the add tile back, so the count stays the same.
                        notifyDataSetChanged();
                    }
                }
            });

            LocalMedia media = mMediaList.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            // Logging only. The compressed file size is printed in whole kilobytes, so 1,536,000
            // bytes shows as 1500k.
            if (media.isCompressed()) {
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());
            }

            Log.i("原图地址::", media.getPath());

            // Converts the media's picture-type string into PictureConfig's numeric type for the
            // video check below.
            int pictureType = PictureMimeType.isPictureType(media.getPictureType());
            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // 类型 2 为视频
            viewHolder.tv_duration.setVisibility(pictureType == PictureConfig.TYPE_VIDEO
                    ? View.VISIBLE : View.GONE);
            // Audio forces the badge visible even though its type is not video, and swaps in the
            // audio icon. Every other type gets the video icon, which is visible only for video.
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context,
                        R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context,
                        R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);
            }
            // The duration text is set for every picked item, whether or not the badge is visible.
            viewHolder.tv_duration.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                // Audio has no image, so a fixed placeholder is shown instead of a Glide load.
                viewHolder.mAddImg.setImageResource(R.drawable.audio_placeholder);
            } else {
                // centerCrop fills the cell, and ALL caches both the source and the transformed
                // thumbnail on disk.
                RequestOptions options = new RequestOptions()
                        .centerCrop()
                        .diskCacheStrategy(DiskCacheStrategy.ALL);
                // A picked file (an absolute path on the device) loads as is; an uploaded one is a
                // server name and gets IMAGE_LOAD_HEADER.
                String source = path.startsWith("/") ? path : Constants.IMAGE_LOAD_HEADER + path;
                Glide.with(viewHolder.itemView.getContext())
                        .load(source)
                        .apply(options)
                        .into(viewHolder.mAddImg);
                Log.e("TAG", source);
            }
        }

        // itemView的点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    int adapterPosition = viewHolder.getAdapterPosition();
                    mItemClickListener.onItemClick(adapterPosition, v);
                }
            }
        });

    }

    public interface onAddPicClickListener {
        void onAddPicClick(int position);
    }

    /**
     * Holds the cell's thumbnail, duration badge and delete area, looked up once per inflated
     * view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public  ImageView mAddImg,iv_play;
        private TextView tv_duration;
        private LinearLayout ll_del;

        public ViewHolder(View view) {
            super(view);
            tv_duration = view.findViewById(R.id.tv_duration);
            mAddImg = view.findViewById(R.id.iv_add);
            iv_play = view.findViewById(R.id.iv_play);
            ll_del = view.findViewById(R.id.ll_del);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }
}
