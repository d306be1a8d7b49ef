/*
 * Describes a group of access point parameters, with its localization key, position, category,
 * commands, extra parameters and icon, plus nested subgroups kept outside the constructor.
 * getNewGroup narrows a group to one board type and firmware. Groups sort by position, and a group
 * can resolve its label and icon drawable for display.
 */
package com.dorrodor.business.model.accesspoint

import android.content.Context
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.brivemex.common.utils.JWLocalizer
import java.io.Serializable

data class AccessPointParameterGroup(

    val scId: String,
    var description: String? = null,
    var isSubClass : Boolean = false,
    var clazz: String? = null,


    // When set, the board type is appended to the description key before localizing
    var addBoardType : Boolean = false,
    var position: Int? = null,

    var category: AccessPoint.Category,
    var relatedCommands: List<AccessPointCommandForParameterGroup> = listOf(),

    var extraParameters: List<SCAccessPointExtraParameter> = listOf(),

    var icon: String? = null
) : Serializable, Comparable<AccessPointParameterGroup> {

    var subClasses: MutableList<AccessPointParameterGroup> = mutableListOf()


    /**
     * Builds the localization key. When addBoardType is set and a board type is given, description
     * "grp.door" and board "B2" give "grp.door.B2"; otherwise the bare description is used.
     */
    fun getDescriptionLabel(context: Context, boardType: String? = null): String {
        return JWLocalizer.get(
            if (boardType != null && addBoardType) "$description.$boardType" else description,
            context
        )
    }

    /**
     * Compares every constructor property but not subClasses, so two groups with different
     * subgroup lists can still be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccessPointParameterGroup) return false

        if (scId != other.scId) return false
        if (description != other.description) return false
        if (isSubClass != other.isSubClass) return false
        if (clazz != other.clazz) return false
        if (addBoardType != other.addBoardType) return false
        if (position != other.position) return false
        if (category != other.category) return false
        if (relatedCommands != other.relatedCommands) return false
        if (extraParameters != other.extraParameters) return false
        if (icon != other.icon) return false

        return true
    }


    /** Groups are listed by position (groups without one last), then by id. */
    override fun compareTo(other: AccessPointParameterGroup): Int =
        compareValuesBy(this, other, { it.position ?: Int.MAX_VALUE }, { it.scId })


    companion object {
        fun getNewGroup(
            initialGroup: AccessPointParameterGroup,
            boardType: String?,
            firmware: String?
        ): AccessPointParameterGroup {
            // Keeps only entries whose board type and firmware both equal the arguments exactly; a
            // null argument matches only entries whose value is null.
            val commands = initialGroup.relatedCommands.filter { rc ->
                rc.boardType == boardType && rc.firmwareVersion == firmware
            }
            val extras = initialGroup.extraParameters.filter { ep ->
                ep.boardType == boardType && ep.firmwareVersion == firmware
            }
            val gr = initialGroup.copy(
                relatedCommands = commands,
                extraParameters = extras
            )
            // copy carries only constructor properties, so the subgroups are set here, and the new
            // group shares the same list instance as the original.
            gr.subClasses = initialGroup.subClasses
            return gr
        }
    }
}


/**
 * The drawable the group's icon names (the cloud gives a drawable's name), or the generic
 * parameters icon when there is no group, no icon or no drawable of that name.
 */
fun AccessPointParameterGroup?.getIconResId(): Int {
    val name = this?.icon?.takeIf { it.isNotBlank() } ?: return R.drawable.ic_mn_parameters
    val context = SCApplication.getStaticInstance() ?: return R.drawable.ic_mn_parameters
    // Drops the text from the last dot on, so "door.png" looks up "door"; getIdentifier returns 0
    // when no drawable has that name.
    val id = context.resources.getIdentifier(name.substringBeforeLast('.'), "drawable", context.packageName)
    return if (id != 0) id else R.drawable.ic_mn_parameters
}
