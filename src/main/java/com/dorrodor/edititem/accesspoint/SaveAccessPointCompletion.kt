/*
 * Runs after an earlier save step and passes any error from that step straight to the completion;
 * otherwise it sends the access point to the service. Outside installer mode, a non-owner's save
 * updates only the remote-control settings. In every other case, a full request carrying the
 * address, type, installation date and, for non-smart items, components is either inserted or
 * updated. Success flows to SaveAccessPointResultHandler together with
 * willSaveComponentsAndDetails and the completion, while failures reach the completion through
 * SaveFailureCallback or SaveFailureForwarder.
 */
package com.dorrodor.edititem.accesspoint

import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointRequest
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.AccessPointDetailsResposne
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.RemoteControlSettingsDTO
import com.brivemex.sdk.api.services.accessautomation.response.intervention.model.InterventionDTO
import com.dorrodor.SCApplication
import com.dorrodor.business.mappers.toAddressInformationRequest
import com.dorrodor.business.mappers.toCategoryTypeDTO
import com.dorrodor.business.mappers.toTypologyTypeDTO
import com.dorrodor.business.model.address.AddressInformation
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import com.dorrodor.utils.handleCall
import io.reactivex.rxjava3.core.Single
import org.joda.time.DateTimeZone
import org.joda.time.format.ISODateTimeFormat

internal class SaveAccessPointCompletion(private val completion: (Throwable?) -> Unit, private val viewModel: AccessPointEditItemViewModel, private val willSaveComponentsAndDetails: Boolean) : (Throwable?) -> Unit {
	override fun invoke(throwable: Throwable?) {
		// The early return keeps a failed previous step from triggering any network call.
		if (throwable != null) {
			completion(throwable)
			return
		}
		// One handler serves both branches; the full-save branch wraps it in OnSavedCallback.
		val onAccessPointSaved = SaveAccessPointResultHandler(viewModel, willSaveComponentsAndDetails, completion)
		// Outside installer mode, a non-owner's request carries only the id, place id and
		// remote-control settings.
		if (!AvailableFeaturesChecker.isInstallerMode() && !viewModel.item.iAmTheOwner()) {
			val request = AccessPointRequest.Builder().id(viewModel.item.scId).placeId(viewModel.item.place?.scId).remoteControlSettings(RemoteControlSettingsDTO().also {
				it.enabled = viewModel.checkDistanceEnabled
				it.automaticControlWhenInRange = viewModel.checkDistanceAutomatically
				it.distance = viewModel.maximumDistanceOnRemoteControl
			}).build()
			// Success goes directly to the shared handler, without OnSavedCallback, and failures
			// go to SaveFailureCallback.
			handleCall(viewModel.accessPointService.updateAccessPointRemoteControlSettings(viewModel.item.scId, request), onAccessPointSaved, SaveFailureCallback(completion))
		} else {
			// With the same address, the address is taken from the visible site or place
			val addressInformation: AddressInformation? = if (!viewModel.useSameAddress) {
				// When the same address is not used, the item's own address fields are sent.
				viewModel.item
			} else if (viewModel.isSiteVisible) {
				viewModel.item.site
			} else if (viewModel.isPlaceVisible) {
				viewModel.item.place
			} else {
				// With the same address but neither site nor place visible, the address falls back
				// to the item itself.
				viewModel.item
			}
			// The smart type is not sent when updating an existing smart access point
			val requestBuilder = AccessPointRequest.Builder().id(viewModel.item.scId).siteId(viewModel.item.site?.scId).placeId(viewModel.item.place?.scId).name(viewModel.item.name?.trim()).category(viewModel.category?.toCategoryTypeDTO()).typology(viewModel.typology?.toTypologyTypeDTO()).setAddressInformationRequest(addressInformation?.toAddressInformationRequest()).type(if (viewModel.isSmart && !viewModel.isNew()) null else if (viewModel.type?.isSmart == true) viewModel.type?.id else null).nonSmartType(if (viewModel.otherTypeSelected || viewModel.type?.isSmart != false) null else viewModel.type?.id).otherType(if (!viewModel.otherTypeSelected) null else viewModel.item.otherType).installationDate(viewModel.item.installationDate?.toString(ISODateTimeFormat.dateTime().withLocale(Settings.get(SCApplication.getStaticInstance().applicationContext).getAppLocale()).withZone(
					DateTimeZone.UTC))).remoteControlSettings(RemoteControlSettingsDTO().also {
				// Both branches send the same three remote-control values.
				it.enabled = viewModel.checkDistanceEnabled
				it.automaticControlWhenInRange = viewModel.checkDistanceAutomatically
				it.distance = viewModel.maximumDistanceOnRemoteControl
			})
			// Components are attached only for non-smart items. Each component for which
			// isComponentAdded is true is marked INSERTED; the others carry a null intervention
			// type.
			if (!viewModel.item.isSmart) {
				requestBuilder.components(viewModel.componentsAndDetailsViewModel.getComponentsForNonSmartSave().map {
					InterventionDTO.ComponentDTO(it.serialNumber, it.model, it.brand, it.type, null, it.scId, it.isActive, if (viewModel.componentsAndDetailsViewModel.isComponentAdded(it)) InterventionDTO.ComponentInterventionType.INSERTED else null, it.recognizedComponentTypeId)
				}.toTypedArray())
			}
			// The request is built after the optional components step, so any components are
			// included.
			val request = requestBuilder.build()
			val service = viewModel.accessPointService
			// New items go to the smart or non-smart insert endpoint, chosen by isSmart; existing
			// items are updated by id.
			val call: Single<AccessPointDetailsResposne> = if (viewModel.isNew()) {
				if (viewModel.isSmart) service.insertAccessPoint(request) else service.insertNonDorroDorPoint(request)
			} else {
				// Precondition: an existing item has a non-null scId, because the !! throws
				// otherwise.
				service.updateAccessPoint(viewModel.item.scId!!, request)
			}
			// This branch reports errors through SaveFailureForwarder, unlike the
			// remote-control-only branch.
			handleCall(call, OnSavedCallback(onAccessPointSaved), SaveFailureForwarder(completion))
		}
	}
}
