/*
 * Draws a preference row with the custom preference_layout and no icon gap, and lets the caller
 * hide its sub-summary and date views. Each setter stores a flag and calls notifyChanged so the
 * row is bound again, and onBindViewHolder applies both flags at that point.
 */
package com.dorrodor.settings.view

import android.content.Context
import android.view.View
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import com.dorrodor.R

/**
 * A session's row: its device, when it was last used; a second line and a date may be hidden.
 */
class SessionPreference(context: Context?) : Preference(context!!) {

    private var subSummaryVisible = true
    private var dateVisible = true

    init {
        layoutResource = R.layout.preference_layout
        isIconSpaceReserved = false
    }

    fun setSubSummaryVisibility(visible: Boolean) {
        subSummaryVisible = visible
        notifyChanged()
    }

    fun setDateVisibility(visible: Boolean) {
        dateVisible = visible
        notifyChanged()
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // Hidden views use GONE so they take no space, and a layout that lacks a view is skipped
        // by the safe call.
        holder.findViewById(R.id.text_view_sub_summary)?.visibility = if (subSummaryVisible) View.VISIBLE else View.GONE
        holder.findViewById(R.id.text_view_date)?.visibility = if (dateVisible) View.VISIBLE else View.GONE
    }
}
