/*
 * Hosts an AccessPointListForManageFragment as a child and relays events between it and the parent
 * fragment. Access right selections are passed up to the parent when the parent implements the
 * selection listener, which is looked up on each resume and cleared in onDestroy. Substatus
 * changes from the parent are passed down to the child list when the child accepts them.
 */
package com.dorrodor.digitalservices.view.activeservices.enduser

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.business.model.digitalservice.AutomationViewAccessRight
import com.dorrodor.business.model.digitalservice.ServiceSubStatus
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.SelectAccessPointAccessRightManageFragmentBinding
import com.dorrodor.digitalservices.actionlistener.wallet.assignprioritytechtoenduser.AutomationViewAccessRightSelectionListener

class SelectAccessPointForAccessRightManageFragment: SCGenericFragment(), AccessRightsSubstatusListener, AutomationViewAccessRightSelectionListener {

	companion object {
		fun getInstance(): SelectAccessPointForAccessRightManageFragment =
			SelectAccessPointForAccessRightManageFragment()
	}

	init {
		// Turns off the base fragment's setTitleOnStart flag for this screen.
		setTitleOnStart = false
	}

	private var listener: AutomationViewAccessRightSelectionListener? = null

	/**
	 * Created once with the fragment rather than once per view, so a recreated view pushes the
	 * same child instance. Substatus changes can also reach this child before any view exists.
	 */
	val listFragment: AccessPointListForManageFragment = AccessPointListForManageFragment.getInstance()

	private var binding: SelectAccessPointAccessRightManageFragmentBinding? = null

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		binding = SelectAccessPointAccessRightManageFragmentBinding.inflate(inflater, container, false)
		return binding?.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The container's id is the target of pushChild, and nothing is pushed if the binding or
		// the container is missing.
		binding?.listContainer?.id?.let { id ->
			pushChild(id, listFragment, false, listFragment.javaClass.name)
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Drops the binding so the destroyed view hierarchy is not kept alive until the fragment
		// itself is destroyed.
		binding = null
	}

	override fun onResume() {
		super.onResume()
		listener = parentFragment as? AutomationViewAccessRightSelectionListener
	}

	override fun onDestroy() {
		super.onDestroy()
		listener = null
	}

	override fun onAutomationViewAccessRightSelected(automationViewAccessRight: AutomationViewAccessRight) {
		// The selection is dropped while no listener is set, that is, before the first resume and
		// after onDestroy.
		listener?.onAutomationViewAccessRightSelected(automationViewAccessRight)
	}

	/**
	 * The as? cast turns this into a no-op when the child does not implement the substatus
	 * listener.
	 */
	override fun onSubstatusChanged(substatus: ServiceSubStatus?, reload: Boolean) {
		(listFragment as? AccessRightsSubstatusListener)?.onSubstatusChanged(substatus, reload)
	}

}
