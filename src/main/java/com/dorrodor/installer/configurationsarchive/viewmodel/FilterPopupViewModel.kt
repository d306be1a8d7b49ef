/*
 * Holds the choices made in a filter popup and decides which filter fields the bound layout shows
 * for the current mode. The listener objects and the two position handlers write the user's picks
 * into the nullable selected fields, which stay null until something is chosen. Each visibility
 * property is computed on every read from the mode flags, and three RTX fields also depend on the
 * configuration. Only the access point listener tells data binding that something changed, because
 * the command field's visibility depends on which access point is selected.
 */
package com.dorrodor.installer.configurationsarchive.viewmodel

import android.content.Context
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment
import com.dorrodor.radiotransmitters.model.AccessPointRTXConfiguration
import com.dorrodor.search.rtxcommand.RTXCommandSearchResultsViewModel
import com.dorrodor.timeband.model.AccessPointTimerProfile
import org.joda.time.DateTime

/**
 * The mode defaults to access point configuration. A null mode matches no mode flag, so only the
 * site and client fields show. A null configuration hides the name, timer profile and command
 * fields.
 */
class FilterPopupViewModel(
    private val mode: FilterPopupFragment.Mode? = FilterPopupFragment.Mode.FILTER_FOR_ACCESS_POINT_CONFIGURATION,
    val configuration: AccessPointRTXConfiguration?
) : BaseObservable() {

    /**
     * These fields start as null and stay null until a listener, a position handler or a binding
     * assigns them.
     */
    var selectedSite: Site? = null
    var selectedClient: Client? = null
    var selectedName: String? = null
    var selectedIdx: String? = null
    var selectedStatus: Int? = null
    var selectedDate: DateTime? = null
    var selectedStartDate: DateTime? = null
    var selectedEndDate: DateTime? = null
    var selectedEmail: String? = null
    var selectedAccessPoint: AccessPoint? = null
    var selectedTimerProfile: AccessPointTimerProfile? = null
    var selectedRTXStatus: Int? = null
    var onlyManager: Boolean? = null
    var fullMemoryOnly: Boolean? = null
    var selectedAddress: String? = null
    var selectedCommand: RTXCommandSearchResultsViewModel.RTXCommandSearchResult? = null

    val onSiteSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            // Any item that is not a Site clears the selection, and so does a null item.
            selectedSite = if (selectedItem is Site) selectedItem else null
        }
    }

    val onAccessPointSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedAccessPoint = if (selectedItem is AccessPoint) selectedItem else null
            // isFieldCommandVisible reads selectedAccessPoint, so without this notification the
            // command field would keep its old visibility after the access point changes.
            notifyPropertyChanged(BR.fieldCommandVisible)
        }
    }

    val onClientSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedClient = if (selectedItem is Client) selectedItem else null
        }
    }

    val onTimerProfileSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedTimerProfile = if (selectedItem is AccessPointTimerProfile) selectedItem else null
        }
    }

    val onCommandSelectedListener = object : HeaderAndAutoCompleted.OnItemSelectedListener {
        override fun onItemSelected(selectedItem: SCGenericModel?) {
            selectedCommand = if (selectedItem is RTXCommandSearchResultsViewModel.RTXCommandSearchResult) selectedItem else null
        }
    }

    /**
     * The raw list position is stored as the status without mapping or range checks, so picking
     * the third entry stores 2.
     */
    fun onStatusSelected(position: Int) {
        selectedStatus = position
    }

    /**
     * Like onStatusSelected, this stores the list position unchanged.
     */
    fun onRTXStatusSelected(position: Int) {
        selectedRTXStatus = position
    }

    @get:Bindable
    val isConfigurationMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_FOR_ACCESS_POINT_CONFIGURATION

    @get:Bindable
    val isWarrantyMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_FOR_WARRANTY

    @get:Bindable
    val isAccessPointMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_FOR_ACCESS_POINT

    @get:Bindable
    val isOrderHistoryMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_ORDER_HISTORY

    @get:Bindable
    val isWalletHistoryMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_WALLET_HISTORY

    @get:Bindable
    val isAccessPointRTXMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_ACCESS_POINT_RTX

    @get:Bindable
    val isRTXAutomationsListMode: Boolean
        get() = mode == FilterPopupFragment.Mode.FILTER_RTX_AUTOMATIONS_LIST

    /**
     * The site and client fields show in configuration, warranty, access point and RTX automations
     * list modes, and also when the mode is null.
     */
    @get:Bindable
    val isFieldSiteVisible: Boolean
        get() = !isOrderHistoryMode && !isWalletHistoryMode && !isAccessPointRTXMode

    @get:Bindable
    val isFieldClientVisible: Boolean
        get() = !isOrderHistoryMode && !isWalletHistoryMode && !isAccessPointRTXMode

    /**
     * The access point picker shows only in configuration and warranty modes.
     */
    @get:Bindable
    val isFieldAccessPointVisible: Boolean
        get() = isConfigurationMode || isWarrantyMode

    @get:Bindable
    val isFieldStatusVisible: Boolean
        get() = isAccessPointMode

    @get:Bindable
    val isFieldDateVisible: Boolean
        get() = isConfigurationMode

    @get:Bindable
    val isFieldOnlyManagerVisible: Boolean
        get() = isAccessPointMode

    /**
     * The start and end date fields share the same three modes, so either both show or neither
     * does.
     */
    @get:Bindable
    val isFieldStartDateVisible: Boolean
        get() = isAccessPointMode || isOrderHistoryMode || isWalletHistoryMode

    @get:Bindable
    val isFieldEndDateVisible: Boolean
        get() = isAccessPointMode || isOrderHistoryMode || isWalletHistoryMode

    @get:Bindable
    val isFieldEmailVisible: Boolean
        get() = isWalletHistoryMode

    /**
     * Both conditions must hold, and the comparison with true treats a null configuration or a
     * null nameConf as hidden.
     */
    @get:Bindable
    val isFieldNameVisible: Boolean
        get() = isAccessPointRTXMode && configuration?.nameConf?.visible == true

    @get:Bindable
    val isFieldTimerProfileVisible: Boolean
        get() = isAccessPointRTXMode && configuration?.timeband?.visible == true

    /**
     * Visibility depends on the active command configuration for the current selectedAccessPoint,
     * which may be null. If no configuration is found, the field is hidden.
     */
    @get:Bindable
    val isFieldCommandVisible: Boolean
        get() = isAccessPointRTXMode && configuration?.getActiveCommandConfiguration(selectedAccessPoint)?.visible == true

    @get:Bindable
    val isFieldIdxVisible: Boolean
        get() = isAccessPointRTXMode

    @get:Bindable
    val isFieldRTXStatusVisible: Boolean
        get() = isAccessPointRTXMode

    @get:Bindable
    val isFieldAddressVisible: Boolean
        get() = isRTXAutomationsListMode

    @get:Bindable
    val isFieldFullMemoryVisible: Boolean
        get() = isRTXAutomationsListMode

    /**
     * In access point mode the label uses installation-date wording, and every other mode gets the
     * generic start date label. getEndDateLabel follows the same rule.
     */
    fun getStartDateLabel(context: Context): String
        = if (isAccessPointMode)
            JWLocalizer.get(R.string.accessPoint_advancedFilters_installationDateStart, context)
        else JWLocalizer.get(R.string.common_label_START_DATE, context)

    fun getEndDateLabel(context: Context): String
        = if (isAccessPointMode)
            JWLocalizer.get(R.string.accessPoint_advancedFilters_installationDateEnd, context)
        else JWLocalizer.get(R.string.common_label_END_DATE, context)
}
