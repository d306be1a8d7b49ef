/*
 * Models one access point parameter: its raw value, display type, limits and the conditions that
 * read other parameters' values. Other parameters are passed in as a map of
 * CheckConditionInterface, which this class also implements, so one parameter's value can drive
 * another's visibility and detail. The usual flow is to resolve a Detail with checkDetail and then
 * pass it to getLocalizedDescriptionForValue. That Detail overrides exp, unit and struct when the
 * value is formatted. Checksum validation is skipped for parameters with a negative idx.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context
import android.text.Spanned
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointParameterDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.firstJanuary2000
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.utils.ChecksumEngine
import com.dorrodor.utils.ConcatOperator
import com.dorrodor.utils.Operator
import io.noties.markwon.Markwon
import java.io.Serializable
import java.util.LinkedList
import java.util.Locale
import kotlin.math.pow
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

data class AccessPointParameter(
    val scId: String?,
    var boardType: String?,
    var firmware: String?,
    var configuration: String?,
    val idx: Int = 0,
    val description: String? = null,
    val detailCondition: DetailsConditions? = null,
    val detailConditionConcat: ConcatOperator = ConcatOperator.OR,
    val type: Type,
    val exp: Long? = null,
    val unitOfMeasurement: String? = null,
    val isNumWithDisable: Boolean? = null,
    val min: Long? = null,
    val max: Long? = null,
    val step: Long? = null,
    val remoteChangeable: Boolean = false,
    var value: Long? = null,
    var checksum: Int? = null,
    var lastUpdateTimestamp: Long? = null,
    var lastUpdateTimestampId: Long? = null,
    val struct: Struct? = null,
    val visibility: DetailsConditions? = null,
    val visibilityConcat: ConcatOperator = ConcatOperator.OR,
    var passwordRequired: Boolean = false,
    val header: Boolean = false,
    var extended: Boolean = false,
    val hidden: Boolean = false,
    val forceSend: Boolean = false,
    val editable: Boolean = false,
    val userChangeable: Boolean = false,
    val userVisible: Boolean = false,
    var scEditableValue: String? = null,
    var programming: Boolean = false,
    val doNotDisplay: Boolean = false,
    var helpText: String? = null,
    var properties: List<Property> = emptyList()
) : CheckConditionInterface, Serializable {

    /**
     * Exposes the raw value so this parameter can be read when another parameter's conditions are
     * evaluated.
     */
    override fun getParameterValue() = value

    fun getLocalizedDescription(context: Context): String {
        return JWLocalizer.get(description, context)
    }

    /**
     * Localizes the help text, then renders it from Markdown into styled text, creating a new
     * Markwon instance on every call.
     */
    fun getLocalizedHelpText(context: Context): Spanned {
        val input = JWLocalizer.get(helpText, context)

        val markwon = Markwon.create(context)
        return markwon.toMarkdown(input)
    }

    /**
     * Formats a value according to type, preferring the fields of detail over this parameter's
     * own. A null value returns the not-available string whatever the type.
     */
    fun getLocalizedDescriptionForValue(
        context: Context?,
        value: Double?,
        detail: Detail? = null,
        allowedDisable: Boolean = true,
        allowedUOM: Boolean = true
    ): String {
        var tmpValue = value

        if (tmpValue == null) return JWLocalizer.get(
            R.string.accessPoint_details_parameter_notAvailable,
            context
        )

        return when (type) {
            AccessPointParameter.Type.NUM -> {
                // A zero on a NUM parameter flagged isNumWithDisable shows the disabled label
                // instead of "0", unless the caller passes allowedDisable as false.
                if (tmpValue == 0.0 && isNumWithDisable == true && allowedDisable)
                    JWLocalizer.get(
                        R.string.accessPoint_details_parameter_disabled,
                        context
                    )
                else {
                    var uom = ""
                    if (allowedUOM) {
                        // A "%" unit is glued to the number ("50%"), while any other non-empty
                        // unit gets a leading space ("5 s").
                        uom = detail?.unitOfMeasurement ?: unitOfMeasurement ?: ""
                        if (uom.isNotEmpty() && uom != "%") uom = " $uom"
                    }

                    (detail?.exp ?: exp)?.let { tmpValue?.also { tValue -> tmpValue = tValue * 10.0.pow(it.toDouble()) } }

                    // Whole results print without decimals ("12"), and others print with two
                    // decimals using Locale.ROOT, so 12.5 prints as "12.50" with a dot in every
                    // locale. The unit string is itself passed through the localizer.
                    if (tmpValue!! - tmpValue!!.toInt() == 0.0) "${tmpValue?.toInt()}${
                        JWLocalizer.get(
                            uom,
                            context
                        )
                    }"
                    else "${String.format(Locale.ROOT, "%.2f", tmpValue)}${
                        JWLocalizer.get(
                            uom,
                            context
                        )
                    }"
                }
            }
            AccessPointParameter.Type.STRUCT -> {
                // An empty or missing struct falls back to the structs of all detail conditions
                val struct = (detail?.struct ?: struct)?.takeIf { it.isNotEmpty() } ?: Struct().also { newStruct ->
                    detailCondition?.forEach { detailsCondition ->
                        detailsCondition.detail?.struct?.also { detailStruct ->
                            newStruct += detailStruct
                        }
                    }
                }

                // The value is truncated to Long and used as the key, and a key with no label
                // yields not available. In the merged fallback struct, a later condition's label
                // replaces an earlier one for the same key.
                val labelValue = struct.get(tmpValue!!.toLong())

                if (labelValue == null) {
                    JWLocalizer.get(
                        R.string.accessPoint_details_parameter_notAvailable,
                        context
                    )
                } else {
                    JWLocalizer.get(labelValue, context)
                }
            }
            // Only exactly 1 counts as enabled; every other number shows the disabled label,
            // lowercased.
            AccessPointParameter.Type.BOOLEAN -> JWLocalizer.get(
                if (tmpValue!!.toLong() == 1L) R.string.accessPoint_details_parameter_enabled
                else R.string.accessPoint_details_parameter_disabled,
                context
            ).lowercase()
            AccessPointParameter.Type.DATE -> {
                // Zero means no date. Otherwise the value is taken as seconds, converted to
                // milliseconds, added to firstJanuary2000's result and shown in UTC, with not
                // available used if getLocalizedDate gives null.
                if (tmpValue!!.toLong() == 0L)
                    JWLocalizer.get(
                        R.string.accessPoint_details_parameter_notAvailable,
                        context
                    )
                else {
                    DateTime(
                        firstJanuary2000(DateTime()) + tmpValue!!.toLong() * 1000L
                    ).withZone(DateTimeZone.UTC)
                        .getLocalizedDate(context) ?: JWLocalizer.get(
                        R.string.accessPoint_details_parameter_notAvailable,
                        context
                    )
                }
            }
            else -> JWLocalizer.get(
                R.string.accessPoint_details_parameter_notAvailable,
                context
            )
        }
    }

    /**
     * A parameter with no visibility conditions is always visible.
     */
    fun checkVisibility(othersParameters: Map<Int, CheckConditionInterface>): Boolean {
        return visibility?.checkCondition(
            null,
            null,
            othersParameters,
            null,
            visibilityConcat
        ) ?: true
    }

    /**
     * Each detail condition is checked on its own, wrapped in a one-element list, using
     * detailConditionConcat. The first match supplies exp, max, min, step and unit. The structs of
     * all matches are merged into a fresh Struct, later matches overwriting equal keys. When there
     * are no conditions, or none match, the fold stays null and the parameter's own fields are
     * used.
     */
    fun checkDetail(othersParameters: Map<Int, CheckConditionInterface>): Detail =
        detailCondition?.mapNotNull { detailsCondition ->
            if (
                listOf(detailsCondition).checkCondition(
                    null,
                    null,
                    othersParameters,
                    null,
                    detailConditionConcat
                )
            ) detailsCondition else null
        }?.fold(
            initial = null as Detail?,
            operation = { acc, detailCondition ->
                (acc ?: Detail(
                    detailCondition.detail?.exp,
                    detailCondition.detail?.max,
                    detailCondition.detail?.min,
                    detailCondition.detail?.step,
                    detailCondition.detail?.unitOfMeasurement,
                    Struct()
                )).also { detail ->
                    detail.struct?.putAll(detailCondition.detail?.struct ?: mapOf())
                }
            }
        ) ?: Detail(exp, max, min, step, unitOfMeasurement, struct)

    /**
     * Parameters with a negative idx pass without a checksum check; all others are checked against
     * idx, value and checksum.
     */
    fun isChecksumValid(): Boolean =
        isOnlySCParameter() || ChecksumEngine.checkParameterChecksum(idx, value, checksum)

    /**
     * True if the current parameter is an only sc parameter
     */
    fun isOnlySCParameter(): Boolean = idx < 0

    /**
     * Only NUM, STRUCT, BOOLEAN and DATE have formatting, so GENERIC and UNKNOWN values always
     * display as not available.
     */
    enum class Type : Serializable {
        NUM, STRUCT, BOOLEAN, DATE, GENERIC, UNKNOWN
    }

    data class Property(
        val clazz: String? = null,
        var position: Int? = null,
        var forceColumn: Int? = null
    ) : Serializable

    class DetailsConditions : LinkedList<DetailCondition>()

    /**
     * A condition that, when it matches in checkDetail, contributes its detail to the resolved
     * Detail. Its operand fields are passed unchanged to Operation.
     */
    class DetailCondition(
        val type: AccessPointParameterDTO.DetailConditionDTO.Type?,
        p1: Operation?,
        p2: Operation?,
        concat: ConcatOperator?,
        idx: Int?,
        operator: Operator?,
        value: String?,
        val detail: Detail?,
        val onChange: Boolean?,
        val relatedLogicalStatuses: List<Int>?,
        val name: String?
    ) : Operation(p1, p2, concat, idx, operator, value)

    /**
     * Maps a numeric value to a label key, which getLocalizedDescriptionForValue passes through
     * the localizer.
     */
    class Struct : HashMap<Long, String>(), Serializable

    /**
     * The formatting settings resolved by checkDetail; any null field falls back to the
     * parameter's own field when formatting.
     */
    data class Detail(
        val exp: Long?,
        val max: Long?,
        val min: Long?,
        val step: Long?,
        val unitOfMeasurement: String?,
        val struct: Struct?
    ) : Serializable

    open class Operation(
        val p1: Operation?,
        val p2: Operation?,
        val concat: ConcatOperator?,
        val idx: Int?,
        val operator: Operator?,
        val value: String?
    ) : Serializable
}
