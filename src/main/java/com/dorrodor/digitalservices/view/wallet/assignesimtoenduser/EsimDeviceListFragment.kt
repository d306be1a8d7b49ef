/*
 * Lists devices for eSIM work in one of two modes, chosen by the isAssign argument. In assign mode
 * it uses DeviceListForAssignAdapter and hides the header filters. Otherwise it uses
 * ActiveServicesDeviceListAdapter and binds a substatus filter spinner to the view model. When the
 * spinner changes, the new index is stored in the view model and the list reloads. Device
 * selections go to the parent fragment through AssignEsimToEndUserListener; that listener is
 * looked up on each resume. In installer mode the list is a two-column staggered grid.
 */
package com.dorrodor.digitalservices.view.wallet.assignesimtoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dorrodor.R
import com.dorrodor.common.adapter.SCArrayAdapter
import com.dorrodor.databinding.ActiveServicesEnduserEsimHeaderBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignesimtoenduser.AssignEsimToEndUserListener
import com.dorrodor.digitalservices.adapter.activeservices.ActiveServicesDeviceListAdapter
import com.dorrodor.digitalservices.adapter.wallet.assignesimtoenduser.DeviceListForAssignAdapter
import com.dorrodor.digitalservices.viewmodel.wallet.assignesimtoenduser.EsimDeviceListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor

class EsimDeviceListFragment :
    SwipeListFragment<EsimDeviceListViewModel.DisplayedDevice>(),
    AssignEsimToEndUserListener,
    AdapterView.OnItemSelectedListener
{
    // Falls back to false when there are no arguments or no key; getInstance(null) stores null,
    // which getBoolean also reads as false.
    private val isAssign: Boolean by lazy {
        arguments?.getBoolean(IS_ASSIGN) ?: false
    }
    override val viewModel: EsimDeviceListViewModel by lazy {
        EsimDeviceListViewModel(this, isAssign)
    }

    // Holds a binding only from onViewCreated until onDestroyView, and only outside assign mode.
    private var headerBinding: ActiveServicesEnduserEsimHeaderBinding? = null

    companion object {
        private const val IS_ASSIGN = "isAssign"

        fun getInstance(isAssign: Boolean?): EsimDeviceListFragment {
            return EsimDeviceListFragment().apply {
                arguments = bundleOf(IS_ASSIGN to isAssign)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter is chosen by mode each time the view is created; both adapters get the view
        // model and this fragment.
        adapter =
            if (isAssign)
                DeviceListForAssignAdapter(viewModel, this)
            else
                ActiveServicesDeviceListAdapter(viewModel, this)

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun openDetails(item: EsimDeviceListViewModel.DisplayedDevice) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (AvailableFeaturesChecker.isInstallerMode()) {
            // Installer mode swaps the list layout for two vertical columns.
            binding?.recyclerView?.layoutManager =
                StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        }
        // Looks up the filters row inside the header view; it is null when getHeaderView returned
        // no header.
        val headerContainer = binding?.viewHeader?.findViewById<LinearLayout>(R.id.linear_layout_filters)

        if (isAssign)
            headerContainer?.visibility = View.GONE
        else{
            // Outside assign mode, the view model's no-items description visibility is set to
            // GONE.
            viewModel.descriptionNoItemsVisiblity = View.GONE
            headerContainer?.let {
                // Binds the header that is already inflated rather than inflating a new one, so
                // the data-binding layout can read the view model.
                ActiveServicesEnduserEsimHeaderBinding.bind(it).also {
                    it.viewModel = viewModel
                    // Fills the spinner with the substatus filter labels and starts it at the
                    // index the view model reports.
                    initSpinner(
                        it.firstSpinner,
                        viewModel.getSubstatusFilterSpinner(it.root.context),
                        viewModel::getSubstatusFilterSelectedIndex
                    )

                    it.root.visibility = View.VISIBLE
                    this.headerBinding = it
                }
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the header binding so it does not outlive the view.
        headerBinding = null
    }

    override var adapter: ListAdapter<EsimDeviceListViewModel.DisplayedDevice>? = null

    override fun onResume() {
        super.onResume()
        // When the parent is SelectDeviceForEsimAssignFragment, which implements this interface,
        // selections reach its confirmation dialog.
        listener = parentFragment as? AssignEsimToEndUserListener
        updateListView()
    }


    override fun onDestroy() {
        super.onDestroy()
        listener = null
    }
    //<editor-fold desc="Actions">
    private var listener: AssignEsimToEndUserListener? = null
    override fun onDeviceSelected(displayedDevice: EsimDeviceListViewModel.DisplayedDevice) {
        // Passes the selection to the parent; if no parent listener was found, nothing happens.
        listener?.onDeviceSelected(displayedDevice)
    }

    // Inflates the header only when the view model gives a layout id other than 0, without
    // attaching it to a root.
    override fun getHeaderView(inflater: LayoutInflater) =
        if (viewModel.headerLayout != 0) inflater.inflate(viewModel.headerLayout, null, false)
        else null

    // The item listener is removed while the adapter and starting position are set, and put back
    // only afterwards, so those two calls cannot reach this fragment's onItemSelected.
    private fun initSpinner(spinner: Spinner, items: Array<String>, getSelectedPosition: () -> Int){
        spinner.onItemSelectedListener = null
        spinner.adapter = SCArrayAdapter(
            requireActivity(),
            false,
            items
        ).apply {
            setTextColor(SCColor.scWhite.get())
        }
        spinner.setSelection(getSelectedPosition(), false)
        spinner.onItemSelectedListener = this
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    // Stores the chosen substatus index in the view model first, so the reload that follows uses
    // the new filter.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        viewModel.onSubstatusFilterSelected(position)
        updateListView(true)
    }
    //</editor-fold>
}
