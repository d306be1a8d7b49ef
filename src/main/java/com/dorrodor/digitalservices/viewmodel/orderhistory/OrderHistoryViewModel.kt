/*
 * Pages through the order history list, ten items per request, with optional start and end date
 * filters. loadPage sends the current filter dates with each request and maps the results to
 * business items. Each clear-filter listener first nulls a date, then calls notifyChange so the
 * bindings for isFilterActive and the filter labels read the new state. Last, it calls
 * onReloadForFilters so the host can reload the list from the first page.
 */
package com.dorrodor.digitalservices.viewmodel.orderhistory

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.digitalservice.toBusiness
import com.dorrodor.business.model.digitalservice.OrderHistoryItem
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.handleCall
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class OrderHistoryViewModel(listener: ((Any) -> Unit)? = null) : ModelListViewModel<OrderHistoryItem>(listener) {

    override var noItemsImage: Int = R.drawable.ic_mn_payment_history
    override var noItemsTitle: Int = R.string.businessModel_orderHistory_noItems
    override var noItemsDetails: Int = 0
    override var headerLayout: Int = R.layout.order_history_header

    private val businessModelService: BusinessModelServiceDao =
        JWServicesFactory.AccessAutomation.businessModelService

    /**
     * Each loadPage request sends this as the page size.
     */
    override val pageSize: Int = 10

    /**
     * The host sets this callback; while it is null, clearing a filter updates the bindings but
     * does not reload the list.
     */
    var onReloadForFilters: (() -> Unit)? = null

    var selectedStartDate: DateTime? = null
    var selectedEndDate: DateTime? = null

    /**
     * Clears both dates before notifying, so isFilterActive is false when the bindings read it.
     */
    val onRemoveAllSelectionsListener = View.OnClickListener { _ ->
        selectedStartDate = null
        selectedEndDate = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveStartDateSelectionListener = View.OnClickListener { _ ->
        selectedStartDate = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    val onRemoveEndDateSelectionListener = View.OnClickListener { _ ->
        selectedEndDate = null
        notifyFiltersChanged()
        onReloadForFilters?.invoke()
    }

    /**
     * Returns an empty item, with empty lists and null fields.
     */
    override fun createNew(): OrderHistoryItem {
        return OrderHistoryItem(emptyList(), emptyList(), null, null)
    }

    override fun loadPage(page: Int, completion: (List<OrderHistoryItem>) -> Unit) {
        // Each date is sent as an ISO-8601 date-time string with milliseconds and a zone offset;
        // an unset filter is sent as null.
        businessModelService.getOrderHistory(page, pageSize, selectedStartDate?.toString(ISODateTimeFormat.dateTime()), selectedEndDate?.toString(ISODateTimeFormat.dateTime())).handleCall({ response ->
            val businessOrderHistoryItems = response.page.items.map { it!!.toBusiness() }
            completion.invoke(businessOrderHistoryItems)
        }, {
            // On any failure the completion gets an empty list, the same result as an empty page.
            completion.invoke(emptyList())
        })
    }

    override fun deleteItem(item: OrderHistoryItem, completion: (success: Boolean, error: Throwable?) -> Unit) {
    }

    /**
     * Bound to the filter header; true while at least one date filter is set.
     */
    @Bindable
    fun isFilterActive(): Boolean {
        return selectedStartDate != null || selectedEndDate != null
    }

    /**
     * notifyChange marks every bindable property as changed, so both labels and isFilterActive
     * refresh together.
     */
    fun notifyFiltersChanged() {
        notifyChange()
    }

    /**
     * Joins the capitalized localized "from" label and the localized start date; returns null when
     * no start date is set. The local copy lets the compiler treat the date as non-null.
     */
    fun getStartDateFilterLabel(context: Context?): String? {
        val startDate = selectedStartDate
        return if (startDate != null) {
            val fromStr = JWLocalizer.get(R.string.common_label_FROM, context).capitalize()
            "$fromStr ${startDate.getLocalizedDate(context)}"
        } else null
    }

    /**
     * Works like the start label, using the "to" label and selectedEndDate.
     */
    fun getEndDateFilterLabel(context: Context?): String? {
        val endDate = selectedEndDate
        return if (endDate != null) {
            val toStr = JWLocalizer.get(R.string.common_label_TO, context).capitalize()
            "$toStr ${endDate.getLocalizedDate(context)}"
        } else null
    }
}
