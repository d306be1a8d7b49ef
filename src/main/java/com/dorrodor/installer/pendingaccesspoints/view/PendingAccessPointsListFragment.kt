/*
 * Narrows the shared access-point list to points whose permissions mark the installer as pending
 * or still to finalize. The same filter applies to each paginated page and to each Bluetooth
 * refresh. A tap opens the accept dialog: accepting starts the pairing screen, while refusing or
 * handing the point over calls the cloud. A successful call refreshes the list, and a failed one
 * shows a generic alert.
 */
package com.dorrodor.installer.pendingaccesspoints.view

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointHandlePairInstallerRequest
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointPairInstallerRequest
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListFragmentCommon
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall

/**
 * The access points that wait for the installer: those whose owner asked the installer to pair
 * them (or to finish the pairing). A tap asks whether to accept (pairing on site), refuse or hand
 * the access point to another installer of the organization.
 */
class PendingAccessPointsListFragment : AccessPointListFragmentCommon() {

    /**
     * Created on first access and needs the fragment attached, since requireContext throws
     * otherwise; viewModel below returns this same instance, so the base pages through it.
     */
    override val accessPointViewModel: AccessPointListViewModel by lazy { AccessPointListViewModel(requireContext(), this, this, connectionListener) }

    override val viewModel: PaginatedListViewModel<AccessPoint>
        get() = accessPointViewModel

    /**
     * Every page goes through the filter before the base shows it. For example, points with
     * permissions [INSTALLER_PENDING], null and [INSTALLER_TO_FINALIZE] keep only the first and
     * third.
     */
    override fun invoke(list: List<AccessPoint>) {
        super.invoke(list.filter { it.isPendingForInstaller() })
    }

    override fun onBluetoothItemsUpdated() {
        // Posts to the UI thread and applies the same filter, so a Bluetooth update never brings
        // back other points; with no activity attached, nothing is updated.
        activity?.runOnUiThread { adapter?.setNewItems(accessPointViewModel.items.filter { it.isPendingForInstaller() }) }
    }

    override fun openDetails(item: AccessPoint) {
        DialogAcceptPending.getInstance(
            callbackPositive = { site -> PairPendingAccessPointActivity.start(activity, item, site, arguments) },
            callbackNegative = { answer(item) },
            callbackNeutral = {},
            callbackDelegate = { installer -> delegate(item, installer.email) },
            accessPoint = item
        ).show(childFragmentManager, "acceptPending")
    }

    private fun answer(item: AccessPoint) {
        // Without a cloud id nothing is sent and no progress dialog appears.
        val scId = item.scId ?: return
        showProgressDialog()
        // The request carries this phone's mobile id and false, which is how the negative button
        // refuses the pairing.
        JWServicesFactory.AccessAutomation.accessPointService
            .handlePairInstallerOnSiteForAccessPoint(scId, AccessPointHandlePairInstallerRequest(SCSecKeysManager.getMobileId(), false))
            .handleCall({ updateListView(true) }, { onFailed() })
    }

    private fun delegate(item: AccessPoint, email: String?) {
        val scId = item.scId ?: return
        showProgressDialog()
        // Only the chosen installer's e-mail is sent; a null e-mail is passed on as is.
        JWServicesFactory.AccessAutomation.accessPointService
            .pairInstallerToAccessPoint(scId, AccessPointPairInstallerRequest(null, null, email))
            .handleCall({ updateListView(true) }, { onFailed() })
    }

    private fun onFailed() {
        hideProgressDialog()
        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
    }

    /**
     * Null permissions count as none, so such a point is never pending.
     */
    private fun AccessPoint.isPendingForInstaller(): Boolean = permissions.orEmpty().any {
        it == WhitelistedUser.Permission.INSTALLER_PENDING || it == WhitelistedUser.Permission.INSTALLER_TO_FINALIZE
    }
}
