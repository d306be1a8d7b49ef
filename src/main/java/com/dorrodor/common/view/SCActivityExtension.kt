/*
 * Extension functions for the app's base activity, its text view and BLE devices. They cover legal
 * notifications, agreement checks, access-point prompts, restarts and custom dialogs. Several
 * functions fetch data through handleCall from the access automation service, then open another
 * screen or show a dialog. checkDeviceAccessPoints gates an action: it calls proceed directly, or
 * only after the user confirms a warning that lists the device's access points. BLE reachability
 * is reported as a "bleNotConnectable" broadcast rather than shown directly.
 */
package com.dorrodor.common.view

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.text.TextUtils
import android.view.ViewGroup
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointsNewResponse
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointsNewActivity
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.isConnected
import com.dorrodor.business.mappers.toAccessPoint
import com.dorrodor.business.mappers.toAccessPoints
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.firstsetup.view.LegalFragmentsProvider
import com.dorrodor.legals.checkUrlNotification
import com.dorrodor.splashscreen.view.SplashScreenActivity
import com.dorrodor.termsAgreement.view.TermsConditionAgreementActivity
import com.dorrodor.termsAgreement.view.TermsConditionAgreementFragment
import com.dorrodor.utils.AppConfigurationChecker
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

/**
 * Returns true only when checkUrlNotification gives a non-empty URL. In that case the legals
 * dialog is shown and the three notification extras are removed from the activity's intent.
 */
fun SCActivity.showNotificationLegalsIfNecessary(): Boolean {
    val result = checkUrlNotification(intent)
    return if (result.isNotEmpty()) {
        this.showLegalsNotification(result)
        intent.removeExtra("itemType")
        intent.removeExtra("type")
        intent.removeExtra("itemId")
        true
    } else false
}

/**
 * Sets showingPP, then keeps the fragment returned by the provider in legalFragmentDialog.
 */
fun SCActivity.showLegalsNotification(url: String) {
    showingPP = true
    legalFragmentDialog = LegalFragmentsProvider.getLegalsFragmentDialog(supportFragmentManager, true, url)
}

/**
 * Marquee scrolling only runs on a single-line, selected view, which is why both are set. A repeat
 * limit of -1 makes it repeat indefinitely.
 */
fun SCTextViewNoLineSpacing.setupForMarquee() {
    ellipsize = TextUtils.TruncateAt.MARQUEE
    marqueeRepeatLimit = -1
    setSingleLine()
    isSelected = true
}

/**
 * A null user, role or agreement fails the isValid check and leads to the prompt.
 */
fun SCActivity.checkForInvalidAgreements() {
    val currentRole = settings.user?.getCurrentRole()
    if (currentRole?.agreement?.isValid == true) return
    if (AvailableFeaturesChecker.isInstallerMode) {
        // The tag lookup stops repeated calls from stacking duplicate fragments. The activity
        // branch below has no such guard.
        if (supportFragmentManager.findFragmentByTag("TermsConditionAgreementFragment") == null) {
            TermsConditionAgreementFragment.newInstance(false, true, false).apply {
                show(supportFragmentManager, "TermsConditionAgreementFragment")
            }
        }
    } else {
        TermsConditionAgreementActivity.start(this, false, true, false)
    }
}

fun SCActivity.checkForNewAccessPoints() {
    handleCall(
        JWServicesFactory.AccessAutomation.getAccessPointService().getAccessPointsNew(1, 0),
        onSuccess = { response ->
            val data = response.page.items.toAccessPoints()
            if (data.isNotEmpty()) {
                // The whole response is serialized and passed on, not the mapped list. An empty
                // mapped list opens nothing, and errors are ignored.
                val json = Gson().toJson(response, AccessPointsNewResponse::class.java)
                AccessPointsNewActivity.startActivity(this, json)
            }
        },
        onError = { })
}

fun JWBleDevice.canBeConnected(): Boolean {
    // The cast throws ClassCastException for any other JWBleDevice subtype.
    this as JWAccessAutomationBleDevice
    if (isConnectable()) return true

    // The device also counts as connectable when its pooled negotiator is connected. A missing
    // negotiator gives false.
    val negotiator = NegotiatorsPool.getItem(this)
    return negotiator?.isConnected() == true
}

/**
 * Returns true when the device cannot be connected. A null context skips the broadcast but still
 * returns true.
 */
fun Context?.showBleNotConnectable(bleDevice: JWBleDevice, finish: Boolean): Boolean {
    if (!bleDevice.canBeConnected()) {
        this?.sendBroadcast(Intent("bleNotConnectable").apply {
            putExtra("finish", finish)
        })
        return true
    }
    return false
}

inline fun Activity.restartFromHome(withoutError: Boolean = false) {
    // Receivers that are not an SCActivity return without doing anything.
    val activity = this@restartFromHome as? SCActivity ?: return
    val block: () -> Unit = {
        activity.sendBroadcast(Intent("invalidAuthentication"))
        val i = Intent(activity, SplashScreenActivity::class.java)
        activity.finish()
        this.startActivity(i)
    }
    // With withoutError false, block runs only from the positive button. The negative button
    // leaves the user on the current screen.
    if (withoutError)
        block()
    else
        activity.showOkAlertDialog(R.string.error_generic_message, R.string.generic_error,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    block()
                }

                override fun dialogCallBackNegative() {
                }
            }, false)
}

inline fun Activity.checkAppVersion(crossinline onProceed: () -> Unit) {
    // onProceed runs only if AppConfigurationChecker invokes the callback.
    AppConfigurationChecker.checkNewVersion(this, null) { onProceed() }
}

fun SCActivity.checkDeviceAccessPoints(
    device: Device?,
    accessPointToFilterIds: List<String>? = null,
    labelSingle: String? = null,
    labelMultiple: String? = null,
    forced: Boolean = false,
    proceed: () -> Unit,
    abort: (() -> Unit)? = null
) {
    // A null device proceeds at once, with no network call.
    device ?: run {
        proceed()
        return
    }
    val numberOfAssociatedAPs = device.accessPointList.size
    // For example, one associated access point with forced false proceeds at once. Two access
    // points, or forced true, fetch the list first.
    if (numberOfAssociatedAPs <= 1 && !forced)
        proceed()
    else {
        showProgressDialog()
        // On error the progress dialog is hidden and a generic error is shown. Neither proceed nor
        // abort is called.
        handleCall(
            JWServicesFactory.AccessAutomation.getAccessPointService().getAccessPoints(
                deviceId = device.scId,
                page = 1,
                pageSize = 0
            ),
            onSuccess = {
                hideProgressDialog()

                var accessPoints = it.page?.items?.map { dto -> dto.toAccessPoint() } ?: emptyList()
                if (accessPointToFilterIds != null) {
                    // Keeps only access points whose scId is listed. An empty filter list
                    // therefore empties the result.
                    accessPoints = accessPoints.filter { it.scId in accessPointToFilterIds }
                }

                if (accessPoints.isEmpty()) {
                    // With nothing to warn about, no dialog is shown.
                    proceed()
                    return@handleCall
                }

                val accessPointsNames = accessPoints.map { it.name }
                    .joinToString(separator = "\n \u2022 ", prefix = "\n \u2022 ")

                val localizedText = when {
                    // labelSingle applies only when at most one access point is associated, which
                    // reaches here only through forced. Otherwise labelMultiple is used, else the
                    // default message with the automationsName key.
                    numberOfAssociatedAPs <= 1 && labelSingle != null -> getLocalized(labelSingle)
                    labelMultiple != null -> getLocalized(labelMultiple, mapOf("items" to accessPointsNames))
                    else -> getLocalized(
                        R.string.accessPoint_details_users_changeUser_multipleAutomations_message,
                        mapOf("automationsName" to accessPointsNames),
                    )
                }

                showOkAlertDialog(
                    localizedText,
                    getLocalized(R.string.generic_warning),
                    object : SCActivity.DialogCallBack {
                        override fun dialogCallBackPositive() {
                            proceed()
                        }

                        override fun dialogCallBackNegative() {
                            // When abort is null, the negative button just closes the dialog.
                            abort?.invoke()
                        }
                    },
                    true
                )
            },
            onError = {
                hideProgressDialog()
                showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
            })
    }
}

fun SCActivity.showMultipleButtonsAlert(
    @StringRes titleResId: Int,
    @StringRes messageResId: Int,
    positiveButton: Pair<Int, () -> Unit>,
    negativeButton: Pair<Int, () -> Unit>,
    otherButtons: List<Pair<Int, () -> Unit>>,
) {
    // Local helper that resolves a button's label resource and keeps its callback.
    fun Pair<Int, () -> Unit>.fromResButtonToLocalizedButton() =
        getLocalized(first) to this.second

    // Delegates to the String overload, so both overloads build the same dialog.
    showMultipleButtonsAlert(
        getLocalized(titleResId),
        getLocalized(messageResId),
        positiveButton.fromResButtonToLocalizedButton(),
        negativeButton.fromResButtonToLocalizedButton(),
        otherButtons.map { it.fromResButtonToLocalizedButton() }
    )
}

fun SCActivity.showMultipleButtonsAlert(
    title: String,
    message: String,
    positiveButton: Pair<String, () -> Unit>,
    negativeButton: Pair<String, () -> Unit>,
    otherButtons: List<Pair<String, () -> Unit>>,
) {
    // Not cancelable, so only one of the buttons can close it.
    val builder = AlertDialog.Builder(this)
        .setCancelable(false)
        .setTitle(title)
        .setMessage(message)

    // Each handler dismisses the dialog before invoking its callback.
    val dialog = builder.setPositiveButton(positiveButton.first) { dialog, _ ->
        dialog.dismiss()
        positiveButton.second.invoke()
    }.setNegativeButton(negativeButton.first) { dialog, _ ->
        dialog.dismiss()
        negativeButton.second.invoke()
    }.create()

    // Extra buttons are added once the dialog is shown, because getButton returns the button only
    // after that. The bar is taken as the positive button's parent, and if that is not a ViewGroup
    // no extras are added.
    dialog.setOnShowListener { alertDialog ->
        val buttonBar = dialog.getButton(DialogInterface.BUTTON_POSITIVE).parent as? ViewGroup
            ?: return@setOnShowListener
        otherButtons.forEach { (text, otherButtonCallback) ->
            val materialButton = MaterialButton(this, null, android.R.attr.buttonBarPositiveButtonStyle)
            materialButton.text = text
            materialButton.setOnClickListener {
                alertDialog.dismiss()
                otherButtonCallback.invoke()
            }
            // Each button is inserted before the bar's current last child, so the extra buttons
            // keep their list order.
            buttonBar.addView(materialButton, buttonBar.childCount - 1)
        }
    }
    dialog.show()
}
