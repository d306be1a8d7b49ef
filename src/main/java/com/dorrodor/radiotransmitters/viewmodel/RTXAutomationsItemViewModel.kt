package com.dorrodor.radiotransmitters.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.BaseObservable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.model.RTXAutomation

/**
 * A row of the installer's radio transmitter automations: the automation, its client and place,
 * how many transmitters it has and whether its receiver's memory is full.
 */
class RTXAutomationsItemViewModel(val item: RTXAutomation) : BaseObservable() {

    val accessPoint: AccessPoint?
        get() = item.apData?.accessPoint

    val name: String?
        get() = item.apData?.apName

    val clientName: String?
        get() = item.apData?.clientName

    val address: String?
        get() = listOfNotNull(item.apData?.siteName, item.apData?.address).joinToString(" - ")

    /**
     * Registered over all: "12 / 250" with 250 the receiver's total.
     */
    val rtxCount: String
        get() = "${item.totalRtxRegistered ?: 0} / ${item.totalRtx ?: 0}"

    val fullMemoryVisibility: Int
        get() = if (item.isMemoryFull == true) View.VISIBLE else View.GONE

    fun getFullMemoryLabel(context: Context): String = JWLocalizer.get(R.string.common_label_RADIO_list_fullMemory, context)
}
