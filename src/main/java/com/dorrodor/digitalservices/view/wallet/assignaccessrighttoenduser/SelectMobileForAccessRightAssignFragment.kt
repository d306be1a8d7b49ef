/*
 * Reads the navigation state from the parent fragment and shows the step only when that state is a
 * mobile selection. It builds a header view model on the same state with itself as listener, makes
 * the whole header clickable, and pushes MobileListForAssignFragment for that state into the list
 * container. A pick from the child list and a back tap on the header both come back here and are
 * passed to the parent fragment. onDestroyView detaches the header and drops the binding.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.accesspoint.WhitelistUuidmAndPublicKey
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectMobileAccessRightAssignFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.MobileSelectionListener
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.NavigationStateHolder
import com.dorrodor.digitalservices.business.DetailSelectionState
import com.dorrodor.digitalservices.viewmodel.common.AccessRightNavigationHeaderViewModel

/**
 * The last step of giving an access right: the mobiles of the chosen user; the one picked receives
 * the access right.
 */
class SelectMobileForAccessRightAssignFragment : SCGenericFragment(), MobileSelectionListener,
    AccessRightNavigationHeaderViewModel.Listener {

    companion object {
        /**
         * Takes no arguments; the state is read from the parent fragment once the view exists.
         */
        fun getInstance(): SelectMobileForAccessRightAssignFragment = SelectMobileForAccessRightAssignFragment()
    }

    init {
        // Set at construction, so the fragment leaves the title alone when it starts.
        setTitleOnStart = false
    }

    private var binding: SelectMobileAccessRightAssignFragmentBinding? = null

    /**
     * Kept so onDestroyView can detach this fragment from the header.
     */
    private var headerNavigationViewModel: AccessRightNavigationHeaderViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectMobileAccessRightAssignFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a parent NavigationStateHolder holding a MobileSelection, the step stays empty:
        // no header click and no list.
        val state = (parentFragment as? NavigationStateHolder)?.state as? DetailSelectionState.MobileSelection ?: return
        // The header shares the list's state, and this fragment listens to it, so a back tap comes
        // back here.
        val header = AccessRightNavigationHeaderViewModel(state).also { it.listener = this }
        headerNavigationViewModel = header
        // The whole header row is the back control. A tap goes from the header to backPressed here
        // and then to the parent.
        binding?.navigationHeader?.root?.setOnClickListener { header.onBackPressed() }
        binding?.listContainer?.id?.let { id ->
            val fragment = MobileListForAssignFragment.getInstance(state)
            pushChild(id, fragment, false, fragment.javaClass.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Breaks the header's link back to this fragment once its view is gone.
        headerNavigationViewModel?.listener = null
        binding = null
    }

    /**
     * All four values pass to the parent unchanged; a parent that is not a MobileSelectionListener
     * drops the pick.
     */
    override fun onMobileSelected(
        whitelistUuidm: WhitelistUuidmAndPublicKey,
        whitelistId: String?,
        accessPointName: String?,
        isRenew: Boolean
    ) {
        (parentFragment as? MobileSelectionListener)?.onMobileSelected(whitelistUuidm, whitelistId, accessPointName, isRenew)
    }

    /**
     * The parent holds the navigation state, so it decides where back leads. Without a matching
     * parent, the tap does nothing.
     */
    override fun backPressed(model: AccessRightNavigationHeaderViewModel) {
        (parentFragment as? AccessRightNavigationHeaderViewModel.Listener)?.backPressed(model)
    }
}
