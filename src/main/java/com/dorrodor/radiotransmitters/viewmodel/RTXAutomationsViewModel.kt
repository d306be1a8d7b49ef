/*
 * Pages radio-transmitter automations from the radio TX service, narrowed by the search query and
 * by optional site, client, address and full-memory filters. The filter state lives in the four
 * mutable selection fields. The bindable getters derive the active flag and the chip labels from
 * those fields. Each remove listener clears one filter or all of them, refreshes the bindings,
 * then asks the owner to reload through onReloadForFilters. Deleting and creating items both
 * throw.
 */
package com.dorrodor.radiotransmitters.viewmodel

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.business.model.installer.Site
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.radiotransmitters.mapping.toBusiness
import com.dorrodor.radiotransmitters.model.RTXAutomation
import com.dorrodor.utils.handleCall

class RTXAutomationsViewModel(listener: ((List<RTXAutomation>) -> Unit)? = null) :
    ModelListViewModel<RTXAutomation>(listener) {
    private val radioTXService = JWServicesFactory.AccessAutomation.radioTXService

    override var noItemsImage: Int = R.drawable.ic_mn_radio
    override var noItemsTitle: Int = R.string.common_label_RADIO_noItems_title
    override var noItemsDetails: Int = 0
    override var headerLayout: Int = R.layout.rtx_automations_list_header

    /**
     * Both add controls stay hidden; createNew throws if it is ever reached.
     */
    override var fabButtonVisibility: Int = View.GONE
    override var addButtonVisibility: Int = View.GONE

    /**
     * Set by the owner to reload the list after a filter is removed; if it is null, removing a
     * filter only refreshes the bindings.
     */
    var onReloadForFilters: (() -> Unit)? = null

    var selectedSite: Site? = null
    var selectedClient: Client? = null
    var selectedAddress: String? = null
    var fullMemoryOnly: Boolean? = null

    /**
     * A fullMemoryOnly value of false counts as inactive, the same as null.
     */
    @get:Bindable val isFilterActive: Boolean
        get() = selectedSite != null || selectedClient != null || selectedAddress != null || fullMemoryOnly == true
    @get:Bindable val siteLabel: String? get() = selectedSite?.name
    @get:Bindable val clientLabel: String? get() = selectedClient?.fullName
    @get:Bindable val addressLabel: String? get() = selectedAddress

    /**
     * The full-memory flag is sent as true or null, never false, so false and null both mean no
     * filter. loadingPageIndex is cleared on both paths. On error the completion gets an empty
     * list, the same as an empty page.
     */
    override fun loadPage(page: Int, completion: (List<RTXAutomation>) -> Unit) {
        handleCall(
            radioTXService.getRTXAutomationsList(
                page, PAGE_SIZE, searchQuery,
                selectedClient?.scId, selectedSite?.scId, selectedAddress,
                if (fullMemoryOnly == true) true else null
            ),
            onSuccess = { response ->
                loadingPageIndex = null
                completion(response.page.items.map { it.toBusiness() })
            },
            onError = {
                loadingPageIndex = null
                completion(listOf())
            },
            connectionListener = connectionListener
        )
    }

    // Radio transmitter automations cannot be deleted from this list
    override fun deleteItem(item: RTXAutomation, completion: (Boolean, Throwable?) -> Unit): Nothing {
        throw IllegalStateException()
    }

    // Radio transmitter automations cannot be created from this list
    override fun createNew(): Nothing {
        throw IllegalStateException()
    }

    /**
     * Call this after assigning the selection fields directly, so the bindable getters are read
     * again.
     */
    fun notifyFiltersChanged() {
        notifyChange()
    }

    /**
     * A label is returned only when the flag is true; false and null both give no label.
     */
    fun getFullMemoryLabel(context: Context): String? {
        return when (fullMemoryOnly) {
            true  -> JWLocalizer.get(R.string.common_label_RADIO_list_fullMemory, context)
            false -> null
            null  -> null
        }
    }

    /**
     * Clears all four filters and refreshes the bindings before requesting the reload, so the
     * header is already cleared when reloading starts.
     */
    val onRemoveAllSelectionsListener = View.OnClickListener {
        selectedSite = null
        selectedClient = null
        selectedAddress = null
        fullMemoryOnly = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
    val onRemoveSiteSelectionListener = View.OnClickListener {
        selectedSite = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
    val onRemoveClientSelectionListener = View.OnClickListener {
        selectedClient = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
    val onRemoveAddressSelectionListener = View.OnClickListener {
        selectedAddress = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
    /**
     * This "warning" chip is the full-memory filter.
     */
    val onRemoveWarningSelectionListener = View.OnClickListener {
        fullMemoryOnly = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }
}
