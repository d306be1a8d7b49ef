package com.dorrodor.business.model.accesspoint

import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toCategoryType
import com.dorrodor.business.mappers.toTypologyType

/**
 * Get resource id representing UI image icon associated to a Category/Typology combination.
 * @return The icon resource id
 */
fun AccessPointDTO?.getIconResId(): Int {
    // A non-null typeIcon takes precedence over category and typology; a null receiver falls
    // through to the pair lookup with both values null.
    if(this?.typeIcon != null)
        return getCategoryAndTypologyIconResId(this.typeIcon!!)
    else{
        val type = Pair(this?.category?.toCategoryType(),this?.typology?.toTypologyType())
        return AccessPoint.getIconResId(type.first, type.second)
    }
}

/**
 * Get resource id representing UI image icon associated to a Category/Typology combination.
 * @return The icon resource id
 */
fun AccessPoint?.getIconResId(): Int {

    if(this?.typeIcon != null)
        return getCategoryAndTypologyIconResId(this.typeIcon!!)
    else{
        val type = Pair(this?.category,this?.typology)
        return AccessPoint.getIconResId(type.first, type.second)
    }
}

private fun getCategoryAndTypologyIconResId(typeIcon: String): Int {

    // Expects CATEGORY_TYPOLOGY, e.g. "INDUSTRIALDOOR_sliding" gives category INDUSTRIALDOOR and
    // typology sliding; missing parts become empty strings and anything after a second underscore
    // is ignored.
    val params = typeIcon.split("_")
    var category = params.getOrNull(0) ?: ""
    var typology = params.getOrNull(1) ?: ""

    if(category == "INDUSTRIALDOOR" || category == "NEUTRAL") {

        // Only the typology is uppercased here; the category check above is case-sensitive.
        val typologyInd = typology.uppercase()

        return when (typologyInd) {
            "SLIDING" -> R.drawable.ic_industrialdoor_sliding
            "FOLDING" -> R.drawable.ic_industrialdoor_folding
            "SWING" -> R.drawable.ic_industrialdoor_swing
            else -> R.drawable.ic_multiuse
        }
    }
    else {
        // Category must match an enum name exactly, otherwise it becomes null.
        val categoryType =  AccessPointDTO.Category.values().firstOrNull { it.name.equals(category) }?.toCategoryType()

        // hinged and rotary are mapped by hand; other typologies must match an enum name exactly,
        // case included, or become null.
        val typologyType = if(typology=="hinged")
            AccessPoint.Typology.SWING
         else if(typology=="rotary")
            AccessPoint.Typology.BALANCED
        else
            AccessPointDTO.Typology.values().firstOrNull { it.name.equals(typology) }?.toTypologyType()

        val type = Pair(categoryType, typologyType)

        return AccessPoint.getIconResId(type.first, type.second)
    }

}
