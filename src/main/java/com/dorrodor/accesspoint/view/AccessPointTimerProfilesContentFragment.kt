/*
 * Shows the timer profiles of one access point and lets the user switch a profile on or off and
 * send it to the device. The access point and an optional BLE device are read once from the
 * arguments written by getInstance. The child list fragment, view models and adapter are built
 * lazily and handed to the ModelMainFragment base through the overridden properties. A toggle in
 * the adapter asks for confirmation and then calls send(), which runs SendTimebandUseCase, answers
 * its UI requests with dialogs and reports each result in an alert that reloads the list. The
 * lifecycle callbacks attach and detach the list listener and the connectivity context.
 */
package com.dorrodor.accesspoint.view

import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.adapter.AccessPointTimerProfileAdapter
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUIInteraction
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.accesspoint.usecase.sendtimeband.default_.SendTimebandDefaultAPIs
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointTimerProfilesListViewModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.usecase.default_.CommonDefaultBLE
import com.dorrodor.business.usecase.default_.CommonDefaultSSE
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.utils.MqttEndToEndSecurityPluginImpl
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessPointTimerProfilesContentFragment : ModelMainFragment<AccessPointTimerProfile>()
{
	/**
	 * Built as a plain anonymous subclass rather than through a provider, so a new instance comes
	 * with each fragment instance.
	 */
	private val filtersViewModel: ModelFiltersViewModel<AccessPointTimerProfile> =
            object : ModelFiltersViewModel<AccessPointTimerProfile>() {}

	private val accessPoint: AccessPoint by lazy {
		// requireArguments() throws when there are no arguments, and the hard cast throws when the
		// entry is missing, so the fragment must be created through getInstance.
		requireArguments().getSerializable(Argument_accessPoint) as AccessPoint
	}

	private val bleDevice: JWAccessAutomationBleDevice? by lazy {
		// The safe cast gives null when no device was passed or when getInstance got a JWBleDevice
		// of another kind.
		requireArguments().getParcelable<Parcelable>(Argument_bleDevice) as? JWAccessAutomationBleDevice
	}

	private val childListFragment: AccessPointTimerProfilesListFragment by lazy {
		// An existing child with this tag is reused before a new one is made, so a child the
		// FragmentManager has already restored is not duplicated.
		childFragmentManager.findFragmentByTag(ListFragmentTag) as? AccessPointTimerProfilesListFragment
			?: AccessPointTimerProfilesListFragment.getInstance(accessPoint, bleDevice)
	}

	private val connectivityViewModel: AccessPointEmptyViewModel by lazy {
		// Shared with the BLE part of the send use case below; its context and resumed flag are
		// driven by onResume, onPause and onStop.
		AccessPointEmptyViewModel(accessPoint, bleDevice)
	}

	/**
	 * The factory runs only when the view model is first created, so the use case built here is
	 * stored in the view model, and send() reads it back from there.
	 */
	private val timerProfilesViewModel: AccessPointTimerProfilesListViewModel by viewModels<AccessPointTimerProfilesListViewModel> {
		val point = accessPoint
		val sendTimebandUseCase = SendTimebandUseCase(
				SendTimebandDefaultAPIs(),
				CommonDefaultSSE(),
				CommonDefaultBLE(connectivityViewModel.accessPoint, connectivityViewModel),
				{ accesspoint -> MqttEndToEndSecurityPluginImpl.create(accesspoint) }
		)
		AccessPointTimerProfilesListViewModel.Companion.Factory(point, sendTimebandUseCase, Settings.get(context).user)
	}

	private val timerProfileAdapter: AccessPointTimerProfileAdapter by lazy {
		// The callback receives the profile, the requested state and a setter; Confirm sends it,
		// while Close undoes the switch by setting the opposite of enable.
		AccessPointTimerProfileAdapter(timerProfilesViewModel, childListFragment, { item, enable, setChecked ->
			createAndShowDialog(
					R.string.generic_warning,
					R.string.common_label_TIMEBAND_send_confirm,
					R.string.generic_confirm,
					{ send(item, enable) },
					R.string.generic_close,
					{ setChecked(!enable) }
			)
		})
	}

	/**
	 * Looked up again on every read, so it follows the current context.
	 */
	override val title: String get() {
		return JWLocalizer.get(R.string.common_label_TIMEBAND_TIMER_PROFILES, context)
	}

	override val listFragment get() = childListFragment
	override val listViewModel get() = timerProfilesViewModel
	override val viewModel get() = filtersViewModel
	override val adapter get() = timerProfileAdapter

	override fun onResume()
	{
		super.onResume()

		// The listener is cleared in onStop, not onPause, so the child list still gets updates
		// between pause and stop.
		timerProfilesViewModel.listener = childListFragment
		connectivityViewModel.context = context
		connectivityViewModel.resumed = true
	}

	override fun onPause()
	{
		super.onPause()
		// Only the resumed flag drops here; the context stays set until onStop.
		connectivityViewModel.resumed = false
	}

	override fun onStop()
	{
		super.onStop()
		timerProfilesViewModel.listener = null
		connectivityViewModel.context = null
	}

	fun send(item: AccessPointTimerProfile, enable: Boolean)
	{
		// Every result branch below goes through showAlertAndReloadList, which hides this progress
		// dialog.
		showProgressDialog()

		val useCase: SendTimebandUseCase = timerProfilesViewModel.sendTimebandUseCase
		val onResult: (SendTimebandUseCase.Result) -> Unit = { result ->
			when (result)
			{
				is SendTimebandUseCase.Result.Success ->
				{
					showAlertAndReloadList(
							if (result.isReset) {
								R.string.common_label_TIMEBAND_send_reset_success
							} else {
								R.string.common_label_TIMEBAND_send_success
							},
							R.string.generic_success, R.string.generic_ok
					)
				}
				is SendTimebandUseCase.Result.Failure ->
				{
					showAlertAndReloadList(
							result.throwable.getJWErrorMessageLabel() ?: getLocalized(R.string.common_label_TIMEBAND_send_error),
							getLocalized(R.string.generic_error),
							getLocalized(R.string.generic_close)
					)
				}
				is SendTimebandUseCase.Result.Timeout ->
				{
					showAlertAndReloadList(
							R.string.common_label_TIMEBAND_send_error,
							R.string.generic_warning, R.string.generic_close
					)
				}
				is SendTimebandUseCase.Result.NotAuthorized ->
				{
					showAlertAndReloadList(
							R.string.accessPoint_details_error_notPermitted,
							R.string.generic_error, R.string.generic_close
					)
				}
			}
		}
		val onInteraction: (SendTimebandUIInteraction) -> Unit = { interaction ->
           when (interaction)
            {
                is SendTimebandUIInteraction.RequestBLE ->
                {
                    // Only the positive button continues the BLE send; the negative callback does
                    // nothing, so the send stops there.
                    showOkAlertDialog(
					    R.string.timeband_send_connectable,
					    R.string.generic_warning,
					    object : SCActivity.DialogCallBack {
							override fun dialogCallBackPositive() {
								interaction.proceedBLE()
							}
						    /** No Cancel Action **/	override fun dialogCallBackNegative() {}
					    },
					    true
					)
                }
                is SendTimebandUIInteraction.RequestReset ->
                {
				    // Confirming continues the send as a reset; dismissing leaves it unsent.
				    showOkAlertDialog(
                        R.string.common_label_TIMEBAND_send_emptyOrInvalidProfile,
                        R.string.generic_warning,
				        object : SCActivity.DialogCallBack {
                            override fun dialogCallBackPositive() {
                                interaction.proceedWithReset()
                            }
                            /** No Cancel Action **/    override fun dialogCallBackNegative() {}
                        },
                        true
                    )
                }
                is SendTimebandUIInteraction.OnEmptyProfilePending ->
                {
                    // Only refreshes the list; no alert is shown for this interaction.
                    reloadList()
                }
            }
        }

		// Example for isEmpty: functions holding two entries that both have empty slots flatten to
		// an empty list, so isEmpty is true; an empty functions list gives true at once. A null
		// name is sent as an empty string.
		useCase.execute(SendTimebandUseCase.InputSendParameters(
				initialProfile = item,
				accessPoint = connectivityViewModel.accessPoint,
				name = item.name ?: "",
				isEnabled = enable,
				timeBands = item.timeBands,
				specialDays = item.specialDays,
				functions = item.functions,
				// A profile whose functions carry no slots is sent as a reset
				isEmpty = item.functions.isEmpty() || item.functions.flatMap { timeFunction -> timeFunction.slots }.isEmpty()
		),onResult,onInteraction)
	}

	private fun reloadList()
	{
		childListFragment.updateListView(true)
	}

	/**
	 * Resolves the three resources on the UI thread, then defers to the String overload, which
	 * posts to the UI thread again.
	 */
	private fun showAlertAndReloadList(@StringRes message: Int, @StringRes title: Int, @StringRes button: Int)
	{
		runOnUiThread {
			showAlertAndReloadList(getLocalized(message), getLocalized(title), getLocalized(button))
		}
	}

	private fun showAlertAndReloadList(message: String, title: String, button: String)
	{
		runOnUiThread {
			hideProgressDialog()
			// The dialog has a single button, and pressing it reloads the list, so the list
			// refreshes after success and after failure alike.
			createAndShowDialog(title,
					message, button, { reloadList() }, null, null)
		}
	}

	companion object {
		private const val Argument_accessPoint = "accessPoint"
		private const val Argument_bleDevice = "bluetoothDevice"
		private const val ListFragmentTag: String = "listFragment"

		/**
		 * The bundle keys must match the ones read by the lazy accessPoint and bleDevice
		 * properties; bluetoothDevice may be null, which later reads as no device.
		 */
		fun getInstance(accessPoint: AccessPoint, bluetoothDevice: JWBleDevice?): AccessPointTimerProfilesContentFragment
        {
            return AccessPointTimerProfilesContentFragment().apply {
				arguments = bundleOf(
					Argument_accessPoint to accessPoint,
					Argument_bleDevice to bluetoothDevice
				)
            }
        }
	}
}
