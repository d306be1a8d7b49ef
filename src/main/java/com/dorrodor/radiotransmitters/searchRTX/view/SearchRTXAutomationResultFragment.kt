/*
 * Shows one search result passed as a Serializable argument under RTX_RESULT. The argument is read
 * lazily when the view model is first requested and handed to the view model's factory. The
 * data-binding layout receives that view model once the view exists, and the binding is held only
 * between onCreateView and onDestroyView.
 */
package com.dorrodor.radiotransmitters.searchRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.RtxAutomationSearchResultBinding
import com.dorrodor.radiotransmitters.model.RTXAutomationSearchResult
import com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationResultViewModel

class SearchRTXAutomationResultFragment : SCGenericFragment() {
    private var binding: RtxAutomationSearchResultBinding? = null
    /**
     * This factory lambda runs on first access in onViewCreated. requireArguments throws if the
     * fragment was built without createInstance.
     */
    private val viewModel: SearchRTXAutomationResultViewModel by viewModels {
        val data = requireArguments().getSerializable(RTX_RESULT) as RTXAutomationSearchResult
        SearchRTXAutomationResultViewModel.getFactory(data)
    }

    companion object {
        const val RTX_RESULT = "rtxAutomationresult"
        fun createInstance(data: RTXAutomationSearchResult): SearchRTXAutomationResultFragment =
            SearchRTXAutomationResultFragment().apply {
                arguments = bundleOf(RTX_RESULT to data)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate; the hosting dialog sets its own title with the page counter
        // after each push.
        setTitleOnStart = false
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        RtxAutomationSearchResultBinding.inflate(inflater, container, false)
            .apply { binding = this }
            .root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.viewModel = viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pages stay added but hidden while newer pages sit on top of them, so the binding is
        // dropped to avoid holding destroyed views.
        binding = null
    }
}
