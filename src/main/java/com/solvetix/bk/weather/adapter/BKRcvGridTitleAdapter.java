package com.solvetix.bk.weather.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvetix.bk.weather.R;
import com.solvetix.bk.weather.bean.BKGridItem;

import java.util.List;

/** A grid of entries under section titles: a title fills its row, an entry is one cell and can be tapped. */
public class BKRcvGridTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * getItemViewType decides between the two types from isTitle, and onCreateViewHolder picks the
     * layout from the type.
     */
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_ITEM = 1;

    private final Context context;
    private final List<BKGridItem> list;
    private OnItemClickListener onItemClickListener;

    /**
     * The list is kept by reference, not copied. Callers that change it must notify the adapter.
     */
    public BKRcvGridTitleAdapter(Context context, List<BKGridItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).isTitle() ? TYPE_TITLE : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The span lookup is installed only if the RecyclerView already has a GridLayoutManager when
     * the adapter is attached. With any other manager, titles do not get a full row.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // A title spans every column. With a span count of 4, a title takes 4 spans
                    // and each entry takes 1.
                    return list.get(position).isTitle() ? manager.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.bk_item_grid_title : R.layout.bk_item_grid_text;
        // This is an anonymous subclass because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is final so the click listener captures the item bound at this position.
        final BKGridItem item = list.get(position);
        if (item.isTitle()) {
            ((TextView) holder.itemView.findViewById(R.id.tv_grid_title)).setText(item.getText());
            ((ImageView) holder.itemView.findViewById(R.id.iv_grid_title)).setImageResource(item.getDrawableId());
            // Title rows never react to taps.
            holder.itemView.setOnClickListener(null);
        } else {
            ((TextView) holder.itemView.findViewById(R.id.tv_grid_text)).setText(item.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener is read at click time, so one set after binding still works.
                    // With none set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.click(item.getText());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void click(String text);
    }
}
