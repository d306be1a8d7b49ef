/*
 * Lets the user pick a Wi-Fi network in a dialog, either from a scanned list or by typing an SSID
 * by hand. Scanning, the list adapter and the need for a password all live in the view model. The
 * fragment only switches between scan, manual and password modes by toggling which layouts are
 * visible and replacing the dialog buttons. It registers itself as the adapter's listener and the
 * scan-result listener when the view is built, and clears both in onDestroy. Every cancel path
 * reports to the view model.
 */
package com.dorrodor.networksetup.view

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.AvailableWiFi
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.SetupWifiNetworkFragmentBinding
import com.dorrodor.networksetup.adapter.WifiNetworksAdapter
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.utils.SCColor

class SetupWifiNetworkFragment : SCDialogFragment(), WifiNetworksAdapter.Listener,
    NetworkSetupViewModel.OnAvailableWiFisLoadedListener {

    /**
     * Nulled in onDestroyView. Later callbacks use safe calls, so they do nothing once the view is
     * gone.
     */
    private var binding: SetupWifiNetworkFragmentBinding? = null
    /**
     * Set only by getInstance; a dialog rebuilt by the system without it closes itself.
     */
    lateinit var viewModel: NetworkSetupViewModel

    override val title: String get() {
        return JWLocalizer.get(R.string.setupNetwork_wifi, activity)
    }

    override fun getContentView(
        inflater: LayoutInflater,
        container: ViewGroup
    ): View? {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        // Back and touches outside do not close the dialog, so leaving goes through a button.
        isCancelable = false

        binding = SetupWifiNetworkFragmentBinding.inflate(inflater, container, false).apply {
            swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
            swipeRefreshLayout.setOnRefreshListener { scanWiFis() }

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(activity)

            editTextPassword.setPasswordTransformationMethod()

            // Stores the view model in the layout binding, which the next block reads back.
            viewModel = this@SetupWifiNetworkFragment.viewModel
        }

        // The adapter belongs to the view model. The fragment only attaches it and registers
        // itself for taps and scan results.
        binding!!.viewModel!!.let {
            binding!!.recyclerView.adapter = it.adapterWiFiNetwork
            it.adapterWiFiNetwork.listener = this

            it.listenerOnAvailableWiFisLoaded = this
            // Runs after both listeners are set, so the first scan's result reaches
            // onAvailableWiFisLoaded.
            setupForScan()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    /**
     * Scan mode shows the list with a spinner and offers Manual and Cancel. The spinner stays on
     * until onAvailableWiFisLoaded turns it off.
     */
    private fun setupForScan() {
        // Cleared first so that switching modes does not stack buttons.
        removeAllButton()

        binding?.layoutSsid?.visibility = View.GONE
        binding?.layoutPassword?.visibility = View.GONE
        binding?.swipeRefreshLayout?.visibility = View.VISIBLE

        addButton(
            JWLocalizer.get(R.string.setupNetwork_manual, activity),
            listener = { setupForManual() }
        )
        addCancelButton()

        binding?.swipeRefreshLayout?.isRefreshing = true

        scanWiFis()
    }

    /**
     * Manual mode shows only the SSID field, with Scan, Continue and Cancel buttons.
     */
    private fun setupForManual() {
        removeAllButton()

        binding?.swipeRefreshLayout?.visibility = View.GONE
        binding?.layoutPassword?.visibility = View.GONE
        binding?.layoutSsid?.visibility = View.VISIBLE

        addButton(
            JWLocalizer.get(R.string.setupNetwork_scan, activity),
            listener = { setupForScan() }
        )
        addButton(
            JWLocalizer.get(R.string.generic_continue, activity),
            listener = {
                if (!binding?.editTextSsid?.getValue().isNullOrBlank())
                    onWiFiNetworkSelected(AvailableWiFi(binding?.editTextSsid?.getValue() ?: "", 0, true))
            }
        )
        addCancelButton()
    }

    /**
     * Dismisses the dialog, then tells the view model the setup was cancelled.
     */
    private fun addCancelButton() {
        addNegativeButton(
            JWLocalizer.get(R.string.generic_cancel, activity),
            listener = {
                dismiss()
                viewModel.cancelWiFiSetup()
            }
        )
    }

    /**
     * The scanning label stays until onAvailableWiFisLoaded replaces it.
     */
    private fun scanWiFis() {
        binding?.textViewScanWifis?.text = JWLocalizer.get(R.string.setupNetwork_scanWiFi_scanning, context)
        viewModel.getAvailableWiFis()
    }

    /**
     * A non-null count fills the "count" placeholder, so 3 becomes "3"; null uses the plain label.
     * Either way the spinner stops.
     */
    override fun onAvailableWiFisLoaded(messageLabelResId: Int, numberOfWifis: Int?) {
        binding?.let {
            if (numberOfWifis != null)
                it.textViewScanWifis.text = JWLocalizer.get(
                    messageLabelResId,
                    context,
                    mapOf("count" to numberOfWifis.toString())
                )
            else it.textViewScanWifis.text = JWLocalizer.get(messageLabelResId, context)

            it.swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * The message names the chosen SSID before the view model is told of the choice.
     */
    override fun onWiFiNetworkSelected(wifiNetwork: AvailableWiFi) {
        binding?.textViewMessagePassword?.text = JWLocalizer.get(
            R.string.setupNetwork_wifiMessage,
            activity,
            mapOf("ssid" to wifiNetwork.ssid)
        )

        viewModel.onWiFiNetworkSelected(wifiNetwork)

        // Read after the view model has been told of the choice. If a password is needed, the
        // dialog switches to the password layout with OK and Cancel; if not, it closes at once.
        if (viewModel.isWiFiPasswordRequired) {
            binding?.swipeRefreshLayout?.visibility = View.GONE
            binding?.layoutSsid?.visibility = View.GONE
            binding?.layoutPassword?.visibility = View.VISIBLE

            removeAllButton()
            addButton(
                JWLocalizer.get(R.string.generic_ok, activity),
                listener = { dismiss() }
            )
            addCancelButton()
        } else {
            dismiss()
        }
    }

    /**
     * Cancelling through the dialog also ends the setup in the view model.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        viewModel.cancelWiFiSetup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Needed because a dialog rebuilt without the factory never received a view model.
        // Otherwise the listeners are cleared so the view model keeps no reference to this
        // fragment.
        if (!::viewModel.isInitialized) return
        viewModel.adapterWiFiNetwork.listener = null
        viewModel.listenerOnAvailableWiFisLoaded = null
    }

    companion object {

        /**
         * The only place viewModel is set.
         */
        fun getInstance(viewModel: NetworkSetupViewModel) =
            SetupWifiNetworkFragment().apply {
                this.viewModel = viewModel
            }
    }
}
