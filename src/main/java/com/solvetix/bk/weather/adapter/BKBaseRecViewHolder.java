/*
 * A plain RecyclerView holder that adds nothing to the base class beyond a public constructor.
 */
package com.solvetix.bk.weather.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BKBaseRecViewHolder extends RecyclerView.ViewHolder {
    public BKBaseRecViewHolder(View view) {
        super(view);
    }
}
