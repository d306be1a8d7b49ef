/*
 * Describes a localized group of access point items read with Gson, where the JSON keys "class",
 * "label", "item" and "visibility" map to renamed properties and each nested item carries a code,
 * description and address.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AccessPointParameterLocalizationDTO(
    @SerializedName("class")
    val clazz: ItemClass,
    @SerializedName("label")
    val groupDescription: String,
    @SerializedName("item")
    val items: List<Item>,
    @SerializedName("visibility")
    val visibility: AccessPointParameterDTO.DetailConditionDTO?
):Serializable {

    /**
     * Gson matches the JSON "class" string to these constants by name.
     */
    enum class ItemClass{ BUS2EASY_SAFETIES, BUS2EASY_COMMANDS, BUS2EASY_ENCODER, INTERCOM }

    /**
     * One entry of the group; its JSON "description" key fills itemDescription.
     */
    data class Item(
        val code: Int,
        @SerializedName("description")
        val itemDescription: String,
        val address: String
    ):Serializable
}
