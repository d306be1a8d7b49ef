/*
 * Shows an access point's radio transmitters as a list screen, built from an access point and a
 * configuration passed as fragment arguments. A lazily built connectivity view model, tied to the
 * access point's Bluetooth device, is handed to the list view model's factory. The factory also
 * gets callbacks for alerts, BLE connection prompts and the transmitter total. Between resume and
 * stop the list fragment is the list view model's listener, and the connectivity model holds the
 * context. Edit and proceed requests go to a parent that implements Listener, and do nothing
 * without one.
 */
package com.dorrodor.radiotransmitters.view

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.accesspoint.viewmodel.AccessPointEmptyViewModel
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainWithAdapterTypeFragment
import com.dorrodor.radiotransmitters.adapter.AccessPointRTXAdapter
import com.dorrodor.radiotransmitters.adapter.RTXItemUI
import com.dorrodor.radiotransmitters.model.AccessPointRTX
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessPointRTXContentFragment : ModelMainWithAdapterTypeFragment<AccessPointRTX, RTXItemUI>(),
        AccessPointRTXListFragment.Listener {

    interface Listener : AccessPointRTXListFragment.Listener {
        fun reloadTotalRtx(total: Int?)
    }

    override val listFragment: AccessPointRTXListFragment by lazy {
        // Reuses a child fragment already registered under the "listFragment" tag before building
        // a new one from the access point.
        childFragmentManager.findFragmentByTag("listFragment") as? AccessPointRTXListFragment ?: AccessPointRTXListFragment.createInstance(accessPoint)
    }
    override val adapter: AccessPointRTXAdapter by lazy { AccessPointRTXAdapter() }
    override val viewModel: ModelFiltersViewModel<AccessPointRTX> = ModelFiltersViewModel()
    /**
     * Built on first use from the arguments, so it must not be read before newInstance has set
     * them; the Bluetooth device is looked up only once, here.
     */
    private val connectivityViewModel: AccessPointDetailsViewModel by lazy {
        AccessPointEmptyViewModel(
                accessPoint,
                NegotiatorsPool.getBluetoothDevice(accessPoint)
        )
    }

    /**
     * The factory keeps these callbacks, so the view model can reach this fragment's dialogs and
     * its parent; a view model kept from a destroyed fragment takes this one's from the factory.
     */
    override val listViewModel: AccessPointRTXListViewModel by viewModels {
        // Asks the user to allow the BLE connection on the UI thread
        val showBLEConnectionRequest: (Int, Int, () -> Unit, () -> Unit) -> Unit = { title: Int, description: Int, positiveCallback: () -> Unit, negativeCallback: () -> Unit ->
            runOnUiThread {
                showOkAlertDialog(description, title, object : SCActivity.DialogCallBack {
                    override fun dialogCallBackPositive() {
                        positiveCallback()
                    }

                    override fun dialogCallBackNegative() {
                        negativeCallback()
                    }
                }, true)
            }
        }
        // The total is dropped when the parent does not implement Listener.
        val reloadTotalRtxValue: (Int?) -> Unit = {
            (parentFragment as? Listener)?.reloadTotalRtx(it)
        }
        AccessPointRTXListViewModel.Companion.Factory(
                connectivityViewModel,
                configuration,
                ::showAlertAndRefresh,
                showBLEConnectionRequest,
                reloadTotalRtxValue
        )
    }
    override val title: String
        get() = getLocalized(R.string.common_label_accessPoint_details_rightMenu_radioTransmitters)

    override val isFilterEnabled = false

    /**
     * Read from the arguments on each access; requireArguments throws if the fragment has no
     * arguments.
     */
    private val accessPoint: AccessPoint
        get() = requireArguments().getSerializable(ACCESS_POINT) as AccessPoint
    private val configuration: AccessPointRTXConfiguration
        get() = requireArguments().getSerializable(CONFIGURATION) as AccessPointRTXConfiguration

    override fun onResume() {
        super.onResume()
        connectivityViewModel.resumed = true
        // The context is cleared in onStop rather than onPause, so it stays set while the fragment
        // is paused but still visible.
        connectivityViewModel.context = context
        listViewModel.listener = listFragment
    }

    override fun onPause() {
        super.onPause()
        connectivityViewModel.resumed = false
    }

    override fun onStop() {
        super.onStop()
        connectivityViewModel.context = null
        // Detaching here keeps list view model callbacks from reaching a stopped list fragment
        // until the next onResume.
        listViewModel.listener = null
    }

    /**
     * Posts its work to the UI thread, so callers on any thread can use it; it shows the
     * throwable's error label when present, hides the progress dialog and forces a list refresh.
     */
    fun showAlertAndRefresh(titleResId: Int, messageResId: Int, throwable: Throwable?) {
        runOnUiThread {
            showOkAlertDialog(throwable?.getJWErrorMessageLabel(), messageResId, titleResId)
            hideProgressDialog()
            listFragment.updateListView(true)
        }
    }

    /**
     * The elvis to Unit turns a missing parent listener into a no-op.
     */
    override fun editRTX(rtx: AccessPointRTX) = (parentFragment as? Listener)?.editRTX(rtx) ?: Unit

    override fun checkCanProceed(commandToSend: RTXUtils.RTXAction?, onProceed: () -> Unit, onFailed: (() -> Unit)?) = (parentFragment as? Listener)?.checkCanProceed(commandToSend, onProceed, onFailed) ?: Unit

    /**
     * Only the connectivity model is updated; the accessPoint property still returns the one from
     * the arguments.
     */
    fun updateAccessPoint(accessPoint: AccessPoint) {
        this.connectivityViewModel.accessPoint = accessPoint
    }

    fun updateActiveIdxCell(activeIdx: Int?) {
        this.listFragment.updateActiveIdxCell(activeIdx)
    }

    companion object {
        private const val ACCESS_POINT = "accessPoint"
        private const val CONFIGURATION = "configuration"

        /**
         * Both values go into the arguments bundle and are read back with getSerializable by the
         * getters above.
         */
        fun newInstance(accessPoint: AccessPoint, configuration: AccessPointRTXConfiguration?): AccessPointRTXContentFragment = AccessPointRTXContentFragment().apply {
            arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    CONFIGURATION to configuration
            )
        }
    }
}
