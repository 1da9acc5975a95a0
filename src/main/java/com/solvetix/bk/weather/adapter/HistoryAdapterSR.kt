package com.solvetix.bk.weather.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvetix.bk.weather.R
import com.solvetix.bk.weather.bean.HistoryBeanSR

/**
 * The saved texts as grid cells. [setCanEdit] takes the history screen's flag: true while its
 * edit button still offers editing, false while editing, when each cell shows its check box.
 */
class HistoryAdapterSR(private val context: Context, private val list: MutableList<HistoryBeanSR>) :
    RecyclerView.Adapter<HistoryAdapterSR.ViewHolder>() {

    /**
     * The default is true, so check boxes stay hidden until setCanEdit(false).
     */
    private var canEdit = true
    private var onCheckBoxClickListener: OnCheckBoxClickListener? = null

    /**
     * This only affects views at their next bind, so the caller has to notify the adapter.
     */
    fun setCanEdit(canEdit: Boolean) {
        this.canEdit = canEdit
    }

    fun setOnCheckBoxClickListener(listener: OnCheckBoxClickListener) {
        onCheckBoxClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.zs_item_history_sr, parent, false))

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val history = list[position]
        holder.content.text = history.content
        holder.checkBox.visibility = if (canEdit) View.GONE else View.VISIBLE
        // A null isSelected counts as unchecked.
        holder.checkBox.isChecked = history.isSelected == true
        // The listener is set again on every bind, so a recycled holder writes to the history it
        // currently shows.
        holder.checkBox.setOnClickListener {
            // The state is stored in the bean first, so it survives recycling.
            history.isSelected = holder.checkBox.isChecked
            // adapterPosition is NO_POSITION (-1) if the item was removed before this click was
            // handled.
            onCheckBoxClickListener?.onItemClick(holder.adapterPosition, holder.checkBox)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val content: TextView = view.findViewById(R.id.tv_history_content)
        val checkBox: CheckBox = view.findViewById(R.id.cb_history)
    }

    interface OnCheckBoxClickListener {
        fun onItemClick(position: Int, checkbox: CheckBox)
    }
}
