/*
 * Adds a board replacement check, run over Bluetooth, to the access point details view model.
 * checkBoardReplacement raises a flag and asks the device for its access points, or starts a
 * connection if there is no link. While the flag is set, onResponseReceived handles the answers
 * itself. It asks for the point's info when its slot reports an access ID error, builds a
 * BoardReplacementInfo, notes a firmware change, and fetches a new access ID from the service when
 * the new board has none. The result goes to OnBoardReplacementListener and clears the flag;
 * otherwise responses go to the parent.
 */
package com.dorrodor.installer.accesspointdetails.viewmodel

import android.content.Context
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.Message
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.accesspoint.GetAccessPointInfoRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.GetAccessPointsRequestMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointInfoResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.GetAccessPointsResponsePayload
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.ResponseMessage
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.response.model.JWBleAccessPoint
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toManufacturer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.business.model.accesspoint.BoardReplacementInfo
import com.dorrodor.utils.handleCall

class AdvancedAccessPointEditItemViewModel(
          accessPoint: AccessPoint,
          bluetoothDevice: JWAccessAutomationBleDevice?,
          context: Context?
) : AccessPointDetailsViewModel(accessPoint, bluetoothDevice, context) {

    var boardReplacementInfo: BoardReplacementInfo? = null

    /**
     * Chooses how onResponseReceived routes answers; only checkBoardReplacement sets it, and both
     * notify methods clear it.
     */
    private var checkingBoardReplacement = false
    var componentToReplace: AccessPointComponent? = null

    var onTriggerBoradReplaceAutomatically: (() -> Unit)? = null

    var onBoardReplacementListener : OnBoardReplacementListener? = null

    /**
     * Nulling the info first means a result left over from an earlier check is never passed on as
     * the new one.
     */
    fun checkBoardReplacement() {
        checkingBoardReplacement = true
        boardReplacementInfo = null

        if (isConnected) {
            NegotiatorsPool.registerIfAlreadyExists(accessPoint.device, this) {
                negotiator = it
                negotiator?.negotiator?.sendRequestMessage(GetAccessPointsRequestMessage())
            }
        } else {
            // Without a link only a connection is started and no request is sent; a WHO_AM_I
            // answer that arrives during the check is passed to the parent.
            connect()
        }
    }

    override fun onResponseReceived(message: ResponseMessage?) {
        if (checkingBoardReplacement) {
            when (message?.code) {
                Message.Code.WHO_AM_I -> super.onResponseReceived(message)

                Message.Code.GET_ACCESS_POINTS -> {
                    val payload = message.payload

                    when (payload) {
                        is GetAccessPointsResponsePayload -> {
                            if (payload.isACK) {
                                // accessIdx counts from one, so the list is read at accessIdx - 1;
                                // for example, accessIdx 2 reads the second entry.
                                when (payload.accessPoints[accessPoint.accessIdx - 1].status) {
                                    // Only this status leads on to the info request; any other
                                    // status, a NACK or an unexpected payload ends the check as
                                    // not ready.
                                    JWBleAccessPoint.AccessPointActivationStatus.S03_ACTIVE_WITH_ACCESS_ID_ERROR -> {
                                        negotiator?.negotiator?.sendRequestMessage(
                                            GetAccessPointInfoRequestMessage(
                                                accessPoint.accessIdx
                                            )
                                        )
                                    }
                                    else -> {
                                        notifyNotYetReadyToReplace()
                                    }
                                }
                            } else {
                                notifyNotYetReadyToReplace()
                            }
                        }
                        else -> {
                            notifyNotYetReadyToReplace()
                        }
                    }
                }

                Message.Code.GET_ACCESS_POINT_INFO -> {
                    val payload = message.payload
                    val infoPayload = payload as? GetAccessPointInfoResponsePayload
                    val panelInfo = infoPayload?.accessPointInfo

                    // A missing payload, a NACK or a null access point info each end the check,
                    // and the return keeps info from being built.
                    if (infoPayload == null || !infoPayload.isACK || panelInfo == null) {
                        notifyNotYetReadyToReplace()
                        return
                    }

                    this.boardReplacementInfo = BoardReplacementInfo(panelInfo)
                    checkFirmwareMismatch()

                    // A new board that reports no access ID gets one generated before readiness is
                    // announced; otherwise it is ready at once.
                    if (boardReplacementInfo?.new?.accessId == null) {
                        configureAccessId()
                    } else {
                        notifyReadyToReplace()
                    }
                }

                // A failed reinstall is shown as an error, and the check flag is left as it is.
                Message.Code.SET_ACCESS_POINT_REINSTALLED -> {
                    val payload = message.payload
                    if (payload?.isACK != true) {
                        listener?.onError(
                            R.string.accessPoint_forcedAsReinstalled_fail,
                            true
                        )
                    }
                }

                // Any other answer while the check runs is dropped.
                else -> {}
            }
        } else {
            super.onResponseReceived(message)

            // Outside a check, an acknowledged access point list fires the automatic replacement
            // callback after the parent has handled it.
            if (
                    message?.code == Message.Code.GET_ACCESS_POINTS && message.payload?.isACK == true
            ) {
                onTriggerBoradReplaceAutomatically?.invoke()
            }
        }
    }

    /**
     * oldFirmware is recorded only when category, manufacturer, board, configuration and hardware
     * all match the current point and only the firmware differs. If any earlier field differs, the
     * method returns and oldFirmware is left unchanged.
     */
    private fun checkFirmwareMismatch() {
        val info = boardReplacementInfo?.new ?: return
        if (info.category.toCategoryType() != accessPoint.category) return
        if (info.manufacturer?.toManufacturer() != accessPoint.manufacturer) return
        if (info.board != accessPoint.boardType) return
        if (info.configuration != accessPoint.configuration) return
        if (info.hardware != accessPoint.hardware) return
        if (info.firmware != accessPoint.firmware) {
            boardReplacementInfo?.oldFirmware = accessPoint.firmware
        }
    }

    private fun configureAccessId() {
        // The service call runs asynchronously. On success the generated ID is stored on the new
        // board info and readiness is reported; on failure the check ends as not ready.
        handleCall(accessPointService.generateAccessId(), {
            boardReplacementInfo?.new?.accessId = it.item.accessId

            notifyReadyToReplace()
        }, {
            notifyNotYetReadyToReplace()
        })
    }

    /**
     * notInRange defaults to false; only onDisconnected passes true.
     */
    private fun notifyNotYetReadyToReplace(notInRange: Boolean = false) {
        boardReplacementInfo = null
        checkingBoardReplacement = false

        onBoardReplacementListener?.onBardNotYetReadyToReplace(notInRange)
    }

    private fun notifyReadyToReplace() {
        // Unlike the not-ready path, the info is kept and copied to the selected component, if one
        // is set.
        componentToReplace?.boardReplacementInfo = boardReplacementInfo
        checkingBoardReplacement = false

        onBoardReplacementListener?.onBoardReadyToBeReplace()
    }

    /**
     * The parent handles the disconnect first; only a check in progress is then reported as not
     * ready and out of range.
     */
    override fun onDisconnected() {
        super.onDisconnected()

        if (checkingBoardReplacement) {
            notifyNotYetReadyToReplace(true)
        }
    }

    /**
     * Reloads the device, replaces accessPoint with the handler's copy, then reloads all
     * parameters; completion runs only after both reloads finish.
     */
    fun reloadAfterBoardReplace(completion: () -> Unit) {
        maintenanceHandler.reload(true) {
            accessPoint = maintenanceHandler.accessPoint

            maintenanceHandler.reloadAllParameters(true) {
                completion()
            }
        }
    }

    interface OnBoardReplacementListener {
        fun onBardNotYetReadyToReplace(notInRange: Boolean)

        fun onBoardReadyToBeReplace()
    }
}
