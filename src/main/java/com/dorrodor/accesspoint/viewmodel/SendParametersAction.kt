/*
 * Sends a set-parameters payload to the access point over MQTT on an IO thread and handles the
 * result on the main thread. On success, each parameter to sync is marked sent, its new values
 * take the sent values, and it is stored in the local database. On failure, each is marked sent
 * but falls back to its old values. In both cases, if only SC parameters were sent, the report is
 * updated and the save finishes; otherwise handler.sendParameters continues.
 */
package com.dorrodor.accesspoint.viewmodel

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointSetParametersMqttRequestPayload
import com.dorrodor.database.DataBase
import com.dorrodor.database.dao.DataBaseDAO
import com.dorrodor.database.model.DBAccessPointParameterValue
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlin.jvm.internal.Ref

class SendParametersAction(
    private val handler: AccessPointMaintenanceHandler,
    private val requestPayload: AccessPointSetParametersMqttRequestPayload,
    private val scParametersToSync: List<AccessPointMaintenanceHandler.ParameterToSync>,
    private val onlySCParameters: Ref.BooleanRef,
    private val passwordRequired: Boolean
) : () -> Unit {

    override fun invoke() {
        handler.accessPointService
            .sendAccessPointMqttMessage(
                handler.accessPoint.scId!!,
                handler.accessPoint.myUuidm,
                requestPayload,
                MqttEndToEndSecurityPluginImpl.create(handler.accessPoint)
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Copying value into newValue records that the access point now holds the sent
                    // value.
                    scParametersToSync.forEach {
                        it.sent = true
                        it.newValue = it.value
                        it.newScEditableValue = it.scEditableValue
                        // Each row is keyed by the access point's scId and the parameter's idx, so
                        // the stored values match what was accepted.
                        DataBase.getAccessPointParameterValueDao().insertOrUpdate(
                            DBAccessPointParameterValue(handler.accessPoint.scId!!, it.idx).apply {
                                value = it.value
                                scEditableValue = it.scEditableValue
                            }
                        )
                    }
                    // onlySCParameters is a shared Ref that is read when the response arrives, so
                    // a change the caller makes after building this action is seen here.
                    if (onlySCParameters.element) {
                        handler.updateSendParametersReport(false)
                        handler.onParametersSaved()
                    } else {
                        handler.sendParameters(passwordRequired)
                    }
                },
                {
                    // Error when trying to save parameters on SC: restore the old values.
                    scParametersToSync.forEach {
                        // sent is set even on failure, so these parameters count as handled. A
                        // null old editable value becomes an empty string.
                        it.sent = true
                        it.newValue = it.oldValue
                        it.newScEditableValue = it.oldScEditableValue ?: ""
                    }
                    if (onlySCParameters.element) {
                        handler.updateSendParametersReport(false)
                        handler.onParametersSaved()
                    } else {
                        handler.sendParameters(passwordRequired)
                    }
                }
            )
    }
}
