/*
 * Lists the visible subgroups of a parameter group in a non-scrolling list and shows the chosen
 * subgroup in a child floor fragment. The view model must be assigned through getInstance before
 * the view is created, because the lazily built floor fragment and the level 3 adapter both come
 * from it. loadGroup records the group, attaches an adapter whose selection callback feeds the
 * floor, and picks what the floor shows. When subgroups exist but none is visible, the list is
 * hidden and the group itself goes to the floor.
 */
package com.dorrodor.installer.parameters.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointSetupParametersLevel3FragmentBinding
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel

class AccessPointSetupParametersLevel3Fragment : SCGenericFragment() {

    private var binding: AccessPointSetupParametersLevel3FragmentBinding? = null
    /**
     * Set by getInstance rather than by a delegate; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: AccessPointSetupParametersViewModel
    /**
     * Built on first use with the view model, then reused by every later view of this fragment.
     */
    private val fragmentLevelFloor by lazy {
        AccessPointSetupParametersLevelFloorFragment.getInstance(
            viewModel
        )
    }

    var group: AccessPointParameterGroupWithParameters? = null
    /**
     * Subgroup last tapped in the list; when set, it wins over the first visible subgroup in
     * loadGroup.
     */
    var selectedSubGroup: AccessPointParameterGroupWithParameters? = null

    override val title: String
        get() = getLocalized(R.string.accessPoint_details_setupParameters)

    companion object {
        fun getInstance(viewModel: AccessPointSetupParametersViewModel): AccessPointSetupParametersLevel3Fragment {
            val fragment = AccessPointSetupParametersLevel3Fragment()
            fragment.viewModel = viewModel
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val list =
            AccessPointSetupParametersLevel3FragmentBinding.inflate(inflater, container, false)

        binding = list

        // since each item has a fixed size, changes in content can't change the layout size of view
        list.recyclerViewLevel3.setHasFixedSize(true)

        // use a linear layout manager for listing items
        list.recyclerViewLevel3.layoutManager =
            object : LinearLayoutManager(context) {
                // The list never scrolls vertically on its own.
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }

        // The floor fragment goes into its container before a stored group is replayed below.
        pushChild(
            R.id.frame_layout_level_floor,
            fragmentLevelFloor
        )

        // Replays a group set before the view existed, since loadGroup cannot touch the list while
        // binding is null.
        group?.let {
            loadGroup(it)
        }

        return list.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun loadGroup(group: AccessPointParameterGroupWithParameters?) {
        this.group = group

        // True for a null group, null subGroups, or at least one visible subgroup; for example,
        // subGroups [hidden, hidden] or an empty list gives false and takes the else branch.
        if (group?.subGroups?.any { it.visible } != false) {
            binding?.recyclerViewLevel3?.visibility = View.VISIBLE

            binding?.recyclerViewLevel3?.let {

                val adapter = viewModel.getAdapterLevel3(group)
                // On a tap, the choice is saved, shown in the floor, then handed to the view model
                // for the floor adapter.
                adapter?.onSelected = { selected ->
                    selectedSubGroup = selected
                    loadLevelFloor(selectedSubGroup)
                    viewModel.setupCurrentAdapterLevelFloor(selectedSubGroup)
                }
                it.adapter = adapter
            }

            // Runs even without a view, so the view model tracks the group regardless of binding.
            viewModel.reloadLevel3(group)

            // load content level floor
            loadLevelFloor(selectedSubGroup ?: group?.subGroups?.firstOrNull { it.visible })

        } else {
            binding?.recyclerViewLevel3?.visibility = View.GONE

            // With no visible subgroup, the group's own parameters are shown in the floor.
            loadLevelFloor(group)
        }
    }

    private fun loadLevelFloor(group: AccessPointParameterGroupWithParameters?) {
        fragmentLevelFloor.loadGroup(group)
    }
}
