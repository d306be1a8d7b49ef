/*
 * Supplies client-specific data to the shared edit list view model: the existing client's field
 * map, the client field model for a country, the supported countries, and the save request. Every
 * service call reports back through handleCall success and failure callbacks, which forward to the
 * given completion.
 */
package com.dorrodor.editmodel.client

import android.content.Context
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.i18n.response.CountryDTO
import com.brivemex.sdk.api.services.i18n.response.ModelItemDTO
import com.dorrodor.business.mappers.toClient
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.installer.Client
import com.dorrodor.editmodel.ModelEditItemListViewModel
import com.dorrodor.utils.handleCall

class ClientEditItemListViewModel(
    client: Client,
    listener: ((List<ModelItem>) -> Unit),
    onFatalError: (() -> Unit)
) : ModelEditItemListViewModel<Client>(client, listener, onFatalError) {

    private val siteService = JWServicesFactory.AccessAutomation.siteService

    override fun loadItem(completion: (Map<String, Any?>) -> Unit) {
        // A client with no scId starts from an empty map. A failed fetch also yields an empty map
        // rather than an error.
        if (item.scId == null) {
            completion(mapOf())
            return
        }
        siteService.getClientMap(item.scId!!).handleCall(
            { response ->
                completion(response.item.toMutableMap())
            },
            { completion(mapOf()) }
        )
    }

    override fun loadFullModel(country: String?, completion: (List<ModelItemDTO>?) -> Unit) {
        // A null country is sent as an empty string, and a failed call passes null to completion.
        i18nService.getClientModel(country ?: "").handleCall(
            {
                completion(it.item)
            },
            {
                completion(null)
            }
        )
    }

    override fun loadCountries(proceed: (List<CountryDTO>) -> Unit, onError: () -> Unit) {
        loadAllSupportedCountries(proceed, onError)
    }

    override fun customizeModel() {
        super.customizeModel()
        // This runs after the base customization, so a non-editable client ends with every model
        // item read-only.
        if (!item.isEditable) {
            fullModel.forEach { modelItem -> modelItem.readonly = true }
        }
    }

    override fun save(
        context: Context?,
        filteredMap: MutableMap<String, Any?>,
        onSuccess: (Client) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        siteService.saveClient(filteredMap).handleCall(
            { result ->
                item = result.item.toClient()
                // The saved client replaces item, and its scId is written into map so the map
                // holds the id returned by the save.
                map["id"] = item.scId
                onSuccess(item)
            },
            { onError(it) }
        )
    }
}
