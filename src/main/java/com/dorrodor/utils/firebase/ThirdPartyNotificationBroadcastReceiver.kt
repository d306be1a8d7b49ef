/*
 * Handles push notifications carrying JWPushNotificationParser.Data and turns them into server and
 * access point actions, with progress and results shown as notifications through
 * SCFirebaseMessagingService. onReceive reads the data from the intent and picks one of three
 * flows by type: storing a third-party authorization token, whitelisting a browser key, or
 * accepting or refusing a backend whitelisting request. Both whitelisting flows follow the same
 * order: validate the fields, post an in-progress notification and keep its returned id, fetch and
 * cache the access point, require it to be online, synchronize its whitelist, then push keys
 * through WhitelistItemsUpdater. Failures after the in-progress notification update that same
 * notification with an error message. An expired enterprise subscription cuts every flow short
 * except silent token storage.
 */
package com.dorrodor.utils.firebase

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWPushNotificationParser
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointHandleJPBoxRequest
import com.brivemex.sdk.api.services.accessautomation.request.publickey.PublicKeyRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.SynchUserForAccessPoinDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointCommonDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.hexStringToByteArray
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.PurchasedFeatures
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toDBAccessPoint
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DBThirdPartyTokenDAO
import com.dorrodor.utils.SCSecKeysManager
import com.dorrodor.utils.handleCall
import io.realm.Realm

/**
 * Holds no fields; authorizeBrowser and authorizeThirdParty live in the companion and can be
 * called without an instance, while authorizeJWBackend needs one.
 */
class ThirdPartyNotificationBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents without this serializable extra, or with one of another type, are ignored: the
        // as? cast yields null and the receiver exits.
        val data = intent?.getSerializableExtra("PUSH_NOTIFICATION_DATA") as? JWPushNotificationParser.Data
            ?: return

        when (data.type) {
            JWPushNotificationParser.Type.THIRD_PARTY_AUTHORIZATION -> {
                when (data.itemType) {
                    // Only token items are handled under this type; other item types fall through
                    // to Unit and nothing happens. A missing notificationId extra becomes 0.
                    JWPushNotificationParser.ItemType.THIRD_PARTY_AUTHORIZATION_TOKEN -> authorizeThirdParty(
                        context = context,
                        data = data,
                        notificationId = intent.getIntExtra("notificationId", 0)
                    )
                    else -> Unit
                }
            }
            JWPushNotificationParser.Type.BROWSER_ADDED_TO_WHITELIST -> {
                authorizeBrowser(
                    context = context,
                    data = data,
                    notificationId = intent.getIntExtra("notificationId", 0)
                )
            }
            JWPushNotificationParser.Type.JW_BACKEND_ADDED_TO_WHITELIST -> {
                // authorized defaults to false when the extra is missing, so an absent flag is
                // handled as a refusal.
                authorizeJWBackend(
                    context = context,
                    data = data,
                    notificationId = intent.getIntExtra("notificationId", 0),
                    authorized = intent.getBooleanExtra("authorized", false)
                )
            }
            else -> return
        }
    }

    fun authorizeJWBackend(
        context: Context?,
        data: JWPushNotificationParser.Data,
        notificationId: Int? = null, authorized: Boolean
    ) {
        // With no context nothing can be shown, so the method returns without any notification or
        // network call.
        context ?: return

        // Checked before field validation: an expired enterprise subscription replaces the
        // notification with the subscription substatus text, flagged success = true, and no
        // request is sent.
        if (PurchasedFeatures.isUIBlockedForExpiredEnteprise) {
            SCFirebaseMessagingService.manageJWBackendAddedToWhiteList(
                context = context,
                data = data,
                notificationId = notificationId,
                message = PurchasedFeatures.enterpriseServiceStatus?.getSubstatusSpannableMessage(context)?.toString(),
                success = true
            )
            return
        }

        // Shadows the parameter as a var so the lambdas below, which capture it, use the id
        // returned by sendNotification once it is reassigned; errors raised before that point use
        // the incoming id.
        var notificationId = notificationId

        // The message depends only on authorized: accept and refuse each have their own success
        // string.
        val showSuccess = {
            SCFirebaseMessagingService.manageJWBackendAddedToWhiteList(
                context = context,
                data = data,
                notificationId = notificationId,
                message = JWLocalizer.get(
                    if (authorized) {
                        R.string.pushNotification_jwBackendAddedToWhitelist_authorize_success
                    } else {
                        R.string.pushNotification_jwBackendAddedToWhitelist_refuse_success
                    },
                    context
                ),
                success = true
            )
        }

        // A null resource id falls back to the generic authorize or refuse error string; a
        // specific id is passed only for the offline and missing-permission cases.
        val showError = { messageResId: Int? ->
            SCFirebaseMessagingService.manageJWBackendAddedToWhiteList(
                context = context,
                data = data,
                notificationId = notificationId,
                message = JWLocalizer.get(messageResId ?: if (authorized) {
                    R.string.pushNotification_jwBackendAddedToWhitelist_authorize_error
                } else {
                    R.string.pushNotification_jwBackendAddedToWhitelist_refuse_error
                }, context),
                success = false
            )
        }

        // itemId is used as the access point id; it, uuidm and publicKey are all required, and a
        // missing one ends the flow with the default error.
        val accessPointId = data.itemId ?: run {
            showError(null)
            return
        }

        val browserAccessAutomation = data.uuidm ?: run {
            showError(null)
            return
        }

        // The key arrives as a hex string and is converted to bytes for the BLE whitelist item.
        val browserPublicKey = data.publicKey?.hexStringToByteArray() ?: run {
            showError(null)
            return
        }

        val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

        // Posts the in-progress notification; the returned id is the one the later success and
        // error calls update.
        notificationId = SCFirebaseMessagingService.sendNotification(
            context = context,
            data = data,
            notificationId = notificationId,
            message = JWLocalizer.get(R.string.pushNotification_inProgress, context)
        )

        if (authorized) {
            // The accept path needs the current access point state before a key can be pushed; a
            // failure of this call shows the default authorize error.
            accessPointService.getAccessPoint(accessPointId = accessPointId).handleCall({ response ->
                val accessPoint = (response.item as AccessPointCommonDTO).toAccessPoint()
                // The fetched access point is cached locally before the online check, so the cache
                // is refreshed even when the flow stops because the device is offline.
                DataBase.getAccessPointDao().insertOrUpdate(accessPoint.toDBAccessPoint())

                // Pushing a whitelist entry requires the access point to be online; otherwise the
                // specific offline message is shown.
                if (!accessPoint.isOnline) {
                    showError(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
                    return@handleCall
                }

                // Synchronizes the whitelist first; the completion then requires myUuidm on the
                // access point and reports a permission error when it is null.
                AccessPointStatusSynchronizer.updateWhitelist(
                    accessPoint = accessPoint
                ) { synchronized, _, _ ->
                    if (accessPoint.myUuidm == null) {
                        showError(R.string.noPermissionForThisAction_message_whitelist)
                        return@updateWhitelist
                    }

                    // A single entry is built from the request's uuidm and the decoded public key,
                    // typed as a public key.
                    val whitelistItems = listOf(
                        JWBLEWhitelistItem(
                            browserAccessAutomation,
                            browserPublicKey,
                            JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                        )
                    )

                    // Push the backend key to the access point before confirming the request
                    WhitelistItemsUpdater(
                        accessPoint = accessPoint,
                        whitelistToUpdate = whitelistItems,
                        completion = { updateResult ->
                            if (updateResult) {
                                // The request is confirmed to the server with true only after the
                                // key is on the access point; a failed update skips this call and
                                // shows the default error.
                                accessPointService.handleJPBoxRequest(
                                    accessPointId = accessPointId,
                                    handleJPBoxRequest = AccessPointHandleJPBoxRequest(true)
                                ).handleCall({
                                    showSuccess()
                                }, {
                                    showError(null)
                                })
                            } else {
                                showError(null)
                            }
                        }
                    ).update()
                }
            }, {
                showError(null)
            })
        } else {
            // Refusal needs no contact with the access point: the server is told false, and that
            // call's result alone decides success or error.
            accessPointService.handleJPBoxRequest(
                accessPointId = accessPointId,
                handleJPBoxRequest = AccessPointHandleJPBoxRequest(false)
            ).handleCall({
                showSuccess()
            }, {
                showError(null)
            })
        }
    }

    companion object {
        /**
         * Adds a browser's public key to an access point whitelist, then resynchronizes the access
         * point with the keys the server returns for the current user.
         */
        fun authorizeBrowser(
            context: Context?,
            data: JWPushNotificationParser.Data,
            notificationId: Int? = null
        ) {
            // Without a context the flow ends silently, before any check or notification.
            context ?: return

            // Same expired-subscription short-circuit as the backend flow, reported through the
            // third-party token notification handler.
            if (PurchasedFeatures.isUIBlockedForExpiredEnteprise) {
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context,
                    data = data,
                    notificationId = notificationId,
                    message = PurchasedFeatures.enterpriseServiceStatus?.getSubstatusSpannableMessage(context)?.toString(),
                    success = true
                )
                return
            }

            // The var shadowing lets the captured lambdas see the id returned by sendNotification.
            var notificationId = notificationId

            val showSuccess = {
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context,
                    data = data,
                    notificationId = notificationId,
                    message = JWLocalizer.get(
                        R.string.pushNotification_browserAddedToWhitelist_success,
                        context
                    ),
                    success = true
                )
            }

            // A null id selects the generic browser whitelisting error.
            val showError = { messageResId: Int? ->
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context,
                    data = data,
                    notificationId = notificationId,
                    message = JWLocalizer.get(
                        messageResId ?: R.string.pushNotification_browserAddedToWhitelist_error,
                        context
                    ),
                    success = false
                )
            }

            // All four fields are required; browserId and browserName are also sent with the
            // public key registration below.
            val accessPointId = data.itemId ?: run {
                showError(null)
                return
            }

            val browserId = data.browserId ?: run {
                showError(null)
                return
            }

            val browserName = data.browserName ?: run {
                showError(null)
                return
            }

            val browserPublicKey = data.publicKey?.hexStringToByteArray() ?: run {
                showError(null)
                return
            }

            val accessPointService = JWServicesFactory.AccessAutomation.accessPointService

            notificationId = SCFirebaseMessagingService.sendNotification(
                context = context,
                data = data,
                notificationId = notificationId,
                message = JWLocalizer.get(R.string.pushNotification_inProgress, context)
            )

            // Same fetch, cache and online check as the backend accept path, with the browser
            // error strings.
            accessPointService.getAccessPoint(accessPointId = accessPointId).handleCall({ response ->
                val accessPoint = (response.item as AccessPointCommonDTO).toAccessPoint()
                DataBase.getAccessPointDao().insertOrUpdate(accessPoint.toDBAccessPoint())

                if (!accessPoint.isOnline) {
                    showError(R.string.accessPoint_details_error_accessPointOffline_onlineRequired)
                    return@handleCall
                }

                AccessPointStatusSynchronizer.updateWhitelist(
                    accessPoint = accessPoint
                ) { synchronized, _, _ ->
                    if (accessPoint.myUuidm == null) {
                        showError(R.string.noPermissionForThisAction_message_whitelist)
                        return@updateWhitelist
                    }

                    // Kept as a lambda because two paths reach it: directly when the browser is
                    // already known, or after the browser key has been registered.
                    val updateWhitelistItems = {
                        val role = when {
                            // installerAdmin takes precedence over installer, so a user flagged as
                            // both syncs as installerAdmin; a null whitelisted user, or one with
                            // neither flag, syncs as userSa.
                            accessPoint.myWhitelistedUser?.isInstallerAdmin == true -> UserDTO.Role.installerAdmin
                            accessPoint.myWhitelistedUser?.isInstaller == true -> UserDTO.Role.installer
                            else -> UserDTO.Role.userSa
                        }

                        accessPointService.syncUserForAccessPoint(
                            accessPointId = accessPointId,
                            userId = SCSecKeysManager.getUserId(),
                            role = role
                        ).handleCall({ response ->
                            val whitelistItems = (response.item as SynchUserForAccessPoinDTO)
                                .uuidmAndPublicKeys
                                ?.filter { it.publicKey != null }
                                ?.map {
                                    // Entries with a null publicKey are dropped before mapping, so
                                    // three returned entries with one null key give two items; a
                                    // null list gives an empty list, which is still handed to the
                                    // updater.
                                    JWBLEWhitelistItem(
                                        it.uuidm,
                                        it.publicKey,
                                        JWBLEWhitelistItem.KeyType.PUBLIC_KEY
                                    )
                                }
                                ?: emptyList()

                            // The updater's boolean completion alone decides the final
                            // notification.
                            WhitelistItemsUpdater(
                                accessPoint = accessPoint,
                                whitelistToUpdate = whitelistItems,
                                completion = { updateResult ->
                                    if (updateResult) {
                                        showSuccess()
                                    } else {
                                        showError(null)
                                    }
                                }
                            ).update()
                        }, {
                            showError(null)
                        })
                    }

                    // Registers the browser key with two server calls in order: insertPublicKey,
                    // then addAccessPointWhitelistItem with the same request, and only then syncs
                    // the whitelist.
                    val insertBrowserInWhitelist = {
                        val publicKeyRequest = PublicKeyRequest.Builder()
                            .userId(SCSecKeysManager.getUserId())
                            .mobileId(SCSecKeysManager.getMobileId())
                            .mobileName(SCSecKeysManager.getMobileName())
                            .browserId(browserId)
                            .browserName(browserName)
                            .key(browserPublicKey)
                            .build()

                        val publicKeyService = JWServicesFactory.AccessAutomation.publicKeyService

                        publicKeyService.insertPublicKey(
                            publicKeyRequest = publicKeyRequest!!
                        ).handleCall({
                            // Runs only after the key insertion succeeded; a failure of either
                            // call shows the default browser error.
                            accessPointService.addAccessPointWhitelistItem(
                                accessPointId = accessPointId,
                                publicKeyRequest = publicKeyRequest
                            ).handleCall({
                                updateWhitelistItems()
                            }, {
                                showError(null)
                            })
                        }, {
                            showError(null)
                        })
                    }

                    // Register the browser key first when the access point doesn't know it yet
                    accessPointService.getMyUuidmAndPublicKey(
                        accessPointId = accessPointId,
                        bleMacAddress = null,
                        browserId = browserId,
                        withPublicKeys = false
                    ).handleCall({ response ->
                        if (response.items.isEmpty()) {
                            // Empty items start the two-step registration; if any entry exists,
                            // the flow goes straight to the whitelist sync.
                            insertBrowserInWhitelist()
                        } else {
                            updateWhitelistItems()
                        }
                    }, {
                        showError(null)
                    })
                }
            }, {
                showError(null)
            })
        }

        /**
         * Stores a third-party token for the current user, either silently or after asking the
         * server to authorize the provider, with notifications around the request.
         */
        fun authorizeThirdParty(
            context: Context?,
            data: JWPushNotificationParser.Data,
            notificationId: Int? = null
        ) {
            // Silent pushes store the token at once through a DAO built on a new Realm instance,
            // with no notification, no server call and no enterprise check.
            if (data.silent) {
                DBThirdPartyTokenDAO(Realm.getInstance(DataBase.getConfiguration())!!).insert(
                    scUserId = SCSecKeysManager.getUserId(),
                    provider = data.provider,
                    tpToken = data.itemId
                )
                return
            }

            // Unlike the other flows, the in-progress notification is posted before the enterprise
            // check while context may still be null; the id is a val because no lambda reassigns
            // it.
            val notificationId = SCFirebaseMessagingService.sendNotification(
                context = context,
                data = data,
                notificationId = notificationId,
                message = JWLocalizer.get(R.string.pushNotification_inProgress, context)
            )

            if (PurchasedFeatures.isUIBlockedForExpiredEnteprise) {
                // A null context ends the flow here and leaves the in-progress notification
                // unchanged.
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context ?: return,
                    data = data,
                    notificationId = notificationId,
                    message = PurchasedFeatures.enterpriseServiceStatus?.getSubstatusSpannableMessage(context)?.toString(),
                    success = true
                )
                return
            }

            // Asks the server to authorize data.provider, passing the mobile id as userId.
            JWServicesFactory.AccessAutomation.homeAssistantService.authorizeThirdParty(
                userId = SCSecKeysManager.getMobileId(),
                provider = data.provider
            ).handleCall({
                // The token is saved before the context check, so it is stored even when no
                // notification can be updated.
                DataBase.getThirdPartyTokenDAO().insert(
                    scUserId = SCSecKeysManager.getUserId(),
                    provider = data.provider,
                    tpToken = data.itemId
                )
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context ?: return@handleCall,
                    data = data,
                    notificationId = notificationId,
                    message = JWLocalizer.get(R.string.pushNotification_thirdPartyAuthorizationToken_success, context),
                    success = true
                )
            }, {
                // On failure nothing is stored; only the error notification is shown, and it is
                // skipped too when there is no context.
                SCFirebaseMessagingService.manageThirdPartyAuthorizationToken(
                    context = context ?: return@handleCall,
                    data = data,
                    notificationId = notificationId,
                    message = JWLocalizer.get(R.string.pushNotification_thirdPartyAuthorizationToken_error, context),
                    success = false
                )
            })
        }
    }
}
