/*
 * Loads the client type options for the current country and passes them to a listener. update
 * requests the client model from the i18n service. On success, the options of the field named
 * "type" are assigned to types, and its setter notifies the listener. Failures are ignored.
 */
package com.dorrodor.installer.automationsystems.listmodel.client

import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.business.mappers.toModelItem
import com.dorrodor.business.model.ModelItem.SpinnerOption
import com.dorrodor.business.model.installer.Client
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.utils.handleCall

class ClientsFiltersViewModel(private val typesLoadedListener: (types: Array<SpinnerOption>) -> Unit) :
	ModelFiltersViewModel<Client>() {

	// Filters:

	var types: Array<SpinnerOption> = arrayOf()
		set(value) {
			field = value
			// The setter notifies the listener on every assignment, even when the new array is
			// empty.
			typesLoadedListener(value)
		}



	// Requesting lists:

	override fun update() {
		handleCall(JWServicesFactory.i18nService.getClientModel(country ?: ""), {
			// When no field is named "type", types becomes empty and the spinner shows only its
			// all-types entry.
			types = it.item.map { it.toModelItem() }.firstOrNull { it.name == "type" }?.spinnerOptions.orEmpty().toTypedArray()
		}, {})
	}
}
