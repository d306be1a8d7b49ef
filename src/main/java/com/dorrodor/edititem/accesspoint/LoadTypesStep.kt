/*
 * Settles the edit item's type once the type lists are available, tells listeners, then completes.
 * With an other type set, the current type is left as it is; otherwise a non-smart type id is
 * looked up in extraNonSmartTypes, or else scTypeId is looked up in allTypes, where a match also
 * rebuilds firmwares. Non-smart items then fetch installation status and reload components before
 * reporting true, while smart items report true at once.
 */
package com.dorrodor.edititem.accesspoint

internal class LoadTypesStep(
    private val viewModel: AccessPointEditItemViewModel,
    private val completion: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        viewModel.filterListForSelectedCategoryTypology()
        // Must be set before the branch below, which skips every type lookup while an other type
        // is present.
        viewModel.otherTypeSelected = viewModel.item.otherType != null
        if (!viewModel.otherTypeSelected) {
            if (viewModel.item.nonSmartType != null) {
                viewModel.type = viewModel.extraNonSmartTypes.firstOrNull { it.id == viewModel.item.nonSmartType }
            } else {
                val types = viewModel.allTypes
                viewModel.type = types.firstOrNull { it.id == viewModel.item.scTypeId }
                // A missing id leaves type null and keeps the previous firmwares list, since it is
                // only replaced on a match.
                if (viewModel.type != null) {
                    // firmwares are the types sharing category, board type and configuration with the selected one
                    val firmwares = types.mapNotNull { item ->
                        if (
                            (item.category == viewModel.type?.category)
                            && (item.boardType == viewModel.type?.boardType)
                            && (item.configuration == viewModel.type?.configuration)
                        ) {
                            item
                        } else {
                            null
                        }
                    }
                    viewModel.firmwares = firmwares
                }
            }
        }
        // Listeners fire only after type and firmwares are settled.
        viewModel.onTypesChanged?.invoke()
        viewModel.onTypeChanged?.invoke(viewModel)
        if (!viewModel.item.isSmart) {
            viewModel.componentsAndDetailsViewModel.type = viewModel.type
            viewModel.componentsAndDetailsViewModel.getInstallationStatus(
                completion = LoadTypesInstallationStatusCallback(viewModel, completion),
            )
        } else {
            completion(true)
        }
    }
}
