/*
 * Searches for installers or organizations near an access point and pairs the chosen one with it.
 * search stores the results and toggles the bound empty-state visibility. pair then runs these
 * steps in order: an online check, a device lookup that captures the crypto key, the pair request,
 * a whitelist update with a fresh one-time key, and sending that key, encrypted, to the service.
 * Set installerOrOrganization or email before calling pair. Errors and completion are reported
 * through Listener.
 */
package com.dorrodor.users.viewmodel

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.request.accesspoint.AccessPointPairInstallerRequest
import com.brivemex.sdk.api.services.accessautomation.request.device.SendOTKRequest
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO
import com.brivemex.sdk.ble.accessautomation.negotiation.business.message.request.device.model.JWBLEWhitelistItem
import com.obmebex.sdk.security.SCSDKSecurity
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.business.NegotiatorsPool
import com.dorrodor.business.WhitelistItemsUpdater
import com.dorrodor.business.mappers.toDevice
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.business.model.user.User
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import com.dorrodor.utils.handleCall

class AddInstallerViewModel(
	val user: User,
	val accessPoint: AccessPoint
) : BaseObservable() {
	var listener: Listener? = null
	var nearbyInstallersAndOrganizations: List<NearbyInstallerOrOrganizationDTO> = listOf()
	var searchRadiusInKilometers: Int = 5
	var installerOrOrganization: NearbyInstallerOrOrganizationDTO? = null
	@Bindable
	var emptyCollectionVisibility: Int = View.VISIBLE
		set(value) {
			field = value
			// Notifies data binding so that views bound to emptyCollectionVisibility refresh.
			notifyPropertyChanged(BR.emptyCollectionVisibility)
		}
	var email: String? = null
	private var apiDeviceInfo: Device? = null

	fun search(
		completion: () -> Unit,
		onNoAddressFound: () -> Unit
	) {
		// If either coordinate is missing, no request is made and only onNoAddressFound runs, not
		// completion.
		if (accessPoint.latitude != null && accessPoint.longitude != null) {
			handleCall(
				call = JWServicesFactory.AccessAutomation.organizationService.getNearbyInstallersAndOrganizations(
					searchRadiusInKilometers,
					accessPoint.latitude,
					accessPoint.longitude
				),
				onSuccess = {
					nearbyInstallersAndOrganizations = it.items.toList()
					emptyCollectionVisibility = if (nearbyInstallersAndOrganizations.isEmpty()) View.VISIBLE else View.GONE
					completion.invoke()
				},
				onError = {
					emptyCollectionVisibility = View.VISIBLE
					completion.invoke()
				}
			)
		} else {
			onNoAddressFound.invoke()
		}
	}

	fun pair() {
		if (!SCUtils.isNetworkAvailable()) {
			// always need to be online to add a new installer
			notifyError(R.string.accessPoint_details_error_mobileOffline_onlineRequired)
			return
		}

		val item = NegotiatorsPool.getItem(accessPoint)
		// Pairing proceeds if a pooled negotiator for this access point is connected or the access
		// point reports itself online. The device is loaded first because its crypto key is needed
		// later to encrypt the one-time key.
		if ((item?.negotiator != null && item.negotiator!!.isConnected) || accessPoint.isOnline) {
			loadDevice { executePair() }
		} else {
			notifyError(R.string.accessPoint_details_whitelist_accessPointOffline)
		}
	}

	private fun loadDevice(proceed: () -> Unit) {
		val scId = accessPoint.device?.scId
		// Without a scId the device cannot be fetched, so pairing stops with a generic error.
		if (scId != null) {
			handleCall(
				JWServicesFactory.AccessAutomation.deviceService.getDevice(scId),
				onSuccess = {
					apiDeviceInfo = it.item?.toDevice()
					proceed()
				},
				onError = { notifyError(R.string.error_generic_message, it) }
			)
		} else {
			notifyError(R.string.error_generic_message)
		}
	}

	private fun executePair() {
		val installerOrOrganization = installerOrOrganization
		// The selection's id goes into exactly one slot: the second if it is an organization,
		// otherwise the first. With nothing selected, both are null and only email identifies the
		// target.
		val request = AccessPointPairInstallerRequest(
			if (installerOrOrganization?.type != NearbyInstallerOrOrganizationDTO.Type.organization) {
				installerOrOrganization?.id
			} else {
				null
			},
			if (installerOrOrganization?.type == NearbyInstallerOrOrganizationDTO.Type.organization) {
				installerOrOrganization?.id
			} else {
				null
			},
			email
		)

		handleCall(
			call = JWServicesFactory.AccessAutomation.accessPointService.pairInstallerToAccessPoint(
				accessPoint.scId!!,
				request
			),
			onSuccess = { res ->
				val uuidm = res.item?.getUuidm()
				if (uuidm != null) {
					// The uuidm from the pair response becomes the identifier of the whitelist
					// entry written next.
					sendOtk(uuidm)
				} else {
					notifyError(R.string.error_generic_message)
				}
			},
			onError = { notifyError(R.string.error_generic_message, it) }
		)
	}

	private fun sendOtk(uuidm: String) {
		// The plain key is written to the access point through the whitelist update. Only after
		// that succeeds is it sent to the service, encrypted with the device's crypto key.
		val otk = SCSDKSecurity.getInstance().generateOTK()
		WhitelistItemsUpdater(
			accessPoint,
			listOf(
				JWBLEWhitelistItem(
					uuidm,
					otk,
					JWBLEWhitelistItem.KeyType.ONE_TIME_KEY
				)
			),
			completion = { isSuccess ->
				if (isSuccess) {
					// The explicit email takes precedence over the selection's email, and
					// organizationId is filled only for organizations.
					val otkRequest = SendOTKRequest.Builder()
						.email(email ?: installerOrOrganization?.email)
						.organizationId(
							if (installerOrOrganization?.type == NearbyInstallerOrOrganizationDTO.Type.organization) {
								installerOrOrganization?.id
							} else {
								null
							}
						)
						.otk(SCSDKSecurity.getInstance().encryptOTK(otk, apiDeviceInfo?.cryptoKey))
						.build()

					handleCall(
						call = JWServicesFactory.AccessAutomation.accessPointService
							.sendOtkInstallerForAccessPoint(
								accessPoint.scId!!,
								otkRequest!!
							),
						onSuccess = { listener?.onPairCompleted() },
						onError = { notifyError(R.string.error_generic_message, it) }
					)
				} else {
					notifyError(R.string.error_generic_message)
				}
			}
		).update()
	}

	private fun notifyError(resId: Int, error: Throwable? = null) {
		// The listener gets the error's label, which is null when no error is passed, together
		// with the string resource.
		listener?.onShowError(error?.getJWErrorMessageLabel(), resId)
	}

	interface Listener {
		fun onShowError(error: String?, messageResId: Int)

		fun onPairCompleted()
	}
}
