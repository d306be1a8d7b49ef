/*
 * Describes one access point, adding to AccessPointCommonDTO its site, classification and status
 * enums, radio transmitter info and motor door dimensions. The nested types are plain holders
 * filled by Gson from JSON, and @SerializedName fixes the JSON strings where they differ or must
 * be pinned. MotorsDTO is a LinkedList of MotorDTO whose overrides only pass through to
 * LinkedList.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName
import com.brivemex.sdk.api.services.accessautomation.response.radiotransmitters.RadioTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.site.model.SiteAndClientDTO

import java.util.LinkedList

class AccessPointDTO: AccessPointCommonDTO() {

    /**
     * Constants are lowercase, and Gson matches enum names case-sensitively, so JSON must carry
     * these exact lowercase strings.
     */
    enum class Typology {
        none,
        swing,
        sliding,
        tilting,
        sectional,
        folding,
        balanced,
        revolving,
        barrier,
        bollard,
        generic,
        neutral,
        ;
    }

    enum class Manufacturer {
        UNKNOWN,
        FAAC,
        DAAB,
        MAGNETIC,
        ROSSI,
        ;
    }

    enum class Category {
        UNKNOWN,
        GATE,
        DOOR,
        BARRIER,
        GARAGE,
        BOLLARD,
        MULTICOM,
        MULTIUSE,
    }

    enum class MaintenanceStatus {
        WORKING,
        MAINTENANCE_PENDING,
        MAINTENANCE,
        SAVING_PARAMETERS,
        MAINTENANCE_PARAMETERS_PENDING,
        END_MAINTENANCE_PENDING,
    }

    enum class FirmwareUpdateStatus {
        WORKING,
        PENDING_APPROVAL,
        PLANNED_UPDATE,
        DOWNLOADING,
        UPDATING
    }

    enum class DataStatusDTO(val value: String) {
        @SerializedName("ACTIVE") ACTIVE("ACTIVE"),
        @SerializedName("PENDING") PENDING("PENDING"),
        @SerializedName("NOT_SUPPORTED") NOT_SUPPORTED("NOT_SUPPORTED"),
        @SerializedName("DELETE") DELETE("DELETE"),
        @SerializedName("OTHER") OTHER("OTHER"),
        ;
    }

    class RadioInfoDataDTO (
        val lastRtxReceived : Int?,
        val radioType: RadioTypeDTO?,
        val maxRtx: Int?,
        val maxIdxOnAp: Int?,

        @SerializedName("sitecode")
        val sitecodes : List<String>?,
    )

    class RadioInfoDTO(
        val hasRadio: Boolean?,
        val dataStatus: DataStatusDTO?,
        val data: RadioInfoDataDTO?,
    )


    /**
     * Stays null until deserialization or a caller sets it.
     */
    var site: SiteAndClientDTO? = null

    class MotorDTO {
        var doorHeight: AccessPointDetailsDTO.ValueMeasureDTO? = null
        var doorWeight: AccessPointDetailsDTO.ValueMeasureDTO? = null
        var doorWidth: AccessPointDetailsDTO.ValueMeasureDTO? = null
    }

    /**
     * Each override below calls super with no change, so every operation behaves as in LinkedList.
     */
    class MotorsDTO : LinkedList<MotorDTO>() {

        override val size: Int
            get() = super.size
        /**
         * contains, indexOf, lastIndexOf and remove compare with equals. MotorDTO defines no
         * equals, so only the same instance matches, not a motor with equal dimensions.
         */
        override fun contains(element: MotorDTO): Boolean {
            return super.contains(element)
        }

        override fun indexOf(element: MotorDTO): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: MotorDTO): Int {
            return super.lastIndexOf(element)
        }

        override fun remove(element: MotorDTO): Boolean {
            return super.remove(element)
        }

        /**
         * Removes by position and shifts later motors down one. An index outside 0 until size
         * throws IndexOutOfBoundsException.
         */
        override fun removeAt(index: Int): MotorDTO {
            return super.removeAt(index)
        }

    }
}
