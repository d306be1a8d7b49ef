/*
 * Loads the supplier type options for the current country and keeps them in types. Each assignment
 * to types, including the empty fallback, is passed on to the listener given in the constructor.
 */
package com.dorrodor.installer.automationsystems.listmodel.supplier

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toModelItem
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.utils.handleCall

class SuppliersFiltersViewModel(
    private val typesLoadedListener: (Array<ModelItem.SpinnerOption>) -> Unit
) : ModelFiltersViewModel<Supplier>() {

    var types = emptyArray<ModelItem.SpinnerOption>()
        set(value) {
            field = value
            typesLoadedListener(value)
        }
    override fun update() {
        handleCall(
            JWServicesFactory.i18nService.getSupplierModel(country?: ""),
            {
                // Only the model item named "typology" supplies options. If it is absent or has no
                // options, types becomes empty.
                types = it.item.map { it.toModelItem() }.find { it.name == "typology" }?.spinnerOptions?.toTypedArray()?: emptyArray()
            },
            {}
        )
    }
}
