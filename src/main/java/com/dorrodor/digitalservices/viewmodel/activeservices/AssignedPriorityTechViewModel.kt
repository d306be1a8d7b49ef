/*
 * Lists, page by page, the active enterprise services of the product type held by the given
 * business item, and lets one be unassigned. Each page request runs through handleCall, and its
 * result or an empty list goes to the completion that loadPage receives. On page one the status
 * counters are requested first and written into countersViewModel, and only then is the page
 * fetched, so the counters and the first page of the list are refreshed together. Removing an
 * assignment builds a request from the item's id and the business item's type.
 */
package com.dorrodor.digitalservices.viewmodel.activeservices

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.digitalservice.request.AssignEnterpriseServiceRequest
import com.brivemex.sdk.api.services.digitalservice.response.ServiceStatusDTO
import com.brivemex.sdk.api.services.digitalservice.response.StatusAndSubstatusCountersDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.digitalservice.toSCProductItem
import com.dorrodor.business.mappers.digitalservice.toSCProductTypeDTO
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listview.common.CountersViewModel
import com.dorrodor.utils.handleCall

class AssignedPriorityTechViewModel(
    private val businessItem: SCProductCommon,
    listener: ((List<SCProductItem>) -> Unit)? = null,
) : ModelListViewModel<SCProductItem>(listener) {

    companion object {
        /**
         * Builds the view model with the business item, because the view model has no no-argument
         * constructor; any other class requested goes to the default create.
         */
        class Factory(private val businessItem: SCProductCommon) : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                if (modelClass.isAssignableFrom(AssignedPriorityTechViewModel::class.java)) {
                    @Suppress("UNCHECKED_CAST")
                    return AssignedPriorityTechViewModel(businessItem) as T
                }
                return super.create(modelClass, extras)
            }
        }
    }

    private val businessModelService = JWServicesFactory.AccessAutomation.businessModelService

    /**
     * Holds the same object as the constructor's businessItem; loadPage reads the type from here,
     * while removeAssignmentFromPriorityTech reads it from businessItem.
     */
    val item: SCProductCommon

    val countersViewModel: CountersViewModel = object : CountersViewModel() {
        // Its counts are set by the list's counters call; it has no labels of its own.
        override fun update() {}
        override fun getFirstCountDescriptionLabel(context: Context) = ""
        override fun getSecondCountDescriptionLabel(context: Context) = ""
        override fun getThirdCountDescriptionLabel(context: Context) = ""
        override fun getFourthCountDescriptionLabel(context: Context) = ""
    }

    override var noItemsImage = R.drawable.ic_business_priority_tech_support
    override var noItemsTitle = R.string.businessModel_assignedPriorityTech_noItems
    override var noItemsDetails = 0
    override var headerLayout = R.layout.assigned_priority_tech_header

    init {
        item = businessItem
        forceVisibileHeaderIfEmpty = true
    }

    override fun loadPage(page: Int, completion: (List<SCProductItem>) -> Unit) {
        val serviceType = item.type?.toSCProductTypeDTO()
        // Without a product type no request is made, and the page completes empty.
        if (serviceType == null) {
            completion(emptyList())
            return
        }
        // Kept as a lambda so the page request can be started from either outcome of the counters
        // call on page one, or right away on later pages.
        val fetchPage = {
            handleCall(
                businessModelService.getPagedServiceFiltered(
                    serviceType,
                    ServiceStatusDTO.ACTIVE,
                    null,
                    null,
                    page,
                    pageSize
                ),
                {
                    // Each entry is forced non-null before it is mapped, so a null entry throws
                    // instead of being skipped.
                    completion(it.page.items.map { it!!.toSCProductItem() })
                },
                {
                    // A failed page request reaches the list as an empty page, not as an error.
                    completion(emptyList())
                }
            )
        }
        // Only the first page triggers the extra counters request; later pages go straight to
        // fetchPage.
        if (page == 1) {
            // counters are refreshed with the first page; the page is loaded even if they fail
            handleCall(
                businessModelService.getStatusCounters(serviceType),
                {
                    updateCounters(it.item)
                    fetchPage()
                },
                {
                    fetchPage()
                }
            )
        } else {
            fetchPage()
        }
    }

    override fun createNew(): SCProductItem {
        return SCProductItem()
    }

    override fun deleteItem(item: SCProductItem, completion: (success: Boolean, e: Throwable?) -> Unit) {
        // no delete from this list
    }

    /**
     * Completes with null on success and with a Throwable on failure, so the caller checks for
     * null to know the outcome.
     */
    fun removeAssignmentFromPriorityTech(item: SCProductItem, completion: (e: Throwable?) -> Unit) {
        item.id?.let {
            // Only the service id and the business item's type value are sent; the other two
            // fields are left null.
            val request = AssignEnterpriseServiceRequest(
                it,
                null,
                businessItem.type?.value,
                null
            )
            handleCall(businessModelService.removeEnterpriseService(request),
                { completion(null) },
                { err ->
                    completion(err)
                }
            )
        } ?: run {
            // An item without an id sends no request and completes with a plain Throwable, so the
            // caller still gets an error.
            completion(Throwable())
        }
    }

    private fun updateCounters(countersDTO: StatusAndSubstatusCountersDTO) {
        countersViewModel.updateFirstCount(countersDTO.substatusCounter?.qtyValid)
        countersViewModel.updateSecondCount(countersDTO.substatusCounter?.qtyExpiring)
        // The third count is expired plus grace time, each missing value counted as 0: expired 3
        // and grace null gives 3. When both are null the count is set to null, not 0.
        if (countersDTO.substatusCounter?.qtyExpired != null || countersDTO.substatusCounter?.qtyGraceTime != null) {
            val total = (countersDTO.substatusCounter?.qtyExpired ?: 0) + (countersDTO.substatusCounter?.qtyGraceTime ?: 0)
            countersViewModel.updateThirdCount(total)
        }
        else {
            countersViewModel.updateThirdCount(null)
        }
    }
}
