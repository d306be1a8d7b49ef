/*
 * Loads pages of ongoing, assignable services of the held product's type and turns them into
 * entries for a paged list. For the first page it first requests the status counters, stores the
 * endless and new quantities and updates the counters model, and only then requests the page.
 * Later pages skip the counters call. Each page's items become single-quantity entries, and on
 * page 1 summary entries for the endless and new quantities are placed ahead of them. A failed
 * page request completes with an empty list.
 */
package com.dorrodor.digitalservices.viewmodel.wallet

import android.content.Context
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.brivemex.sdk.api.services.digitalservice.response.SCProductItemDTO
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.StatusAndSubstatusCountersDTO
import com.dorrodor.business.mappers.digitalservice.toSCProductItem
import com.dorrodor.business.mappers.digitalservice.toSCProductTypeDTO
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listview.common.CountersViewModel
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.disposables.Disposable
import java.io.Serializable

open class BaseAssignViewModel(
    item: SCProductCommon,
    listener: ((List<BaseAssignViewModel.AssignableService>) -> Unit)? = null
) : ModelListViewModel<BaseAssignViewModel.AssignableService>(listener) {

    /**
     * An entry either wraps one product item with quantity 1 and a null type, or has no item and
     * carries a summary quantity typed ENDLESS or NEW.
     */
    data class AssignableService(val item: SCProductItem?, val quantity: Int, val type: Type?) : Serializable {
        enum class Type { ENDLESS, NEW }
    }

    /**
     * These are set only by updateCounters. They stay null until a first-page counters call
     * succeeds, and null is read as zero when entries are built.
     */
    private var endlessCount: Int? = null
    private var newCount: Int? = null

    override var noItemsDetails: Int = 0

    var item: SCProductCommon = item
        private set

    protected val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.businessModelService
    val countersViewModel: CountersViewModel = object : CountersViewModel() {
        // Its counts are set by the list's counters call; it has no labels of its own.
        override fun update() {}
        override fun getFirstCountDescriptionLabel(context: Context) = ""
        override fun getSecondCountDescriptionLabel(context: Context) = ""
        override fun getThirdCountDescriptionLabel(context: Context) = ""
        override fun getFourthCountDescriptionLabel(context: Context) = ""
    }

    init {
        forceVisibileHeaderIfEmpty = true
    }

    override fun loadPage(page: Int, completion: (List<AssignableService>) -> Unit) {
        val type = item.type?.toSCProductTypeDTO()
        // Without a mapped product type no request is made and the page completes empty.
        if (type == null) {
            completion(emptyList())
            return
        }

        // This is a local function so that both counters outcomes can start the same request.
        // Because of this order, page 1 is built from the endlessCount and newCount that were just
        // stored.
        fun loadPage(): Disposable = businessModelService.getPagedServiceFiltered(
            type = type,
            status = ServiceStatusDTO.ON_GOING,
            substatus = null,
            assignable = true,
            pageNo = page,
            pageSize = pageSize
        ).handleCall(onSuccess = { response ->
            val newItems = getAssignablePriorityTechPacks(
                response.page.items.toList(),
                endlessCount,
                newCount,
                page
            )
            completion(newItems)
        }, onError = { error ->
            completion(emptyList())
        })

        if (page == 1) {
            // The counters are refreshed with the first page; the page is loaded even if they fail
            businessModelService.getStatusCounters(type = type).handleCall(onSuccess = { response ->
                updateCounters(response.item)
                loadPage()
            }, onError = { error ->
                loadPage()
            })
        } else {
            loadPage()
        }
    }

    private fun updateCounters(countersDTO: StatusAndSubstatusCountersDTO) {
        endlessCount = countersDTO.statusCounter?.qtyEndless
        newCount = countersDTO.statusCounter?.qtyNew
        // The first count is new plus endless, with missing values taken as zero: qtyNew 3 and
        // qtyEndless null gives 3. The second count is passed through as is and may be null.
        countersViewModel.updateFirstCount(countersDTO.statusCounter?.qtyNew.orZero() + countersDTO.statusCounter?.qtyEndless.orZero())
        countersViewModel.updateSecondCount(countersDTO.statusCounter?.qtyOnGoingAssignable)
    }

    // The endless and new entries are only listed on the first page, ahead of the items
    fun getAssignablePriorityTechPacks(items: List<SCProductItemDTO>, qtyEndless: Int?, qtyNew: Int?, page: Int): List<AssignableService> {
        // For example, qtyEndless 2, qtyNew 0, page 1 and three items give ENDLESS(2) followed by
        // three item entries. The same input on page 2 gives only the three item entries.
        val endless = qtyEndless.orZero()
        val new = qtyNew.orZero()

        val endlessItem = if (endless > 0 && page == 1) AssignableService(null, endless, AssignableService.Type.ENDLESS) else null
        val newItem = if (new > 0 && page == 1) AssignableService(null, new, AssignableService.Type.NEW) else null

        val models = items.map { it.toSCProductItem() }.map {
            AssignableService(
                item = it,
                quantity = 1,
                type = null
            )
        }

        return listOfNotNull(
            endlessItem,
            newItem
        ) + models
    }

    /**
     * This is a blank entry with no item, zero quantity and no type.
     */
    override fun createNew() = AssignableService(item = null, quantity = 0, type = null)

    private fun Int?.orZero() = this ?: 0

    // Deletion is not supported for assignable services
    override fun deleteItem(item: AssignableService, completion: (Boolean, Throwable?) -> Unit) {
    }

}
