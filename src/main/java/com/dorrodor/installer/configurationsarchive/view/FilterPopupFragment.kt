/*
 * Shows an advanced-filter dialog as a child of a list screen. It copies that list's current
 * filters into a new FilterPopupViewModel and binds them to one shared layout of search pickers,
 * date buttons, a switch and two spinners. On Continue it writes the edited values back to the
 * list's view model and reloads the list. The parent is matched by type against seven list
 * screens, and each one exchanges only its own subset of fields. The mode, hide-non-smart flag,
 * access point and RTX configuration travel in the arguments bundle, and the binding lives from
 * getContentView until onDestroyView.
 */
package com.dorrodor.installer.configurationsarchive.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.databinding.AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding
import com.dorrodor.digitalservices.view.orderhistory.OrderHistoryListFragment
import com.dorrodor.digitalservices.view.wallet.WalletHistoryListFragment
import com.dorrodor.digitalservices.viewmodel.orderhistory.OrderHistoryViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.WalletHistoryViewModel
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListFragmentCommon
import com.dorrodor.installer.automationsystems.listview.accesspoints.list.AccessPointListViewModel
import com.dorrodor.installer.configurationsarchive.viewmodel.AccessPointConfigurationsArchiveViewModel
import com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.radiotransmitters.model.RTXCommand
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.radiotransmitters.view.AccessPointRTXListFragment
import com.dorrodor.radiotransmitters.view.RTXAutomationsListFragment
import com.dorrodor.radiotransmitters.viewmodel.AccessPointRTXListViewModel
import com.dorrodor.radiotransmitters.viewmodel.RTXAutomationsViewModel
import com.dorrodor.search.accesspoint.AccessPointSearchDialogFragment
import com.dorrodor.search.client.ClientSearchDialogFragment
import com.dorrodor.search.rtxcommand.RTXCommandSearchDialogFragment
import com.dorrodor.search.rtxcommand.RTXCommandSearchResultsViewModel
import com.dorrodor.search.site.SiteSearchDialogFragment
import com.dorrodor.users.timer_profiles.AccessPointTimerProfileSearchDialogFragment
import com.dorrodor.warranty.view.warranty_list.WarrantyListFragment
import com.dorrodor.warranty.view.warranty_list.WarrantyListViewModel

/**
 * The dialog owns no filter state of its own: every value is read from the parent list's view
 * model when the content is built, and written back to it on Continue.
 */
class FilterPopupFragment : SCDialogFragment() {

    companion object {
        /**
         * Bundle keys shared by getInstance, which writes the arguments, and by title and
         * getContentView, which read them back.
         */
        private const val EXTRA_MODE = "extraMode"
        private const val HIDE_NON_SMART = "hideNonSmart"
        private const val ACCESS_POINT = "accessPoint"
        private const val CONFIGURATION = "configuration"

        /**
         * A null hideNonSmart is stored as false, so the bundle always holds a boolean. Mode,
         * access point and configuration are stored through bundleOf and later read with
         * getSerializable. A null accessPoint or configuration is stored as a null entry, which
         * the safe casts in getContentView turn back into null.
         */
        fun getInstance(mode: Mode, hideNonSmart: Boolean?, accessPoint: AccessPoint? = null, configuration: AccessPointRTXConfiguration? = null): FilterPopupFragment {
            val fragment = FilterPopupFragment()
            fragment.arguments = bundleOf(EXTRA_MODE to mode, HIDE_NON_SMART to (hideNonSmart ?: false), ACCESS_POINT to accessPoint, CONFIGURATION to configuration)
            return fragment
        }
    }

    /**
     * Assigned in getContentView and cleared in onDestroyView, so the fragment does not keep the
     * view tree after its view is destroyed.
     */
    private var binding: AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding? = null

    /**
     * Chosen by the caller in getInstance. It sets the dialog title and is passed unchanged to
     * FilterPopupViewModel.
     */
    enum class Mode {
        FILTER_FOR_WARRANTY, FILTER_FOR_ACCESS_POINT_CONFIGURATION, FILTER_FOR_ACCESS_POINT, FILTER_ORDER_HISTORY, FILTER_WALLET_HISTORY, FILTER_ACCESS_POINT_RTX, FILTER_RTX_AUTOMATIONS_LIST
    }

    /**
     * The mode is re-read from the arguments on every access. Missing arguments,
     * FILTER_ACCESS_POINT_RTX and FILTER_RTX_AUTOMATIONS_LIST all fall to the else branch and get
     * the same title as FILTER_FOR_ACCESS_POINT.
     */
    override val title: String get() {
        return when (arguments?.getSerializable(EXTRA_MODE) as Mode?) {
            Mode.FILTER_FOR_WARRANTY -> getLocalized(R.string.warranties_advancedFilters)
            Mode.FILTER_FOR_ACCESS_POINT_CONFIGURATION -> getLocalized(R.string.accessPoint_configurationsArchives_advancedFilters)
            Mode.FILTER_FOR_ACCESS_POINT -> getLocalized(R.string.accessPoint_advancedFilters)
            Mode.FILTER_ORDER_HISTORY -> getLocalized(R.string.businessModel_orderHistory_advancedFilters)
            Mode.FILTER_WALLET_HISTORY -> getLocalized(R.string.businessModel_walletHistory_advancedFilters)
            else -> getLocalized(R.string.accessPoint_advancedFilters)
        }
    }

    /**
     * The list being filtered must be the parent fragment, so the dialog has to be shown through
     * that list's childFragmentManager. Otherwise this returns null and no values are exchanged in
     * either direction.
     */
    private fun getListFragment(): Fragment? {
        return parentFragment
    }

    /**
     * Steps run in a fixed order: seed the view model from the parent, inflate and bind, push the
     * seeded values into the widgets, then add the buttons. The widgets are set after seeding so
     * they open on the parent's current filters.
     */
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        val mode = arguments?.getSerializable(EXTRA_MODE) as Mode?
        val configuration = arguments?.getSerializable(CONFIGURATION) as? AccessPointRTXConfiguration
        // A new view model is built each time the content is created, so any value not copied from
        // the parent starts at the view model's own default.
        val viewModel = FilterPopupViewModel(mode, configuration)
        // Missing arguments or a missing key both give false.
        val hideNonSmart = arguments?.getBoolean(HIDE_NON_SMART, false) ?: false
        val fragment = getListFragment()
        if (fragment != null) {
            // If the parent's view model is not of the expected type, the safe cast skips seeding
            // and the dialog opens with defaults.
            if (fragment is AccessPointConfigurationsArchiveListFragment) {
                (fragment.viewModel as? AccessPointConfigurationsArchiveViewModel)?.let {
                    viewModel.selectedSite = it.selectedSite
                    viewModel.selectedAccessPoint = it.selectedAccessPoint
                    viewModel.selectedClient = it.selectedClient
                    viewModel.selectedDate = it.selectedDate
                }
            } else if (fragment is WarrantyListFragment) {
                (fragment.viewModel as? WarrantyListViewModel)?.let {
                    viewModel.selectedSite = it.selectedSite
                    viewModel.selectedAccessPoint = it.selectedAccessPoint
                    viewModel.selectedClient = it.selectedClient
                }
            } else if (fragment is AccessPointListFragmentCommon) {
                (fragment.viewModel as? AccessPointListViewModel)?.let {
                    viewModel.selectedSite = it.selectedSite
                    viewModel.selectedClient = it.selectedClient
                    // This is a position in the spinnerTypes label list built below, not a status
                    // value.
                    viewModel.selectedStatus = it.selectedStatusPosition
                    viewModel.selectedStartDate = it.selectedStartDate
                    viewModel.selectedEndDate = it.selectedEndDate
                    viewModel.onlyManager = it.onlyManager
                }
            } else if (fragment is OrderHistoryListFragment) {
                (fragment.viewModel as? OrderHistoryViewModel)?.let {
                    viewModel.selectedStartDate = it.selectedStartDate
                    viewModel.selectedEndDate = it.selectedEndDate
                }
            } else if (fragment is WalletHistoryListFragment) {
                (fragment.viewModel as? WalletHistoryViewModel)?.let {
                    viewModel.selectedStartDate = it.selectedStartDate
                    viewModel.selectedEndDate = it.selectedEndDate
                    viewModel.selectedEmail = it.selectedEmail
                }
            } else if (fragment is AccessPointRTXListFragment) {
                (fragment.viewModel as? AccessPointRTXListViewModel)?.let { vm ->
                    viewModel.selectedName = vm.selectedName
                    viewModel.selectedTimerProfile = vm.selectedTimerProfile
                    // The list keeps only idx and id. The picker needs a search result with a key
                    // and a label, so the key is rebuilt from the access point with
                    // RTXUtils.getCommandKey, falling back to an empty key when none is found, and
                    // the label is localized from that key.
                    viewModel.selectedCommand = vm.selectedCommand?.let { command ->
                        val commandKey = RTXUtils.getCommandKey(vm.accessPoint, command.idx, command.id) ?: ""
                        RTXCommandSearchResultsViewModel.RTXCommandSearchResult(
                            command.idx,
                            command.id,
                            commandKey,
                            JWLocalizer.get(commandKey, fragment.context)
                        )
                    }
                    // The index is kept as text; it is only checked for being numeric when
                    // Continue is pressed.
                    viewModel.selectedIdx = vm.selectedIdx
                    viewModel.selectedRTXStatus = vm.selectedRTXStatusPosition
                }
            } else if (fragment is RTXAutomationsListFragment) {
                (fragment.viewModel as? RTXAutomationsViewModel)?.let {
                    viewModel.selectedSite = it.selectedSite
                    viewModel.selectedClient = it.selectedClient
                    viewModel.selectedAddress = it.selectedAddress
                    viewModel.fullMemoryOnly = it.fullMemoryOnly
                }
            }
        }
        // The root is not attached to the container here; it is returned at the end of this
        // method.
        binding = AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding.inflate(inflater, container, false)
        binding?.let {
            it.viewModel = viewModel
            // Falls back to a new AccessPoint when none was passed. The same object feeds the
            // timer-profile search, the command search and the command list below.
            val accessPoint = arguments?.getSerializable(ACCESS_POINT) as? AccessPoint ?: AccessPoint()
            // With no configuration the command picker gets an empty list.
            val commands = viewModel.configuration?.getRTXCommands(accessPoint)?.let {
                it
            } ?: listOf()
            // Each picker is given its search dialog on childFragmentManager and then preselected
            // with the value seeded from the parent, which is null when that screen does not use
            // the field.
            it.autoCompleteSite.setup(
                SiteSearchDialogFragment(), false, childFragmentManager
            )
            it.autoCompleteSite.setSelected(viewModel.selectedSite, false)
            it.autoCompleteAccessPoint.setup(
                AccessPointSearchDialogFragment(hideNonSmart), false, childFragmentManager
            )
            it.autoCompleteAccessPoint.setSelected(viewModel.selectedAccessPoint, false)
            it.autoCompleteClient.setup(
                ClientSearchDialogFragment(), false, childFragmentManager
            )
            it.autoCompleteClient.setSelected(viewModel.selectedClient, false)
            it.autoCompleteTimerProfile.setup(
                AccessPointTimerProfileSearchDialogFragment.getInstance(accessPoint, true), false, this.childFragmentManager
            )
            it.autoCompleteTimerProfile.setSelected(viewModel.selectedTimerProfile, false)
            it.autoCompleteCommand.setup(
                RTXCommandSearchDialogFragment.newInstance(accessPoint, commands), false, childFragmentManager
            )
            it.autoCompleteCommand.setSelected(viewModel.selectedCommand, false)
            it.buttonDate.setDateTime(viewModel.selectedDate)
            it.buttonStartDate.setDateTime(viewModel.selectedStartDate)
            it.buttonEndDate.setDateTime(viewModel.selectedEndDate)
            // onlyManager is nullable, and null shows the switch as off.
            HeaderAndSwitchView.setValue(it.onlyManagerSwitch, viewModel.onlyManager == true)
            // The label order defines the positions stored in selectedStatus, and
            // setStatusFromPosition later reads those positions, so the two must stay in the same
            // order. For example, position 0 is all statuses and position 2 is offline.
            it.spinnerTypes.setup(
                listOf(
                    getLocalized(R.string.general_label_ALL_STATUSES),
                    getLocalized(R.string.common_label_ONLINE),
                    getLocalized(R.string.common_label_OFFLINE),
                    getLocalized(R.string.common_label_IN_ERROR),
                    getLocalized(R.string.common_label_SMART),
                    getLocalized(R.string.common_label_NON_SMART),
                    getLocalized(R.string.common_label_DISABLE),
                    getLocalized(R.string.common_label_REMOVED)
                ), this
            )
            // Selection is restored only when a position was seeded; otherwise the spinner keeps
            // its initial item.
            viewModel.selectedStatus?.let { status ->
                it.spinnerTypes.setSelection(status)
            }
            // Five entries: position 0 means all statuses and position 4 means in error.
            // setRTXStatusFromPosition reads these positions on Continue.
            it.spinnerRtxStatuses.setup(
                listOf(
                    getLocalized(R.string.general_label_ALL_STATUSES),
                    getLocalized(R.string.common_label_RADIO_active),
                    getLocalized(R.string.common_label_RADIO_pending),
                    getLocalized(R.string.common_label_RADIO_waiting),
                    getLocalized(R.string.common_label_RADIO_inError),
                ), this
            )
            viewModel.selectedRTXStatus?.let { status ->
                it.spinnerRtxStatuses.setSelection(status)
            }
        }
        // Cancel closes the dialog without touching the parent's view model.
        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, context)) { dismiss() }
        // The parent is fetched again at click time and dispatched by the same type checks used
        // for seeding. Each branch assigns the fields first, then calls notifyFiltersChanged, then
        // updateListView(true), so the reload sees the new filters. A failed view-model cast
        // returns early, which leaves the dialog open with nothing applied.
        addButton(JWLocalizer.get(R.string.generic_continue, context)) {
            val fragment = getListFragment()
            if (fragment != null) {
                if (fragment is AccessPointConfigurationsArchiveListFragment) {
                    (fragment.viewModel as? AccessPointConfigurationsArchiveViewModel ?: return@addButton).let {
                        it.selectedSite = viewModel.selectedSite
                        it.selectedAccessPoint = viewModel.selectedAccessPoint
                        it.selectedClient = viewModel.selectedClient
                        it.selectedDate = viewModel.selectedDate
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is WarrantyListFragment) {
                    (fragment.viewModel as? WarrantyListViewModel ?: return@addButton).let {
                        it.selectedSite = viewModel.selectedSite
                        it.selectedAccessPoint = viewModel.selectedAccessPoint
                        it.selectedClient = viewModel.selectedClient
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is AccessPointListFragmentCommon) {
                    (fragment.viewModel as? AccessPointListViewModel ?: return@addButton).let {
                        it.selectedSite = viewModel.selectedSite
                        it.selectedClient = viewModel.selectedClient
                        // Both the raw position and the status derived from it are written, since
                        // the seeding path reads the position back the next time the dialog opens.
                        it.selectedStatusPosition = viewModel.selectedStatus
                        it.setStatusFromPosition(viewModel.selectedStatus)
                        it.selectedStartDate = viewModel.selectedStartDate
                        it.selectedEndDate = viewModel.selectedEndDate
                        it.onlyManager = viewModel.onlyManager
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is OrderHistoryListFragment) {
                    (fragment.viewModel as? OrderHistoryViewModel ?: return@addButton).let {
                        it.selectedStartDate = viewModel.selectedStartDate
                        it.selectedEndDate = viewModel.selectedEndDate
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is WalletHistoryListFragment) {
                    (fragment.viewModel as? WalletHistoryViewModel ?: return@addButton).let {
                        it.selectedStartDate = viewModel.selectedStartDate
                        it.selectedEndDate = viewModel.selectedEndDate
                        it.selectedEmail = viewModel.selectedEmail
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is AccessPointRTXListFragment) {
                    // An index that is set but not numeric keeps the popup open with a warning
                    if (viewModel.selectedIdx != null && viewModel.selectedIdx?.toIntOrNull() == null) {
                        // For example, "abc" fails toIntOrNull and shows this alert, "7" passes,
                        // and a null index skips the check. The alert is raised through the list
                        // fragment, and nothing is written back.
                        fragment.showOkAlertDialog(R.string.common_label_RADIO_filter_invalidIdx, R.string.generic_warning)
                        return@addButton
                    }
                    (fragment.viewModel as? AccessPointRTXListViewModel ?: return@addButton).let {
                        it.selectedName = viewModel.selectedName
                        it.selectedTimerProfile = viewModel.selectedTimerProfile
                        // Only idx and id are stored; the key and label are rebuilt from them the
                        // next time the dialog opens.
                        it.selectedCommand = viewModel.selectedCommand?.let { item ->
                            RTXCommand(item.idx, item.id)
                        }
                        it.selectedIdx = viewModel.selectedIdx
                        it.selectedRTXStatusPosition = viewModel.selectedRTXStatus
                        it.setRTXStatusFromPosition(viewModel.selectedRTXStatus)
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                } else if (fragment is RTXAutomationsListFragment) {
                    (fragment.viewModel as? RTXAutomationsViewModel ?: return@addButton).let {
                        it.selectedSite = viewModel.selectedSite
                        it.selectedClient = viewModel.selectedClient
                        it.selectedAddress = viewModel.selectedAddress
                        it.fullMemoryOnly = viewModel.fullMemoryOnly
                        it.notifyFiltersChanged()
                        fragment.updateListView(true)
                    }
                }
                // Reached whenever a parent exists and no branch returned early, including a
                // parent that matches none of the listed types.
                dismiss()
            }
        }
        // binding was assigned just above, so this returns the inflated root.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here pairs with the inflation in getContentView, which runs again
        // if the view is recreated.
        binding = null
    }
}
