/*
 * Shows the picked media followed by, while under the limit, one trailing add cell: getItemCount
 * counts that cell and onBindViewHolder recognizes it by position equal to mediaList.size(). The
 * add listener comes in through the constructor, while setMediaList, setSelectMax and
 * setOnItemClickListener only store values and never refresh the view. The caller must therefore
 * set them before the grid is shown or call a notify method itself. A delete changes the shared
 * list in place and redraws the whole grid.
 */
package com.landalix.mobile.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.landalix.mobile.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The grid of picked pictures (or one video) of a screen that posts them: one cell a picked file,
 * with a delete mark, then an "add" cell while fewer than selectMax are picked. The add cell asks
 * the screen to open the picker; a tap on a picked cell goes to the item listener with its
 * position. The list given to setMediaList is kept, so a delete here removes from it.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final onAddPicClickListener addPicClickListener;
    /**
     * Starts empty so the count is 1 (just the add cell) before setMediaList; afterwards the
     * caller's own list object is held.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper bound on picked items; once the list reaches it, the add cell disappears.
     */
    private int selectMax = 9;
    private OnItemClickListener itemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.inflater = LayoutInflater.from(context);
        this.addPicClickListener = addPicClickListener;
    }

    public void setMediaList(List<LocalMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Worked example: with selectMax 9, 3 picked items give 4 cells (3 plus add), and 9 picked
        // give 9 with no add cell; a list longer than selectMax still shows every item.
        return mediaList.size() < selectMax ? mediaList.size() + 1 : mediaList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_six_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell sits just past the last picked item and exists only when getItemCount added
        // it; its views are reset here because holders are recycled between add cells and media
        // cells.
        if (position == mediaList.size()) {
            holder.image.setImageResource(R.mipmap.xj);
            holder.delete.setVisibility(View.INVISIBLE);
            holder.duration.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(v -> addPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = mediaList.get(position);
        boolean video = PictureMimeType.isVideo(media.getPictureType());
        holder.duration.setVisibility(video ? View.VISIBLE : View.GONE);
        // The duration text is written for pictures too, but the visibility above keeps it hidden
        // for them.
        holder.duration.setText(DateUtils.timeParse(media.getDuration()));
        Glide.with(holder.itemView.getContext()).load(media.getPath())
                .apply(new RequestOptions().centerCrop()).into(holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> {
            // The position is read when the tap happens, not at bind time, because earlier deletes
            // shift items; NO_POSITION or an index at the add cell is ignored.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < mediaList.size()) {
                mediaList.remove(index);
                // A full redraw rather than notifyItemRemoved, since removing one item can also
                // bring back the add cell.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (itemClickListener != null) {
                // The position is read at tap time and passed on as is, so the listener may
                // receive NO_POSITION while the holder is being removed.
                itemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    /**
     * One item_six_photo cell; delete is the container of the delete mark, and its visibility and
     * listener are reset on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView duration;
        final View delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_add);
            duration = view.findViewById(R.id.tv_duration);
            delete = view.findViewById(R.id.ll_del);
        }
    }
}
