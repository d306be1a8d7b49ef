/*
 * Runs the three-step flow for giving an end user an access right, where the view model's
 * DetailSelectionState decides which child fragment fills the container. Child screens report
 * choices through the selection listener methods, which move the state forward with the state's
 * own transition functions and then push the child for the new step. The header's back action
 * moves the state back and pops the child back stack. Choosing a mobile ends the flow: after the
 * user confirms an alert, the view model assigns the right and, on success, the parent back stack
 * is unwound.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.business.model.accesspoint.WhitelistedUser
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AssignPriorityTechEnduserFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AccessPointSelectionListener
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.MobileSelectionListener
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.UserSelectionListener
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AssignAccessRightToEndUserViewModel
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel

class AssignAccessRightToEndUserNavigationFragment: SCGenericFragment(), NavigationStateHolder,
    AccessPointSelectionListener, UserSelectionListener, MobileSelectionListener, AccessRightNavigationHeaderViewModel.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * callers use safe calls and return early then.
     */
    private var binding: AssignPriorityTechEnduserFragmentBinding? = null
    override val title: String get() {
        return JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_ACCESS_RIGHT_TITLE, context)
    }

    /**
     * Created on first use from the fragment arguments, so it must not be read before getInstance
     * has set them; it then lives as long as this fragment instance.
     */
    private val viewModel: AssignAccessRightToEndUserViewModel by lazy {
        AssignAccessRightToEndUserViewModel(assignableItem, isRenew)
    }

    companion object {

        private const val ASSIGNABLE_ITEM = "assignableItem"
        private const val IS_RENEW = "isRenew"
        /**
         * Stores the service and the nullable renew flag in the arguments bundle; bundleOf throws
         * IllegalArgumentException if the service type cannot be held by a Bundle.
         */
        fun getInstance(item: BaseAssignViewModel.AssignableService, isRenew: Boolean?): AssignAccessRightToEndUserNavigationFragment {
            return AssignAccessRightToEndUserNavigationFragment().apply {
                arguments = bundleOf(
                    ASSIGNABLE_ITEM to item,
                    IS_RENEW to isRenew,
                )
            }
        }

    }
    /**
     * Read from the arguments on every access; it throws if the arguments or the entry are
     * missing, since the cast does not allow null.
     */
    private val assignableItem: BaseAssignViewModel.AssignableService
        get() = requireArguments().get(ASSIGNABLE_ITEM) as BaseAssignViewModel.AssignableService
    /**
     * The safe cast yields null when the flag was stored as null or is absent.
     */
    private val isRenew: Boolean?
        get() = requireArguments().get(IS_RENEW) as? Boolean

    /**
     * Fetched from Settings on every read rather than cached, and handed to the state transitions.
     */
    val myUser: User?
        get() {
            return Settings.get(context).getUser()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The back button is restored only when the host is an SCMenuLeftActivity; other hosts are
        // left as they are.
        val activity = getActivity() as? SCMenuLeftActivity
        activity?.restoreBackButton()
        val binding = AssignPriorityTechEnduserFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // The child is built from viewModel.state only when the container holds none, so coming
        // back to this screen keeps the step that is already shown.
        val id = binding?.container?.id ?: return
        if (childFragmentManager.findFragmentById(id) == null)
            loadChildFragment()
    }

    /**
     * Picks the child for the current step and pushes it onto the child back stack, tagged with
     * its class name, which is the entry backPressed later pops. Returns without change if the
     * view is gone.
     */
    private fun loadChildFragment() {
        val container = binding?.container ?: return
        val id = container.id
        val fragment: SCGenericFragment = when (viewModel.state) {
            is DetailSelectionState.AccessPointSelection -> {
                SelectAccessPointForAccessRightAssignFragment.getInstance()
            }
            is DetailSelectionState.UserSelection -> {
                SelectUserForAccessRightAssignFragment.getInstance()
            }
            is DetailSelectionState.MobileSelection -> {
                SelectMobileForAccessRightAssignFragment.getInstance()
            }
        }
        pushChild(id, fragment, addToBackStack = true, tag = fragment::class.java.name)
    }

    override val state: DetailSelectionState
        get() = viewModel.state

    /**
     * The transition runs only in the access point step, and a null result or any other step keeps
     * the current state. The child for the resulting state is pushed in every case.
     */
    override fun onAccessPointSelected(accessPoint: AccessPoint) {
        viewModel.update {
            if (it is DetailSelectionState.AccessPointSelection)
                it.getNewStateOnAccessPointSelected(accessPoint, myUser) ?: it
            else it
        }
        loadChildFragment()
    }

    /**
     * Same pattern for the user step: a null result from getNewStateOnUserSelected keeps the user
     * step.
     */
    override fun onUserSelected(user: WhitelistedUser) {
        viewModel.update {
            if (it is DetailSelectionState.UserSelection)
                it.getNewStateOnUserSelected(user, myUser) ?: it
            else it
        }
        loadChildFragment()
    }

    override fun onMobileSelected(
        whitelistUuidm: WhitelistUuidmAndPublicKey,
        whitelistId: String?,
        accessPointName: String?,
        isRenew: Boolean
    ) {
        // Nothing happens if the host is not an SCActivity. The alert names the browser when it is
        // set, else the mobile, and the assignment starts only from its confirm callback.
        val activity = getActivity() as? SCActivity ?: return
        BusinessUtils.showAlertForAccessRightAssignment(
            activity,
            whitelistUuidm.browserName ?: whitelistUuidm.mobileName,
            accessPointName
        ) {
            showProgressDialog()
            // The progress dialog is hidden after either outcome.
            viewModel.assign(whitelistUuidm, whitelistId) { success, error ->
                if (success)
                    // On success popLastFragment is called once per parent back-stack entry beyond
                    // the first, e.g. 3 entries give 2 calls, while 0 or 1 entries give an empty
                    // range. On failure the error's label is shown in an OK dialog with the
                    // generic error strings.
                    for (i in 0 until parentFragmentManager.backStackEntryCount - 1)
                        popLastFragment()
                else
                    showOkAlertDialog(error?.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)

                hideProgressDialog()
            }
        }
    }
    /**
     * Moves the state back one step, keeping the first step as it is, then pops the last child
     * pushed by loadChildFragment so the shown child matches the state.
     */
    override fun backPressed(viewModel: AccessRightNavigationHeaderViewModel) {
        this.viewModel.update {
            when (it) {
                // Matched by equality rather than by type, so AccessPointSelection is a single
                // value here.
                DetailSelectionState.AccessPointSelection -> it
                is DetailSelectionState.UserSelection -> it.getNewStateOnBack()
                is DetailSelectionState.MobileSelection -> it.getNewStateOnBack()
            }
        }
        childFragmentManager.popBackStackImmediate()
    }

}
