/*
 * Shows a list of assignable services backed by one of two view models, chosen by a type string
 * stored in the fragment arguments. newInstance writes that string and a legend flag. When the
 * view is created, the header layout is bound to the counters of the chosen view model. Each new
 * list of items then decides whether the legend is visible. Swiping, the add button and the search
 * button are all turned off.
 */
package com.dorrodor.digitalservices.view.wallet

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.databinding.BaseAssignHeaderBinding
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AssignAccessRightToEndUserListViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignprioritytech.AssignPriorityTechViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter

class BaseAssignListFragment :
    ModelListFragment<BaseAssignViewModel.AssignableService>() {

    /**
     * Each value string equals the constant's name, so ViewModelType.valueOf can read back what
     * newInstance stored.
     */
    enum class ViewModelType(val value: String) {
        ASSIGN_PRIORITY_TECH("ASSIGN_PRIORITY_TECH"),
        ASSIGN_ACCESS_RIGHT_TO_ENDUSER("ASSIGN_ACCESS_RIGHT_TO_ENDUSER")
    }


    companion object {
        private const val SHOW_LEGEND = "showLegend"
        private const val VIEW_MODEL_TYPE = "viewModelType"
        fun newInstance(showLegend: Boolean = true, viewModelType: ViewModelType) =
            BaseAssignListFragment().apply {
                arguments = bundleOf(
                    SHOW_LEGEND to showLegend,
                    VIEW_MODEL_TYPE to viewModelType.value
                )
            }
    }

    /**
     * No options menu and no add or search buttons are offered for this list.
     */
    override var hasMenu: Boolean = false
    override var addMenuButton: Boolean = false
    override var searchMenuButton: Boolean = false

    override var adapter: ListAdapter<BaseAssignViewModel.AssignableService>? = null

    private var headerBinding: BaseAssignHeaderBinding? = null

    override fun openDetails(item: BaseAssignViewModel.AssignableService) {

    }

    /**
     * Both are lazy delegates, so only the one picked by the type argument is created. The
     * access-right list is the one its parent screen made with the service to assign.
     */
    private val assignPriorityTechViewModel by viewModels<AssignPriorityTechViewModel>()
    private val assignAccessRightToEndUserListViewModel by viewModels<AssignAccessRightToEndUserListViewModel>({ requireParentFragment() })

    @Suppress("UNCHECKED_CAST")
    override val viewModel: ModelListViewModel<BaseAssignViewModel.AssignableService>
        get() {
            // Without a stored type the priority-tech list is used; a stored string that is not a
            // constant name makes valueOf throw.
            val viewModelType = requireArguments().getString(VIEW_MODEL_TYPE)
                ?: ViewModelType.ASSIGN_PRIORITY_TECH.value
            return when (ViewModelType.valueOf(viewModelType)) {
                ViewModelType.ASSIGN_PRIORITY_TECH -> assignPriorityTechViewModel
                ViewModelType.ASSIGN_ACCESS_RIGHT_TO_ENDUSER -> assignAccessRightToEndUserListViewModel
            } as ModelListViewModel<BaseAssignViewModel.AssignableService>
        }

    // the legend is shown only if this is true and the list is not empty
    var showLegend: Boolean = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The argument overrides the field only if the key is present; otherwise the current value
        // is kept.
        arguments?.let { showLegend = it.getBoolean(SHOW_LEGEND, showLegend) }
        super.onViewCreated(view, savedInstanceState)
        /* Swipe is disabled for every item. */
        swipeToDeleteCallback.isDisabledForPosition = { true }

        binding?.viewHeader?.findViewById<LinearLayoutCompat>(R.id.layout_header_content)
            ?.let {
                headerBinding = BaseAssignHeaderBinding.bind(it).apply {
                    // If the chosen view model is not a BaseAssignViewModel, the header gets a
                    // null counters model.
                    this.viewModel = (this@BaseAssignListFragment.viewModel as? BaseAssignViewModel)?.countersViewModel
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The header binding points into the destroyed view, so it is dropped here and rebound in
        // the next onViewCreated.
        headerBinding = null
    }

    override fun invoke(items: List<BaseAssignViewModel.AssignableService>) {
        super.invoke(items)

        // For example, with showLegend true and an empty list the legend is GONE; once any item
        // arrives it becomes VISIBLE.
        headerBinding?.viewLegend?.visibility =
            if (showLegend && viewModel.isEmpty().not()) View.VISIBLE else View.GONE
    }
}
