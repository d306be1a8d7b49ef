package com.dorrodor.radiotransmitters.searchRTX.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.brivemex.sdk.api.services.accessautomation.RTXServiceDao
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.model.RTXAutomationSearchResult
import com.dorrodor.utils.handleCall

/**
 * Finds the automations where the radio transmitter with a Simply-ID is registered; the dialog
 * shows them one at a time, currentIndex being the one shown.
 */
class SearchRTXAutomationViewModel(private val rtxService: RTXServiceDao) : ViewModel() {

    companion object {
        fun getFactory(rtxService: RTXServiceDao): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = SearchRTXAutomationViewModel(rtxService) as T
        }
    }

    var results: List<RTXAutomationSearchResult> = listOf()
        private set

    var currentIndex: Int = 0

    val totalCount: Int
        get() = results.size

    /**
     * completion gets null once the results are in, or the error; results are then empty.
     */
    fun loadSearchResults(simplyId: String, completion: (Throwable?) -> Unit) {
        rtxService.getRTXAutomationsBySimplyId(simplyId).handleCall(
            { response ->
                results = response.items.map { it.toBusiness() }
                currentIndex = 0
                completion(null)
            },
            { error ->
                results = listOf()
                completion(error)
            }
        )
    }
}
