/*
 * Swipe-to-refresh list of access points. The view model delivers items through invoke, which
 * starts geofence setup and puts the items into the DashboardAdapter on the UI thread. Card taps
 * reach openDetails, which picks the action by installation status. It can continue the
 * installation, open the editor, do nothing, or fetch a fresh copy and open the details screen.
 * Bluetooth updates only redraw the existing rows.
 */
package com.dorrodor.dashboard.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ErrorCode
import com.brivemex.sdk.api.common.exceptions.ResponseException
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointDetailsActivity
import com.dorrodor.addaccesspoint.view.InstallActivity
import com.dorrodor.business.CookieConsentManager
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.dashboard.adapter.DashboardAdapter
import com.dorrodor.dashboard.viewmodel.DashboardViewModel
import com.dorrodor.database.DataBase
import com.dorrodor.edititem.EditItemActivity
import com.dorrodor.installer.automationsystems.listeners.BluetoothListener
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.SwipeListFragment
import com.dorrodor.utils.GeofenceSetupService
import com.dorrodor.utils.handleCall

class DashboardFragment : SwipeListFragment<AccessPoint>(), BluetoothListener {

    /**
     * Built lazily on first use, with this fragment passed in for both constructor parameters.
     */
    override val viewModel by lazy {
        DashboardViewModel(this, this)
    }
    override var adapter: ListAdapter<AccessPoint>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The adapter is created before the base view is created, with this fragment as its
        // listener so card taps reach openDetails.
        adapter = DashboardAdapter(viewModel, this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Set before super.onViewCreated so the base setup already sees the flag as true.
        viewModel.forceVisibleFabButton = true

        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding?.viewModel = viewModel

        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration())

        binding?.speedDial?.mainFab?.setOnClickListener {
            addDevice()
        }

        CookieConsentManager.shared.askConsent(binding?.root?.context)
    }

    override fun onResume() {
        super.onResume()
        // The offline monitor is registered only between resume and pause, and the list is
        // reloaded on every resume.
        binding?.textViewMessageOffline?.registerConnectivityNetworkMonitor()
        updateListView(true)
    }

    override fun onPause() {
        super.onPause()
        binding?.textViewMessageOffline?.unRegisterConnectivityNetworkMonitor()
    }

    private fun addDevice() {
        InstallActivity.startInstallOrPairActivity(activity)
    }

    override fun invoke(items: List<AccessPoint>) {
        GeofenceSetupService.start(context)
        // Adapter and refresh indicator are touched only on the UI thread; clearing isRefreshing
        // stops the swipe spinner.
        runOnUiThread {
            adapter?.setNewItems(items)
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    override fun openDetails(item: AccessPoint) {
        when (item.installationStatus) {
            AccessPointInstallationStatusDTO.InstallationStatus.IN_PROGRESS -> {
                // An in-progress smart device resumes installation, while any other in-progress
                // item opens the editor.
                if (item.isSmart) {
                    InstallActivity.startForContinuingInProgressAccessPoint(
                        activity,
                        item
                    )
                } else {
                    EditItemActivity.startActivity(activity, item, false)
                }
            }
            AccessPointInstallationStatusDTO.InstallationStatus.NOT_OWNED -> {
                // Nothing to do in this case
            }
            else -> {
                // For any remaining status, the latest copy is fetched by scId; the !! throws if
                // scId is null.
                showProgressDialog()
                handleCall(
                    JWServicesFactory.AccessAutomation.accessPointService.getAccessPoint(item.scId!!),
                    { response ->
                        val accessPoint = response.item.toAccessPoint()
                        // The fetched copy is saved locally before the details screen opens with
                        // it.
                        DataBase.accessPointDao.insertOrUpdate(accessPoint.toDBAccessPoint())
                        hideProgressDialog()
                        activity?.let {
                            AccessPointDetailsActivity.startActivity(
                                it,
                                accessPoint,
                                viewModel.getBluetoothAccessPoint(accessPoint)
                            )
                        }
                    },
                    { error ->
                        hideProgressDialog()
                        // Only a ResponseException with PERMISSION_DENIED shows the alert. Any
                        // other failure still opens the details screen, using the cached item.
                        if ((error as? ResponseException)?.jwErrorCode == ErrorCode.PERMISSION_DENIED) {
                            showOkAlertDialog(
                                R.string.accessPoint_details_error_notPermitted,
                                R.string.generic_warning
                            )
                        } else {
                            activity?.let {
                                AccessPointDetailsActivity.startActivity(
                                    it,
                                    item,
                                    viewModel.getBluetoothAccessPoint(item)
                                )
                            }
                        }
                    }
                )
            }
        }
    }

    override fun onBluetoothItemsUpdated() {
        runOnUiThread {
            // The items stay the same; every row is redrawn so the cards can show the new
            // Bluetooth state.
            adapter?.notifyDataSetChanged()
        }
    }

    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // With space S = 32, the first card gets 32 on top and 16 below. Middle cards get 0 on
            // top and 16 below, so the gap between cards is 16. The last card gets 32 below. A
            // single-card list stays at 16 below because position 0 never reaches the last-item
            // check.
            outRect.bottom = space / 2
            outRect.left = space
            outRect.right = space

            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = space
            } else {
                //check if last
                if (parent.adapter?.itemCount == position + 1) {
                    outRect.bottom = space
                }
            }
        }
    }
}
