/*
 * Maps a monitored leaf's state to an Android drawable resource id by building a resource name and
 * looking it up in the app package. The public getIcon normalizes the item's percentage and picks
 * a category, either the item's override or the access point's. It then dispatches to a door, gate
 * or barrier helper, which picks a typology the same way. That helper passes a fixed prefix to the
 * private getIcon, which appends the leaf, side and percentage suffixes.
 */
package com.dorrodor.installer.commands

import android.content.Context
import com.dorrodor.business.model.accesspoint.AccessPoint
import kotlin.math.max
import kotlin.math.min

class MonitorProgressIconsProvider(val accessPoint: AccessPoint) {

    /**
     * 'motor' es el número de motor por el cual se rige el porcentaje.
     * 'leaf' es 2 si la hoja es doble; cualquier otro valor no nulo se trata como hoja simple.
     * Devuelve null si item o context son null.
     */
    fun getIcon(item: Item?, context: Context?): Int? {
        // Datos correctos
        if (item == null) return null
        if (context == null) return null

        // Variables necesarias
        val percentage = normalizePercentage(item.percentage)
        // An override on the item takes precedence over the access point's category, and
        // getDoorIcon and getGateIcon apply the same rule to typology.
        val category = item.overridenCategory ?: accessPoint.category

        var icon: Int? = null
        // Any category other than DOOR, GATE or BARRIER leaves icon null, so the caller gets null
        // instead of a resource id.
        when(category) {
            AccessPoint.Category.DOOR -> {
                icon = getDoorIcon(item.motor, item.leaf, percentage, context, item.overridenTypology)
            }
            AccessPoint.Category.GATE -> {
                icon = getGateIcon(item.motor, item.leaf, percentage, context, item.overridenTypology)
            }
            AccessPoint.Category.BARRIER -> {
                icon = getBarrierIcon(item.motor, item.leaf, percentage, context)
            }
            else -> {}
        }
        return icon
    }

    // Redondea a la decena inferior y limita entre 0 y 100
    private fun normalizePercentage(percentage: Int?): Int {
        // Integer division truncates toward zero before the clamp. For example, 47 gives 40, 105
        // gives 100, null gives 0, and -15 gives -10, which max raises to 0.
        return max(min((percentage ?: 0) / 10 * 10, 100), 0)
    }

    // Private

    // DOOR

    private fun getDoorIcon(motor: Int, leaf: Int?, percentage: Int, context: Context, overridenTypology: AccessPoint.Typology? = null): Int {
        val typology = overridenTypology ?: accessPoint.typology
        // Any other typology, including null, falls back to the sliding door icon, and in
        // getGateIcon anything but SWING draws as sliding.
        return when(typology) {
            AccessPoint.Typology.SWING -> getDoorSwingIcon(motor, leaf, percentage, context)
            AccessPoint.Typology.FOLDING -> getDoorFoldingIcon(motor, leaf, percentage, context)
            AccessPoint.Typology.REVOLVING -> getDoorRevolvingIcon(motor, leaf, percentage, context)
            else -> getDoorSlidingIcon(motor, leaf, percentage, context)
        }
    }

    private fun getDoorSwingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("door_swing" , motor , leaf , percentage, context)
    private fun getDoorRotaryIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("door_rotary" , motor , 1    , percentage, context)
    /**
     * Folding and sliding doors pass a fixed leaf of 2, so they get a double-leaf name whatever
     * the item's leaf is, while revolving passes 1 and gets the single form.
     */
    private fun getDoorFoldingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("door_folding" , motor , 2    , percentage, context)
    private fun getDoorSlidingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("door_sliding" , motor , 2    , percentage, context)
    private fun getDoorRevolvingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("door_revolving", motor , 1    , percentage, context)

    // GATE

    private fun getGateIcon(motor: Int, leaf: Int?, percentage: Int, context: Context, overridenTypology: AccessPoint.Typology? = null): Int {
        val typology = overridenTypology ?: accessPoint.typology
        return when(typology) {
            AccessPoint.Typology.SWING -> getGateSwingIcon(motor, leaf, percentage, context)
            else -> getGateSlidingIcon(motor, leaf, percentage, context)
        }
    }

    private fun getGateSwingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("gate_swing"  , motor , leaf, percentage, context)
    private fun getGateSlidingIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("gate_sliding" , motor , leaf, percentage, context)

    // BARRIER

    private fun getBarrierIcon(motor: Int, leaf: Int?, percentage: Int, context: Context) = getIcon("barrier" , motor , 2, percentage, context)

    // Common

    private fun getIcon(type: String, motor: Int?, leaf: Int?, percentage: Int, context: Context): Int {
        // The name is built as prefix, then leaf, then side, then percentage. For example,
        // gate_swing with leaf 2, motor 1 and 40 becomes gate_swing_double_left_40, and with leaf
        // 1 it becomes gate_swing_single_40. A null leaf gives gate_swing_40.
        var image = type
        if (leaf != null) {
            if (leaf == 2) {
                image += "_double"
                if (motor != null) {
                    // A side suffix is added only for double leaves. Motor 1 is left, and any
                    // other number, such as 0 or 2, is right.
                    if (motor == 1) {
                        image += "_left"
                    } else {
                        image += "_right"
                    }
                }
            } else {
                image += "_single"
            }
        }
        image += "_$percentage"
        // getIdentifier returns 0 when no drawable has that name, so an unmatched combination
        // yields 0, not null.
        return context.resources.getIdentifier(image, "drawable", context.packageName)
    }

    /**
     * Representa una puerta con sus datos necesarios para dibujar el icono y la categoría y tipología por si son diferentes de las del punto de acceso.
     */
    class Item(
            val motor: Int,
            val leaf: Int?,
            val percentage: Int?,
            val overridenCategory: AccessPoint.Category? = null,
            val overridenTypology: AccessPoint.Typology? = null
    ) {
        /**
         * The provider's getIcon returns the id rather than storing it in this field.
         */
        var iconResId: Int? = null
    }

    /**
     * Pairs an optional resource id with a single-icon flag, and emptyIcon is one shared instance
     * with no id and the flag off.
     */
    data class ProvidedIcon(val iconResId: Int?, val isSingleIcon: Boolean) {

        companion object {
            val emptyIcon = ProvidedIcon(null, false)
        }

    }

}
