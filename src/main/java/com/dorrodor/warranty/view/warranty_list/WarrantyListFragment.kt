/*
 * Shows the warranty list screen, backed by WarrantyListViewModel, with a filter button but no add
 * button or right-swipe action. Once the view exists, it binds the header layout to the view
 * model. It also installs the reload callback that the view model calls when a filter is cleared.
 * The filter button opens a filter popup, and opening or editing an item starts
 * EditWarrantyActivity for that access point.
 */
package com.dorrodor.warranty.view.warranty_list

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.viewModels
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.WarrantyCardHeaderBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.RightSwipeAction
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.configurationsarchive.view.FilterPopupFragment
import com.dorrodor.warranty.view.edit_warranty.EditWarrantyActivity

open class WarrantyListFragment : ModelListFragment<AccessPoint>() {


  override var addMenuButton: Boolean = false

  override var rightSwipeModel: RightSwipeAction = RightSwipeAction.NONE
  override var addFilterButton: Boolean = true

  override var adapter: ListAdapter<AccessPoint>? = null

  override val viewModel: WarrantyListViewModel by viewModels()

  /**
   * Held only while the view exists and cleared in onDestroyView, so the binding does not outlive
   * its view.
   */
  private var headerBinding: WarrantyCardHeaderBinding? = null

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The header setup runs only if the header content layout is found. Otherwise no reload
    // callback is installed, and clearing a filter does not reload the list.
    binding?.viewHeader?.findViewById<LinearLayoutCompat>(R.id.layout_header_content)?.let {
      val headerBinding = WarrantyCardHeaderBinding.bind(it)
      this.headerBinding = headerBinding
      viewModel.apply {
        forceVisibileHeaderIfEmpty = true
        onReloadForFilters = {
          notifyChange()
          updateListView(true)
        }
      }
      headerBinding.viewModel = viewModel
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    headerBinding = null
  }

  override fun openEditFragment(position: Int) {
    // An out-of-range position gives null, and the method returns without opening anything.
    val accessPoint = viewModel.items.getOrNull(position) ?: return
    EditWarrantyActivity.startActivity(activity, accessPoint)
  }

  override fun openDetails(item: AccessPoint) {
    EditWarrantyActivity.startActivity(activity, item)
  }

  override fun filter() {
    val dialog = FilterPopupFragment.getInstance(FilterPopupFragment.Mode.FILTER_FOR_WARRANTY, false)
    dialog.show(childFragmentManager, "filters")
  }
}
