/*
 * A search variant of the scan fragment whose view model adds nothing to the common one. Each read
 * is reported through the fragment result API to the listener registered under
 * FilterBySimplyIdDialogFragment.SCAN_SIMPLY_ID.
 */
package com.dorrodor.radiotransmitters.view

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateHandle
import com.dorrodor.R
import com.dorrodor.radiotransmitters.addRTX.view.ScanSimplyIdFragmentCommon
import com.dorrodor.radiotransmitters.addRTX.viewmodel.ScanSimplyIdViewModelCommon

/**
 * Reads Simply-IDs to look a radio transmitter up, and hands them to its parent as the
 * "scanSimplyId" result, under "simplyIds".
 */
class ScanSimplyIdFragmentForSearch : ScanSimplyIdFragmentCommon() {

    class ViewModel(savedStateHandle: SavedStateHandle) : ScanSimplyIdViewModelCommon(savedStateHandle)

    /**
     * viewModels scopes it to this fragment, and the default factory supplies the
     * SavedStateHandle.
     */
    override val viewModel: ViewModel by viewModels()

    override val title: String
        get() = getLocalized(R.string.common_label_RADIO_searchRTX)

    override fun onSimplyIds(simplyIds: List<String>) {
        super.onSimplyIds(simplyIds)
        // The list is copied into an ArrayList so the bundle stores a concrete list type; the
        // keyboard is hidden first by the super call.
        setFragmentResult(FilterBySimplyIdDialogFragment.SCAN_SIMPLY_ID, bundleOf(FilterBySimplyIdDialogFragment.SIMPLY_IDS to ArrayList(simplyIds)))
    }
}
