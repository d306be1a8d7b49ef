/*
 * A dialog that saves the network configuration through the shared view model and shows the
 * result, with internet and cloud history lists in collapsible sections. getContentView wires the
 * view model's onConnected and onConnectionTimeOut callbacks to the loader and the hidden continue
 * button, and only then calls viewModel.save(). The negative button and the continue button both
 * dismiss the dialog and then report to listenerOnSelectWiFiNetwork, passing true and false
 * respectively. onDestroyView replaces the callbacks with lambdas that do nothing, so results that
 * arrive later leave this dialog alone.
 */
package com.dorrodor.networksetup.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.SetupNetworkSaveAndCheckFragmentBinding
import com.dorrodor.networksetup.NetworkStatsType
import com.dorrodor.networksetup.viewmodel.NetworkSetupViewModel
import com.dorrodor.traking.Tracker
import com.dorrodor.traking.TrackerAction
import com.dorrodor.utils.AvailableFeaturesChecker
import net.cachapa.expandablelayout.ExpandableLayout

class SaveAndCheckNetworkConfigurationFragment : SCDialogFragment(){
    companion object {
        /**
         * fromInstallFragment only switches the negative button's label from cancel to back. The
         * view model is required, because getContentView closes the dialog without it.
         */
        fun getInstance(viewModel: NetworkSetupViewModel,fromInstallFragment:Boolean = false): SaveAndCheckNetworkConfigurationFragment {
            val f = SaveAndCheckNetworkConfigurationFragment()
            f.viewModel = viewModel
            f.fromInstallFragment = fromInstallFragment
            return f
        }
    }
    lateinit var viewModel: NetworkSetupViewModel

    override val title: String get() {
        return JWLocalizer.get(R.string.setupNetwork_verify,activity as Context)
    }


    /**
     * Each child is created on first use in getContentView and gets the same view model instance
     * as this dialog, with its own list type.
     */
    private val cloudHistoryFragment: HistoryNetworkStatsListFragment by lazy {
        HistoryNetworkStatsListFragment.instance(viewModel, NetworkStatsType.CLOUD)
    }
    private val internetHistoryFragment: HistoryNetworkStatsListFragment by lazy {
        HistoryNetworkStatsListFragment.instance(viewModel, NetworkStatsType.INTERNET)
    }
    private var binding: SetupNetworkSaveAndCheckFragmentBinding? = null
    private var buttonContinue: Button? = null
    private var fromInstallFragment = false

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        // Back presses and outside touches do not close the dialog, which leaves its buttons as
        // the way out.
        isCancelable = false
        binding = SetupNetworkSaveAndCheckFragmentBinding.inflate(inflater, container, false)
        Tracker.track(TrackerAction.SETUP_NETWORK)

        addNegativeButton(getLocalized(if (fromInstallFragment) R.string.common_label_back else R.string.generic_cancel), {
            dismiss()
            // The dialog is dismissed first, then the result is reported; this button passes true
            // and the continue button passes false.
            viewModel.listenerOnSelectWiFiNetwork?.onProceedAfterNetworkConfiguration(true)

        })

        buttonContinue = addButton(getLocalized(R.string.generic_continueAnyway)) {
            dismiss()
            viewModel.listenerOnSelectWiFiNetwork?.onProceedAfterNetworkConfiguration(false)
        }.apply {
            // The button stays hidden until the view model reports a result or a timeout. On
            // success its label changes to continue; otherwise it keeps the continue-anyway label.
            this?.visibility = View.GONE
        }

        binding?.viewLoader?.visibility = View.VISIBLE
        viewModel.onConnected = { isConnectionSuccess ->
            binding?.viewLoader?.visibility = View.INVISIBLE
            buttonContinue?.visibility = View.VISIBLE
            if (isConnectionSuccess){
                buttonContinue?.text = getLocalized(R.string.generic_continue)
            }
        }
        viewModel.onConnectionTimeOut = {
            buttonContinue?.visibility = View.VISIBLE
        }

        binding?.apply {
            viewModel = this@SaveAndCheckNetworkConfigurationFragment.viewModel

            // Puts the history fragments into their containers. Each one then registers itself as
            // the view model's listener for its type.
            pushChild(R.id.internet_history_list, internetHistoryFragment)
            pushChild(R.id.mqtt_history_list, cloudHistoryFragment)


            initAccordion(textViewMessageSubstatusInternet, expandableInternetList, buttonInternetDetail)
            initAccordion(textViewMessageSubstatusCloud, expandableMqttList, buttonCloudDetail)

        }
        // Called last, so the callbacks, child lists and bindings are in place before any result
        // comes back.
        viewModel.save()
        return binding!!.root
    }

    /**
     * The text and the icon toggle the same section. The icon shows ic_check_off while the section
     * is expanded and ic_plus while it is collapsed, and the section starts collapsed without
     * animation.
     */
    private fun initAccordion(button: TextView, expandableLayout: ExpandableLayout, buttonInternetDetail: ImageView) {

        buttonInternetDetail.setOnClickListener {
            if (!expandableLayout.isExpanded) {
                expandableLayout.expand()
                buttonInternetDetail.setImageResource(R.drawable.ic_check_off)
            } else {
                expandableLayout.collapse()
                buttonInternetDetail.setImageResource(R.drawable.ic_plus)
            }
        }
        button.setOnClickListener {
            if (!expandableLayout.isExpanded) {
                expandableLayout.expand()
                buttonInternetDetail.setImageResource(R.drawable.ic_check_off)
            } else {
                expandableLayout.collapse()
                buttonInternetDetail.setImageResource(R.drawable.ic_plus)
            }

        }
        expandableLayout.collapse(false)
    }

    /**
     * The share of the screen width the dialog takes: 0.80 on tablets and 0.95 everywhere else.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet()) {
        0.80F
    } else {
        if (AvailableFeaturesChecker.isInstallerForSmartphone()) {
            0.95F
        } else {
            0.95F
        }
    }

    /**
     * The share of the screen height: 0.95 only when isInstallerForSmartphone() is true on a
     * non-tablet, and 0.9 in every other case.
     */
    override val screenSizeRationH: Float = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) {
        0.9F
    } else {
        0.95F
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!::viewModel.isInitialized) return
        // Swapped for lambdas that do nothing, so a connection result or timeout after the view is
        // gone cannot touch the released binding or the buttons.
        viewModel.onConnected = { _ -> }
        viewModel.onConnectionTimeOut = {}
        binding =null
    }
}
