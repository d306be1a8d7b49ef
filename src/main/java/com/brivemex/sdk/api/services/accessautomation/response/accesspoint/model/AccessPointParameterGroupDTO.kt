package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Un gruppo di parametri
 *
 * @property id id identificativo del gruppo
 * @property clazz classe del gruppo
 * @property description descrizione del gruppo
 * @property position numero che indica la posizione del gruppo
 * @property category categoria del gruppo di parametri
 * @property icon nome dell'icona del gruppo
 * @property isSubClass se il gruppo è una sottoclasse
 * @property addBoardType flag "addBoardtype" del gruppo
 * @property relatedCommands lista dei comandi correlati al gruppo
 * @property extraParameters lista dei parametri aggiuntivi del gruppo
 */
data class AccessPointParameterGroupDTO(
    val id: String,
    val isSubClass: Boolean?,
    val description: String?,
    @SerializedName("class")
    val clazz: String?,
    @SerializedName("addBoardtype")
    val addBoardType: Boolean,
    val position: Int?,
    val category: AccessPointDTO.Category?,
    val relatedCommands: List<AccessPointCommandForParameterGroupDTO>?,
    val extraParameters: List<AccessPointExtraParameterDTO>?,
    val icon: String? = null
) : Serializable
