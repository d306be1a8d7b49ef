/*
 * Sets up the shared assign screen for priority tech support and sends the assignment request
 * through the business model service. Whether an installer is preselected controls what the empty
 * view shows. assignPriorityTech builds one of two request shapes, depending on whether the chosen
 * service has a type. Either way, it reports the outcome through one completion.
 */
package com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech

import android.view.View
import com.brivemex.sdk.api.services.digitalservice.request.AssignEnterpriseServiceRequest
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.utils.handleCall


class AssignPriorityTechViewModel(
    private val businessItem: SCProductCommon, val isInstallerPreselected: Boolean,
    listener: (List<BaseAssignViewModel.AssignableService>) -> Unit
) : BaseAssignViewModel(businessItem, listener) {

    override var noItemsImage: Int = R.drawable.ic_business_priority_tech_support

    override var noItemsTitle: Int = R.string.businessModel_assignPriorityTech_noItems

    override var noItemsDetails: Int = R.string.common_label_assignPriorityTech_goToWallet

    override var labelAddButton: Int = R.string.common_label_BUSINESS_WALLET

    override var headerLayout: Int = R.layout.base_assign_header

    override fun resetEmptyView() {
        // Details show only when an installer is preselected, and the add button also needs an
        // empty list; for example, preselected with three items shows the details but hides the
        // button. Both are set before the base reset runs.
        descriptionNoItemsVisiblity = if (isInstallerPreselected) View.VISIBLE else View.GONE
        addButtonVisibility = if (isInstallerPreselected && isEmpty()) View.VISIBLE else View.GONE
        super.resetEmptyView()
    }

    fun assignPriorityTech(
        item: AssignableService, installerId: String?, completion: ((Throwable?) -> Unit)
    ) {
        // A typed service is sent with no service id, passing installerId positionally as the
        // second argument; completion gets null on success or the call's error.
        if (item.type != null) {
            val body = AssignEnterpriseServiceRequest(
                null, installerId, businessItem.type?.value, isInstallerPreselected = isInstallerPreselected
            )

            handleCall(
                call = businessModelService.assignEnterpriseService(body),
                onSuccess = {
                    completion(null)
                },
                onError = {
                    completion(it)
                })

        } else {
            // An untyped service needs an item id; without one, completion gets a bare Throwable
            // and no request is made.
            if (item.item?.id == null) {
                completion(Throwable())
                return
            }
            val body = AssignEnterpriseServiceRequest(
                serviceId = item.item?.id,
                referenceId = installerId,
                type = businessItem.type?.value,
                isInstallerPreselected = isInstallerPreselected
            )
            handleCall(
                call = businessModelService.assignEnterpriseService(body), onSuccess = {
                    completion(null)
                }, onError = {
                    completion(it)
                })
        }


    }
}
