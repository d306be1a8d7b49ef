/*
 * Builds a collapsible accordion view for one access point parameter group and nests one such view
 * per subgroup. initWithGroup must be called once after construction; it inflates the binding,
 * styles the header by group level, gives the parameter grid an adapter from the view model, and
 * builds child views recursively. reloadGroup later re-finds each view's group in a new tree by
 * key, shows or hides the view, and recurses into the children. Expanding a header also opens its
 * subgroup when exactly one is visible.
 */
package com.dorrodor.installer.parameters.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.SimpleItemAnimator
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPointParameterGroupWithParameters
import com.dorrodor.business.model.accesspoint.getIconResId
import com.dorrodor.databinding.AccessPointSetupParametersForEnduserViewBinding
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParametersViewModel
import com.dorrodor.utils.SCUtils

class AccessPointSetupParametersForEndUserView(
    context: Context
) : LinearLayout(context, null) {

    // attributes and style are not applied to this view
    constructor(context: Context, attrs: AttributeSet?) : this(context)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context)

    /**
     * Null until initWithGroup runs, so reloadGroup and expandIfOnlyOneChild reach no children
     * before then.
     */
    private var binding: AccessPointSetupParametersForEnduserViewBinding? = null
    var group: AccessPointParameterGroupWithParameters? = null
    /**
     * Read only inside initWithGroup to build the label, so it must be set before that call; later
     * changes do not relabel.
     */
    var boardType: String? = null

    fun initWithGroup(group: AccessPointParameterGroupWithParameters, viewModel: AccessPointSetupParametersViewModel) {
        this.group = group
        binding = AccessPointSetupParametersForEnduserViewBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.let {
            val currentGroup = group.group
            // A group with no group record gets no header: the button is hidden and the content is
            // expanded, so its parameters and subgroups show directly.
            if (currentGroup != null) {
                it.setLabel(currentGroup.getDescriptionLabel(context, boardType))

                // Level 1 headers get the icon, size 18 text and no padding; any other level hides
                // the icon and uses size 14.
                if (group.level == 1) {
                    it.setIcon(SCUtils.getDrawable(context, currentGroup.getIconResId()))
                    it.textViewLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize18).toFloat())
                    it.root.setPadding(0, 0, 0, 0)
                }
                else {
                    it.imageViewIcon.visibility = View.GONE
                    it.textViewLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.scTextSize14).toFloat())
                }

                // Each tap flips the accordion and sets the arrow to down when expanded or right
                // when collapsed; only on expand does it try to open a lone visible subgroup.
                it.buttonAccordion?.setOnClickListener{
                    binding?.let {
                        it.viewAccordion.toggle()
                        val isExpanded = it.viewAccordion.isExpanded
                        it.setIsSelected(isExpanded)
                        if (isExpanded) {
                            it.imageViewArrow.setImageResource(R.drawable.ic_arrow_down_big)
                            expandIfOnlyOneChild()
                        } else {
                            it.imageViewArrow.setImageResource(R.drawable.ic_arrow_right_big)
                        }
                    }
                }
            }
            else {
                it.buttonAccordion.visibility = View.GONE
                it.viewAccordion.expand(false)
                it.root.setPadding(0, 0, 0, 0)
            }

            it.recyclerViewParameters?.let {
                val layoutManager = SetupParametersGridLayoutManager(context)
                layoutManager.spanSizeLookup = SetupParametersSpanSizeLookup()
                it.layoutManager = layoutManager
            }

            // disable change animations on the parameter list
            (binding?.recyclerViewParameters?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

            it.recyclerViewParameters?.let {
                // If the view model returns no adapter, the grid is left with none.
                it.adapter = viewModel.getAdapterLevelFloor(group)?.apply {
                    recyclerView = binding?.recyclerViewParameters
                }
            }

            // build the subgroup views
            for (subgroup in group.subGroups.sortedWith(SubGroupComparator())) {
                // Children reuse the same viewModel, so the whole subtree is built in this call;
                // boardType is not copied, so child labels are built with null.
                val childGroupView = AccessPointSetupParametersForEndUserView(context)
                childGroupView.initWithGroup(subgroup, viewModel)
                binding?.linearLayoutContent?.addView(childGroupView)
                // layoutParams is read after addView, which assigns the parent's params, so it is
                // not null here.
                childGroupView.layoutParams.width = LayoutParams.MATCH_PARENT
            }
        }
    }

    fun reloadGroup(tree: AccessPointParameterGroupWithParameters) {
        // If no node in the tree has this key, group becomes null and the view is hidden.
        group = tree.findWithKey(group?.key)
        visibility = if (group?.visible == true) View.VISIBLE else View.GONE

        binding?.let {
            for (i in 0 until it.linearLayoutContent.childCount) {
                (it.linearLayoutContent.getChildAt(i) as? AccessPointSetupParametersForEndUserView)?.reloadGroup(tree)
            }
        }
    }

    /**
     * Counts only visible subgroup views; with two subgroups of which reloadGroup hid one, the
     * remaining one is expanded. The child's expand does not call this again, so it opens one
     * level only.
     */
    private fun expandIfOnlyOneChild() {
        binding?.let {binding ->
            val visibleChildren = binding.linearLayoutContent.let {
                    it.children
                        .mapNotNull { child -> (child as? AccessPointSetupParametersForEndUserView) }
                        .filter { child -> child.visibility == View.VISIBLE }
                        .toList()
                }

            // expand it if its only child
            if (visibleChildren.size == 1) {
                val child = visibleChildren.first()
                child.binding?.let { childBinding ->
                    childBinding.setIsSelected(true)
                    childBinding.imageViewArrow.setImageResource(R.drawable.ic_arrow_down_big)
                    childBinding.viewAccordion.expand()
                }
            }
        }
    }
}
