/*
 * Pairs a list of e-mail addresses with an access point's device from a data-binding screen and
 * reports progress through a Listener. The screen fills emails with addEmail and removeEmail and
 * picks a role with setUserType; together these decide isPairEnabled. pair() checks connectivity,
 * takes a snapshot of the addresses still to pair, fetches the device record and then walks the
 * snapshot one address at a time through pairNext. The role picks the server pair call, and the
 * response leads either to whitelisting the user's public keys or to whitelisting a new one-time
 * key that is then encrypted and sent. Each outcome goes into a result list and errorMessages,
 * then re-enters pairNext with the next index, so the server calls run one after another.
 */
package com.dorrodor.users.viewmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.device.PairEndUserRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.PairRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.SendOTKRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.WhitelistedUserDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.PairResponse
import com.brivemex.sdk.api.services.accessautomation.response.device.model.PairDTO
import com.brivemex.sdk.api.services.accessautomation.response.device.model.UuidmAndPublicKeyDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.JWAccessAutomationNegotiator
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.BR
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

/**
 * allowedRoles supplies both the selectable roles and, when it holds exactly one entry, the
 * preselected role; isOrganization changes the installer endpoint and whether reachability is
 * checked.
 */
class PairUserViewModel(
    val user: User,
    val accessPoint: AccessPoint,
    allowedRoles: List<PairRequest.UserType>,
    val isOrganization: Boolean
) : BaseObservable() {

    // region  --------------------------------- PUBLIC VALs and VARs

    interface Listener {
        fun onShowError(errorMessage: String?, labelResId: Int)
        /**
         * Fires whenever pairingEmail changes or an address finishes, so it can run several times
         * per address.
         */
        fun onUserPaired()
        /**
         * Fires once the whole batch ends, and also when the device fetch fails.
         */
        fun onPairCompleted()
    }

    var listener: Listener? = null

    /**
     * Only ever set to true in this class; pair() raises the binding notification itself because
     * this is a plain property.
     */
    @Bindable
    var pairingStarted: Boolean = false

    /**
     * Filled by loadDevice before the first pairNext; its cryptoKey is needed to encrypt one-time
     * keys.
     */
    private var apiDeviceInfo: Device? = null

    /**
     * Address currently being processed, null before a run and after the last index. The callbacks
     * read it with !!, which depends on the calls running one at a time so that it still matches
     * the address whose result they record.
     */
    internal var pairingEmail: String? = null

    var userTypes: List<PairRequest.UserType> = allowedRoles
    /**
     * Null when there are several roles, which keeps isPairEnabled false until setUserType runs.
     */
    var userType: PairRequest.UserType? =
        if (allowedRoles.size == 1) userTypes.first() else null
    val isUserTypeEditable: Boolean
        get() {
            return userTypes.size > 1
        }

    /**
     * Unique addresses entered by the user; the list stays intact across runs, while emailsToPair
     * is the per-run snapshot.
     */
    internal val emails: MutableList<String> = ArrayList()

    fun addEmail(email: String) {
        if (email.isEmpty()) {
            return
        }
        if (!emails.contains(email)) {
            emails.add(email)
        }
        // Notifies even for a duplicate; for example, going from zero addresses to one enables
        // pairing once a role is set.
        notifyPropertyChanged(BR.pairEnabled)
    }

    fun removeEmail(email: String) {
        emails.remove(email)
        notifyPropertyChanged(BR.pairEnabled)
    }

    /**
     * Built by pair() as emails minus addresses already paired in an earlier run, so a retry only
     * sends the rest. Example: emails [a, b, c] with b in emailsSuccessfullyPaired gives [a, c].
     */
    private val emailsToPair: MutableList<String> = ArrayList()
    internal val emailsSuccessfullyPaired: MutableList<String> = ArrayList()
    internal val emailsSuccessfullyPairedWithOTK: MutableList<String> = ArrayList()
    internal val emailsNotSuccessfullyPaired: MutableList<String> = ArrayList()
    /**
     * Address to the error text of its latest failed attempt; a later success removes the entry.
     */
    internal var errorMessages: MutableMap<String?, String?> = mutableMapOf()

    /**
     * Index of the chosen role in userTypes, or null when none is chosen.
     */
    val userTypeSelected: Int?
        get() {
            return userType?.let {
                userTypes.indexOf(it)
            }
        }

    @Bindable
    fun isPairEnabled(): Boolean {
        return userType != null && emails.isNotEmpty()
    }

    /**
     * position must be a valid index into userTypes, otherwise the lookup throws.
     */
    fun setUserType(position: Int) {
        userType = userTypes[position]
        notifyPropertyChanged(BR.pairEnabled)
    }

    // endregion

    // region  --------------------------------- PUBLIC FUNCs

    fun pair() {
        // Checked first, so an offline phone gets an error before pairingStarted changes.
        if (!SCUtils.isNetworkAvailable()) {
            notifyError(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
            return
        }

        // Individual installers and managers need the access point reachable, through a connected
        // local negotiator or by being online. Organization installers and other roles skip this
        // check.
        if (
            (userType == PairRequest.UserType.INSTALLER && !isOrganization)
            || userType == PairRequest.UserType.MANAGER_USER
        ) {
            val negotiator = getNegotiator()
            if ((negotiator == null || !negotiator.isConnected) && !accessPoint.isOnline) {
                notifyError(R.string.accessPoint_details_whitelist_accessPointOffline)
                return
            }
        }

        pairingStarted = true
        notifyPropertyChanged(BR.pairingStarted)

        // Snapshot the addresses for this run, leaving out those that succeeded in earlier runs.
        emailsToPair.clear()
        emailsToPair.addAll(emails)
        emailsToPair.removeAll(emailsSuccessfullyPaired)
        emailsToPair.removeAll(emailsSuccessfullyPairedWithOTK)
        emailsNotSuccessfullyPaired.clear()
        emailsNotSuccessfullyPaired.clear()
        // No address is in progress until pairNext(0) sets one.
        pairingEmail = null
        // Pairing starts only after the device record arrives, because pairNotExistingUser needs
        // its cryptoKey.
        loadDevice {
            pairNext(0)
        }
    }

    // endregion

    // region  --------------------------------- INTERNAL FUNCs

    private fun getNegotiator(): JWAccessAutomationNegotiator? {
        // Returns null when the pool has no entry for this access point; callers treat that as not
        // connected.
        val item = NegotiatorsPool.getItem(accessPoint)
        return item?.negotiator
    }

    private fun loadDevice(proceed: () -> Unit) {
        // Without a device scId nothing can be fetched, so control falls through to a generic
        // error and proceed is not called.
        accessPoint.device?.scId?.let { scId ->
            JWServicesFactory.AccessAutomation.getDeviceService()
                .getDevice(scId)
                .handleCall({
                    apiDeviceInfo = it.item?.toDevice()
                    proceed()
                }, {
                    // A failed fetch marks every entered address as failed and ends the batch
                    // without calling onUserPaired.
                    emailsNotSuccessfullyPaired.addAll(emails)
                    listener?.onPairCompleted()
                })
            return
        }
        notifyError(R.string.error_generic_message)
    }

    internal fun pairNext(index: Int) {
        // Reached after the last address, or at once when the snapshot is empty, for example when
        // every address was paired in an earlier run.
        if (index == emailsToPair.size) {
            pairingEmail = null
            listener?.onUserPaired()
            listener?.onPairCompleted()
            return
        }
        pairingEmail = emailsToPair[index]
        // Lets the screen show which address is now in progress.
        listener?.onUserPaired()
        if (userType == PairRequest.UserType.INSTALLER) {
            // Organization installers use a separate endpoint with no role or organization id;
            // individual installers send the role and the current role's organization id.
            if (isOrganization) {
                val request = PairRequest.Builder()
                    .email(pairingEmail)
                    .accessPointId(accessPoint.scId)
                    .build()
                JWServicesFactory.AccessAutomation.getDeviceService()
                    .pairInstallerOrganization(accessPoint.device?.scId!!, request!!)
                    .handleCall({
                        manageSuccessPairInstaller(true, it, index)
                    }, {
                        manageErrorPairInstaller(it, index)
                    })
            } else {// as individual
                val request = PairRequest.Builder()
                    .email(pairingEmail)
                    .userType(userType)
                    .accessPointId(accessPoint.scId)
                    .organizationId(user.getCurrentRole()?.organizationId)
                    .build()
                JWServicesFactory.AccessAutomation.getDeviceService()
                    .pair(accessPoint.device?.scId!!, request!!)
                    .handleCall({
                        manageSuccessPairInstaller(false, it, index)
                    }, {
                        manageErrorPairInstaller(it, index)
                    })
            }
        } else {
            // Any role other than installer uses the end-user endpoint. The permission is manager
            // only when the role is MANAGER_USER and this user manages the access point; otherwise
            // it is medium.
            val request = PairEndUserRequest.Builder()
                .email(pairingEmail)
                .userType(
                    if (userType == PairRequest.UserType.MANAGER_USER && accessPoint.iAmTheManager())
                        WhitelistedUserDTO.Permission.END_USER_MANAGER
                    else
                        WhitelistedUserDTO.Permission.END_USER_MEDIUM
                )
                .accessPointId(accessPoint.scId)
                .build()!!
            JWServicesFactory.AccessAutomation.getDeviceService()
                .pairEndUser(
                    accessPoint.device?.scId!!,
                    getNegotiator()?.isConnected ?: false || accessPoint.isOnline,
                    request
                ).handleCall({
                    val item: PairDTO = it.item
                    // The one-time-key route is taken when the server says the user does not exist
                    // or returns no keys. Example: userExists true with an empty key list still
                    // takes the one-time-key route.
                    if (!item.userExists || item.uuidmAndPublicKeys?.isEmpty() != false) {
                        pairNotExistingUser(item.uuidm!!) { success, errorMessage ->
                            if (success) {
                                emailsSuccessfullyPairedWithOTK.add(pairingEmail!!)
                                errorMessages.remove(pairingEmail!!)
                            } else {
                                emailsNotSuccessfullyPaired.add(pairingEmail!!)
                                errorMessages[pairingEmail!!] = errorMessage
                            }
                            listener?.onUserPaired()
                            pairNext(index + 1)
                        }
                    } else {
                        // Existing end users pass true, so a failed whitelist update is still
                        // recorded as success.
                        pairExistingUser(true, item.uuidmAndPublicKeys ?: emptyList()) { success, errorMessage ->
                            if (success) {
                                emailsSuccessfullyPaired.add(pairingEmail!!)
                                errorMessages.remove(pairingEmail!!)
                            } else {
                                emailsNotSuccessfullyPaired.add(pairingEmail!!)
                                errorMessages[pairingEmail!!] = errorMessage
                            }
                            listener?.onUserPaired()
                            pairNext(index + 1)
                        }
                    }
                }, {
                    // A failed server call records the failure and moves on, so one bad address
                    // does not stop the batch.
                    emailsNotSuccessfullyPaired.add(pairingEmail!!)
                    errorMessages[pairingEmail!!] = it.getJWErrorMessageLabel()
                    listener?.onUserPaired()
                    pairNext(index + 1)
                })
        }
    }

    /**
     * The flag is true for organization installers and false for individual ones, so only
     * individual installers can fail on the whitelist update.
     */
    private fun manageSuccessPairInstaller(considerFailureAsSuccessForExistingUser: Boolean, response: PairResponse, index: Int) {
        // Unlike the end-user path, userExists alone decides here; a null key list becomes an
        // empty whitelist update.
        if (response.item.userExists == true) {
            pairExistingUser(considerFailureAsSuccessForExistingUser, response.item.uuidmAndPublicKeys ?: emptyList()) { success, errorMessage ->
                if (success) {
                    emailsSuccessfullyPaired.add(pairingEmail!!)
                    errorMessages.remove(pairingEmail!!)
                } else {
                    emailsNotSuccessfullyPaired.add(pairingEmail!!)
                    errorMessages[pairingEmail!!] = errorMessage
                }
                listener?.onUserPaired()
                pairNext(index + 1)
            }
        } else {
            pairNotExistingUser(response.item.uuidm!!) { success, errorMessage ->
                if (success) {
                    emailsSuccessfullyPairedWithOTK.add(pairingEmail!!)
                    errorMessages.remove(pairingEmail!!)
                } else {
                    emailsNotSuccessfullyPaired.add(pairingEmail!!)
                    errorMessages[pairingEmail!!] = errorMessage
                }
                listener?.onUserPaired()
                pairNext(index + 1)
            }
        }
    }

    private fun manageErrorPairInstaller(throwable: Throwable?, index: Int) {
        emailsNotSuccessfullyPaired.add(pairingEmail!!)
        // The stored message is null when no throwable is given.
        errorMessages[pairingEmail!!] = throwable?.getJWErrorMessageLabel()
        listener?.onUserPaired()
        pairNext(index + 1)
    }

    /**
     * Turns each uuidm and public key into a public-key whitelist entry for WhitelistItemsUpdater;
     * the callback gets the updater's boolean result.
     */
    private fun pairExistingUser(considerFailureAsSuccess: Boolean, items: List<UuidmAndPublicKeyDTO>, proceed: (success: Boolean, errorMessage: String?) -> Unit) {
        WhitelistItemsUpdater(
            accessPoint,
            items.map { JWBLEWhitelistItem(
                it.uuidm,
                it.publicKey,
                JWBLEWhitelistItem.KeyType.PUBLIC_KEY
            ) }
        ) { result ->
            val onSuccess = { proceed(true, null) }
            // When considerFailureAsSuccess is set, result is ignored and success is reported
            // either way.
            if (considerFailureAsSuccess) {
                onSuccess()
            } else if (result) {
                onSuccess()
            } else {
                proceed(false, JWLocalizer.get(R.string.pairUser_error_whitelist, SCApplication.getStaticInstance().applicationContext))
            }
        }.update()
    }

    private fun pairNotExistingUser(uuidm: String, proceed: (success: Boolean, errorMessage: String?) -> Unit) {
        // Without the device's crypto key the one-time key cannot be encrypted, so this fails
        // early with a null message.
        if (apiDeviceInfo?.cryptoKey == null) {
            proceed(false, null)
            return
        }
        // The key is whitelisted on the access point first; it is sent to the server only in
        // encrypted form, and only after the whitelist update reports success.
        val otk = SCSDKSecurity.getInstance().generateOTK()
        WhitelistItemsUpdater(
            accessPoint,
            listOf(JWBLEWhitelistItem(
                uuidm,
                otk,
                JWBLEWhitelistItem.KeyType.ONE_TIME_KEY
            ))
        ) { result ->
            if (result) {
                SendOTKRequest.Builder()
                    .email(pairingEmail)
                    .accessPointId(accessPoint.scId)
                    .otk(SCSDKSecurity.getInstance().encryptOTK(otk, apiDeviceInfo?.cryptoKey))
                    .build().let { request ->
                        JWServicesFactory.AccessAutomation.getDeviceService()
                            .sendOTK(accessPoint.device?.scId!!, request!!)
                            .handleCall({
                                proceed(true, null)
                            }, {
                                // A server failure after a successful whitelist update still
                                // counts the address as not paired.
                                proceed(false, it.getJWErrorMessageLabel())
                            })
                    }
            } else {
                proceed(false, JWLocalizer.get(R.string.pairUser_error_whitelist, SCApplication.getStaticInstance().applicationContext))
            }
        }.update()
    }

    /**
     * labelResId selects the string shown; the optional throwable adds a server message.
     */
    private fun notifyError(labelResId: Int, throwable: Throwable? = null) {
        listener?.onShowError(throwable?.getJWErrorMessageLabel(), labelResId)
    }

    // endregion

}
