/*
 * Drives the paged wallet history list with optional start date, end date and email filters.
 * loadPage sends the current filter values to the business model service for each page. Each
 * remove listener clears its filter, refreshes the bindings through notifyFiltersChanged, and then
 * calls onReloadForFilters so the host reloads the list. The filter fields are plain vars, so code
 * that sets them directly must notify and reload itself.
 */
package com.dorrodor.digitalservices.viewmodel.wallet

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toBusiness
import com.dorrodor.business.model.digitalservice.WalletHistoryItem
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class WalletHistoryViewModel(listener: ((List<WalletHistoryItem>) -> Unit)? = null): ModelListViewModel<WalletHistoryItem>(listener) {
    override var noItemsTitle: Int = R.string.businessModel_walletHistory_noItems
    override var noItemsDetails: Int = 0
    override var noItemsImage: Int = R.drawable.ic_mn_wallet
    override var headerLayout: Int = R.layout.wallet_history_header

    private val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    var selectedStartDate: DateTime? = null
    var selectedEndDate: DateTime? = null
    var selectedEmail: String? = null

    @Bindable
    fun getEmailLabel() = selectedEmail

    @Bindable
    fun isFilterActive() = selectedStartDate != null || selectedEndDate != null || selectedEmail != null

    override fun loadPage(page: Int, completion: (List<WalletHistoryItem>) -> Unit) {

        // Null filters are passed as null, and set dates are sent as full ISO date-time strings
        // through ISODateTimeFormat.dateTime(). The "bm" argument is sent unchanged on every page.
        handleCall(
            call = businessModelService.getWalletHistory(
                page,
                pageSize,
                "bm",
                selectedStartDate?.toString(ISODateTimeFormat.dateTime()),
                selectedEndDate?.toString(ISODateTimeFormat.dateTime()),
                selectedEmail
            ),
            onSuccess = { response ->
                completion(response.page.items.map { it.toBusiness()})
            },
            onError = { _ ->
                completion(listOf())
            }
        )
    }

    /**
     * Set by the host to reload the list. When it is null, clearing a filter updates the bindings
     * but fetches nothing.
     */
    var onReloadForFilters: (() -> Unit)? = null

    fun notifyFiltersChanged() {
        // notifyChange refreshes every bindable, including the email label and isFilterActive,
        // after the filters change.
        notifyChange()
    }

    /**
     * Builds a blank item with empty strings and null for each optional field.
     */
    override fun createNew() = WalletHistoryItem("", "", "", null, null, null, null, null, null, null)

    override fun deleteItem(item: WalletHistoryItem, completion: (Boolean, Throwable?) -> Unit) {
    }

    fun getStartDateFilterLabel(context: Context?): String? {
        // Example: a set start date gives the capitalized "from" label, a space, then the
        // localized date. An unset date gives null.
        return if(selectedStartDate != null) "${JWLocalizer.get(R.string.common_label_FROM, context).capitalize()} ${selectedStartDate?.getLocalizedDate(context)}" else null
    }

    fun getEndDateFilterLabel(context: Context?): String? {
        return if(selectedEndDate != null) "${JWLocalizer.get(R.string.common_label_TO, context).capitalize()} ${selectedEndDate?.getLocalizedDate(context)}" else null
    }

    val onRemoveAllSelectionsListener = View.OnClickListener {
        selectedStartDate = null
        selectedEndDate = null
        selectedEmail = null

        // Bindings are refreshed before the reload, so the filter chips clear without waiting for
        // the new data.
        notifyFiltersChanged()

        onReloadForFilters?.invoke()
    }

    val onRemoveStartDateSelectionListener = View.OnClickListener {
        selectedStartDate = null
        notifyFiltersChanged()

        onReloadForFilters?.invoke()
    }

    val onRemoveEndDateSelectionListener = View.OnClickListener {
        selectedEndDate = null
        notifyFiltersChanged()

        onReloadForFilters?.invoke()
    }

    val onRemoveEmailSelectionListener = View.OnClickListener {
        selectedEmail = null
        notifyFiltersChanged()

        onReloadForFilters?.invoke()
    }
}
