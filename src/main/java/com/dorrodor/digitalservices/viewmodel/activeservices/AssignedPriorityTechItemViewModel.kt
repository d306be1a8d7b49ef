/*
 * Gives a data-bound row whether the support renews automatically and the row's padding in pixels.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices

import android.content.Context
import androidx.databinding.BaseObservable
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem

/**
 * A priority technical support assigned to an installer, with its automatic renewal.
 */
class AssignedPriorityTechItemViewModel(
    private val item: SCProductItem,
    private val parentItem: SCProductCommon
) : BaseObservable() {

    /**
     * A null recurring status counts as off.
     */
    fun isRecurringEnabled(): Boolean = item.recurringStatus == true

    /**
     * Converts the margin_double dimension to whole pixels for the current screen.
     */
    fun getDefaultPadding(context: Context): Int = context.resources.getDimensionPixelSize(R.dimen.margin_double)
}
