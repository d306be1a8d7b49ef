/*
 * Fetches the supplier model for the current country and hands the spinner options of its
 * "typology" item to the listener given at construction. update() passes the result to the types
 * setter, which stores it and then notifies the listener.
 */
package com.dorrodor.intervention.viewmodel

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toModelItem
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.intervention.Intervention
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.utils.handleCall

/**
 * Intervention Data View Model
 */
class InterventionsViewModel(private val typesLoadedListener: (types: Array<ModelItem.SpinnerOption>) -> Unit) : ModelFiltersViewModel<Intervention>() {

    var types: Array<ModelItem.SpinnerOption> = emptyArray()
        set(value) {
            field = value
            typesLoadedListener(value)
        }

    override fun update() {
        JWServicesFactory.getI18nService().getSupplierModel(country ?: "").handleCall(
                {
                    // With no "typology" item or no options, types becomes empty and the listener
                    // still fires; on error nothing changes.
                    types = it.item.map { it.toModelItem() }.firstOrNull { it.name == "typology" }?.spinnerOptions?.toTypedArray() ?: emptyArray()
                },
                onError = { })
    }
}
