/*
 * Binds a list of product options to tappable labels in a RecyclerView and shows which one is
 * selected. The caller passes the options in through the constructor and registers a click
 * listener. When a label is tapped, the adapter reports the row's position and the option's id to
 * that listener. The caller is expected to respond by calling setSelectItem, which stores the
 * index and rebinds every row so that the highlight moves.
 */
package com.landalix.mobile.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.R;
import com.landalix.mobile.net.response.ShopProdDetailItemRes;

import java.util.ArrayList;

/**
 * Lists the options from mList as tappable labels and highlights the single one whose index equals
 * selectedIndex.
 */
public class ExchangeDetailAdapters extends RecyclerView.Adapter<ExchangeDetailAdapters.ViewHolder>{
    private Activity mContext;
    private ArrayList<ShopProdDetailItemRes.CommodityItem> mList;
    /**
     * Stays null until setSelectItem is first called, so no row is highlighted at the start.
     */
    private Integer selectedIndex;

    /**
     * May stay null, and taps are then ignored; setOnAddClickListener replaces any earlier
     * listener.
     */
    OnAddClickListener onItemAddClick;



    public ExchangeDetailAdapters(Activity context,ArrayList<ShopProdDetailItemRes.CommodityItem> list){
        this.mContext = context;
        this.mList = list;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.exchange_mall_guige_pop, parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tv_guige.setText(mList.get(position).getName());

        // Highlight the currently selected item
        if(selectedIndex != null && selectedIndex == position){
            holder.tv_guige.setBackgroundResource(R.drawable.checked_bg);
            holder.tv_guige.setTextColor(Color.WHITE);
        }else{
            // Rows are recycled, so a row that was selected before must be reset here or it would
            // keep the white-on-checked look.
            holder.tv_guige.setBackgroundResource(R.drawable.normal_bg);
            holder.tv_guige.setTextColor(Color.parseColor("#C4C5C5"));

        }


        holder.tv_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(onItemAddClick != null) {
                    // The position was captured when the row was bound, and it is used here to
                    // look up the id of that option.
                    onItemAddClick.onItemClick(position,mList.get(position).getId());
                }

            }
        });


    }

    public void setSelectItem(int index) {
        this.selectedIndex = index;
        // Every row is rebound so that the old highlight is cleared as well as the new one drawn;
        // index 2, for example, restyles rows 0, 1 and 2 and beyond.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reads the same list object the constructor received, so changes to it show up only after
        // a notify call.
        return mList.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder{
        private final TextView tv_guige;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_guige = (TextView) itemView.findViewById(R.id.tv_guige);
        }
    }

    public void setOnAddClickListener(OnAddClickListener onItemAddClick){

        this.onItemAddClick = onItemAddClick;

    }


    public interface OnAddClickListener{
        void onItemClick(int position,int itemId);
    }

}
