/*
 * Runs a send of pending items to an access point inside a dialog and reports the outcome to the
 * parent as a fragment result. getInstance packs the access point as JSON, an optional forced BLE
 * device and a serializable SendData into the arguments, and lazy properties read them back to
 * build a connectivity view model and the SendPendingDataViewModel. onStart starts the send once.
 * The view model then feeds a progress label and returns a final Result that becomes an alert, and
 * tapping OK on that alert sets a COMPLETED or FAILED event before dismissal. Single-item, Command
 * and Conf sends show only a loader instead of dialog content.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.CommonRequestBLE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.SendPendingItemsProgressFragmentBinding
import com.dorrodor.installer.accesspointdetails.common.SendProgressUpdate
import com.dorrodor.installer.accesspointdetails.viewmodel.SendPendingDataViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.SendPendingDataViewModel.Result
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor
import java.io.Serializable

class SendPendingItemsProgressDialogFragment : SCDialogFragment() {

	/**
	 * Height is 0.95 only on a non-tablet smartphone installer; every other case gets 0.9.
	 */
	override val screenSizeRationH: Float =
		if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) {
			0.9f
		} else {
			0.95f
		}
	/**
	 * Width follows the same rule: 0.95 on a non-tablet smartphone installer, 0.8 otherwise.
	 */
	override val screenSizeRationW: Float =
		if (!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) {
			0.95f
		} else {
			0.8f
		}
	override val title: String
		get() = getLocalized(R.string.common_label_PENDING_OBJECTS_modal_sendAll_title)

	/**
	 * Reads the JSON string written by getInstance; the !! makes first access throw if the
	 * argument parses to null.
	 */
	private val accessPoint: AccessPoint by lazy {
		val accessPointJson = arguments?.getString("AccessPoint")
		SCBundleUtils.gson.fromJson(accessPointJson, AccessPoint::class.java)!!
	}

	private var binding: SendPendingItemsProgressFragmentBinding? = null
	private var sendProgress: SendProgressUpdate? = null
	/**
	 * Set in onCreateDialog, and the lazy factory and connectivityViewModel capture it on first
	 * access, so neither may be touched before onCreateDialog runs.
	 */
	private var forcedBleDevice: JWAccessAutomationBleDevice? = null
	/**
	 * Keeps a later onStart of the same instance from starting the send again.
	 */
	private var sendStarted = false

	private val connectivityViewModel by lazy { AccessPointEmptyViewModel(accessPoint, bleDevice) }
	private val factory by lazy {
		SendPendingDataViewModel.getFactory(connectivityViewModel, forcedBleDevice)
	}
	private val sendPendingDataViewModel by viewModels<SendPendingDataViewModel> { factory }

	private val sendData
		get(): SendPendingDataViewModel.SendData {
			// Read from the arguments on every access; the cast throws if SEND_OBJECT is absent.
			return requireArguments().getSerializable(SEND_OBJECT) as SendPendingDataViewModel.SendData
		}

	private val bleDevice: JWAccessAutomationBleDevice?
		get() = forcedBleDevice ?: NegotiatorsPool.getBluetoothDevice(accessPoint)

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		// Must run before any lazy view model is first touched, so the forced device reaches the
		// factory.
		forcedBleDevice =
			requireArguments().getParcelable(BLUETOOTH_DEVICE) as? JWAccessAutomationBleDevice
		return super.onCreateDialog(savedInstanceState)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		val result = super.onCreateView(inflater, container, savedInstanceState)
		// Only a loader is shown in this case, so the dialog itself stays invisible
		if (isShowLoaderCase()) {
			// In the loader case the content is null, so the frame is made transparent and hidden,
			// leaving only the progress loader visible.
			dialog?.window?.setBackgroundDrawable(ColorDrawable(SCColor.transparent.get()))
			result?.visibility = View.GONE
		}
		return result
	}

	override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
		return if (isShowLoaderCase()) {
			null
		} else {
			val binding =
				SendPendingItemsProgressFragmentBinding.inflate(inflater, container, false).also {
					this.binding = it
				}
			// sendProgress is null at first, so this hides the label until the first update; it
			// also restores a stored value when the view is rebuilt.
			updateProgressLabel()

			addButton(
				getLocalized(R.string.common_label_PENDING_OBJECTS_interrupt_button),
				SCColor.scRed
			) {

				// Stops the send before warning; dismissal waits for the OK tap, and no fragment
				// result is set on this path.
				sendPendingDataViewModel.stop()

				showOkAlertDialog(
					R.string.common_label_PENDING_OBJECTS_interrupt_message,
					R.string.generic_warning,
					SCActivity.DialogCallBack { dismiss() }
				)
			}

			binding.root
		}
	}

	override fun onStart() {
		super.onStart()
		// isResumed turns true on start and resume and false on pause. The context lives from
		// start to stop.
		connectivityViewModel.resumed = true
		connectivityViewModel.context = context
		if (!sendStarted) {
			sendStarted = true
			sendPendingItems()
		}
	}

	override fun onResume() {
		super.onResume()
		connectivityViewModel.resumed = true
	}

	override fun onPause() {
		super.onPause()
		connectivityViewModel.resumed = false
	}

	override fun onStop() {
		super.onStop()
		connectivityViewModel.context = null
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	private fun sendPendingItems() {

		// Shared by every outcome: it switches to the UI thread, hides the loader if one was
		// shown, and only on OK sets the result with the event and dismisses.
		val dismissFragmentAndShowAlert =
			{ messageResId: Int, titleResId: Int, eventType: Event ->

				runOnUiThread {

					if (isShowLoaderCase()) {
						hideProgressDialog()
					}

					showOkAlertDialog(
						messageResId, titleResId,
						SCActivity.DialogCallBack {
							setFragmentResult(SEND_PENDING_ITEMS_PROGRESS, bundleOf(EVENT to eventType))
							dismiss()
						}
					)
				}
			}

		// Success maps to COMPLETED; Failure, NotAuthorized and Timeout map to FAILED, with
		// Timeout titled as a warning. Any other Result leaves the dialog open.
		val responseHandler: (Result) -> Unit =
			{ sendPendingItemsResult ->

				if (sendPendingItemsResult == Result.Success) {
					dismissFragmentAndShowAlert(
						R.string.common_label_PENDING_OBJECTS_sendAll_success,
						R.string.generic_success,
						Event.COMPLETED
					)
				} else if (sendPendingItemsResult is Result.Failure) {
					dismissFragmentAndShowAlert(
						R.string.accessPoint_timeband_PENDING_OBJECTS_sendPopup_sending_error,
						R.string.generic_error,
						Event.FAILED
					)
				} else if (sendPendingItemsResult == Result.NotAuthorized) {
					dismissFragmentAndShowAlert(
						R.string.accessPoint_details_error_notPermitted,
						R.string.generic_error,
						Event.FAILED
					)
				} else if (sendPendingItemsResult == Result.Timeout) {
					dismissFragmentAndShowAlert(
						R.string.accessPoint_timeband_PENDING_OBJECTS_sendPopup_sending_error,
						R.string.generic_warning,
						Event.FAILED
					)
				}
			}

		// When the view model needs the user, a warning is shown whose OK calls proceedBLE to let
		// the BLE exchange continue.
		val uIInteractionRequest: (CommonRequestBLE) -> Unit =
			{ commonRequestBLE ->
				showOkAlertDialog(
					R.string.timeband_send_connectable, R.string.generic_warning,
					SCActivity.DialogCallBack { commonRequestBLE.proceedBLE() }, true
				)
			}

		// The loader is shown before execute so it covers the whole send.
		if (isShowLoaderCase()) {
			showProgressDialog()
		}

		sendPendingDataViewModel.execute(
			sendData, responseHandler, uIInteractionRequest, ::updateSendProgress
		)

	}

	@VisibleForTesting
	internal fun isShowLoaderCase(): Boolean = when (val currentSendData = sendData) {
		is SendPendingDataViewModel.SendData.TimerProfile -> {
			currentSendData.inputSendParameters.size == 1
		}
		is SendPendingDataViewModel.SendData.RTX -> {
			currentSendData.inputSendParameters.size == 1
		}
		is SendPendingDataViewModel.SendData.Command -> true
		is SendPendingDataViewModel.SendData.Conf -> true
	}

	@VisibleForTesting
	internal fun updateSendProgress(sendProgress: SendProgressUpdate) {
		// Stored even without a view, so getContentView can show the latest value.
		this.sendProgress = sendProgress
		updateProgressLabel()
	}

	private fun updateProgressLabel() {

		// No binding exists in the loader case or after onDestroyView, so only the stored value is
		// kept.
		val binding = binding ?: return

		val sendProgress = sendProgress

		if (sendProgress != null) {
			// For example, currentIndex 2 and maxIndex 5 display "2 / 5".
			binding.sendProgressLabel.text = "${sendProgress.currentIndex} / ${sendProgress.maxIndex}"
			binding.sendProgressLabel.visibility = View.VISIBLE
		} else {
			binding.sendProgressLabel.text = null
			binding.sendProgressLabel.visibility = View.GONE
		}
	}

	/**
	 * Serializable so it can go into the result bundle under EVENT.
	 */
	enum class Event : Serializable {
		COMPLETED, FAILED
	}

	companion object {

		/**
		 * The parent listens on this request key and reads the Event under EVENT.
		 */
		const val SEND_PENDING_ITEMS_PROGRESS = "sendPendingItemsProgress"
		private const val BLUETOOTH_DEVICE = "bluetoothDevice"
		private const val SEND_OBJECT = "sendObject"
		const val EVENT = "event"

		fun getInstance(
			accessPoint: AccessPoint,
			forcedBluetoothDevice: JWAccessAutomationBleDevice? = null,
			sendData: SendPendingDataViewModel.SendData
		): SendPendingItemsProgressDialogFragment {
			val myFragment = SendPendingItemsProgressDialogFragment()

			// A null forced device is stored as null and read back as null by the as? cast in
			// onCreateDialog.
			val args = bundleOf(
				BLUETOOTH_DEVICE to forcedBluetoothDevice,
				SEND_OBJECT to sendData
			)
			// The key and JSON form must match what the lazy accessPoint reads back.
			args.putSerializable(
				"AccessPoint",
				SCBundleUtils.gson.toJson(accessPoint)
			)
			myFragment.arguments = args
			return myFragment
		}
	}

}
