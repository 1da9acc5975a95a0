package com.solvetix.bk.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base holder for plain RecyclerView adapters; it rejects a null item view.
 */
public class BKBaseRecViewHolder extends RecyclerView.ViewHolder {
    public BKBaseRecViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNull(view);
    }
}
