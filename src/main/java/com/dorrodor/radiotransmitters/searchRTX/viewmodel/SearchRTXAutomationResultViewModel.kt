package com.dorrodor.radiotransmitters.searchRTX.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.viewmodel.ObservableViewModel
import com.dorrodor.radiotransmitters.model.RTXAutomationSearchResult
import com.dorrodor.radiotransmitters.model.RTXStatus

/**
 * One automation where a looked-up radio transmitter is registered: the automation, its client,
 * and the transmitter's buttons with their state there.
 */
class SearchRTXAutomationResultViewModel(val data: RTXAutomationSearchResult) : ObservableViewModel() {

    companion object {
        fun getFactory(data: RTXAutomationSearchResult): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchRTXAutomationResultViewModel(data) as T
        }
    }

    val accessPoint: AccessPoint?
        get() = data.apData?.accessPoint

    val title: String?
        get() = data.apData?.apName

    val subtitle: String?
        get() = listOfNotNull(data.apData?.clientName, data.apData?.address).joinToString(" - ")

    val clientEmail: String?
        get() = data.apData?.clientEmail

    val isTwoButtons: Boolean
        get() = data.maxButtons <= 2

    /**
     * The positions where the transmitter's buttons are registered, as "1, 3".
     */
    val buttonsLabel: String
        get() = data.buttons.filter { it.status != RTXStatus.EMPTY }.map { it.position }.sorted().joinToString(", ")

    /**
     * The image of the button at position (from 1): "radio4_3_active" for an active third button of
     * four; 0 where there is no such image.
     */
    fun getButtonDrawableResId(context: Context, position: Int): Int {
        val state = when (data.buttons.firstOrNull { it.position == position }?.status) {
            RTXStatus.ACTIVE -> "active"
            RTXStatus.PENDING, RTXStatus.WAITING -> "pending"
            else -> "default"
        }
        val name = "radio${if (isTwoButtons) 2 else 4}_${position}_$state"
        return context.resources.getIdentifier(name, "drawable", context.packageName)
    }
}
