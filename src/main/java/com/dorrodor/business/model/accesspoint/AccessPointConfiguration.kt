package com.dorrodor.business.model.accesspoint

import com.dorrodor.business.model.SCGenericModel
import org.joda.time.DateTime

/**
 * scId is only handed to the SCGenericModel constructor and is not a property declared here.
 */
class AccessPointConfiguration (
    /** The config.id */
    scId: String? = null,
    /** The config.description. */
    var name: String? = null,
    /** The accesspoint.description */
    val accessPointName: String? = null,
    /** The accesspoint.id */
    val accessPointScId: String? = null,
    /** The accesspoint.readOnly. readOnly field means:
     * - config can be deleted -> readOnly false  -> is my config
     * - config can be the current (applying) config -> readOnly false -> is my config
     * - readOnly is true means we are applying a config and I don't want to modify it (all fields grayed out)
     */
    val amIReadOnly: Boolean = false,
    /** The accesspoint.category */
    val accessPointCategory: AccessPoint.Category? = null,
    /** The accesspoint.typology */
    val accessPointTypology: AccessPoint.Typology? = null,
    /** The accesspoint.board.type */
    val accessPointBoardType: String? = null,
    /** The accesspoint.board.configuration */
    val accessPointBoardConfiguration: String? = null,
    /** The accesspoint firmware */
    val accessPointFirmware: String? = null,
    /** The accesspoint.datetime. */
    val date: DateTime? = null,
    /** The site to which this accesspoint belong. */
    val siteName: String? = null,
    /** The client (Full Name). */
    val clientFullName: String? = null,
    /** The command parameters of the accesspoint configuration. */
    var parameters: List<AccessPointParameter> = emptyList()
): SCGenericModel(scId)
