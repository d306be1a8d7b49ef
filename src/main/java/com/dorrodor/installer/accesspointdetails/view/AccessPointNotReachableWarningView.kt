/*
 * Builds the warning text shown when an access point or the phone cannot be reached, from state
 * the host sets on this view. Setting isConnected or isOnline re-runs the base class's
 * checkIsVisible(). getMessageLabelResId() reads all the fields and returns localized text, or
 * null when no warning applies.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.content.Context
import android.util.AttributeSet
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointInstallationStatusDTO
import com.dorrodor.R
import com.dorrodor.common.view.SCOfflineWarningView
import com.dorrodor.utils.SCUtils

class AccessPointNotReachableWarningView : SCOfflineWarningView {
    var installationStatus: AccessPointInstallationStatusDTO.InstallationStatus? = null
    /**
     * Each assignment, even of the same value, calls checkIsVisible() so visibility follows the
     * new state at once.
     */
    var isConnected = false
        set(value) {
            field = value
            checkIsVisible()
        }
    var isOnline = false
        set(value) {
            field = value
            checkIsVisible()
        }
    /**
     * isSmart, installationStatus and lastOnlineOn have no setter hook, so assign them before
     * isConnected or isOnline to have them counted in the next visibility check.
     */
    var isSmart = false
    var lastOnlineOn: String? = null

    /**
     * Returns text rather than a resource id, despite the name. The first matching branch wins, so
     * a non-smart or REMOVED access point never gets a message. Example: isSmart true, isOnline
     * false, lastOnlineOn "10:02", isConnected true gives the "not reachable but connected" text
     * with timestamp 10:02.
     */
    override fun getMessageLabelResId(): String? =
        when {
            isSmart.not() ||
                    installationStatus == AccessPointInstallationStatusDTO.InstallationStatus.REMOVED -> {
                null
            }

            // A null lastOnlineOn falls through the elvis to the neverOnline strings, which take
            // no timestamp.
            isOnline.not() ->
                lastOnlineOn?.let {
                    if (isConnected) {
                        JWLocalizer.get(R.string.snackbar_message_accessPointNotReachableButConnected, context, mapOf("timestamp" to it))
                    } else {
                        JWLocalizer.get(R.string.snackbar_message_accessPointNotReachable, context, mapOf("timestamp" to it))
                    }
                } ?: if (isConnected) {
                    JWLocalizer.get(R.string.snackbar_message_accessPointNotReachableButConnected_neverOnline, context)
                } else {
                    JWLocalizer.get(R.string.snackbar_message_accessPointNotReachable_neverOnline, context)
                }

            // Only reached when the access point is online but the phone has no network. If
            // connected, the mobileOffline text is chosen whether or not lastOnlineOn is set.
            SCUtils.isNetworkAvailable().not() -> {
                lastOnlineOn?.let {
                    if (isConnected) {
                        JWLocalizer.get(R.string.snackbar_message_mobileOffline, context)
                    } else {
                        JWLocalizer.get(R.string.snackbar_message_accessPointNotReachable, context, mapOf("timestamp" to it))
                    }
                } ?: if (isConnected) {
                    JWLocalizer.get(R.string.snackbar_message_mobileOffline, context)
                } else {
                    JWLocalizer.get(R.string.snackbar_message_accessPointNotReachable_neverOnline, context)
                }
            }
            else -> null
        }

    /**
     * Every constructor runs setup() after the superclass constructor, so the view is set up
     * however it is inflated.
     */
    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }
}
