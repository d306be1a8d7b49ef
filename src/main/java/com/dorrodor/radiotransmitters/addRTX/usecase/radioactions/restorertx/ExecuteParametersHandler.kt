package com.dorrodor.radiotransmitters.addRTX.usecase.radioactions.restorertx

import com.dorrodor.business.usecase.CommonRequestBLE

/**
 * The most outer invocation of the routine run by [RestoreRTXUseCase]
 */
internal class ExecuteParametersHandler(
  private val completion:  (RestoreRTXUseCase.Result) -> Unit,
  private val useCase: RestoreRTXUseCase,
  private val requestBLE: (CommonRequestBLE) -> Unit
) : (RestoreRTXUseCase.Parameters?) -> Unit {

  override fun invoke(parameters: RestoreRTXUseCase.Parameters?) {
    // Null parameters complete with InvalidRadioData and nothing else runs.
    parameters ?: run {
      completion(RestoreRTXUseCase.Result.InvalidRadioData)
      return
    }

    // Online access points fall back to MQTT when BLE is idle; offline ones need BLE or end
    // Unreachable.
    if (parameters.accessPoint.isOnline) {
      // Online access point
      when {

        // Connecting state of BLE adapter
        useCase.ble.isConnecting -> {
          // The parameters are kept in the awaiting status because the registered handler ignores
          // the item.
          useCase.awaitingStatus = RestoreRTXUseCase.AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
          useCase.startTimeoutTracking()
          useCase.registerIfAlreadyExists(
            completion,
            ConnectingItemIgnored
          )
        }

        // Connected state of BLE adapter
        useCase.ble.isConnected -> {
          // isConnecting is tested first, so a connecting adapter never reaches this restore
          // branch.
          useCase.registerIfAlreadyExists(
            completion,
            OnlineConnectedRestore(useCase, parameters, completion, requestBLE)
          )
        }

        // Neither connected nor connecting
        else -> {

          // Send via MQTT
          useCase.startMQTTRestore(parameters, completion)
        }
      }
    } else {

      // Offline access point
      when {

        // Connecting state of BLE adapter
        useCase.ble.isConnecting -> {
          useCase.awaitingStatus = RestoreRTXUseCase.AwaitingStatus.AwaitingBLEConnection(parameters, completion, requestBLE)
          useCase.startTimeoutTracking()
          useCase.registerIfAlreadyExists(
            completion,
            ConnectingOfflineItemIgnored
          )
        }

        // Connected state of BLE adapter
        useCase.ble.isConnected -> {
          useCase.registerIfAlreadyExists(
            completion,
            OfflineConnectedRestore(useCase, parameters, completion, requestBLE)
          )
        }

        // Neither connected nor connecting
        else -> {
          // Only a known, connectable device gets a connection request; a null or non-connectable
          // device completes Unreachable.
          useCase.ble.bluetoothDevice?.takeIf { it.isConnectable }?.run {

            // The device is connectable: request a BLE connection
            requestBLE(
              CommonRequestBLE(
                proceedBLE = ReconnectRestore(useCase, parameters, completion, requestBLE),
                proceedWithoutBLE = ResetNotAwaiting(useCase)
              )
            )
          } ?: run {

            // Complete with Unreachable result
            completion(RestoreRTXUseCase.Result.Unreachable)
          }
        }
      }
    }
  }
}
