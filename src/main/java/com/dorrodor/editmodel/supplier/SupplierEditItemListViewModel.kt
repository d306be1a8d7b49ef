/*
 * Loads, describes and saves a supplier through the suppliers and i18n services for the generic
 * model edit flow. loadItem supplies the current attribute values and loadFullModel the field
 * model for a country. customizeModel can lock every field. save sends the filtered attributes and
 * replaces the held item with the server's result.
 */
package com.dorrodor.editmodel.supplier

import android.content.Context
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.SuppliersServiceDao
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.business.mappers.toSupplier
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.installer.Supplier
import com.dorrodor.editmodel.ModelEditItemListViewModel
import com.dorrodor.utils.handleCall

class SupplierEditItemListViewModel(supplier: Supplier, listener: (List<ModelItem>) -> Unit, onFatalError: () -> Unit): ModelEditItemListViewModel<Supplier>(supplier, listener, onFatalError) {

    private val suppliersService: SuppliersServiceDao = JWServicesFactory.AccessAutomation.suppliersService

    var isOrganizationInstallerNonAdmin = false

    override fun loadItem(completion: (mapAttributes: Map<String, Any?>) -> Unit) {
        // A supplier without an scId is new, so there is nothing to fetch and the form starts from
        // an empty map. A failed fetch also falls back to an empty map.
        if (this.item.scId == null) {
            completion(emptyMap<String, Any>())
        } else {
            handleCall(
                suppliersService.getSupplier(this.item.scId!!),
                { it.item.let { completion(it.toMutableMap()) } },
                { completion(emptyMap<String, Any>()) }
            )
        }
    }

    override fun loadFullModel(country: String?, completion: (modelItems: List<ModelItemDTO>?) -> Unit) {
        handleCall(
            i18nService.getSupplierModel(country ?: ""),
            { completion(it.item) },
            { completion(null) }
        )
    }

    override fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit) {
        loadAllSupportedCountries(proceed, onError)
    }

    override fun customizeModel() {
        super.customizeModel()

        // if the current user is an organization installer (non-admin) the entire model should be read-only:
        if (isOrganizationInstallerNonAdmin) {
            // Runs after super.customizeModel, so the read-only setting overrides whatever the
            // base step set on each field.
            fullModel.forEach { it.readonly = true }
        }
    }

    override fun save(context: Context?, filteredMap: MutableMap<String, Any?>, onSuccess: (Supplier) -> Unit, onError: (Throwable) -> Unit) {
        handleCall(
            suppliersService.saveSupplier(filteredMap),
            {
                // Keeping the saved copy means a later loadItem uses the scId returned by the
                // server.
                item = it.item.toSupplier()
                onSuccess(item)
            },
            { onError(it) }
        )
    }

}
