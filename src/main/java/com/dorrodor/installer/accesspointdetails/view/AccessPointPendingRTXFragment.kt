/*
 * Lists the pending radio transmitters (RTX) of one access point and lets the user send one or all
 * of them to the device. The access point and an optional BLE device come from the arguments set
 * by getInstance. onViewCreated wires the list, registers a websocket listener and calls reload.
 * Reload, websocket changes and the progress dialog's final events all end in onLoaded, which
 * redraws the adapter. Sending either opens a progress dialog or, when the access point has no
 * myUuidm, offers pairing or a warning.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.websoket.JWWebSocket
import com.brivemex.sdk.api.websoket.response.AccessPointData
import com.brivemex.sdk.api.websoket.response.AccessPointRTXData
import com.brivemex.sdk.ble.accessautomation.device.JWAccessAutomationBleDevice
import com.brivemex.sdk.ble.common.device.JWBleDevice
import com.dorrodor.R
import com.dorrodor.addaccesspoint.view.PairNeededFragment
import com.dorrodor.business.model.accesspoint.AccessPoint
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
import com.dorrodor.utils.SCColor

class AccessPointPendingRTXFragment: SCGenericFragment() {

    /**
     * Read lazily, so it is first touched after getInstance has set the arguments; a missing or
     * wrongly typed argument makes the cast throw.
     */
    private val accessPoint : AccessPoint by lazy {
        requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
    }

    /**
     * Built by direct construction rather than through a provider, so it lives exactly as long as
     * this fragment instance.
     */
    private val viewModel: AccessPointPendingItemsViewModel by lazy {
        AccessPointPendingItemsViewModel(accessPoint)
    }

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_PENDING_OBJECTS_menu, context)

    private var binding: AccessPointPendingItemsFragmentBinding? = null
    /**
     * A tapped row's send action goes through sendPendingItem, the same path as send-all.
     */
    private val rtxsAdapter by lazy {
        AccessPointPendingObjectsAdapter(
            sendListener = { pendingItem -> sendPendingItem(pendingItem) },
            showAllListener = {
            }
        )
    }
    /**
     * Assigned in onCreate, which runs before onViewCreated registers it with the websocket.
     */
    private lateinit var socketListener: JWWebSocket.Listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on childFragmentManager because the progress dialog is shown there; the key
        // must match the one the dialog posts under. A missing or non-Event "event" value returns
        // early, and only COMPLETED or FAILED trigger a reload.
        childFragmentManager.setFragmentResultListener("sendPendingItemsProgress", this) { _, bundle ->
            when (bundle.getSerializable("event") as? SendPendingItemsProgressDialogFragment.Event ?: return@setFragmentResultListener) {
                SendPendingItemsProgressDialogFragment.Event.COMPLETED, SendPendingItemsProgressDialogFragment.Event.FAILED -> {
                    reload()
                }
                else -> {

                }
            }
        }
        // These callbacks refresh data and call onLoaded without touching the refresh spinner,
        // unlike reload.
        socketListener = object: JWWebSocket.Listener() {
            override fun onTimebandTimerProfileChange(data: AccessPointData) {
                // A timer profile change reloads profiles, then redraws the RTX list from the view
                // model's current rtxs.
                viewModel.reloadTimerProfiles{
                    onLoaded()
                }
            }

            override fun onRTXChange(data: AccessPointRTXData) {
                viewModel.reloadAllRtxs{
                    onLoaded()
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = AccessPointPendingItemsFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is set in onCreateView, so this only returns if the view was never inflated.
        val binding = binding ?: return

        binding.viewModel = viewModel

        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        binding.swipeRefreshLayout.setOnRefreshListener {
            reload()
        }

        binding.viewRtxsSection.adapter = rtxsAdapter
        // Only the RTX section exists here, so send-all is always shown and fixed to the RTX type.
        binding.viewRtxsSection.sendAllButton.visibility = View.VISIBLE
        binding.viewRtxsSection.sendAllButton.setOnClickListener {
            sendAllPendingItems(PendingObjectType.RTX)
        }
        binding.viewRtxsSection.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding.viewRtxsSection.recyclerView.layoutManager = layoutManager
        binding.viewRtxsSection.recyclerView.addItemDecoration(
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                ContextCompat.getDrawable(requireContext(), R.drawable.line_divider)?.let {
                    setDrawable(it)
                }
            }
        )
        binding.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())
        // Paired with unregisterListener in onDestroyView, so events are only received while the
        // view exists.
        JWWebSocket.registerListener(socketListener)
        reload()
    }

    private fun reload() {
        // The spinner is switched off only in the load callback; binding is read null-safely
        // because the view may be gone by then.
        binding?.swipeRefreshLayout?.setRefreshing(true)
        viewModel.reloadAllRtxs{
            binding?.swipeRefreshLayout?.setRefreshing(false)
            onLoaded()
        }
    }

    private fun onLoaded() {
        // Each RTX from the view model is wrapped as a PendingObject row; setHasMore(false) tells
        // the adapter no further page follows.
        val rtxs = viewModel.rtxs.map { PendingObject.RTX(it) }

        rtxsAdapter.setItems(rtxs)
        rtxsAdapter.setHasMore(false)
        binding?.viewRtxsSection?.setCount(viewModel.getNumberOfItems(PendingObjectType.RTX))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so late view-model or socket callbacks fall through their null-safe binding
        // calls instead of touching a destroyed view.
        binding = null
        JWWebSocket.unregisterListener(socketListener)
    }

    companion object {
        const val ACCESS_POINT = "accessPoint"
        const val BLE_DEVICE = "bluetoothDevice"

        /**
         * The access point is read back with getSerializable and the device with getParcelable;
         * passing a null device leaves only the not-paired path without a device.
         */
        fun getInstance(accessPoint: AccessPoint, bluetoothDevice: JWAccessAutomationBleDevice?): AccessPointPendingRTXFragment {
            val mFragment = AccessPointPendingRTXFragment()
            val mBundle = bundleOf(
                    ACCESS_POINT to accessPoint,
                    BLE_DEVICE to bluetoothDevice
            )
            mFragment.arguments = mBundle
            return mFragment
        }

    }

    internal fun sendPendingItem(pendingItem: PendingObject) {
        sendPendingItems(listOf(pendingItem))
    }

    private fun sendAllPendingItems(type: PendingObjectType) {
        // Only RTX is handled; any other type returns without sending anything.
        val items = when (type) {
            PendingObjectType.RTX -> viewModel.rtxs.map { PendingObject.RTX(it) }
            else -> return
        }
        sendPendingItems(items)
    }

    private fun sendPendingItems(pendingItems: List<PendingObject>) {
        // A non-null myUuidm is what allows sending; without it the user is sent to pairing or
        // warned.
        val myUuidm = accessPoint.myUuidm
        if (myUuidm != null) {
            // mapNotNull drops any item lacking a radio type, cmdIdx or rtxIdx; for example, of
            // three items where one has a null cmdIdx, two are sent.
            val sendData = SendPendingDataViewModel.SendData.RTX(
                inputSendParameters = pendingItems.mapNotNull { pendingItem ->
                    when (pendingItem) {
                        is PendingObject.RTX -> {
                            with (pendingItem.rtx) {
                                // Copied into locals so the null check below smart-casts them to
                                // non-null.
                                val cmdIdx = cmdIdx
                                val idx = rtxIdx
                                // Qualified with the fragment label so the fragment's access point
                                // is read inside the rtx receiver block.
                                val radioType = this@AccessPointPendingRTXFragment.accessPoint.radioInfo?.radioType
                                if (radioType != null && cmdIdx != null && idx != null) {
                                    // Null subtype becomes 0 and null simplyId or idTx become
                                    // empty strings; the current rtx is passed as initialRTX.
                                    SendRTXUseCase.InputParameters.EditParameters(
                                        accessPoint = viewModel.accessPoint,
                                        name = description,
                                        position = position,
                                        type = radioType,
                                        cmdIdx = cmdIdx,
                                        tbIdx = tbIdx,
                                        enabled = enabled,
                                        subtype = subtype ?: 0,
                                        note = note,
                                        simplyId = simplyId ?: "",
                                        idTx = idTx ?: "",
                                        initialRTX = this,
                                        rtxIdx = idx,
                                        skipPendingCallForMQTT = true
                                    )
                                } else {
                                    null
                                }
                            }
                        }
                        else -> null
                    }
                }
            )
            // Shown on childFragmentManager so its result reaches the listener set in onCreate;
            // inside apply, javaClass is the dialog's class, used as the tag.
            SendPendingItemsProgressDialogFragment.getInstance(
                accessPoint, null, sendData
            ).apply { show(this@AccessPointPendingRTXFragment.childFragmentManager, javaClass.name) }
        } else {
            // The device argument becomes null when none was passed or it is not a JWBleDevice.
            if (PairNeededFragment.canShowPairNeededFragment(accessPoint)) {
                val bleDevice = requireArguments().getParcelable<Parcelable>(BLE_DEVICE) as? JWBleDevice
                PairNeededFragment.getInstance(bleDevice, accessPoint).show(childFragmentManager, "pairNeeded")
            } else {
                // Shown when pairing cannot be offered for this access point.
                showOkAlertDialog(R.string.accessPoint_details_notPaired_notReachable, R.string.generic_warning)
            }
        }
    }
}
