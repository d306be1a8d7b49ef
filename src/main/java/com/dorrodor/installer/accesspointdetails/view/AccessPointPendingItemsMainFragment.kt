/*
 * Shows the items still waiting to be sent to one access point in four sections (timer profiles,
 * RTXs, commands, configuration), and lets the installer send one item or a whole section. Data
 * goes from AccessPointPendingItemsViewModel into the four adapters through onLoaded, which runs
 * after a full reload, a swipe refresh or a web socket change event. Sending turns a pending item
 * into a SendType, then into a SendPendingDataViewModel.SendData, and hands it to
 * SendPendingItemsProgressDialogFragment on the child fragment manager; that dialog's result
 * triggers another reload. The arguments must hold the access point before any lazy property is
 * read, and the binding and socket listener live only between onViewCreated and onDestroyView.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointData
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.accesspoint.usecase.sendtimeband.SendTimebandUseCase
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.databinding.AccessPointPendingItemsFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointPendingObjectsAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointPendingItemsViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.PendingObject
import com.dorrodor.installer.accesspointdetails.viewmodel.PendingObjectType
import com.dorrodor.installer.accesspointdetails.viewmodel.SendPendingDataViewModel
import com.dorrodor.radiotransmitters.addRTX.usecase.sendrtx.SendRTXUseCase
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.timeband.model.AccessPointTimerProfile
import com.dorrodor.utils.SCColor
import java.io.Serializable

class AccessPointPendingItemsMainFragment : SCGenericFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; every later use goes through a null check,
     * so callbacks arriving after the view is gone skip their UI work.
     */
    private var binding: AccessPointPendingItemsFragmentBinding? = null

    /**
     * Read lazily from the arguments written by getInstance; the cast throws if the fragment was
     * created without them.
     */
    private val accessPoint: AccessPoint by lazy {
        requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
    }
    /**
     * Built directly rather than through a provider, so its loaded lists belong to this fragment
     * instance; reading it also forces accessPoint.
     */
    private val viewModel: AccessPointPendingItemsViewModel by lazy {
        AccessPointPendingItemsViewModel(accessPoint)
    }

    /**
     * Each of the four adapters routes a single-item send to sendPendingItem and tags its show-all
     * callback with its own section type; only the RTX tag leads anywhere, as showAllPressed
     * shows.
     */
    private val timerProfilesAdapter by lazy {
        AccessPointPendingObjectsAdapter(
            sendListener = ::sendPendingItem,
            showAllListener = {
                showAllPressed(PendingObjectType.TIMER_PROFILE)
            }
        )
    }

    private val rtxsAdapter by lazy {
        AccessPointPendingObjectsAdapter(
            sendListener = ::sendPendingItem,
            showAllListener = {
                showAllPressed(PendingObjectType.RTX)
            }
        )
    }
    private val commandAdapter by lazy {
        AccessPointPendingObjectsAdapter(
            sendListener = ::sendPendingItem,
            showAllListener = {
                showAllPressed(PendingObjectType.COMMAND)
            }
        )
    }
    private val confAdapter by lazy {
        AccessPointPendingObjectsAdapter(
            sendListener = ::sendPendingItem,
            showAllListener = {
                showAllPressed(PendingObjectType.CONF)
            }
        )
    }

    /**
     * Localized through JWLocalizer each time it is read.
     */
    override val title: String
        get() = JWLocalizer.get(R.string.common_label_PENDING_OBJECTS_menu, context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reload once the progress dialog reports that sending has finished
        childFragmentManager.setFragmentResultListener("sendPendingItemsProgress", this) { _, bundle ->
            val event = bundle.getSerializable("event") as? SendPendingItemsProgressDialogFragment.Event
                ?: return@setFragmentResultListener
            // Only COMPLETED and FAILED reload, and any other event is ignored; a bundle without
            // an Event under "event" is dropped by the as? cast above. The listener sits on
            // childFragmentManager, the same manager sendPendingItems shows the dialog on.
            when (event) {
                SendPendingItemsProgressDialogFragment.Event.COMPLETED,
                SendPendingItemsProgressDialogFragment.Event.FAILED -> {
                    reload()
                }
                else -> {}
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = AccessPointPendingItemsFragmentBinding.inflate(inflater, container, false)
            .also { this.binding = it }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns early if the binding is already cleared; from here on the local non-null copy is
        // used.
        val binding = binding ?: return

        // Hands the view model to the layout's data binding variable.
        binding.viewModel = viewModel

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(SCColor.scPrimary.get())
            // Pull-to-refresh runs the same full reload as the first load.
            setOnRefreshListener {
                reload()
            }
        }

        binding.viewTimerProfilesSection.apply {
            setAdapter(timerProfilesAdapter)

            // Timer profiles and RTXs get a send-all button; commands and configuration hide
            // theirs, and onLoaded gives each of those sections at most one item.
            sendAllButton.isVisible = true
            sendAllButton.setOnClickListener {
                sendAllPendingItems(PendingObjectType.TIMER_PROFILE)
            }

            // Each section has its own vertical list with a divider taken from line_divider when
            // that drawable resolves; the same setup is repeated for the other three sections.
            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { setDrawable(it) }
                }
            )
        }

        binding.viewRtxsSection.apply {
            setAdapter(rtxsAdapter)

            sendAllButton.isVisible = true
            sendAllButton.setOnClickListener {
                sendAllPendingItems(PendingObjectType.RTX)
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { setDrawable(it) }
                }
            )
        }

        binding.viewCommandsSection.apply {
            setAdapter(commandAdapter)

            sendAllButton.isGone = true

            sendAllButton.setOnClickListener {
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { setDrawable(it) }
                }
            )
        }

        binding.viewConfSection.apply {
            setAdapter(confAdapter)

            sendAllButton.isGone = true

            sendAllButton.setOnClickListener {
            }

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.addItemDecoration(
                DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                    ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let { setDrawable(it) }
                }
            )
        }

        // Compact mode for the empty-state view comes from the inherited
        // useEmptyCollectionViewCompactMode.
        binding.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())
        // Registered here and removed in onDestroyView, so socket events are handled only while a
        // view exists.
        JWWebSocket.registerListener(socketListener)

        reload()
    }

    /**
     * Full reload: shows the refresh spinner, asks the view model to reload everything, and in its
     * callback stops the spinner and spreads the data through onLoaded. If the view is destroyed
     * before the callback, the binding calls are skipped but the adapters are still updated.
     */
    private fun reload() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.reload {
            binding?.swipeRefreshLayout?.isRefreshing = false
            onLoaded()
        }
    }

    /**
     * Copies the view model's current state into the four sections. Timer profiles and RTXs become
     * one PendingObject per entry; a null command gives an empty command list, and the
     * configuration appears as one item only when hasPendingConf is true. Only the RTX adapter is
     * told whether more entries exist than were loaded. Section counts come from getNumberOfItems,
     * not from the list sizes, so they may differ from the rows shown.
     */
    private fun onLoaded() {
        timerProfilesAdapter.setItems(viewModel.timerProfiles.map(PendingObject::TimerProfile))
        rtxsAdapter.setItems(viewModel.rtxs.map(PendingObject::RTX))
        rtxsAdapter.setHasMore(viewModel.hasMoreRtxs())
        commandAdapter.setItems(viewModel.command?.let { listOf(PendingObject.Command(it)) } ?: emptyList())
        confAdapter.setItems(if (viewModel.hasPendingConf) listOf(PendingObject.Conf(viewModel.conf)) else emptyList())
        binding?.viewTimerProfilesSection?.setCount(viewModel.getNumberOfItems(PendingObjectType.TIMER_PROFILE))
        binding?.viewRtxsSection?.setCount(viewModel.getNumberOfItems(PendingObjectType.RTX))
        binding?.viewCommandsSection?.setCount(viewModel.getNumberOfItems(PendingObjectType.COMMAND))
        binding?.viewConfSection?.setCount(viewModel.getNumberOfItems(PendingObjectType.CONF))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // Pairs with the registration in onViewCreated; a recreated view registers the listener
        // again.
        JWWebSocket.unregisterListener(socketListener)
    }

    // Pending Items

    private fun showAllPressed(type: PendingObjectType) {
        // Only the RTX section navigates: it asks the parent to push the RTX list, and only when
        // that parent is an AccessPointPendingItemsDialogFragment; under any other parent, and for
        // the other three types, nothing happens.
        when (type) {
            PendingObjectType.TIMER_PROFILE -> {
                // do nothing
            }
            PendingObjectType.RTX -> {
                (parentFragment as? AccessPointPendingItemsDialogFragment)?.pushRTXFragment()
            }
            PendingObjectType.COMMAND,
            PendingObjectType.CONF -> {
                // do nothing
            }
        }
    }

    /**
     * Serializable description of what to send, separate from the adapters' PendingObject. Timer
     * profiles and RTXs carry lists, so one path serves both single and bulk sends, while Command
     * carries one command and Conf an optional configuration.
     */
    sealed class SendType : Serializable {
        data class TimerProfile(val timerProfiles: List<AccessPointTimerProfile>) : SendType()
        data class RTX(val rtxs: List<AccessPointRTX>) : SendType()
        data class Command(val command: Device.PendingCommand) : SendType()
        data class Conf(val conf: AccessPointRTXConfiguration?) : SendType()
    }

    private fun sendPendingItem(pendingItem: PendingObject) {
        // A single item becomes a one-element list: tapping send on one RTX yields
        // SendType.RTX(listOf(thatRtx)), the same shape a send-all produces.
        val type = when (pendingItem) {
            is PendingObject.TimerProfile -> SendType.TimerProfile(listOf(pendingItem.timerProfile))
            is PendingObject.RTX -> SendType.RTX(listOf(pendingItem.rtx))
            is PendingObject.Command -> SendType.Command(pendingItem.command)
            is PendingObject.Conf -> SendType.Conf(pendingItem.conf)
        }
        sendPendingItems(type)
    }

    /**
     * Builds a bulk SendType from a whole section's data and passes it to sendPendingItems.
     */
    private fun sendAllPendingItems(type: PendingObjectType) {
        when (type) {
            PendingObjectType.TIMER_PROFILE -> {
                val type = SendType.TimerProfile(viewModel.timerProfiles)
                sendPendingItems(type)
            }
            PendingObjectType.RTX -> {
                // Only part of the RTXs is loaded: fetch them all before sending
                if (viewModel.hasMoreRtxs()) {
                    // The progress dialog covers the fetch; an empty result is treated as an
                    // error, so a generic alert is shown and nothing is sent.
                    showProgressDialog()
                    viewModel.getAllRtx { result ->
                        hideProgressDialog()
                        if (result.isEmpty()) {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                        } else {
                            val type = SendType.RTX(result)
                            sendPendingItems(type)
                        }
                    }
                } else {
                    // All RTXs are already loaded, so the in-memory list is sent as it is.
                    val type = SendType.RTX(viewModel.rtxs)
                    sendPendingItems(type)
                }
            }
            PendingObjectType.COMMAND -> {
                // With no pending command, and likewise with no configuration below, the call
                // returns without any feedback.
                val type = viewModel.command?.let {
                    SendType.Command(it)
                } ?: return
                sendPendingItems(type)
            }
            PendingObjectType.CONF -> {
                val type = viewModel.conf?.let {
                    SendType.Conf(it)
                } ?: return
                sendPendingItems(type)
            }
        }
    }

    /**
     * Sends only when the access point has a myUuidm; otherwise it offers pairing or shows a
     * not-reachable warning. The SendType is turned into the matching
     * SendPendingDataViewModel.SendData and handed to the progress dialog, which reports back
     * through the result listener set up in onCreate.
     */
    private fun sendPendingItems(type: SendType) {
        val accessPoint = viewModel.accessPoint
        if (accessPoint.myUuidm != null) {
            val parameters = when (type) {
                is SendType.TimerProfile -> {
                    // Send parameters for the profiles come from SendTimebandUseCase and are
                    // copied into a mutable list.
                    SendPendingDataViewModel.SendData.TimerProfile(
                        inputSendParameters = SendTimebandUseCase.getSendParametersForPendingProfiles(
                            accessPoint = accessPoint,
                            profiles = type.timerProfiles
                        ).toMutableList()
                    )
                }
                is SendType.RTX -> {
                    // An RTX becomes edit parameters only if the access point's radio type and the
                    // RTX's cmdIdx and rtxIdx are all non-null; mapNotNull drops the rest. For
                    // example, three RTXs where one lacks an rtxIdx yield two parameters, and a
                    // null radioType yields none, so the dialog receives an empty list.
                    SendPendingDataViewModel.SendData.RTX(
                        inputSendParameters = type.rtxs.mapNotNull { rtx ->
                            val cmdIdx = rtx.cmdIdx
                            val rtxIdx = rtx.rtxIdx
                            val radioType = accessPoint.radioInfo?.radioType
                            if (radioType != null &&
                                cmdIdx != null &&
                                rtxIdx != null
                            ) {
                                // A missing subtype falls back to 0, and a missing simplyId or
                                // idTx to an empty string; the unedited RTX goes along as
                                // initialRTX.
                                SendRTXUseCase.InputParameters.EditParameters(
                                    accessPoint = accessPoint,
                                    name = rtx.description,
                                    position = rtx.position,
                                    type = radioType,
                                    cmdIdx = cmdIdx,
                                    tbIdx = rtx.tbIdx,
                                    enabled = rtx.enabled,
                                    subtype = rtx.subtype ?: 0,
                                    note = rtx.note,
                                    simplyId = rtx.simplyId ?: "",
                                    idTx = rtx.idTx ?: "",
                                    initialRTX = rtx,
                                    rtxIdx = rtxIdx,
                                    skipPendingCallForMQTT = true
                                )
                            } else {
                                null
                            }
                        }
                    )
                }
                is SendType.Command -> {
                    SendPendingDataViewModel.SendData.Command(
                        accessPoint = accessPoint,
                        command = type.command
                    )
                }
                is SendType.Conf -> {
                    SendPendingDataViewModel.SendData.Conf(
                        accessPoint = accessPoint
                    )
                }
            }
            // The dialog is shown on childFragmentManager, the manager the result listener in
            // onCreate is registered on.
            val dialog = SendPendingItemsProgressDialogFragment.getInstance(accessPoint, null, parameters)
            dialog.show(childFragmentManager, dialog.javaClass.name)
        } else {
            // The BLE device from the arguments is passed only if it is a JWBleDevice; otherwise
            // the pairing screen gets null.
            if (PairNeededFragment.canShowPairNeededFragment(accessPoint)) {
                PairNeededFragment.getInstance(
                    bluetoothDevice = requireArguments().getParcelable<Parcelable>(BLE_DEVICE) as? JWBleDevice,
                    accessPoint = accessPoint
                ).show(childFragmentManager, "pairNeeded")
            } else {
                // Shown when the access point has no myUuidm and the pairing screen cannot be
                // offered.
                showOkAlertDialog(
                    messageLabelResId = R.string.accessPoint_details_notPaired_notReachable,
                    titleLabelResId = R.string.generic_warning
                )
            }
        }
    }

    /**
     * Each socket event reloads only the affected list in the view model, then refreshes all four
     * sections through onLoaded; the event payload is not read. Unlike reload, these paths leave
     * the refresh spinner alone.
     */
    private val socketListener = object : JWWebSocket.Listener() {

        override fun onTimebandTimerProfileChange(data: AccessPointData) {
            viewModel.reloadTimerProfiles {
                onLoaded()
            }
        }

        override fun onRTXChange(data: AccessPointRTXData) {
            viewModel.reloadRtxs {
                onLoaded()
            }
        }

    }

    companion object {

        const val ACCESS_POINT: String = "accessPoint"
        const val BLE_DEVICE: String = "bluetoothDevice"

        /**
         * The access point is stored as a Serializable and the BLE device as a Parcelable that may
         * be null; accessPoint and sendPendingItems read them back under these keys.
         */
        fun getInstance(
            accessPoint: AccessPoint,
            bluetoothDevice: JWAccessAutomationBleDevice?
        ): AccessPointPendingItemsMainFragment {
            return AccessPointPendingItemsMainFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    BLE_DEVICE to bluetoothDevice
                )
            }
        }

    }

}
