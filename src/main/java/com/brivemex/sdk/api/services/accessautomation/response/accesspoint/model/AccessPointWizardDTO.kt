/*
 * Describes a multi-step setup wizard for an access point, tagged with a boardType and read from
 * JSON through Gson. Each Step moves on through either a fixed next value or a list of
 * conditionalNext entries, each of which pairs a target step with conditions. A step's labels,
 * images, buttons, selects, tables and variables each carry a position. Many of them also hold
 * SetParameter and SetVariable lists, so parameter indexes and variable names are the state these
 * pieces share.
 */
package com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model

import com.google.gson.annotations.SerializedName

/**
 * steps is a var, so the parsed step list can be replaced later.
 */
class AccessPointWizardDTO(
    val boardType: String?,
    var steps: List<Step>?
) {

    /**
     * Only number, page and sendParameters are non-null; the element lists are nullable, so code
     * must handle null rather than expect an empty list.
     */
    class Step(
        val number: Int,
        val page: Int,
        val next: Int?, // next step
        val type: Type?,
        val conditionalNext: List<ConditionalNext>?,
        val sendParameters: Boolean, // send parameters before to load the next step
        val title: String?,
        val colspan: Int?,
        val labels: List<Label>?,
        val images: List<Image>?,
        val parameters: List<AccessPointParameterDTO>?,
        val buttons: List<Button>?,
        val select: List<Select>?,
        val tables: List<Table>?,
        val commands: List<AccessPointCommandForParameterGroupDTO>?,
        val variables: List<Variable>?,
        var getActiveNotifications: Boolean?
    ) {

        /**
         * The constant names are lowercase so that they equal the JSON strings Gson matches by
         * name.
         */
        enum class Type {
            setup,
            loader,
            success,
            error
        }

        class Label(
            val position: Int?,
            val key: String?,
            val important: Boolean,
            val conditions: List<AccessPointParameterDTO.DetailConditionDTO>?
        )

        /**
         * label is filled from either a label or a key JSON field, and Gson writes it back as
         * label.
         */
        class Image(
            val url: String?,
            val position: Int?,
            val forceColumn: Int?,
            val setParameters: List<SetParameter>?,
            val setVariables: List<SetVariable>?,
            @SerializedName(value = "label", alternate = ["key"])
            val label: String?,
            val extended: Boolean?,
            val labelPosition: LabelPosition?,
            val next: Int?,
            val conditions: List<AccessPointParameterDTO.DetailConditionDTO>?,
            val conditionalNext: List<ConditionalNext>?,
        ) {
            enum class LabelPosition {
                left,
                right
            }
        }

        /**
         * key is read from label or key, and imageUrl from imageUrl or url; stop and saveAndStop
         * sit beside the next and conditionalNext routing.
         */
        class Button(
            val position: Int?,
            @SerializedName(value = "label", alternate = ["key"])
            val key: String?,
            @SerializedName(value = "imageUrl", alternate = ["url"])
            val imageUrl: String?,
            val forceColumn: Int?,
            val extended: Boolean?,
            val setParameters: List<SetParameter>?,
            val setVariables: List<SetVariable>?,
            val sendCommands: List<SendCommand>?,
            val saveAndStop: Boolean?,
            val stop: Boolean?,
            val next: Int?,
            val conditionalNext: List<ConditionalNext>?
        )

        /**
         * visibility is read from visibility_v2 or visibility; values is untyped, so its entries
         * keep whatever JSON types Gson builds.
         */
        class Select(
            val position: Int?,
            val key: String?,
            @SerializedName(value = "visibility_v2", alternate = ["visibility"])
            val visibility: List<AccessPointParameterDTO.DetailConditionDTO>?,
            val multiselect: Boolean,
            val setVariables: List<SetVariable>?,
            val setParameters: List<SetParameter>?,
            val values: Map<String, Any>,
            val map: Map<String, String>?,
        )

        class SendCommand(
            val code: Int
        )

        /**
         * The SerializedName on conditions only repeats the property name; waitSwitch is read from
         * waitSwitch or waitAck.
         */
        class ConditionalNext(
            val step: Int, // index of next step
            @SerializedName("conditions")
            val conditions: List<AccessPointParameterDTO.DetailConditionDTO>?,
            val conditionConcat: String?, // conditionConcat for list \"and\" | \"or\"
            @SerializedName(value = "waitSwitch", alternate = ["waitAck"])
            var waitSwitch: Boolean? // wait parameters sent
        )

        /**
         * The null default for sendParameters applies only to Kotlin callers; value is a var, so
         * it can be changed after parsing.
         */
        class SetParameter(
            val idx: Int, // parameter index
            var value: Long?,
            val sendParameters: Boolean? = null
        )

        class SetVariable(
            val name: String,
            // it blocks the parameter map translation
            val avoidMap: Boolean?,
            // it admits: numbers, string and reference ($<variableName or parameterIdx>)
            var value: Any?
        )

        /**
         * visibility is aliased the same way as in Select.
         */
        class Table(
            @SerializedName(value = "visibility_v2", alternate = ["visibility"])
            val visibility: List<AccessPointParameterDTO.DetailConditionDTO>?,
            val setParameters: List<SetParameter>?,
            val setVariables: List<SetVariable>?,
            val keys: List<String>?,
            val values: Map<String, Any>,
            val map: Map<String, String>?
        )

        class Variable(
            val name: String,
            val position: Int?,
            val noShow: Boolean?,
            val extended: Boolean?,
            val label: String?
        )

    }

}
