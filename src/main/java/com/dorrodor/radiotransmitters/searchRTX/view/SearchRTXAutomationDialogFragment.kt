/*
 * Runs a non-cancelable dialog that first shows a scanner child fragment, then asks the view model
 * for search results for the scanned id and pages through them one at a time. A fragment-result
 * listener keyed "scanSimplyId" receives the scanned ids, and a single id triggers
 * loadSearchResults. Its callback either pushes the first result page or shows an alert that
 * closes the dialog. Each result page is a new child fragment added on the back stack while the
 * previous one is hidden. The button row and title are then rebuilt from the view model's
 * currentIndex and totalCount.
 */
package com.dorrodor.radiotransmitters.searchRTX.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.radiotransmitters.addRTX.view.ScanSimplyIdFragmentForAdd
import com.dorrodor.radiotransmitters.model.RTXAutomationSearchResult
import com.dorrodor.radiotransmitters.searchRTX.viewmodel.SearchRTXAutomationViewModel
import com.dorrodor.radiotransmitters.view.ScanSimplyIdFragmentForSearch
import com.dorrodor.utils.AvailableFeaturesChecker

class SearchRTXAutomationDialogFragment : SCDialogFragment() {

    private val viewModel: SearchRTXAutomationViewModel by viewModels { SearchRTXAutomationViewModel.getFactory(JWServicesFactory.AccessAutomation.radioTXService) }

    companion object {
        fun createInstance(): SearchRTXAutomationDialogFragment =
            SearchRTXAutomationDialogFragment().apply {
                arguments = bundleOf()
            }
    }

    /**
     * Before results exist this is the bare title. Afterwards it adds a 1-based position, e.g.
     * currentIndex 0 with totalCount 3 gives "(1/3)". The value is read from viewModel on every
     * access, and pushResultFragment calls setTitle after changing the index.
     */
    override val title: String
        get() = if (viewModel.results.isEmpty()) getLocalized(R.string.common_label_RADIO_searchRadio_title)
        else getLocalized(R.string.common_label_RADIO_searchRadio_title) + " (${viewModel.currentIndex + 1}/${viewModel.totalCount})"

    /**
     * Smartphone installer builds get a near full-width dialog at full height; other builds get
     * 80% width and 90% height.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f

    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) 1f else 0.9f

    override fun onCreate(savedInstanceState: Bundle?) {
        // With back and outside touches ignored, only the Close buttons and the alerts' dismiss
        // callbacks end the dialog.
        isCancelable = false
        super.onCreate(savedInstanceState)
        // Registered on childFragmentManager with this dialog as lifecycle owner, so it receives
        // results the scanner child publishes under that key.
        childFragmentManager.setFragmentResultListener("scanSimplyId", this) { requestKey, bundle ->
            val simplyIds = bundle.getSerializable("simplyIds") as List<String>
            // More than one id is a pack, which is rejected with an alert that dismisses the
            // dialog.
            if (simplyIds.size > 1) {
                showOkAlertDialog(R.string.common_label_RADIO_searchRadio_error_packNotSupported, R.string.generic_error, { dismiss() }, false)
            } else {
                val simplyId = simplyIds.first()
                // Any loaded result wins over a reported error. With no results, a non-null error
                // picks the generic error message and a null error picks the no-results message.
                viewModel.loadSearchResults(simplyId) { error ->
                    if (viewModel.results.isNotEmpty()) pushResultFragment(viewModel.currentIndex, true)
                    else showOkAlertDialog(if (error != null) R.string.error_generic_message else R.string.common_label_NO_RESULTS, R.string.generic_error, { dismiss() }, false)
                }
            }
        }
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        val view = inflater.inflate(R.layout.empty_container, container, false)
        // The tag check in pushScanSimplyIdFragment keeps a recreated content view from stacking a
        // second scanner.
        pushScanSimplyIdFragment()
        return view
    }

    private fun pushScanSimplyIdFragment() {
        if (findFragmentByTag(ScanSimplyIdFragmentForSearch::class.java.name) == null)
            addFragment(R.id.empty_container, ScanSimplyIdFragmentForSearch(), ScanSimplyIdFragmentForSearch::class.java.name)
        setupButtonsForScanSimplyId()
    }

    private fun setupButtonsForScanSimplyId() {
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_close)) { dismiss() }
    }

    private fun pushResultFragment(currentIndex: Int, isFirstPush: Boolean = false) {
        viewModel.currentIndex = currentIndex
        // The lookup runs before the new page is added, so the fragment hidden is the scanner on
        // the first push and otherwise a page under the shared result tag, not the new one.
        val fragmentToHide =
            childFragmentManager.findFragmentByTag(
                if (isFirstPush) ScanSimplyIdFragmentForSearch::class.java.name
                else SearchRTXAutomationResultFragment::class.java.name
            )
        addFragment(
            R.id.empty_container,
            SearchRTXAutomationResultFragment.createInstance(viewModel.results[currentIndex]),
            SearchRTXAutomationResultFragment::class.java.name
        )
        hideChild(fragmentToHide)
        setupButtonsForResult(currentIndex)
        setTitle()
    }

    private fun setupButtonsForResult(currentIndex: Int) {
        removeAllButton()
        addNegativeButton(getLocalized(R.string.generic_close)) { dismiss() }
        // Each listener captures the index it was built with, which is why buttons are rebuilt on
        // every push. Next is omitted on the last page, e.g. index 2 with totalCount 3.
        if (currentIndex != 0) {
            addButton(getLocalized(R.string.generic_previous), listener = { pushResultFragment(currentIndex - 1) })
        }
        if (currentIndex + 1 != viewModel.totalCount) {
            addButton(getLocalized(R.string.generic_next), listener = { pushResultFragment(currentIndex + 1) })
        }
    }

    /**
     * A fragment that is already added is only shown again. Otherwise, if this dialog is still
     * attached, it is added with a fade and a back-stack entry. commitAllowingStateLoss lets the
     * commit run even after state was saved.
     */
    private fun addFragment(containerViewId: Int, fragment: Fragment, tag: String) {
        if (fragment.isAdded)
            showChild(fragment)
        else {
            if (!isAdded) return
            childFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .add(containerViewId, fragment, tag)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The safe cast yields null when no scanner is found under its tag, so nothing is reset.
     */
    private fun resetScanner() = (findFragmentByTag(ScanSimplyIdFragmentForSearch::class.java.name) as? ScanSimplyIdFragmentForSearch)?.resetScanner()

    private fun findFragmentByTag(fragment: String) = childFragmentManager.findFragmentByTag(fragment)
}
