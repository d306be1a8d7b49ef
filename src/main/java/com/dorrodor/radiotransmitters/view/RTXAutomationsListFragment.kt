/*
 * Shows the RTXAutomation list inside RTXAutomationsFragment and shares that parent's view model.
 * Once the view is created, it turns off swipe-to-delete, hides the FAB and binds the list header
 * to the view model; a filter reload notifies the header and then refreshes the list. The options
 * menu adds a QR-scan item that opens SearchRTXAutomationDialogFragment, filter() opens the RTX
 * filter popup, and tapping a row opens the details of its access point.
 */
package com.dorrodor.radiotransmitters.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.RtxAutomationsListHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment
import com.dorrodor.radiotransmitters.model.RTXAutomation
import com.dorrodor.radiotransmitters.searchRTX.view.SearchRTXAutomationDialogFragment
import com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel

class RTXAutomationsListFragment : ModelListFragment<RTXAutomation>() {

    // Shared with the parent fragment
    override val viewModel: RTXAutomationsViewModel by viewModels({ requireParentFragment() })

    //region WIDGETS

    private lateinit var headerBinding: RtxAutomationsListHeaderBinding

    //endregion

    //region LIFE CYCLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lambda returns true for every position, so no row can be swiped away.
        swipeToDeleteCallback.isDisabledForPosition = { true }
        viewModel.fabButtonVisibility = View.GONE

        // If the header layout is not found, headerBinding stays uninitialized and no reload
        // callback is set, so filter changes do not refresh the list from here.
        binding?.viewHeader?.findViewById<LinearLayout>(R.id.layout_header_content)?.let {
            headerBinding = RtxAutomationsListHeaderBinding.bind(it)

            viewModel.forceVisibileHeaderIfEmpty = true

            // notifyChange refreshes the bound header before the list itself is redrawn.
            viewModel.onReloadForFilters = {
                viewModel.notifyChange()
                updateListView(true)
            }

            headerBinding.setViewModel(viewModel)
        }
    }

    //endregion

    //region MENU

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.rtx_automation, menu)
    }

    /**
     * Only the scan_qr item is handled here; every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.scan_qr) {
            search()

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    //endregion

    //region LISTENER

    override fun filter() {
        // The popup is shown in this fragment's child manager under the "filters" tag.
        FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_RTX_AUTOMATIONS_LIST, false)
            .show(childFragmentManager, "filters")
    }

    fun search() {
        // The dialog's class name is used as its tag in the child manager.
        val dialog = SearchRTXAutomationDialogFragment.createInstance()

        dialog.show(childFragmentManager, dialog.javaClass.name)
    }

    /**
     * Nothing opens when apData or its accessPointId is null. Otherwise the access point stored in
     * the local database under that ID is used, mapped through toAccessPoint, and
     * apData.accessPoint is the fallback when the database has no match.
     */
    override fun openDetails(item: RTXAutomation) {
        item.apData?.let { apData ->
            apData.accessPointId?.let {
                val ap =
                    DataBase.accessPointDao.getByScId(it)?.toAccessPoint() ?: apData.accessPoint
                AccessPointDetailsActivity.startActivity(requireActivity(), ap, null)
            }
        }
    }

    //endregion

    //region WIDGET VARIABLES

    override var addFilterButton = true

    /**
     * No menu button is added to the list; the scan item comes from onCreateOptionsMenu instead.
     */
    override var addMenuButton: Boolean = false

    override var adapter: ListAdapter<RTXAutomation>? = null

    //endregion
}
