/*
 * Adds a "select all" checkbox above a component list that it hosts as a child fragment. The
 * companion builds the list child up front and passes this fragment as its Boolean listener, plus
 * a callback that copies the list's selection state onto the checkbox. The child is pushed into
 * the container once the view exists. The binding is only set between onCreateView and
 * onDestroyView.
 */
package com.dorrodor.warranty.view.warranty_component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.WarrantyComponentsFragmentBinding
import com.dorrodor.warranty.view.warranty_component.list_view.WarrantyComponentListFragment

class WarrantyComponentsFragment : SCGenericFragment(),
  (Boolean) -> Unit {

  private lateinit var listFragment: WarrantyComponentListFragment

  var binding: WarrantyComponentsFragmentBinding? = null

  private val checkAllListener by lazy {
    CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
      if (buttonView.isPressed)
        listFragment.selectAllNotGroup(isChecked)
    }
  }

  companion object {
    fun newInstance(warranty: AccessPoint, fullRefresh: () -> Unit, user: User?) =
      WarrantyComponentsFragment()
        .apply {
          // Only instances built here have listFragment set; any other instance throws on first
          // access.
          listFragment = WarrantyComponentListFragment.newInstance(
            warranty = warranty,
            listener = this,
            selectCheckBoxCallBack = { binding?.selectAllButton?.isChecked = it },
            fullRefresh = fullRefresh,
            user = user,
          )
        }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    setHasOptionsMenu(true)
    binding = WarrantyComponentsFragmentBinding.inflate(inflater, container, false)
    binding?.selectAllButton?.setOnCheckedChangeListener(checkAllListener)
    return binding?.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    pushChild(R.id.child_container, listFragment)

    setTitle()
    // Starts unchecked and sets visibility from the list's current state.
    invoke(false)
  }

  override fun setTitle() {
  }

  override fun onDestroyView() {
    super.onDestroyView()
    binding = null
  }

  fun update(warranty: AccessPoint){
    listFragment.updateList(warranty)
    (binding?.selectAllButton?.isChecked?:false)
        .also { invoke(it) }
  }

  /**
   * The checkbox is hidden when the list's view model says it cannot be modified.
   */
  override fun invoke(isCheked: Boolean) {
    binding?.selectAllButton?.visibility =
    if (listFragment.viewModel.isNotModifiable()) View.GONE else View.VISIBLE
    binding?.selectAllButton?.isChecked = isCheked
  }
}
