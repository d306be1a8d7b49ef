/*
 * Lists services that can be granted as an access right to an end user, using a product, an
 * optional renew flag and an optional preselected mobile that all come from the arguments bundle.
 * A factory builds the list view model from the product and the renew flag. The adapter shares
 * that view model and calls back into assignToEnduser. The view model's listener points at the
 * child list fragment only between resume and stop. A chosen service is either confirmed and
 * assigned straight to the preselected mobile, or handed to a navigation screen.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCProductItem
import com.dorrodor.common.view.SCActivity
import com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser.AssignAccessRightFromEndUserAdapter
import com.dorrodor.digitalservices.adapter.wallet.assignaccessrighttoenduser.AssignAccessRightFromEndUserAdapter.Listener
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.digitalservices.view.wallet.BaseAssignListFragment
import com.dorrodor.digitalservices.viewmodel.wallet.BaseAssignViewModel.AssignableService
import com.dorrodor.digitalservices.viewmodel.wallet.assignaccessrighttoenduser.AssignAccessRightToEndUserListViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelFiltersViewModel
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.menu.view.SCMenuLeftActivity
import com.dorrodor.utils.getJWErrorMessageLabel

import java.io.Serializable

class AssignAccessRightEnduserFragment : ModelMainFragment<AssignableService>(), Listener {

    companion object {
        private const val BUSINESS_ITEM_COMMON = "businessItemCommon"
        private const val IS_RENEW = "isRenew"
        private const val MOBILE_TO_ASSIGN = "mobileToAssign"

        /**
         * Only businessItemCommon is required. The other two arguments may be null, and they are
         * read back with safe casts that then give null.
         */
        fun getInstance(
            businessItemCommon: SCProductCommon,
            isRenew: Boolean?,
            mobileToAssign: MobileToAssign?,
        ):
            AssignAccessRightEnduserFragment {
            return AssignAccessRightEnduserFragment().apply {
                arguments = bundleOf(
                    BUSINESS_ITEM_COMMON to businessItemCommon,
                    IS_RENEW to isRenew,
                    MOBILE_TO_ASSIGN to mobileToAssign,
                )
            }
        }
    }

    /**
     * Serializable so bundleOf can store it in the fragment arguments. Its fields feed the
     * confirmation alert and the assign call.
     */
    data class MobileToAssign(
        val accessPointName: String?,
        val whitelistId: String?,
        val uuidm: String?,
        val mobileName: String?,
        val previousService: SCProductItem?,
    ) : Serializable

    private val businessItemCommon: SCProductCommon by lazy {
        // The hard cast and requireArguments both throw if the product argument is missing, was
        // never set, or has a different type.
        requireArguments().get(BUSINESS_ITEM_COMMON) as SCProductCommon
    }

    private val isRenew: Boolean? by lazy {
        requireArguments().get(IS_RENEW) as? Boolean
    }

    private val mobileToAssign: MobileToAssign? by lazy {
        requireArguments().get(MOBILE_TO_ASSIGN) as? MobileToAssign
    }

    override val viewModel: ModelFiltersViewModel<AssignableService> = object : ModelFiltersViewModel<AssignableService>() {}

    override val title: String
        get() = JWLocalizer.get(R.string.common_label_BUSINESS_ASSIGN_ACCESS_RIGHT_TITLE, context)

    /**
     * Reuses the child fragment tagged "listFragment" when one already exists, for example after
     * recreation, so that no second instance is created.
     */
    override val listFragment: BaseAssignListFragment by lazy {
        (childFragmentManager.findFragmentByTag("listFragment") as? BaseAssignListFragment)
            ?: BaseAssignListFragment.newInstance(false, BaseAssignListFragment.ViewModelType.ASSIGN_ACCESS_RIGHT_TO_ENDUSER)
    }

    /**
     * Scoped to this fragment. Its first access forces the lazy argument reads that the factory
     * needs.
     */
    override val listViewModel: AssignAccessRightToEndUserListViewModel by viewModels {
        AssignAccessRightToEndUserListViewModel.Companion.Factory(businessItemCommon, isRenew)
    }

    override val adapter: ModelListAdapter<AssignableService> by lazy {
        AssignAccessRightFromEndUserAdapter(listViewModel, businessItemCommon, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (activity as? SCMenuLeftActivity)?.restoreBackButton()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The list fragment receives view model callbacks only while this fragment is between
        // resume and stop.
        listViewModel.listener = listFragment
    }

    override fun onStop() {
        super.onStop()
        listViewModel.listener = null
    }

    override fun assignToEnduser(item: AssignableService) {
        // With a preselected mobile, confirm and assign directly; otherwise open the navigation screen
        val mobileToAssign = mobileToAssign
        if (mobileToAssign != null) {
            // If the host activity is not an SCActivity, nothing happens.
            val scActivity = activity as? SCActivity ?: return
            BusinessUtils.showAlertForAccessRightAssignment(
                scActivity,
                mobileToAssign.mobileName,
                mobileToAssign.accessPointName
            ) {
                // The progress dialog appears only after the user confirms the alert. The callback
                // hides it for both outcomes.
                showProgressDialog()
                listViewModel.assign(mobileToAssign.whitelistId, mobileToAssign.uuidm,mobileToAssign.previousService, item) { flag, e ->
                    if (flag) {
                        // On success this screen is removed from the parent back stack.
                        parentFragmentManager.popBackStack()
                    } else {
                        // The exception may be null, and then a null label is passed along with
                        // the generic string resources.
                        showOkAlertDialog(e?.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
                    }
                    hideProgressDialog()
                }
            }
        } else {
            // The renew flag is taken from the view model, not from the argument, and the
            // navigation screen is pushed into frame_container.
            val fragment = AssignAccessRightToEndUserNavigationFragment.getInstance(item, listViewModel.isRenew)
            pushFragment(fragment, R.id.frame_container)
        }
    }
}
