/*
 * A dialog lets the user enter a name and clone the timer profile whose id arrives in the fragment
 * arguments. newInstance stores the id as a JSON string under the key "String", and the id getter
 * parses it back. The view model factory reads that getter only when viewModel is first used.
 * getContentView fills the name field from the view model, forwards each edit to it and toggles
 * the save button from its validity. Saving runs clone, then either dismisses and publishes a
 * CLONE_TIMEBAND result with DONE set to true, or shows an error alert.
 */
package com.dorrodor.timeband.clone_timeband

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.FlatButton
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.databinding.DialogCloneTimerProfileBinding
import com.dorrodor.timeband.clone_timeband.viewmodel.CloneTimerProfileDialogViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.getJWErrorMessageLabel

class CloneTimerProfileDialogFragment: SCDialogFragment() {

    companion object {
        val CLONE_TIMEBAND = "clone_timeband"
        val DONE = "done"
        fun newInstance(id: String) = CloneTimerProfileDialogFragment().apply {
            arguments = Bundle().apply {
                // The id is JSON-encoded here, so the id getter must decode it through fromJson
                // with the same gson instance.
                putSerializable("String", SCBundleUtils.gson.toJson(id))
            }
        }

    }

    //region Variables
    private var binding: DialogCloneTimerProfileBinding? = null
    private var saveButton: FlatButton? = null

    private val id get() = SCBundleUtils.gson.fromJson(requireArguments().getString("String"), String::class.java)

    /**
     * This factory, and therefore the id getter, runs only on first access to viewModel, which
     * happens inside getContentView after newInstance has set the arguments.
     */
    private val viewModel by viewModels<CloneTimerProfileDialogViewModel> {
        CloneTimerProfileDialogViewModel.Factory(
                id,
                JWServicesFactory.AccessAutomation.timebandService,
                this)
    }
    //endregion

    //region Lifecycle
    override val title get() = JWLocalizer.get(R.string.common_label_TIMEBAND_clonePopup_title, activity)

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        setHasOptionsMenu(true)
        val binding = DialogCloneTimerProfileBinding.inflate(inflater, container, false).also { this.binding = it }

        binding.nameField.setTextValue(viewModel.nameValue)
        binding.nameField.binding.editText.inputType = InputType.TYPE_CLASS_TEXT

        addNegativeButton(JWLocalizer.get(R.string.generic_cancel, activity), listener = { dismiss() })
        // The button starts enabled before any edit and is disabled only once an edit makes
        // isValidForArchive return false.
        saveButton = addButton(JWLocalizer.get(R.string.generic_save, activity), isDisable = false, listener = {
            showProgressDialog()
            viewModel.clone { success, error ->
                hideProgressDialog()
                if(success) {
                    dismiss()
                    // The result goes out after dismiss; a listener registered for CLONE_TIMEBAND
                    // receives a bundle whose DONE entry is true.
                    setFragmentResult(CLONE_TIMEBAND, bundleOf(DONE to true))

                } else {
                    // On failure the dialog is not dismissed, so the user can edit the name and
                    // try again.
                    showOkAlertDialog(
                            error?.getJWErrorMessageLabel(),
                            R.string.error_generic_message,
                            R.string.generic_error)
                }
            }
        })


        binding.nameField.listener = object: HeaderView.HeaderListener {
            override fun onValueChanged(value: String) {
                viewModel.onNameChanged(value)
                saveButton?.isEnabled = viewModel.isValidForArchive()
            }
        }

        return binding.root
    }

    override val screenSizeRationH: Float get() = if(AvailableFeaturesChecker.isInstallerMode()) 0.8F else 0.5F

    override fun onDestroyView() {
        super.onDestroyView()
        // Both references are dropped so the fragment does not hold on to the destroyed view; the
        // edit listener reaches the button only through the nullable saveButton.
        binding = null
        saveButton = null
    }

    //endregion

}
