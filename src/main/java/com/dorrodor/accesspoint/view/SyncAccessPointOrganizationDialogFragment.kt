/*
 * Wraps a SyncAccessPointOrganizationFragment as the single child of a dialog, creating it lazily
 * with the skip-confirm flag from the arguments. setup must be called before the content view is
 * built, since setupSyncFragment hands the stored flags to the child at that point. While resumed
 * the child refers back to this dialog and shows its buttons; on destroy it drops that reference
 * and removes them.
 */
package com.dorrodor.accesspoint.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment

class SyncAccessPointOrganizationDialogFragment: SCDialogFragment(){
	override val title get() = getLocalized(R.string.automationSystem_syncAutomationForOrganization_dialog_title)

	override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
		return (inflater.inflate(R.layout.empty_container, container, false)).also{
			setupSyncFragment()
			pushChild(R.id.empty_container, syncFragment)
		}
	}

	override fun onResume() {
		super.onResume()
		syncFragment.parentDialog = this
		syncFragment.showButtons()
	}

	override fun onDestroy() {
		super.onDestroy()
		syncFragment.parentDialog = null
		syncFragment.removeButtons()
	}

	private val syncFragment by lazy{
		// requireArguments throws unless the dialog was made by newInstance; a null skipConfirm is
		// stored as null, which getBoolean reads as false.
		SyncAccessPointOrganizationFragment.newInstance(requireArguments().getBoolean(SKIP_CONFIRM, false))
	}

	private var onDismiss: ((SyncAccessPointOrganizationDialogFragment)->Unit)? = null
	private var onProceed: ((SyncAccessPointOrganizationDialogFragment)->Unit)? = null
	private var automaticallyProceed = false
	private var showWarning = false

	private fun setupSyncFragment(){
		// The lambdas read onDismiss and onProceed when invoked, so a later setup changes the
		// callbacks, and null callbacks do nothing.
		syncFragment.setup(this, { onDismiss?.invoke(this)}, {onProceed?.invoke(this)}, automaticallyProceed, showWarning)
		syncFragment.showButtons()
	}

	fun setup(onDismiss: (SyncAccessPointOrganizationDialogFragment)->Unit, onProceed: (SyncAccessPointOrganizationDialogFragment)->Unit, automaticallyProceed: Boolean, showWarning: Boolean){
		this.onDismiss = onDismiss
		this.onProceed = onProceed
		this.automaticallyProceed = automaticallyProceed
		this.showWarning = showWarning
	}

	companion object {

		private const val SKIP_CONFIRM = "skipConfirm"

		fun newInstance(skipConfirm: Boolean?) = SyncAccessPointOrganizationDialogFragment().also{
			it.arguments = bundleOf(SKIP_CONFIRM to skipConfirm)
		}
	}
}
