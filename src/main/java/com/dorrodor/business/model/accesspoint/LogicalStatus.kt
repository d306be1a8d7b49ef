/*
 * Maps an access point's numeric logical status to a coarse OPEN, ERROR or NEUTRAL state, and
 * builds uppercase localized labels for status, modfun and output activation. Labels come from
 * JWLocalizer keys, and a lookup that returns the key itself is treated as missing, giving null.
 * MULTICOM access points skip the localized status keys and read their labels from stored
 * parameter values instead.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.business.AccessPointStatusSynchronizer
import com.dorrodor.database.DataBase

enum class LogicalStatus {
    OPEN,
    ERROR,
    NEUTRAL;

    companion object {
        fun from(logicalStatus: Int?, category: AccessPoint.Category): LogicalStatus {
            return when {
                // Category is tested first, so a MULTICOM point is NEUTRAL whatever its status
                // code.
                category == AccessPoint.Category.MULTICOM -> NEUTRAL
                logicalStatus == 1 || logicalStatus == 2 || logicalStatus == 3 || logicalStatus == 4 -> OPEN
                logicalStatus == 6 || logicalStatus == 13 -> ERROR
                else -> NEUTRAL
            }
        }

        fun getLogicalStatusLabel(accessPoint: AccessPoint?, context: Context?, logicalStatus: Int? = null): String? {
            val accessPointId = accessPoint?.scId ?: return null
            // An explicit status wins, otherwise the last synchronized status is used, and null is
            // returned if neither exists.
            val idx = logicalStatus ?: AccessPointStatusSynchronizer.last(accessPoint).logicalStatus ?: return null
            return (if (accessPoint.category != AccessPoint.Category.MULTICOM) {
                val key = "common.label.structType1.$idx"
                JWLocalizer.get(key, context).takeIf { it != key }
            } else {
                // Labels exist only when parameter 10 holds 1; status 0 then picks parameter -5's
                // editable value, status 1 picks -6, and any other index gives null.
                val value10active = DataBase.accessPointParameterValueDao.getByAccessPointAndIdx(accessPointId, 10)?.value == 1L
                if (value10active) {
                    arrayOf(
                        DataBase.accessPointParameterValueDao.getByAccessPointAndIdx(accessPointId, -5)?.scEditableValue,
                        DataBase.accessPointParameterValueDao.getByAccessPointAndIdx(accessPointId, -6)?.scEditableValue
                    ).getOrNull(idx)
                } else null
            })?.uppercase()
        }

        fun getModfunLabel(modfun: Int?, context: Context?): String? {
            return modfun?.let {
                val key = "common.label.structType2.$modfun"
                JWLocalizer.get(key, context)?.takeIf { it != key }
            }?.uppercase()
        }

        fun getOutputActivationLabel(accessPoint: AccessPoint?, index: Int, context: Context?): String? {
            return accessPoint?.let {
                getInOutActivationLabel(AccessPointStatusSynchronizer.last(accessPoint).outputs, index, context)
            }
        }

        private fun getInOutActivationLabel(inputsOrOutputs: List<Boolean?>?, index: Int, context: Context?): String? {
            // A null list, an out-of-range index or a null entry all give null instead of a label.
            return inputsOrOutputs?.getOrNull(index)?.let {
                JWLocalizer.get("common.label." + (if (it) "ACTIVE" else "NOT_ACTIVE"), context).uppercase()
            }
        }
    }
}
