/*
 * Pages through the installers related to the user for a buy request and loads a purchase code to
 * show alongside them. loadPage fetches one page per call with pageSize, sets isEndReached from
 * the response and passes the mapped users to completion. isLoading is true only while a page
 * request is pending. purchaseCode shows "---" until loadPurchaseCode succeeds, and a failed call
 * leaves that placeholder.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy

import androidx.databinding.Bindable
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.common.ResponseItem
import com.brivemex.sdk.api.common.ResponsePaginatedItems
import com.brivemex.sdk.api.services.authentication.response.UserDTO
import com.brivemex.sdk.api.services.digitalservice.BusinessModelServiceDao
import com.dorrodor.BR
import com.dorrodor.business.mappers.toUser
import com.dorrodor.business.model.user.User
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall

class AskInstallerForBuyViewModel(
    val user: User,
    listener: (items: List<User>) -> Unit
): ModelListViewModel<User>(listener) {
    /**
     * Created once at construction; loadPurchaseCode asks the factory for the service again
     * instead of using this field.
     */
    private val businessModelService: BusinessModelServiceDao = JWServicesFactory.AccessAutomation.getBusinessModelService()

    var isLoading: Boolean = false

    override var noItemsDetails: Int = 0

    @get:Bindable
    var purchaseCode: String = "---"
        set(value) {
            field = value
            // Notifying BR.purchaseCode lets bound views pick up the code when the async call sets
            // it.
            notifyPropertyChanged(BR.purchaseCode)
        }

    fun loadPurchaseCode() {
        handleCall(
            JWServicesFactory.AccessAutomation.getBusinessModelService().getPurchaseCode(),
            { response: ResponseItem<String> ->
                purchaseCode = response.item
            },
            { }
        )
    }

    override fun loadPage(page: Int, completion: (List<User>) -> Unit) {

        isLoading = true

        handleCall(
            businessModelService.getRelatedInstallers(page, pageSize),
            { response: ResponsePaginatedItems<UserDTO> ->

                isEndReached = SCUtils.isEndReached(response.page)
                isLoading = false

                completion(response.page.items.map { it.toUser() })
            },
            {
                // A failure stops further paging, and completion runs only for page 1; for
                // example, an error on page 3 never calls completion.
                isEndReached = true
                isLoading = false

                if (page == 1) {
                    completion(listOf())
                }
            }
        )
    }

    override fun createNew(): User {
        return User()
    }

    override fun deleteItem(item: User, completion: (success: Boolean, error: Throwable?) -> Unit) {}

    fun reload() {
        // This only clears the cached items; no page is requested here.
        items.clear()
    }
}
