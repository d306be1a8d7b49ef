package com.dorrodor.accesspoint.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.timeband.model.TimerStatus
import com.dorrodor.utils.SCColor

/**
 * One row of an access point's timer profiles: "T<idx>", its name, its status when it is not
 * active, and an error mark when its functions are not valid. An empty profile is greyed out.
 */
class AccessPointTimerProfileItemViewModel(private val item: AccessPointTimerProfile) : BaseObservable() {

    @Bindable
    fun getIdentifier(): String = "T${item.idx ?: ""}"

    @Bindable
    fun getName(): String = item.name ?: ""

    @Bindable
    fun isStatusVisible(): Boolean = item.status == TimerStatus.PENDING || item.status == TimerStatus.EMPTY

    fun getStatusLabel(context: Context?): String = JWLocalizer.get(
        if (item.status == TimerStatus.PENDING) R.string.accessPoint_timerProfile_status_pending else R.string.accessPoint_timerProfile_status_empty,
        context
    ) ?: ""

    @Bindable
    fun getStatusColor(): SCColor? = when (item.status) {
        TimerStatus.PENDING -> SCColor.scOrange
        TimerStatus.EMPTY -> SCColor.scGrey
        else -> null
    }

    @Bindable
    fun getErrorVisibility(): Int = if (item.hasFunctionErrors()) View.VISIBLE else View.GONE

    val identifierAndNameTextColor: Int
        get() = if (item.isEmptyOrPendingEmpty) R.color.accessPoint_timerProfile_empty else R.color.scDark

    val identifierBackgroundResource: Int
        get() = if (item.isEmptyOrPendingEmpty) R.drawable.circle_grey else R.drawable.circle_green
}
