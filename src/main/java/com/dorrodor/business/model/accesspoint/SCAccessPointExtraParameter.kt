/*
 * Describes an access point's extra parameter, with its board and group data and the keys under
 * it, each of which carries an optional visibility condition. Visibility flows from
 * checkVisibility through Detail.isAnyKeyVisible to each Key.checkVisibility, which evaluates the
 * condition against the other parameters and stores the result in the key's mutable visible flag.
 * isVisible only reads those stored flags, so it returns false until a visibility check has run.
 */
package com.dorrodor.business.model.accesspoint

import com.dorrodor.utils.ConcatOperator

data class SCAccessPointExtraParameter(
    val boardType: String?,
    val firmwareVersion: String?,
    val forceColumn: Int?,
    val group: String?,
    val positionInGroup: Int?,
    val extraParameter: Detail?
) {
    data class Detail(
        val id: String?,
        val idx: Int?,
        val clazz: String?,
        val parameterDescription: String?,
        val type: ExtraParameterType?,
        val keys: List<Key>
    ) {
        /**
         * Maps every key before calling any, so each key's visible flag is refreshed instead of
         * stopping at the first visible key.
         */
        fun isAnyKeyVisible(otherParameters: Map<Int, CheckConditionInterface>, logicalStatus: Int?) =
            keys.map {
                it.checkVisibility(otherParameters, logicalStatus)
            }.any { it }
    }

    data class Key(
        val id: String?,
        val boardType: String?,
        val firmwareVersion: String?,
        val brand: String?,
        val code: Int?,
        val address: String?,
        val keyDescription: String?,
        val clazz: String?,
        val visibility: AccessPointParameter.DetailCondition?
    ) {
        /**
         * Written only by checkVisibility and stays false until it runs.
         */
        var visible: Boolean = false

        fun checkVisibility(otherParameters: Map<Int, CheckConditionInterface>, logicalStatus: Int?) =
            listOfNotNull(visibility).checkCondition(
                logicalStatus,
                null,
                otherParameters,
                null,
                ConcatOperator.OR
            ).let {
                visible = it
                visible
            }
    }

    /***
     * Type of parameter
     *
     * @property type - String value associated with type
     */
    enum class ExtraParameterType(val type: String) {
        DIPSWITCH("DS"),
        ENCODER("ENCODER_DS"),
        NUM("NUM");

        companion object {
            /**
             * Gives null the value 3, after the three types.
             */
            fun getPositionalValue(type: ExtraParameterType?) =
                when (type) {
                    ENCODER -> 0
                    DIPSWITCH -> 1
                    NUM -> 2
                    else -> 3
                }
        }
    }


    fun isVisible() = extraParameter?.keys?.any { it.visible } ?: false

    fun checkVisibility(otherParameters: Map<Int, CheckConditionInterface>) =
        extraParameter?.isAnyKeyVisible(otherParameters, null) ?: false
}
