/*
 * Shows a filtered, refreshable list of access points, with the filter state held in a view model
 * that subclasses supply. Before the base view is built, an optional "activeStatusFilter" argument
 * is turned into view model filter flags. Once the view exists, pull-to-refresh and an advanced
 * filter header are both wired to that view model and reload the list. Tapping an item opens a
 * screen chosen by its installation status; for most statuses the fresh record is fetched, cached
 * in the database and then shown. Bluetooth updates push the view model's items back into the
 * adapter.
 */
package com.dorrodor.installer.automationsystems.listview.accesspoints.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO.InstallationStatus
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.databinding.AutomationSystemsFilterAdvancedBinding
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.accesspoints.AccessPointsFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.utils.handleCall

abstract class AccessPointListFragmentCommon : SwipeListFragment<AccessPoint>(), BluetoothListener {

    override var adapter: ListAdapter<AccessPoint>? = null
    abstract val accessPointViewModel: AccessPointListViewModel
    private var headerBinding: AutomationSystemsFilterAdvancedBinding? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // A new adapter is built on each view creation around the subclass view model, with this
        // fragment passed as its second argument.
        adapter = AccessPointListAdapter(accessPointViewModel, this)

        // A missing argument falls back to ALL, but a name that matches no enum constant makes
        // valueOf throw IllegalArgumentException.
        val currentFilterStatus = arguments?.getString("activeStatusFilter")?.let{
            AutomationSystemsActivity.Companion.ActiveStatusFilter.valueOf(it)
        } ?: AutomationSystemsActivity.Companion.ActiveStatusFilter.ALL

        // Each case sets the filter flags and a header position from 1 to 5; for example OFFLINE
        // gives isOnline false, isSmart true and position 2. ALL changes nothing, so any values
        // already in the view model stay.
        when(currentFilterStatus){
            AutomationSystemsActivity.Companion.ActiveStatusFilter.ALL->{}
            AutomationSystemsActivity.Companion.ActiveStatusFilter.ONLINE->{
                accessPointViewModel.isOnline =true
                accessPointViewModel.isSmart =true
                accessPointViewModel.selectedStatusPosition=1
            }
            AutomationSystemsActivity.Companion.ActiveStatusFilter.OFFLINE->{
                accessPointViewModel.isOnline =false
                accessPointViewModel.isSmart =true
                accessPointViewModel.selectedStatusPosition=2
            }
            // IN_ERROR sets inError and isSmart but leaves isOnline as it was.
            AutomationSystemsActivity.Companion.ActiveStatusFilter.IN_ERROR->{
                accessPointViewModel.inError=true
                accessPointViewModel.isSmart =true
                accessPointViewModel.selectedStatusPosition=3
            }
            AutomationSystemsActivity.Companion.ActiveStatusFilter.SMART->{
                accessPointViewModel.isSmart =true
                accessPointViewModel.selectedStatusPosition=4
            }
            AutomationSystemsActivity.Companion.ActiveStatusFilter.NON_SMART->{
                accessPointViewModel.isSmart =false
                accessPointViewModel.selectedStatusPosition=5
            }
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeRefreshLayout?.run {
            // Pull-to-refresh is turned off when the view model is a sub list.
            isEnabled=!accessPointViewModel.isSubList

            setOnRefreshListener {
                (parentFragment as? AccessPointsFragment)?.viewModel?.update()
                updateListView(true)
            }
        }

        // The header is bound only if the base view has a header containing layout_header_content;
        // getHeaderView returns null when headerLayout is 0.
        binding?.viewHeader?.findViewById<LinearLayout>(com.dorrodor.R.id.layout_header_content)
            ?.let {
                headerBinding = AutomationSystemsFilterAdvancedBinding.bind(it)

                headerBinding?.run {

                    accessPointViewModel.run {
                        this.context=this@AccessPointListFragmentCommon.context
                        this.forceVisibileHeaderIfEmpty=true

                        // A filter change from the header notifies the view model's observers and
                        // then reloads the list, the same way a pull refresh does.
                        this.onReloadForFilters={
                            accessPointViewModel.notifyChange()
                            updateListView(true)
                        }

                        // The lambda returns the view model itself, so also assigns it to the
                        // header binding's viewModel.
                        this@run

                    }.also {
                        viewModel = it
                    }
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after the view is destroyed, so the fragment keeps no binding to the old view.
        headerBinding=null
    }


    override fun openDetails(item: AccessPoint) {

        // IN_PROGRESS opens the install flow for smart items and the edit screen otherwise.
        // NOT_OWNED opens nothing, and every other status loads details.
        when (item.installationStatus) {

            InstallationStatus.IN_PROGRESS -> {
                if(item.isSmart){
                    InstallActivity.startForContinuingInProgressAccessPoint(activity, item)
                }
                else{
                    EditItemActivity.startActivity(
                        activity,
                        item,
                        false
                    )
                }
            }

            InstallationStatus.NOT_OWNED->{

            }

            else -> {

                showProgressDialog()

                // The !! throws a NullPointerException if the item has no scId.
                JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(item.scId!!).handleCall({
                    val point = (it.item as AccessPointCommonDTO).toAccessPoint()
                    // The fetched record is cached before the details screen opens, so the
                    // database holds the latest copy.
                    DataBase.accessPointDao.insertOrUpdate(point.toDBAccessPoint())

                    hideProgressDialog()

                    activity?.let { activity ->
                        AccessPointDetailsActivity.startActivity(activity, point, accessPointViewModel.getBluetoothAccessPoint(point))
                    }
                }, {

                    hideProgressDialog()

                    // Only PERMISSION_DENIED shows an alert. Any other failure still opens details
                    // with the list's own copy of the item.
                    if(it is ResponseException && it.jwErrorCode == ErrorCode.PERMISSION_DENIED){
                        showOkAlertDialog(com.dorrodor.R.string.accessPoint_details_error_notPermitted,
                            com.dorrodor.R.string.generic_warning)
                    }
                    else{
                        activity?.let { activity ->
                            AccessPointDetailsActivity.startActivity(activity, item, accessPointViewModel.getBluetoothAccessPoint(item))
                        }
                    }

                }
                )

            }
        }
    }

    override fun onBluetoothItemsUpdated() {
        // Runs on the UI thread; if the fragment has no activity, the update is skipped.
        activity?.runOnUiThread { adapter?.setNewItems(accessPointViewModel.items) }
    }

    override fun getHeaderView(inflater: LayoutInflater): View? {

        // A headerLayout of 0 means there is no header.
        return if (accessPointViewModel.headerLayout != 0){
            inflater.inflate(accessPointViewModel.headerLayout, null, false)
        }
        else null
    }
}
