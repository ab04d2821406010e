/*
 * Binds a list of Trace steps to item_trace rows in a RecyclerView, with a view holder that finds
 * the dot, text and time views once per row.
 */
package com.landalix.mobile.module.home.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.landalix.mobile.R;
import com.landalix.mobile.module.home.shop.bean.Trace;

import java.util.List;

/**
 * A parcel's trace as a timeline: one row a step, its text and time; the latest step (type 0) has
 * its dot and text in colour, the earlier ones in grey.
 */
public class TraceAdapter extends RecyclerView.Adapter<TraceAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    /**
     * Not copied, so changes to it show after the caller notifies the adapter.
     */
    private final List<Trace> traces;

    public TraceAdapter(Context context, List<Trace> traces) {
        this.inflater = LayoutInflater.from(context);
        this.traces = traces;
    }

    @Override
    public int getItemCount() {
        return traces.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_trace, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Trace trace = traces.get(position);
        // Only type 0 is highlighted and every other value is grey. If several steps have type 0,
        // each of them is coloured.
        boolean latest = trace.getType() == 0;
        holder.context.setText(trace.getContext());
        holder.time.setText(trace.getTime());
        // Colour and dot are set on both branches because holders are reused for other positions.
        holder.context.setTextColor(holder.itemView.getResources().getColor(latest ? R.color.shop_red : R.color.shop_gray));
        holder.dot.setBackgroundResource(latest ? R.drawable.shop_round_red : R.drawable.shop_round_gray);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final View dot;
        final TextView context;
        final TextView time;

        ViewHolder(View itemView) {
            super(itemView);
            dot = itemView.findViewById(R.id.tv_dot);
            // The field named context is the step's text view, not an Android Context.
            context = itemView.findViewById(R.id.tv_accept_station);
            time = itemView.findViewById(R.id.tv_accept_time);
        }
    }
}
