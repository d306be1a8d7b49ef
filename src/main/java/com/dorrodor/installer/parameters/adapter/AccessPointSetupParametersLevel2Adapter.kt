/*
 * Builds one level-3 page fragment for each visible subgroup of the loaded parameter group,
 * ordered by the subgroup's position, and titles each page with that subgroup's board-specific
 * label. loadGroup decides whether to rebuild the pages and, if so, creates fresh fragments. It
 * swaps the groups and fragments lists together on the view model's handler before notifying the
 * pager.
 */
package com.dorrodor.installer.parameters.adapter

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.installer.parameters.view.AccessPointSetupParametersLevel3Fragment
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel

class AccessPointSetupParametersLevel2Adapter(var context: Context?, fragmentManager: FragmentManager, val viewModel: AccessPointSetupParametersViewModel) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private var group: AccessPointParameterGroupWithParameters? = null
    private var groups: List<AccessPointParameterGroupWithParameters> = listOf()
    private var fragments: List<AccessPointSetupParametersLevel3Fragment> = listOf()

    override fun getCount() = fragments.size
    override fun getItem(position: Int) = fragments[position]

    /**
     * POSITION_NONE makes the pager discard and recreate every page on each notifyDataSetChanged,
     * so replaced fragments never linger.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE

    override fun getPageTitle(position: Int): CharSequence {
        // Falls back to an empty title when the context is gone or the position has no group.
        return context?.let { groups.getOrNull(position)?.group?.getDescriptionLabel(it, viewModel.accessPoint.boardType) } ?: ""
    }

    fun reload(page: Int) {
        // Does nothing when there is no fragment at that page, so it is safe to call before the
        // posted swap has run.
        fragments.getOrNull(page)?.loadGroup(groups[page])
    }

    fun loadGroup(group: AccessPointParameterGroupWithParameters?): Boolean {
        // Descriptions are compared as sets through containsAll both ways, so old [A, B] against
        // new [B, A] counts as unchanged and returns false.
        val oldPairs = this.group?.subGroups?.filter(AccessPointParameterGroupWithParameters::visible)?.sortedBy { it.group?.position }?.map { it.group?.description } ?: listOf()
        val newPairs = group?.subGroups?.filter(AccessPointParameterGroupWithParameters::visible)?.sortedBy { it.group?.position } ?: listOf()
        val newKeys = newPairs.map { it.group?.description }
        // The group is stored before the early return, so reload() always re-runs with the latest
        // group even when no rebuild happened.
        this.group = group
        if (!viewModel.invalidateParameters && !viewModel.invalidateForForceSend && oldPairs.containsAll(newKeys) && newKeys.containsAll(oldPairs))
            return false
        val createdFragments = newPairs.map { newPair -> AccessPointSetupParametersLevel3Fragment.getInstance(viewModel).also { it.loadGroup(newPair) } }
        // Both lists are replaced in the same posted step as notifyDataSetChanged, so getCount and
        // getItem never see a half-updated state.
        viewModel.handler.post {
            this.groups = newPairs
            this.fragments = createdFragments
            notifyDataSetChanged()
        }
        return true
    }

    fun reload() {
        loadGroup(this.group)
    }
}
