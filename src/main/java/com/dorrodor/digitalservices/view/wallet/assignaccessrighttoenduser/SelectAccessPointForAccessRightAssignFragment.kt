/*
 * Inflates a layout with a list container and, once the view exists, pushes
 * AccessPointListForAssignFragment into that container as a child. The child reports its pick back
 * to this fragment, which passes it up to its own parent fragment. The binding lives only between
 * onCreateView and onDestroyView.
 */
package com.dorrodor.digitalservices.view.wallet.assignaccessrighttoenduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectAccessPointAccessRightAssignFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AccessPointSelectionListener

/**
 * The first step of giving an access right: the list of access points; the one picked goes to the
 * parent.
 */
class SelectAccessPointForAccessRightAssignFragment : SCGenericFragment(), AccessPointSelectionListener {

    companion object {
        /**
         * Takes no arguments, since the step needs nothing from its creator.
         */
        fun getInstance(): SelectAccessPointForAccessRightAssignFragment = SelectAccessPointForAccessRightAssignFragment()
    }

    init {
        // Set at construction, so it already holds when the fragment starts and the title is left
        // alone.
        setTitleOnStart = false
    }

    /**
     * Nullable so it can be dropped in onDestroyView while the fragment instance lives on.
     */
    private var binding: SelectAccessPointAccessRightAssignFragmentBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = SelectAccessPointAccessRightAssignFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The child list goes into the container's view id; with no binding, nothing is pushed.
        binding?.listContainer?.id?.let { id ->
            val fragment = AccessPointListForAssignFragment.getInstance()
            // The child's class name serves as its tag.
            pushChild(id, fragment, false, fragment.javaClass.name)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view tree be collected.
        binding = null
    }

    /**
     * If the parent fragment is not an AccessPointSelectionListener, the pick is dropped without
     * notice.
     */
    override fun onAccessPointSelected(accessPoint: AccessPoint) {
        (parentFragment as? AccessPointSelectionListener)?.onAccessPointSelected(accessPoint)
    }
}
