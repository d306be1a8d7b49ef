/*
 * Runs a three-step flow for managing access rights: pick an access point, then a user, then a
 * mobile. Each step is a child fragment in this fragment's container, and the view model's
 * DetailSelectionState records which step is current. A selection callback first moves the state
 * forward and then pushes the child that matches the new state. Back moves the state backward and
 * pops the top child. Renewal opens AssignAccessRightEnduserFragment, and deletion asks for
 * confirmation before calling the view model.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.AutomationViewDeviceAccessRight
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessRightsAutomationViewNavigationFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AutomationViewAccessRightSelectionListener
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.adapter.activeservices.AccessRightsAutomationViewAdapterListener
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser.AssignAccessRightEnduserFragment
import com.dorrodor.digitalservices.viewmodel.activeservices.enduser.AccessRightsAutomationViewViewModel
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class AccessRightsAutomationViewNavigationFragment : SCGenericFragment(),
  NavigationStateHolder,
  AutomationViewAccessRightSelectionListener,
  UserSelectionListener,
  AccessRightNavigationHeaderViewModel.Listener,
  AccessRightsAutomationViewAdapterListener,
  AccessRightsSubstatusListener {

  companion object {
    fun getInstance() = AccessRightsAutomationViewNavigationFragment()
  }

  private var binding: AccessRightsAutomationViewNavigationFragmentBinding? = null

  /**
   * Each child is created once with this fragment and reused, so the same instance is pushed
   * whenever its step becomes current again.
   */
  private val selectAccessPointFragment = SelectAccessPointForAccessRightManageFragment.getInstance()
  private val selectUserFragment = SelectUserForAccessRightManageFragment.getInstance()
  internal val selectMobileFragment = SelectMobileForAccessRightManageFragment.getInstance()

  private val viewModel: AccessRightsAutomationViewViewModel by lazy {
    AccessRightsAutomationViewViewModel()
  }

  /**
   * Read from Settings with the current context each time it is accessed, so a selection always
   * uses the stored user.
   */
  internal val myUser: User
    get() = Settings.get(context).user

  override val state: DetailSelectionState
    get() = viewModel.state

  init {
    setTitleOnStart = false
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val binding = AccessRightsAutomationViewNavigationFragmentBinding.inflate(inflater, container, false)
    this.binding = binding

    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the binding does not outlive the view; after this, loadChildFragment finds no
    // container id and pushes nothing.
    binding = null
  }

  override fun onResume() {
    super.onResume()
    // The selection state is reset only when no child is stacked yet, before the child that matches it is pushed.
    if (childFragmentManager.backStackEntryCount == 0) {
      viewModel.resetState()
      loadChildFragment()
    }
  }

  private fun loadChildFragment() {
    // The child is chosen from the current state, so callers must update the state before calling
    // this. Every push goes on the back stack and is tagged with the child's class name.
    binding?.container?.id?.let { containerViewId ->
      with(viewModel.state) {
        when (this) {
          is DetailSelectionState.AccessPointSelection -> selectAccessPointFragment
          is DetailSelectionState.UserSelection -> selectUserFragment
          is DetailSelectionState.MobileSelection -> selectMobileFragment
        }.let { fragment ->
          pushChild(
            containerResId = containerViewId,
            fragment = fragment,
            addToBackStack = true,
            tag = fragment.javaClass.name,
          )
        }
      }
    }
  }

  override fun onAutomationViewAccessRightSelected(automationViewAccessRight: AutomationViewAccessRight) {
    // Only an AccessPointSelection state moves forward. In any other state the lambda returns the
    // state unchanged.
    viewModel.update {
      (it as? DetailSelectionState.AccessPointSelection)?.let { state ->
        state.getNewStateOnAccessPointSelected(automationViewAccessRight, myUser)
      } ?: it
    }
    loadChildFragment()
  }

  override fun onUserSelected(user: WhitelistedUser) {
    // Only a UserSelection state moves forward, and myUser is passed along to build the next
    // state.
    viewModel.update {
      (it as? DetailSelectionState.UserSelection)?.let { state ->
        state.getNewStateOnUserSelected(user, myUser)
      } ?: it
    }
    loadChildFragment()
  }

  override fun backPressed(model: AccessRightNavigationHeaderViewModel) {
    viewModel.update {
      when (it) {
        // The first step is matched by value rather than by type and has no earlier step, so its
        // state is kept, but the back stack is still popped below.
        DetailSelectionState.AccessPointSelection -> it
        is DetailSelectionState.UserSelection -> it.getNewStateOnBack()
        is DetailSelectionState.MobileSelection -> it.getNewStateOnBack()
      }
    }
    // Pops at once, after the state update, so the child that is removed belongs to the step being
    // left.
    childFragmentManager.popBackStackImmediate()
  }

  override fun onRenew(item: AutomationViewDeviceAccessRight) {
    // Nothing opens when the device access right has no whitelisted mobile id.
    val mobileUuid = item.whitelistedUuidm?.id ?: return
    // The access point comes from the user or mobile step. In the first step there is none yet,
    // and the method returns.
    val accessPoint = with(viewModel.state) {
      when (this) {
        is DetailSelectionState.AccessPointSelection -> null
        is DetailSelectionState.UserSelection -> accessPoint
        is DetailSelectionState.MobileSelection -> accessPoint
      }
    } ?: return
    // Falls back to ACCESS_RIGHT when the item carries no product type.
    val productType = SCProductCommon().apply {
      type = item.productItem?.type ?: SCServiceType.ACCESS_RIGHT
    }
    val fragment = AssignAccessRightEnduserFragment.getInstance(
      businessItemCommon = productType,
      isRenew = true,
      mobileToAssign = AssignAccessRightEnduserFragment.MobileToAssign(
        accessPoint.name,
        mobileUuid,
        item.whitelistedUuidm.uuidm,
        item.whitelistedUuidm.mobileName,
        item.productItem,
      )
    )
    // Pushed into R.id.frame_layout rather than the binding's container, and without the
    // addToBackStack argument that loadChildFragment passes.
    pushChild(
      containerResId = R.id.frame_layout,
      fragment = fragment,
      tag = fragment.javaClass.name,
    )
  }

  override fun onDelete(item: AutomationViewDeviceAccessRight) {
    // Without an activity no dialog can be built, so nothing is deleted.
    val contextLoc = activity ?: return
    val builder = AlertDialog.Builder(contextLoc)
    builder.setCancelable(false)
    builder.setTitle(JWLocalizer.get(R.string.generic_warning, contextLoc))
    builder.setMessage(JWLocalizer.get(R.string.common_label_confirm_action_message_REMOVE_ACCESS_RIGHT, contextLoc))
    builder.setNegativeButton(JWLocalizer.get(R.string.generic_no, contextLoc)) { dialog, _ -> dialog.dismiss() }
    builder.setPositiveButton(JWLocalizer.get(R.string.generic_yes, contextLoc)) { _, _ ->
      showProgressDialog()
      // The progress dialog is hidden on both success and failure. On success, only the mobile
      // step's list is reloaded.
      viewModel.deleteItem(item) { success, error ->
        if (success) {
          selectMobileFragment.listFragment?.updateListView(true)
        } else {
          showOkAlertDialog(
            error?.getJWErrorMessageLabel(),
            R.string.error_generic_message,
            R.string.generic_error
          )
        }
        hideProgressDialog()
      }
    }
    builder.create().show()
  }

  override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
    // Every child receives the new filter, but only the one matching the current state reloads
    // right away. For example, in UserSelection with reload true, only selectUserFragment gets
    // reload = true.
    selectAccessPointFragment.onSubstatusChanged(substatus, reload && state is DetailSelectionState.AccessPointSelection)
    selectUserFragment.onSubstatusChanged(substatus, reload && state is DetailSelectionState.UserSelection)
    selectMobileFragment.onSubstatusChanged(substatus, reload && state is DetailSelectionState.MobileSelection)
  }
}
