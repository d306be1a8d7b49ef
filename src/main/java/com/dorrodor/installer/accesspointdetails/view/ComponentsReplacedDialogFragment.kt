/*
 * Shows a dialog after an access point's components were replaced, and builds its content from the
 * view model's board replacement info. When that info exists, the dialog shows a draft section, a
 * firmware mismatch notice if an old firmware is known, and programming buttons. Each programming
 * path reloads the access point, stores it serialized in the arguments, then dismisses and
 * navigates. Without that info, the dialog only offers continuing the draft intervention. Only
 * getInstance sets the lateinit view model, so the dialog must be created through it.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.accesspoint.view.AccessPointCommonFragment
import com.dorrodor.business.mappers.toIntervention
import com.dorrodor.databinding.AccessPointComponentsReplacedFragmentBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.installer.parameters.view.AccessPointSetupParametersFragment
import com.dorrodor.intervention.view.InterventionDetailsFragment
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.handleCall

class ComponentsReplacedDialogFragment : SCDialogFragment() {

	/**
	 * Width is 0.95 only on a non-tablet running the smartphone installer, otherwise 0.8.
	 */
	override val screenSizeRationW = if (!AvailableFeaturesChecker.isTablet() && AvailableFeaturesChecker.isInstallerForSmartphone()) 0.95f else 0.8f
	/**
	 * Height mirrors the width rule: 0.95 on a non-tablet smartphone installer, otherwise 0.9.
	 */
	override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.9f else 0.95f
	
	companion object {
		fun getInstance(arguments: Bundle, viewModel: AdvancedAccessPointEditItemViewModel, interventionScId: String?): ComponentsReplacedDialogFragment {
			val fragment = ComponentsReplacedDialogFragment()
			fragment.viewModel = viewModel
			// The id is written into the caller's own bundle, which then becomes the arguments; a
			// null id leaves continueDraft with nothing to do.
			arguments.putString("interventionScId", interventionScId)
			fragment.arguments = arguments
			return fragment
		}
	}
	
	/**
	 * Called on back, after dismissal on every programming path, and after continueDraft only when
	 * close is true.
	 */
	var onCancelListener: (() -> Unit)? = null

	private lateinit var viewModel: AdvancedAccessPointEditItemViewModel
	/**
	 * Set in getContentView and cleared in onDestroyView, so it is null whenever no view exists.
	 */
	private var binding: AccessPointComponentsReplacedFragmentBinding? = null
	
	override val title: String get() {
		return JWLocalizer.get(R.string.accessPoint_componentsReplaced_title, context)
	}
	
	override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
		return AccessPointComponentsReplacedFragmentBinding.inflate(inflater, container, false).also { binding = it }.apply {
			buttonDraft.setOnClickListener { continueDraft() }
			buttonFirmwareMismatch.setOnClickListener { openFirmwares() }
			// Whether board replacement info exists decides between the full layout and the
			// draft-only layout in the run branch.
			this@ComponentsReplacedDialogFragment.viewModel.boardReplacementInfo?.let { boardReplacementInfo ->
				layoutDraft.visibility = View.VISIBLE
				// The message fills in the old firmware and the new board's firmware.
				boardReplacementInfo.oldFirmware?.let { oldFirmware ->
					textViewFirmwareMismatchMessage.text = getLocalized(
						R.string.accessPoint_componentsReplaced_firmwareMismatch_message,
						mapOf(
							"oldFirmware" to oldFirmware,
							"newFirmware" to boardReplacementInfo.new.firmware
						)
					)
					layoutFirmwareMismatch.visibility = View.VISIBLE
				}
				layoutProgram.visibility = View.VISIBLE
				addButton(getLocalized(R.string.accessPoint_componentsReplaced_program_standard)) { openStandardProgramming() }
				// Standard and configuration buttons are always added, while the wizard button is
				// added only for access points that have a wizard.
				if (this@ComponentsReplacedDialogFragment.viewModel.accessPoint.hasWizard) addButton(getLocalized(R.string.accessPoint_componentsReplaced_program_wizard)) { openWizardProgramming() }
				addButton(getLocalized(R.string.accessPoint_componentsReplaced_program_configuration)) { openConfigurationProgramming() }
			} ?: run {
				layoutOnlyDraft.visibility = View.VISIBLE
				addButton(getLocalized(R.string.accessPoint_componentsReplaced_maintenanceService_continueDraft)) { continueDraft(close = false) }
			}
			addNegativeButton(getLocalized(R.string.common_label_back)) {
				onCancelListener?.invoke()
				dismiss()
			}
		}.root
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}
	
	/**
	 * If no intervention id is stored, nothing happens. Otherwise the loader shows while fetching.
	 * The first handleCall callback dismisses, notifies the listener when close is true, and
	 * pushes the mapped intervention's details. The second callback only hides the loader.
	 */
	private fun continueDraft(close: Boolean = false) {
		arguments?.getString("interventionScId")
			?.let { interventionScId ->
				setupViewLoader(true)
				
				JWServicesFactory.AccessAutomation.interventionService.getIntervention(interventionScId)
					.handleCall(
						{
							dismiss()
							if (close) onCancelListener?.invoke()
							pushFragment(InterventionDetailsFragment.getInstance(it.item.toIntervention(), viewModel.accessPoint), R.id.frame_container, "InterventionDetailsFragment")
						},
						{ setupViewLoader(false) }
					)
			}
	}
	
	private fun openFirmwares() {
		// Passes this dialog's arguments unchanged, intervention id included.
		pushFragment(AccessPointAvailableFirmwaresFragment.getInstance(requireArguments()), R.id.frame_container)
	}
	
	// Reloads the access point after a board replacement and stores it serialized in the arguments
	private fun reloadAfterBoardReplace(completion: () -> Unit) {
		// The completion runs inside the view model's reload callback, so callers act only after
		// the reload.
		viewModel.reloadAfterBoardReplace {
			(arguments ?: Bundle()).putSerializable("AccessPoint", SCBundleUtils.gson.toJson(viewModel.accessPoint))
			completion()
		}
	}
	
	private fun openStandardProgramming() {
		// Arguments are read after the reload, so the pushed fragment gets the freshly serialized
		// access point.
		showProgressDialog()
		reloadAfterBoardReplace {
			hideProgressDialog()
			dismiss()
			onCancelListener?.invoke()
			pushFragment(AccessPointSetupParametersFragment.getInstance(requireArguments(), true), R.id.frame_container)
		}
	}
	
	/**
	 * After dismissal the wizard starts on the grandparent fragment only if it is an
	 * AccessPointCommonFragment; otherwise nothing further happens.
	 */
	private fun openWizardProgramming() {
		showProgressDialog()
		reloadAfterBoardReplace {
			hideProgressDialog()
			dismiss()
			onCancelListener?.invoke()
			(parentFragment?.parentFragment as? AccessPointCommonFragment)?.startWizard()
		}
	}
	
	/**
	 * Follows the same flow as the wizard path, but starts setup configuration on the grandparent
	 * fragment.
	 */
	private fun openConfigurationProgramming() {
		showProgressDialog()
		reloadAfterBoardReplace {
			hideProgressDialog()
			dismiss()
			onCancelListener?.invoke()
			(parentFragment?.parentFragment as? AccessPointCommonFragment)?.startSetupConfiguration()
		}
	}
	
	private fun setupViewLoader(visible: Boolean) {
		// Does nothing once the view is destroyed, because binding is then null.
		binding?.viewLoader?.visibility = if (visible) View.VISIBLE else View.GONE
	}
}
