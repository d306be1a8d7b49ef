/*
 * Builds a second V2 monitor page with four list areas: 7 and 8 use boolean adapters and 9 and 10
 * use struct adapters. The page is identified by a page number passed through the fragment
 * arguments. onCreateView inflates the layout and attaches the adapters, onResume registers a
 * refresh listener with the view model and refreshes at once, and onDestroy unregisters the page's
 * areas. A refresh reloads the four adapters only while this page is the selected one.
 */
package com.dorrodor.installer.commands.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import com.dorrodor.databinding.AccessPointMonitorPage2V2Binding
import com.dorrodor.installer.commands.adapter.AccessPointMonitorBooleansAdapterV2
import com.dorrodor.installer.commands.adapter.AccessPointMonitorStructsAdapterV2

import timber.log.Timber

open class AccessPointMonitorPage2FragmentV2: AccessPointMonitorPageFragmentV2() {

    /**
     * Held only while the view exists. It is cleared in onDestroyView, so setupAdapters(true)
     * returns early when there is no view.
     */
    private var binding: AccessPointMonitorPage2V2Binding? = null

    /**
     * These adapters belong to the fragment, not the view, so they survive view recreation and are
     * reattached in onCreateView.
     */
    private val adapterArea7: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(7)
    private val adapterArea8: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(8)
    private val adapterArea9: AccessPointMonitorStructsAdapterV2 = getStructAdapter(9)
    private val adapterArea10: AccessPointMonitorStructsAdapterV2 = getStructAdapter(10)

    companion object {
        fun getInstance(pageNumber: Int): AccessPointMonitorPage2FragmentV2 {
            return AccessPointMonitorPage2FragmentV2().apply {
                arguments = bundleOf(
                    "pageNumber" to pageNumber
                )

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Without arguments the page number is 0.
        pageNumber = arguments?.getInt("pageNumber") ?: 0

        val binding = AccessPointMonitorPage2V2Binding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = viewModel

        setupAdapters(true)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Keyed by pageNumber and paired with unregisterAreas(pageNumber) in onDestroy. The direct
        // refreshAdapters call fills the lists without waiting for the view model to notify.
        viewModel?.registerAdapterListener(pageNumber) { refreshAdapters() }
        refreshAdapters()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.unregisterAreas(pageNumber)
    }

    /**
     * Pages that are not selected only log, so their lists keep the rows from their last reload
     * until they become the selected page.
     */
    override fun refreshAdapters() {
        if (isThisSelectedPage()) {
            setupAdapters(false)
        } else {
            Timber.d("MONITORING PAGE $pageNumber NOT SELECTED")
        }
    }

    override fun setupAdapters(isInitialSetup: Boolean) {
        // True attaches each adapter and a non-scrolling layout manager to its list. False only
        // reloads adapter data, which does not need the binding.
        if (isInitialSetup) {
            val binding = binding ?: return

            binding.viewArea7.recyclerView.apply {
                adapter = adapterArea7
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea8.recyclerView.apply {
                adapter = adapterArea8
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea9.recyclerView.apply {
                adapter = adapterArea9
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea10.recyclerView.apply {
                adapter = adapterArea10
                applyNonScrollableLinearLayoutManager()
            }
        } else {
            adapterArea7.reload()
            adapterArea8.reload()
            adapterArea9.reload()
            adapterArea10.reload()

        }
    }

}
