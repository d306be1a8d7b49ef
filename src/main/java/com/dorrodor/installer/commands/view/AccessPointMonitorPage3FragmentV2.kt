/*
 * Shows page three of the access point monitor as six boolean command areas, 7 to 12, each in a
 * non-scrolling RecyclerView. The adapters come from the base class and pull commands, labels and
 * states from the shared view model whenever they are called. onCreateView reads the page number
 * and attaches the adapters once. onResume registers refreshAdapters with the view model and then
 * refreshes straight away. A refresh reloads the adapters only while this page is the selected
 * one; onDestroy unregisters the page's areas and onDestroyView drops the binding.
 */
package com.dorrodor.installer.commands.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrodor.databinding.AccessPointMonitorPage3V2Binding
import com.dorrodor.installer.commands.adapter.AccessPointMonitorBooleansAdapterV2
import timber.log.Timber

class AccessPointMonitorPage3FragmentV2 : AccessPointMonitorPageFragmentV2() {
    private var binding: AccessPointMonitorPage3V2Binding? = null

    companion object {
        fun getInstance(pageNumber: Int): AccessPointMonitorPage3FragmentV2 = AccessPointMonitorPage3FragmentV2().apply {
            arguments = bundleOf(PAGE_NUMBER to pageNumber)
        }
    }

    /**
     * These are built at construction, before viewModel or pageNumber is set; that works because
     * the adapter callbacks read both only when they are invoked.
     */
    private val adapterArea7: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(7)
    private val adapterArea8: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(8)
    private val adapterArea9: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(9)
    private val adapterArea10: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(10)
    private val adapterArea11: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(11)
    private val adapterArea12: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(12)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // If the fragment has no arguments, the page falls back to page 0.
        pageNumber = arguments?.getInt(PAGE_NUMBER) ?: 0
        binding = AccessPointMonitorPage3V2Binding.inflate(inflater, container, false)
        binding?.viewModel = viewModel
        // Passing true attaches adapters and layout managers; every later call passes false and
        // only reloads.
        setupAdapters(true)
        return binding?.root!!
    }

    override fun onResume() {
        super.onResume()
        viewModel?.registerAdapterListener(pageNumber, ::refreshAdapters)
        // Refreshes at once so the page shows current data without waiting for the next callback.
        refreshAdapters()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.unregisterAreas(pageNumber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding; the safe calls in setupAdapters make initial setup do nothing
        // until the view is created again.
        binding = null
    }

    override fun refreshAdapters() {
        if (isThisSelectedPage()) setupAdapters(false)
        else Timber.d("MONITORING PAGE $pageNumber NOT SELECTED")
    }

    override fun setupAdapters(isInitialSetup: Boolean) {
        if (isInitialSetup) {
            binding?.viewArea7?.recyclerView?.apply {
                adapter = adapterArea7
                applyNonScrollableLinearLayoutManager()
            }

            binding?.viewArea8?.recyclerView?.apply {
                adapter = adapterArea8
                applyNonScrollableLinearLayoutManager()
            }

            binding?.viewArea9?.recyclerView?.apply {
                adapter = adapterArea9
                applyNonScrollableLinearLayoutManager()
            }

            binding?.viewArea10?.recyclerView?.apply {
                adapter = adapterArea10
                applyNonScrollableLinearLayoutManager()
            }

            binding?.viewArea11?.recyclerView?.apply {
                adapter = adapterArea11
                applyNonScrollableLinearLayoutManager()
            }

            binding?.viewArea12?.recyclerView?.apply {
                adapter = adapterArea12
                applyNonScrollableLinearLayoutManager()
            }
        } else {
            adapterArea7.reload()
            adapterArea8.reload()
            adapterArea9.reload()
            adapterArea10.reload()
            adapterArea11.reload()
            adapterArea12.reload()
        }
    }
}
