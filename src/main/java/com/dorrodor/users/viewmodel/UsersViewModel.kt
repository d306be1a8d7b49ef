/*
 * Removes users, installers and organizations from an access point and exposes bindable pairing
 * flags for the users screen. removeUser first checks that the access point has an scId and that
 * the network is up, then branches on the kind of whitelist item. For organization and installer
 * items it first runs removeAllUuidm: getUuidms loads the item's uuidms through a paginator, and
 * WhitelistItemsUpdater applies them before the server call is made. Each result comes back either
 * through completion, as null or a string resource id, or through onInstallerDeleted with a new
 * id. onUpdated notifies the bound pairing flags again.
 */
package com.dorrodor.users.viewmodel

import android.app.Activity
import android.content.Context
import androidx.databinding.Bindable
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointUserRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.RemoveUserForAccessPointResponse
import com.brivemex.sdk.api.services.user.request.DeleteUser
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.brivemex.sdk.ble.accessautomation.negotiation.listener.JWAccessAutomationNegotiatorListener
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.checkDeviceAccessPoints
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.InstallerUuidmsPaginator
import com.dorrodor.utils.OrganizationUuidmsPaginator
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall

/**
 * Extends the access point details view model and registers as a negotiator listener, so it shares
 * accessPoint, accessPointService, context and update() with its parent.
 */
class UsersViewModel(
    accessPoint: AccessPoint,
    bluetoothDevice: JWAccessAutomationBleDevice?,
    val organization: Organization?,
    context: Context?
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context), JWAccessAutomationNegotiatorListener {

    var justPairedOwnerEmail: String? = null

    /**
     * Calls completion with null on success or abort, and with a string resource id on failure.
     * When a newId comes back, onInstallerDeleted is called instead of completion. When
     * checkAction rejects, the method returns without calling either callback.
     */
    fun removeUser(activity: Activity?, whitelistItem: UsersListViewModel.WhitelistItem, completion: (Int?) -> Unit, onInstallerDeleted: (String) -> Unit) {
        // Every server call below is keyed by the access point's scId, so a missing one ends the
        // removal with the generic error.
        val scId = accessPoint.scId ?: run {
            completion(R.string.error_generic_message)
            return
        }

        // Runs before any branch, so no uuidm update or server call starts while offline.
        if (!SCUtils.isNetworkAvailable()) {
            completion(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            return
        }

        if (whitelistItem is UsersListViewModel.OrganizationWhitelistItem) {
            if (activity != null && !activity.checkAction({ it.checkOrganizationIsExpired = true })) {
                return
            }

            // deleteInstaller runs only inside the onSuccess callback. That callback fires after
            // the uuidms have been applied, or right away when they could not be loaded.
            removeAllUuidm(whitelistItem) {
                accessPointService.deleteInstaller(
                    scId,
                    DeleteUser(organizationScId = whitelistItem.organization.scId)
                ).handleCall({
                    // When a newId is present, only onInstallerDeleted is called and completion is
                    // not.
                    val newId = it.item?.newId
                    if (newId != null) {
                        onInstallerDeleted(newId)
                    } else {
                        completion(null)
                    }
                }, { completion(R.string.error_generic_message) })
            }
        } else if (whitelistItem is UsersListViewModel.SingleWhitelistItem) {
            val singleUserId = whitelistItem.whitelistedUser.scUserId

            // Installer removal goes through checkDeviceAccessPoints, which the safe cast makes
            // possible only for an SCActivity. For any other activity nothing runs and no callback
            // fires.
            if (whitelistItem.isInstaller) {
                if (activity != null && !activity.checkAction({ it.checkOrganizationIsExpired = true })) {
                    return
                }

                (activity as? SCActivity)?.checkDeviceAccessPoints(accessPoint.device, proceed = {
                    removeAllUuidm(whitelistItem) {
                        // An installer admin removes the item's whitelist entry directly and then
                        // refreshes. Any other caller deletes the installer through the server,
                        // keyed by user id or by email.
                        if (accessPoint.myWhitelistedUser?.isInstallerAdmin() == true) {
                            accessPointService.removeAccessPointsWhiteListItem(scId, whitelistItem.scId!!).handleCall({
                                completion(null)
                                update()
                            }, { completion(R.string.error_generic_message) })
                        } else {
                            (if (singleUserId == null) {
                                // With no scUserId, the installer is identified by email, falling
                                // back to pendingUserEmail.
                                val email: String? = whitelistItem.whitelistedUser.email ?: whitelistItem.whitelistedUser.pendingUserEmail
                                accessPointService.deleteInstaller(
                                    scId,
                                    DeleteUser(userEmail = email)
                                )
                            } else {
                                accessPointService.deleteInstaller(
                                    scId,
                                    DeleteUser(userScId = singleUserId)
                                )
                            }).handleCall({
                                val newId = it.item?.newId
                                if (newId != null) {
                                    onInstallerDeleted(newId)
                                } else {
                                    completion(null)
                                }
                            }, { completion(R.string.error_generic_message) })
                        }
                    }
                }, abort = { completion(null) })
            } else if (singleUserId != null) {
                val request = AccessPointUserRequest(singleUserId)
                // The server response lists the uuidms to apply. Each becomes a JWBLEWhitelistItem
                // with both extra fields null, and the screen refreshes only after the updater
                // finishes.
                val successCompletion: (RemoveUserForAccessPointResponse) -> Unit = {
                    WhitelistItemsUpdater(accessPoint, it.item.uuidms?.map { JWBLEWhitelistItem(it, null, null) } ?: listOf(), false, true, false, false) {
                        completion(null)
                        update()
                    }.update()
                }
                val errorCompletion: (Throwable) -> Unit = { completion(R.string.error_generic_message) }

                // A manager of this access point in installer mode uses a separate endpoint. Both
                // endpoints share the same success and error handlers.
                if (accessPoint.iAmTheManager() && AvailableFeaturesChecker.isInstallerMode()) {
                    accessPointService.removeEndUserFromAccessPointForInstallerManager(scId, request).handleCall(successCompletion, errorCompletion)
                } else {
                    accessPointService.removeEndUserFromAccessPoint(scId, request).handleCall(successCompletion, errorCompletion)
                }
            } else {
                // A SingleWhitelistItem with no scUserId makes getUuidms report an error, so
                // removeAllUuidm skips the updater and goes straight to removing the whitelist
                // entry.
                removeAllUuidm(whitelistItem) {
                    accessPointService.removeAccessPointsWhiteListItem(scId, whitelistItem.whitelistedUser.scId).handleCall({
                        completion(null)
                        update()
                    }, { completion(R.string.error_generic_message) })
                }
            }
        }
    }

    /**
     * A load error does not stop the removal: onSuccess runs either way. A null list is treated as
     * empty before the updater runs.
     */
    private fun removeAllUuidm(whitelistItem: UsersListViewModel.WhitelistItem, onSuccess: () -> Unit) {
        getUuidms(whitelistItem) { uuidms, error ->
            if (error != null) {
                // The uuidms could not be loaded; the removal goes on anyway
                onSuccess()
            } else {
                WhitelistItemsUpdater(accessPoint, (uuidms ?: listOf()).map { JWBLEWhitelistItem(it) }, false, true, false, false) {
                    onSuccess()
                }.update()
            }
        }
    }

    /**
     * Reports either a list or an error, never both. Missing ids produce a bare Throwable without
     * any request, and item kinds other than the two handled ones get an empty list.
     */
    private fun getUuidms(item: UsersListViewModel.WhitelistItem, completion: (List<String>?, Throwable?) -> Unit) {
        when (item) {
            is UsersListViewModel.SingleWhitelistItem -> {
                val scId = accessPoint.scId
                val wlUserScId = item.whitelistedUser.scUserId

                if (scId == null || wlUserScId == null) {
                    completion(null, Throwable())
                    return
                }

                // The paginator's middle completion argument is ignored. Only the loaded list or
                // the error is passed on.
                InstallerUuidmsPaginator(
                    scId,
                    wlUserScId,
                    completion = { response, _, error ->
                        if (error != null) {
                            completion(null, error)
                        } else {
                            completion(response, null)
                        }
                    }
                ).load()
            }
            is UsersListViewModel.OrganizationWhitelistItem -> {
                val scId = accessPoint.scId
                val wlUserScId = item.organization.scId

                if (scId == null || wlUserScId == null) {
                    completion(null, Throwable())
                    return
                }

                // Same as the single-user case, but keyed by the organization's scId instead of a
                // user id.
                OrganizationUuidmsPaginator(
                    scId,
                    wlUserScId,
                    completion = { response, _, error ->
                        if (error != null) {
                            completion(null, error)
                        } else {
                            completion(response, null)
                        }
                    }
                ).load()
            }
            else -> {
                // An empty list still goes through WhitelistItemsUpdater in removeAllUuidm before
                // onSuccess.
                completion(listOf(), null)
            }
        }
    }

    /**
     * Calls the parent first, then notifies the bindings that depend on access point state.
     */
    override fun onUpdated() {
        super.onUpdated()
        notifyPropertyChanged(BR.pairedWithEndUser)
        notifyPropertyChanged(BR.pairedWithInstaller)
        notifyPropertyChanged(BR.pairInstallerNotificationVisible)
    }

    /**
     * Reads the paired-with-end-user state from the access point.
     */
    override fun hasEndUserManager(): Boolean {
        return accessPoint.isPairedWithEndUser()
    }

    @get:Bindable
    val isPairedWithInstaller: Boolean
        get() = if (!AvailableFeaturesChecker.isInstallerMode()) {
            accessPoint.isInstallerPaired ?: false
        } else {
            true
        }

    @get:Bindable
    val isAccessPointOwner: Boolean
        get() = accessPoint.iAmTheOwner()

    /**
     * Because isPairedWithInstaller is always true in installer mode, this is false there.
     * Elsewhere it needs a smart, unremoved access point owned by the current user and
     * isInstallerAppAllowed equal to true, so a null country config hides it.
     */
    @get:Bindable
    val pairInstallerNotificationVisible: Boolean
        get() = accessPoint.isSmart && !isPairedWithInstaller && isAccessPointOwner && !accessPoint.isRemoved && Settings.get(context).userCountryConfigPermissions?.isInstallerAppAllowed == true

    /**
     * True whenever the view model was built with an organization.
     */
    val isOrganization: Boolean get() = organization != null
}
