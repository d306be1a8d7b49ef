/*
 * Fills a report section with one inflated access point card per item and defines the data-binding
 * item model those cards display. The public loadForReport keeps only items that are just
 * installed or replaced, and the private overload rebuilds layoutJustInstalled from them. Each
 * card is built by createView, whose buttons forward the item's view model to the Listener. The
 * listener is read at click time, so it can be assigned after the cards exist. ItemInterface turns
 * the ConfigureAccessPointState and the replaceable flag into labels, colors and button
 * availability, with the action buttons gated on installer mode.
 */
package com.dorrodor.addaccesspoint.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.R
import com.dorrodor.addaccesspoint.viewmodel.ConfigureAccessPointState
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.SelectAccessPointCardViewBinding
import com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor

class AccessPointsViewPagerAdapter {
    interface Listener {
        fun onAccessPointSelected(viewModel: AccessPointEditItemViewModel)
        fun onReplaceDeviceForAccessPoint(viewModel: AccessPointEditItemViewModel)
        fun onCompleteAccessPoint(viewModel: AccessPointEditItemViewModel)
        fun onOpenWarranty(viewModel: AccessPointEditItemViewModel)
        fun onOpenWizard(viewModel: AccessPointEditItemViewModel)
        fun onGoBackToAutomations()
    }

    internal var layoutAlreadyInstalled: LinearLayoutCompat? = null
    /**
     * Target container for the public loadForReport; while it is null, loading does nothing.
     */
    internal var layoutJustInstalled: LinearLayoutCompat? = null
    internal var layoutNotConnected: LinearLayoutCompat? = null
    internal var layoutReadyToBeInstalled: LinearLayoutCompat? = null

    var listener: Listener? = null

    /**
     * Inflates with attachToRoot false so the caller decides where the card is added, and binds
     * the item model with forReport fixed to true.
     */
    private fun createView(accessPointEditItemViewModel: AccessPointEditItemViewModel,
                           view: LinearLayoutCompat): SelectAccessPointCardViewBinding {

        val binding = SelectAccessPointCardViewBinding.inflate(LayoutInflater.from(view.context),
                view as ViewGroup, false)

        binding.viewModel = accessPointEditItemViewModel.itemInterface
        binding.forReport = true
        // Tapping either the card body or its tag selects the item, but only when it is not
        // replaceable; a replaceable card ignores these taps and offers the replace button
        // instead.
        arrayOf(binding.root, binding.viewTag).forEach {
            it.setOnClickListener {
                if (!accessPointEditItemViewModel.itemInterface.replaceable)
                    listener?.onAccessPointSelected(accessPointEditItemViewModel)
            }
        }
        binding.replaceDeviceButton.setOnClickListener {
            listener?.onReplaceDeviceForAccessPoint(accessPointEditItemViewModel)
        }
        binding.completeButton.setOnClickListener {
            listener?.onCompleteAccessPoint(accessPointEditItemViewModel)
        }
        binding.buttonWarranty.setOnClickListener {
            listener?.onOpenWarranty(accessPointEditItemViewModel)
        }
        binding.buttonWizard.setOnClickListener {
            listener?.onOpenWizard(accessPointEditItemViewModel)
        }
        binding.buttonGoToDashboardWizard.setOnClickListener {
            listener?.onGoBackToAutomations()
        }
        binding.buttonParameters.setOnClickListener {
            listener?.onOpenWizard(accessPointEditItemViewModel)
        }
        binding.buttonGoToDashboardParameters.setOnClickListener {
            listener?.onGoBackToAutomations()
        }
        // These plain ViewGroup params are converted by LinearLayoutCompat.addView into its own
        // LayoutParams type, which is what lets the later cast to LinearLayoutCompat.LayoutParams
        // succeed.
        binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return binding
    }

    private fun loadForReport(viewModels: List<AccessPointEditItemViewModel>?, layout: LinearLayoutCompat?) {
        // A missing layout returns early without clearing or hiding anything, while a null list
        // still clears the layout and then hides its parent because no children remain.
        if (layout == null) return
        layout.removeAllViews()
        viewModels?.forEachIndexed { index, viewModel ->
            val child = createView(viewModel, layout).root
            layout.addView(child)
            // Only cards after the first get the top margin, so three cards end up with margins of
            // zero, margin, margin.
            if (index > 0) (child.layoutParams as LinearLayoutCompat.LayoutParams)
                    .topMargin = layout.resources.getDimensionPixelSize(R.dimen.margin)
        }
        (layout.parent as View).visibility = if (layout.childCount == 0) View.GONE else View.VISIBLE
    }

    fun loadForReport(viewModels: List<AccessPointEditItemViewModel>?) {
        // An item is kept if its state is JUST_INSTALLED or its replaced flag is set; for example,
        // ALREADY_INSTALLED with replaced true is kept, while COMPLETED with replaced false is
        // dropped.
        loadForReport(viewModels?.filter { it.itemInterface.state == ConfigureAccessPointState.JUST_INSTALLED || it.itemInterface.replaced },
                layoutJustInstalled)
    }

    /**
     * Subclasses supply accessPoint, state, replaceable, replaced and title; every bindable value
     * below is computed on each read rather than stored, so bound views refresh only when
     * notifyChange or notifyPropertyChanged is called.
     */
    open class ItemInterface : BaseObservable() {
        open val accessPoint: AccessPoint? = null

        /**
         * Both checks return false when there is no access point or device.
         */
        fun isSmart() = accessPoint?.isSmart == true
        fun isDeviceBlocked() = accessPoint?.device?.isDeviceBlocked == true

        open val state: ConfigureAccessPointState = ConfigureAccessPointState.JUST_INSTALLED
        open val replaceable = false
        open val replaced = false
        open fun isReadyToBeCompleted() = false

        @get:Bindable
        open val title: String? get() = null

        @get:Bindable
        open val category: AccessPoint.Category? get() = accessPoint?.category

        /**
         * Outside installer mode this is always false, and in report mode it is always true.
         * Otherwise only installed states that are not replaceable qualify, so COMPLETED with
         * replaceable true yields false.
         */
        fun isWarrantyAvailable(forReport: Boolean) = if (!AvailableFeaturesChecker.isInstallerMode()) false
        else if (forReport) true
        else when (state) {
            ConfigureAccessPointState.NOT_STARTED -> false
            ConfigureAccessPointState.IN_PROGRESS -> false
            ConfigureAccessPointState.COMPLETED -> !replaceable
            ConfigureAccessPointState.JUST_INSTALLED -> !replaceable
            ConfigureAccessPointState.ALREADY_INSTALLED -> !replaceable
            ConfigureAccessPointState.NOT_AVAILABLE -> false
        }

        /**
         * This and the guided variant share every condition except isWizardAvailable, so for the
         * same inputs at most one of them is true, and both require forReport.
         */
        fun isStartProgrammingAvailable(forReport: Boolean) = AvailableFeaturesChecker.isInstallerMode()
                && forReport && isSmart() && !isDeviceBlocked() && !isWizardAvailable()

        fun isGuidedProgrammingAvailable(forReport: Boolean) = AvailableFeaturesChecker.isInstallerMode()
                && forReport && isSmart() && !isDeviceBlocked() && isWizardAvailable()

        /**
         * True for COMPLETED, JUST_INSTALLED and ALREADY_INSTALLED; false for NOT_STARTED,
         * IN_PROGRESS and NOT_AVAILABLE.
         */
        @get:Bindable
        val isInstalled: Boolean
            get() = when (state) {
                ConfigureAccessPointState.NOT_STARTED -> false
                ConfigureAccessPointState.IN_PROGRESS -> false
                ConfigureAccessPointState.COMPLETED -> true
                ConfigureAccessPointState.JUST_INSTALLED -> true
                ConfigureAccessPointState.ALREADY_INSTALLED -> true
                ConfigureAccessPointState.NOT_AVAILABLE -> false
            }

        /**
         * Returns a string resource id; NOT_AVAILABLE is the only state without a label and yields
         * null, while statusMessage below has a message for every state.
         */
        @get:Bindable
        val statusLabel: Int?
            get() = when (state) {
                ConfigureAccessPointState.NOT_STARTED -> R.string.install_notStarted
                ConfigureAccessPointState.IN_PROGRESS -> R.string.install_inProgress
                ConfigureAccessPointState.COMPLETED -> R.string.install_readyToInstall
                ConfigureAccessPointState.JUST_INSTALLED -> R.string.install_justInstalled
                ConfigureAccessPointState.ALREADY_INSTALLED -> R.string.install_completed
                ConfigureAccessPointState.NOT_AVAILABLE -> null
            }

        @get:Bindable
        val statusMessage: Int?
            get() = when (state) {
                ConfigureAccessPointState.NOT_STARTED -> R.string.install_notStarted_message
                ConfigureAccessPointState.IN_PROGRESS -> R.string.install_inProgress_message
                ConfigureAccessPointState.COMPLETED -> R.string.install_readyToInstall_message
                ConfigureAccessPointState.JUST_INSTALLED -> R.string.install_justInstalled_message
                ConfigureAccessPointState.ALREADY_INSTALLED -> R.string.install_completed_message
                ConfigureAccessPointState.NOT_AVAILABLE -> R.string.install_notAvailable_message
            }

        /**
         * JUST_INSTALLED and ALREADY_INSTALLED share green, and IN_PROGRESS and COMPLETED share
         * orange, so color alone does not tell those pairs apart.
         */
        @get:Bindable
        val statusColor: SCColor
            get() = when (state) {
                ConfigureAccessPointState.NOT_STARTED -> SCColor.scBlueLighter
                ConfigureAccessPointState.IN_PROGRESS -> SCColor.scOrange
                ConfigureAccessPointState.COMPLETED -> SCColor.scOrange
                ConfigureAccessPointState.JUST_INSTALLED -> SCColor.scGreen
                ConfigureAccessPointState.ALREADY_INSTALLED -> SCColor.scGreen
                ConfigureAccessPointState.NOT_AVAILABLE -> SCColor.transparent
            }

        /**
         * The synchronizer is queried on every read; the value is null when no access point is
         * set.
         */
        @get:Bindable
        val realTimeStatus: AccessPoint.RealTimeStatus?
            get() = accessPoint?.let { AccessPointStatusSynchronizer.realTimeStatus(it) }

        /**
         * Every state uses the primary color except NOT_AVAILABLE, which is grey.
         */
        @get:Bindable
        val availabilityColor: SCColor
            get() = when (state) {
                ConfigureAccessPointState.NOT_STARTED -> SCColor.scPrimary
                ConfigureAccessPointState.IN_PROGRESS -> SCColor.scPrimary
                ConfigureAccessPointState.COMPLETED -> SCColor.scPrimary
                ConfigureAccessPointState.JUST_INSTALLED -> SCColor.scPrimary
                ConfigureAccessPointState.ALREADY_INSTALLED -> SCColor.scPrimary
                ConfigureAccessPointState.NOT_AVAILABLE -> SCColor.scGrey
            }

        /**
         * Requires the access point's hasWizard flag and applies the same state rule as the
         * non-report warranty branch. For example, JUST_INSTALLED with hasWizard true and
         * replaceable false returns true, which enables guided programming instead of start
         * programming.
         */
        private fun isWizardAvailable() = accessPoint?.hasWizard == true && when (state) {
            ConfigureAccessPointState.NOT_STARTED -> false
            ConfigureAccessPointState.IN_PROGRESS -> false
            ConfigureAccessPointState.COMPLETED -> !replaceable
            ConfigureAccessPointState.JUST_INSTALLED -> !replaceable
            ConfigureAccessPointState.ALREADY_INSTALLED -> !replaceable
            ConfigureAccessPointState.NOT_AVAILABLE -> false
        }
    }
}
