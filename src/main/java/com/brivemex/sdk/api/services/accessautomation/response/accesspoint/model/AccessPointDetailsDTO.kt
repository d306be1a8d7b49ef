/*
 * Holds the detailed description of an access point, extending AccessPointCommonDTO with
 * dimensions, input/output lists, linked users and site, camera settings, cycle counters and motor
 * data, mapped from JSON through Gson. Every property is nullable and starts as null, so any key
 * absent from the payload simply leaves its property null. Physical sizes use the nested
 * ValueMeasureDTO, which keeps a number together with its um string.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteDetailsDTO
import com.brivemex.sdk.api.services.authentication.response.UserDTO

class AccessPointDetailsDTO : AccessPointCommonDTO() {
	var movingDoorWeight: ValueMeasureDTO? = null
	var passageWidth: ValueMeasureDTO? = null
	var passageHeight: ValueMeasureDTO? = null
	var gapWidth: ValueMeasureDTO? = null
	var glassType: String? = null
	var wallWidth: ValueMeasureDTO? = null
	var wallHeight: ValueMeasureDTO? = null
	var poleLength: ValueMeasureDTO? = null
	var bollardDistance: ValueMeasureDTO? = null
	var installationDate: String? = null
	var activeLogicalInputs: List<Int>? = null
	var activePhysicalInputs: List<Int>? = null
	var activeOutputs: List<Int>? = null
	var subscribedEncoders: List<Int>? = null
	var subscribedIntercom: List<Int>? = null
	var subscribedSecurityBus2Easy: List<Int>? = null
	var subscribedCommandBus2Easy: List<Int>? = null
	var accessoryTypes: List<AuxDTO>? = null
	var documents: List<String>? = null
	var userHE: UserDTO? = null
	var site: SiteDetailsDTO? = null
	var installer: UserDTO? = null
	var cameraLink: String? = null
	var cameraUsername: String? = null
	var cameraPassword: String? = null
	var notes: String? = null
	var totalCyclesNumber: Long? = null
	var cyclesNumber: Long? = null
	var components: List<AccessPointComponentWithRecognizedTypeDTO>? = null
	var logicalStatus: Int? = null
	var logicalStatusEditableValue: String? = null
	var hasWizard: Boolean? = null
	/**
	 * Gson reads and writes this property under the JSON key "multipleMotorFields", not "motors",
	 * so renaming the property does not change the wire format.
	 */
	@SerializedName("multipleMotorFields")
	var motors: AccessPointDTO.MotorsDTO? = null
	var type: String? = null
	var nonSmartType: String? = null
	var travelDirection: Double? = null
	var numberFixedDoors: Double? = null
	var numberMovingDoors: Double? = null
	var modfun: Int? = null
	var out1: Boolean? = null
	var out2: Boolean? = null

	/**
	 * Both parts are optional; a measure sent without a value or um keeps that part null.
	 */
	class ValueMeasureDTO(var um: String? = null, var value: Double? = null)
}
