package com.dorrodor.installer.parameters.view

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.utils.AvailableFeaturesChecker

/**
 * The parameter cards of a group, in the two columns that installers use.
 */
class SetupParametersGridLayoutManager(context: Context) : GridLayoutManager(context, SPAN_COUNT) {
    companion object {
        const val SPAN_COUNT = 2
    }
}

/**
 * Outside installer mode every card takes a whole row; installers get one card a column.
 */
class SetupParametersSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int =
        if (AvailableFeaturesChecker.isInstallerMode()) 1 else SetupParametersGridLayoutManager.SPAN_COUNT
}

/**
 * Subgroups in their groups' position order; a group without a position comes first.
 */
class SubGroupComparator : Comparator<AccessPointParameterGroupWithParameters> {
    override fun compare(first: AccessPointParameterGroupWithParameters, second: AccessPointParameterGroupWithParameters): Int =
        compareValues(first.group?.position, second.group?.position)
}
