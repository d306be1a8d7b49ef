/*
 * Holds the two spinner filters of the end-user active services screen: a view mode, either all or
 * by automation, and an optional sub-status. Each filter keeps its choices in a fixed list. The
 * order of that list sets both the order of the spinner labels and the positions that the
 * selection methods take. Labels, selections and the selected indexes therefore stay in step only
 * while each list is the single source for its spinner.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices.enduser

import android.content.Context

import androidx.databinding.BaseObservable

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.digitalservices.business.BusinessUtils

class ActiveServicesForEndUserAccessRightsViewModel : BaseObservable() {
    private val firstFilterValues = listOf(
        State.All,
        State.ByAutomation
    )

    /**
     * The leading null stands for no sub-status filter and sits at position 0.
     */
    private val secondFilterValues = listOf(
        null, ServiceSubStatus.VALID,
        ServiceSubStatus.EXPIRING, ServiceSubStatus.GRACE_TIME, ServiceSubStatus.EXPIRED, ServiceSubStatus.ENDLESS
    )

    sealed class State {
        object All : State()
        object ByAutomation : State()
    }

    fun getFirstFilterSpinner(context: Context): Array<String> {
        return firstFilterValues.map {
            when (it) {
                State.All -> R.string.common_label_activeServiceView_ALL
                State.ByAutomation -> R.string.common_label_activeServiceView_BY_AUTOMATION
            }
        }.map { JWLocalizer.get(it, context) }.toTypedArray()
    }

    fun getSecondFilterSpinner(context: Context): Array<String> {
        return secondFilterValues.map {
            // Any entry for which BusinessUtils gives no label falls back to the all-status
            // string.
            BusinessUtils.getSubstatusFilterLabel(context, it) ?: JWLocalizer.get(R.string.accessPoint_status_all, context)
        }.toTypedArray()
    }

    /**
     * The selection methods never change this property; the chosen view mode is held in
     * firstFilterValue.
     */
    var state = State.All
    var secondFilterValue: ServiceSubStatus? = null
        private set

    var firstFilterValue: State = State.All
        private set

    fun onFirstFilterSelected(position: Int) {
        // An out-of-range position, such as -1 or 2, falls back to All.
        firstFilterValue = if(position < 0 || position > firstFilterValues.size -1) State.All else firstFilterValues[position]
    }

    fun onSecondFilterSelected(position: Int) {
        // An out-of-range position clears the filter to null, the same value as position 0.
        secondFilterValue = if(position < 0 || position > secondFilterValues.size -1) null else secondFilterValues[position]
    }

    fun getFirstFilterSelectedIndex(): Int {
        // The result is always 0 or 1, because firstFilterValue only ever holds an entry of this
        // list.
        return firstFilterValues.indexOf(firstFilterValue)
    }

    fun getSecondFilterSelectedIndex(): Int {
        // A cleared filter, which is null, maps to position 0.
        return secondFilterValues.indexOf(secondFilterValue)
    }
}
