/*
 * Hosts the simply-ID scan screen inside a dialog that back or outside taps cannot close, and
 * passes the scanned IDs on to whoever opened it. getContentView inflates an empty container and
 * adds ScanSimplyIdFragmentForSearch into it as a child, reusing a copy already there if one is
 * found by tag. When the child posts a result under SCAN_SIMPLY_ID on the child fragment manager,
 * onCreate's listener re-posts the same list under the same keys to this dialog's parent manager,
 * then dismisses. The Close button dismisses without sending a result.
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
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker

class FilterBySimplyIdDialogFragment : SCDialogFragment() {

    companion object {
        const val SCAN_SIMPLY_ID = "scanSimplyId"

        const val SIMPLY_IDS = "simplyIds"
    }

    override val title: String
        get() = getLocalized(R.string.common_label_RADIO_searchRTX)

    /**
     * A smartphone installer gets 0.95 for width and 1 for height; any other installer gets 0.8
     * and 0.9.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) .95f else .8f
    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) 1f else .9f

    //region LIFE CYCLE

    override fun onCreate(savedInstanceState: Bundle?) {
        // With this off, only the Close button or a received result can close the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)

        // The listener is registered here so it is in place before the child can post. Because it
        // is tied to this dialog's lifecycle, results arrive only while the dialog is at least
        // started.
        childFragmentManager.setFragmentResultListener(
            SCAN_SIMPLY_ID, this
        ) { _: String, result: Bundle ->
            val simplyIds = result.getSerializable(SIMPLY_IDS) as List<String>

            // The same key and bundle name are used again, so callers listen for exactly what the
            // child sends.
            setFragmentResult(SCAN_SIMPLY_ID, bundleOf(SIMPLY_IDS to simplyIds))

            dismiss()

        }
    }

    //endregion

    //region CONTENT VIEW

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // The layout only provides R.id.empty_container, which pushScanSimplyIdFragment fills
        // through a transaction.
        val view: View = inflater.inflate(R.layout.empty_container, container, false)

        pushScanSimplyIdFragment()

        return view
    }

    //endregion

    //region UTILS

    private fun pushScanSimplyIdFragment() {
        // Looking the child up by its class-name tag reuses an existing instance, for example
        // after recreation, instead of adding a second copy.
        addFragment(
            R.id.empty_container,
            childFragmentManager.findFragmentByTag(ScanSimplyIdFragmentForSearch::class.java.name)
                ?: ScanSimplyIdFragmentForSearch(),
            ScanSimplyIdFragmentForSearch::class.java.name
        )

        setupButtonsForScanSimplyId()
    }

    //endregion

    //region ADD FRAGMENT

    private fun addFragment(@IdRes containerId: Int, fragment: Fragment, tag: String) {
        // A fragment that is already added is only shown again. Otherwise it is added with a fade
        // and put on the back stack, but only while this dialog is attached; when it is detached,
        // nothing happens.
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

    //region BUTTONS

    private fun setupButtonsForScanSimplyId() {
        // Clearing first stops repeated calls from stacking duplicate Close buttons.
        removeAllButton()
        this.addNegativeButton(getLocalized(R.string.generic_close)) {
            dismiss()
        }
    }

    //endregion
}
