/*
 * Shows the simply-ID scan screen as a full fragment instead of a dialog, and forwards the scanned
 * IDs to its own parent. onCreateView inflates a container and adds ScanSimplyIdFragmentForSearch
 * as a child, but only when none is found by tag. When the child posts its result under
 * SCAN_SIMPLY_ID, the listener set up in onCreate re-posts the list under the same keys to this
 * fragment's parent manager, then pops the last fragment instead of dismissing.
 */
package com.dorrodor.radiotransmitters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.setFragmentResult
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SearchRtxContainerFragmentBinding

class FilterBySimplyIdEnduserFragment : SCGenericFragment() {

    companion object {
        const val SCAN_SIMPLY_ID = "scanSimplyId"

        const val SIMPLY_IDS = "simplyIds"
    }

    override val title: String
        get() = getLocalized(R.string.common_label_RADIO_searchRTX)

    //region VARIABLES

    private lateinit var binding: SearchRtxContainerFragmentBinding

    //endregion

    //region LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        isCancelable = false
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(false)

        // Registered in onCreate with this fragment as lifecycle owner, so the listener exists
        // before the child posts and stops receiving once this fragment is destroyed.
        childFragmentManager.setFragmentResultListener(
            SCAN_SIMPLY_ID, this
        ) { _: String, result: Bundle ->
            val simplyIds = result.getSerializable(SIMPLY_IDS) as List<String>

            // Sending the result before popping makes sure it is handed over while this fragment
            // is still attached.
            setFragmentResult(SCAN_SIMPLY_ID, bundleOf(SIMPLY_IDS to simplyIds))

            popLastFragment()
        }
    }

    //endregion

    //region CONTENT VIEW

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is created again on every view creation, but the child fragment lives in
        // childFragmentManager and outlives the view.
        binding = SearchRtxContainerFragmentBinding.inflate(inflater, container, false)

        // When the view is recreated, the existing child is kept, so the scan screen is not added
        // twice.
        if (childFragmentManager.findFragmentByTag(ScanSimplyIdFragmentForSearch::class.java.name) == null) {
            pushScanSimplyIdFragment()
        }

        return binding.root
    }

    //endregion

    //region UTILS

    private fun pushScanSimplyIdFragment() {
        // A new instance is always passed here, so addFragment always takes its add branch.
        addFragment(
            R.id.empty_container,
            ScanSimplyIdFragmentForSearch(),
            ScanSimplyIdFragmentForSearch::class.java.name
        )
    }

    //endregion

    //region ADD FRAGMENT

    private fun addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        // If this fragment is detached, the add is skipped, and commitAllowingStateLoss lets the
        // commit go through even after state is saved.
        if (fragment.isAdded) {
            showChild(fragment)
        } else {
            if (isAdded) {
                childFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                    .add(containerId, fragment, tag)
                    .addToBackStack(null)
                    .commitAllowingStateLoss()
            }
        }
    }

    //endregion
}
