/*
 * Shows the installer-removal step for an organization's access points inside a host dialog and
 * runs the removal through the view model. On resume it loads data only when the view model has no
 * access points to desync yet. If nothing turns up it proceeds or dismisses, with skipConfirm it
 * removes at once, and otherwise it waits for the Continue button that showButtons adds. After
 * removal it either calls onProceed or turns the positive button into Ok/Close. setup supplies the
 * parent dialog and callbacks, and a null callback falls back to dismiss().
 */
package com.dorrodor.accesspoint.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.accesspoint.viewmodel.DesyncInstallerOrganizationViewModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.databinding.DesyncInstallerFragmentBinding
import com.dorrodor.utils.getJWErrorMessageLabel

class DesyncInstallerOrganizationFragment : SCGenericFragment() {

    companion object {
        /**
         * The flags and input are stored only in the arguments bundle, so they are rebuilt from it
         * when the view model is created.
         */
        fun newInstance(
            skipConfirm: Boolean?,
            input: List<DesyncInstallerOrganizationViewModel.AccessPointToDesyncInput>
        ): DesyncInstallerOrganizationFragment {
            return DesyncInstallerOrganizationFragment().apply {
                arguments = bundleOf(
                    SKIP_CONFIRM to skipConfirm,
                    ACCESS_POINTS_TO_DESYNC to input,
                )
            }
        }

        private const val SKIP_CONFIRM = "skipConfirm"
        private const val ACCESS_POINTS_TO_DESYNC = "accessPointsToDesync"
    }

    /**
     * Created on first access, which is onCreateView. A null skipConfirm reads back as false, a
     * missing list becomes empty, and elements of any other type are dropped.
     */
    private val viewModel by lazy {
        DesyncInstallerOrganizationViewModel(
            requireArguments().getBoolean(SKIP_CONFIRM, false),
            (requireArguments().getSerializable(ACCESS_POINTS_TO_DESYNC) as? List<*>)?.filterIsInstance<DesyncInstallerOrganizationViewModel.AccessPointToDesyncInput>()
                .orEmpty(),
        )
    }

    override val title: String? get() = getLocalized(R.string.automationSystem_desyncAutomationForOrganization_title)

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: DesyncInstallerFragmentBinding? = null
    /**
     * When true, a finished removal calls onProceed directly and shows no completion button.
     */
    private var automaticallyProceed: Boolean = false
    private var onDismiss: ((DesyncInstallerOrganizationFragment) -> Unit)? = null
    private var onProceed: ((DesyncInstallerOrganizationFragment) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DesyncInstallerFragmentBinding.inflate(inflater).also {
            it.viewModel = viewModel
        }
        // With skipConfirm the removal starts by itself after loading, so the confirm buttons are
        // hidden.
        if (viewModel.skipConfirm) {
            negativeButton?.visibility = View.GONE
            positiveButton?.visibility = View.GONE
        }
        return binding!!.root
    }

    override fun onResume() {
        super.onResume()
        // Loading happens only when no access points are known yet, so each resume without any
        // triggers a new load.
        if (viewModel.hasAccessPointsToDesync()) {
            return
        }
        showProgressDialog()
        viewModel.load { error ->
            this.hideProgressDialog()
            // No access points after loading means there is nothing to remove. With skipConfirm
            // the removal starts here, and otherwise the fragment waits for Continue.
            if (error == null) {
                if (!viewModel.hasAccessPointsToDesync()) {
                    proceedOrDismiss()
                } else if (viewModel.skipConfirm) {
                    proceed()
                }
            } else {
                // Acknowledging the error goes through onNegativeButtonPressed, so onDismiss or
                // dismiss() ends the flow.
                this.showOkAlertDialog(error.getJWErrorMessageLabel(), R.string.error_generic_message,
                    R.string.generic_error, SCActivity.DialogCallBack { onNegativeButtonPressed() })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Hiding both buttons keeps them from being tapped again while the removal is running.
     */
    private fun proceed() {
        negativeButton?.visibility = View.GONE
        positiveButton?.visibility = View.GONE
        viewModel.removeInstallerFromWhitelist { error ->
            if (automaticallyProceed) {
                onProceed?.invoke(this)
            } else {
                // Copied into a local so the null check can smart-cast the mutable property.
                val positiveButton = this.positiveButton
                val isError = error != null
                if (positiveButton != null) {
                    positiveButton.setupPositiveButtonForCompletion(isError)
                } else {
                    // Without an existing positive button, for example after removeButtons or on
                    // the skipConfirm path, a new one is added to parentDialog. It stays null if
                    // there is no parent dialog.
                    this@DesyncInstallerOrganizationFragment.positiveButton = createPositiveButtonForCompletion(isError)
                }
                negativeButton?.visibility = View.GONE
            }
        }
    }

    /**
     * Shows Ok after an error and Close after success. The click goes through
     * onPositiveButtonPressed, which takes the proceedOrDismiss branch once viewModel.didSync is
     * set.
     */
    private fun FlatButton.setupPositiveButtonForCompletion(isError: Boolean) {
        visibility = View.VISIBLE
        text = JWLocalizer.get(if (isError) R.string.generic_ok else R.string.generic_close,
            this@DesyncInstallerOrganizationFragment.context)
        setOnClickListener {
            onPositiveButtonPressed()
        }
    }

    private fun createPositiveButtonForCompletion(isError: Boolean): FlatButton? {
        // The empty label is replaced right away by setupPositiveButtonForCompletion.
        return parentDialog?.addButton("")?.apply {
            setupPositiveButtonForCompletion(isError)
        }
    }

    var parentDialog: SCDialogFragment? = null

    /**
     * Adds buttons only before a sync and only when confirmation is not skipped. It clears the
     * parent dialog's buttons and the stored references first, so repeated calls do not stack
     * buttons.
     */
    fun showButtons() {
        if (!viewModel.didSync && !viewModel.skipConfirm) {
            parentDialog?.removeAllButton()
            removeButtons()
            parentDialog?.apply {
                negativeButton = addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity)) {
                    this@DesyncInstallerOrganizationFragment.onNegativeButtonPressed()
                }
                positiveButton = addButton(JWLocalizer.get(R.string.generic_continue, activity)) {
                    this@DesyncInstallerOrganizationFragment.onPositiveButtonPressed()
                }
            }
        }
    }

    private var negativeButton: FlatButton? = null
    private var positiveButton: FlatButton? = null

    internal fun onNegativeButtonPressed() {
        // invoke returns Unit, never null, so dismiss() runs only when no onDismiss callback was
        // set.
        onDismiss?.invoke(this) ?: dismiss()
    }

    private fun onPositiveButtonPressed() {
        if (viewModel.didSync) {
            proceedOrDismiss()
        } else {
            proceed()
        }
    }

    /**
     * Same fallback as onNegativeButtonPressed: dismiss() runs only when onProceed is null.
     */
    private fun proceedOrDismiss() {
        onProceed?.invoke(this) ?: dismiss()
    }

    fun removeButtons() {
        negativeButton = null
        positiveButton = null
    }

    /**
     * The host calls this to wire the fragment. Until then parentDialog and both callbacks are
     * null, so buttons cannot be added and every exit falls back to dismiss().
     */
    fun setup(parentDialog: SCDialogFragment,
              onDismiss: ((DesyncInstallerOrganizationFragment) -> Unit)?,
              onProceed: ((DesyncInstallerOrganizationFragment) -> Unit)?,
              automaticallyProceed: Boolean) {
        this.parentDialog = parentDialog
        this.onDismiss = onDismiss
        this.onProceed = onProceed
        this.automaticallyProceed = automaticallyProceed
    }
}
