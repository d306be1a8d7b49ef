/*
 * Runs an access-point sync step inside a parent dialog: it loads the access points to sync, asks
 * for confirmation with Cancel/Continue buttons, performs the sync call, then turns the positive
 * button into an OK or Close button. `setup` supplies the parent dialog and the proceed/dismiss
 * callbacks, and `showButtons` builds the buttons on that dialog. `onResume` starts the load
 * through the view model. With no access points it warns or finishes at once; with `skipConfirm`
 * it syncs without any buttons. `proceed` hides the buttons and runs the sync, and its completion
 * either calls `onProceed` or restyles the positive button.
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.SyncAccessPointOrganizationViewModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.SyncAccessPointOrganizationFragmentBinding
import com.dorrodor.utils.getJWErrorMessageLabel

class SyncAccessPointOrganizationFragment : SCGenericFragment() {

	companion object {
		private const val SKIP_CONFIRM = "skipConfirm"

		/**
		 * A null `skipConfirm` is stored as a null entry, which `getBoolean` reads back as the
		 * default `false`.
		 */
		fun newInstance(skipConfirm: Boolean?) =
			SyncAccessPointOrganizationFragment().apply {
				arguments = bundleOf(
					SKIP_CONFIRM to skipConfirm
				)
			}
	}

	private var binding: SyncAccessPointOrganizationFragmentBinding? = null

	private var negativeButton: FlatButton? = null
	private var positiveButton: FlatButton? = null

	var parentDialog: SCDialogFragment? = null
	private var onProceed: ((SyncAccessPointOrganizationFragment) -> Unit)? = null
	private var onDismiss: ((SyncAccessPointOrganizationFragment) -> Unit)? = null

	private var automaticallyProceed = false
	private var showWarning = false

	override val title: String
		get() = getLocalized(R.string.automationSystem_syncAutomationForOrganization_dialog_title)

	/**
	 * Built on first access, so `arguments` must already be set, as `newInstance` does.
	 */
	private val viewModel: SyncAccessPointOrganizationViewModel by lazy {
		val skipConfirm = requireArguments().getBoolean(SKIP_CONFIRM, false)
		SyncAccessPointOrganizationViewModel(skipConfirm)
	}

	override fun onCreateView(
		inflater: LayoutInflater, container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? {
		val binding = SyncAccessPointOrganizationFragmentBinding.inflate(inflater)
		this.binding = binding
		binding.viewModel = viewModel

		if (viewModel.skipConfirm) {
			negativeButton?.visibility = View.GONE
			positiveButton?.visibility = View.GONE
		}
		return binding.root
	}

	override fun onResume() {
		super.onResume()
		// If the access points are already loaded, for example on a later resume, nothing is
		// reloaded.
		if (viewModel.hasAccessPointsToSync()) {
			return
		}
		showProgressDialog()
		viewModel.loadAccessPoints { e: Throwable? ->
			if (e != null) {
				hideProgressDialog()
				showOkAlertDialog(
					e.getJWErrorMessageLabel(),
					R.string.error_generic_message,
					R.string.generic_error,
					object : SCActivity.DialogCallBack {
						override fun dialogCallBackPositive() {
							dismiss()
						}
					}
				)
			} else {
				hideProgressDialog()
				// With nothing to sync, the optional warning must be acknowledged before
				// `proceedOrDismiss` runs.
				if (!viewModel.hasAccessPointsToSync()) {
					if (showWarning) {
						showOkAlertDialog(
							R.string.automationSystem_syncAutomations_noAutomationsFoundToSync,
							R.string.generic_warning,
							object : SCActivity.DialogCallBack {
								override fun dialogCallBackPositive() {
									proceedOrDismiss()
								}
							}
						)
					} else {
						proceedOrDismiss()
					}
				} else if (viewModel.skipConfirm) {
					proceed()
				}
			}
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	private fun proceed() {
		negativeButton?.visibility = View.GONE
		positiveButton?.visibility = View.GONE

		// The completion flag is inverted into `isError`: a failed sync gives an "OK" label and a
		// successful one gives "Close".
		viewModel.performDoCallSyncAutomation { success: Boolean ->
			if (viewModel.skipConfirm) {
				onProceed?.invoke(this)
			} else {
				// An existing positive button is reused; otherwise one is added to the parent
				// dialog. If `parentDialog` is null, `positiveButton` stays null and no completion
				// button appears.
				positiveButton?.let { positiveButton ->
					setupPositiveButtonForCompletion(
						positiveButton,
						!success
					)
				}
					?: run {
						positiveButton = createPositiveButtonForCompletion(!success)
					}
				negativeButton?.visibility = View.GONE
			}
		}
	}

	private fun setupPositiveButtonForCompletion(
		positiveButton: FlatButton,
		isError: Boolean
	) {
		positiveButton.let {
			it.visibility = View.VISIBLE
			it.text = JWLocalizer.get(
				if (isError) {
					R.string.generic_ok
				} else {
					R.string.generic_close
				}, context
			)
			it.setOnClickListener { onPositiveButtonPressed() }
		}
	}

	private fun createPositiveButtonForCompletion(
		isError: Boolean
	): FlatButton? {
		return parentDialog?.let { parentDialog ->
			parentDialog.addButton("")
				?.also {
					setupPositiveButtonForCompletion(
						it,
						isError
					)
				}
		}
	}

	fun showButtons() {
		// Confirmation buttons are not rebuilt after the sync call or in `skipConfirm` mode.
		if (viewModel.afterSyncCall || viewModel.skipConfirm) {
			return
		}
		// The dialog's old buttons and the stored references are both cleared, so the fields only
		// ever point at the buttons added below.
		parentDialog?.removeAllButton()
		removeButtons()
		parentDialog?.let {
			negativeButton = it.addNegativeButton(
				JWLocalizer.get(
					R.string.generic_cancel,
					it.activity
				)
			) { onNegativeButtonPressed() }
			positiveButton = it.addButton(
				JWLocalizer.get(R.string.generic_continue, it.activity)
			) { onPositiveButtonPressed() }
		}
	}

	internal fun onNegativeButtonPressed() {
		// The caller's `onDismiss` takes precedence; `dismiss()` is only the fallback when none
		// was given.
		onDismiss?.invoke(this) ?: run { dismiss() }
	}

	private fun onPositiveButtonPressed() {
		// Once the sync call has happened, the same button finishes the flow instead of syncing
		// again.
		if (viewModel.afterSyncCall) {
			proceedOrDismiss()
		} else {
			proceed()
		}
	}

	private fun proceedOrDismiss() {
		onProceed?.invoke(this) ?: run { dismiss() }
	}

	fun removeButtons() {
		negativeButton = null
		positiveButton = null
	}

	/**
	 * This should run before `showButtons` or `proceed` need `parentDialog`, because both skip
	 * their button work while it is null.
	 */
	fun setup(
		parentDialog: SCDialogFragment,
		onDismiss: ((SyncAccessPointOrganizationFragment) -> Unit)?,
		onProceed: ((SyncAccessPointOrganizationFragment) -> Unit)?,
		automaticallyProceed: Boolean,
		showWarning: Boolean
	) {
		this.parentDialog = parentDialog
		this.onDismiss = onDismiss
		this.onProceed = onProceed
		this.automaticallyProceed = automaticallyProceed
		this.showWarning = showWarning
	}

}
