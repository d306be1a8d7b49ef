/*
 * A dialog for editing or clearing a custom value on a parameter card view model. The view model
 * is handed in through newInstance and is not saved in the arguments. If the fragment was created
 * any other way, the title is null and the dialog dismisses itself when its content is requested.
 * Save passes the field's text to setCustomValue and Remove passes null; both then close the
 * dialog. The binding is held only from content creation until onDestroyView.
 */
package com.dorrodor.installer.parameters.view

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointSetupParameterManageCustomValueBinding
import com.dorrodor.installer.parameters.viewmodel.AccessPointSetupParameterCardViewModel

class ManageCustomValueFragment : SCDialogFragment() {

    private var binding: AccessPointSetupParameterManageCustomValueBinding? = null
    private lateinit var viewModel: AccessPointSetupParameterCardViewModel

    companion object {

        /**
         * The view model is assigned straight onto this instance, so only an instance built here
         * has it.
         */
        fun newInstance(parameterCardViewModel: AccessPointSetupParameterCardViewModel): ManageCustomValueFragment {
            val fragment = ManageCustomValueFragment()
            fragment.viewModel = parameterCardViewModel
            return fragment
        }
    }

    override val title: String? get() {
        // Reading an uninitialized lateinit property would throw, so the title falls back to null
        // until a view model is present.
        return if (::viewModel.isInitialized) viewModel.title else null
    }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        // With no view model there is nothing to bind or save, so the dialog closes and supplies
        // no content.
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        setHasOptionsMenu(true)

        val binding = AccessPointSetupParameterManageCustomValueBinding.inflate(inflater, container, false)
            .also { this.binding = it }
        binding.viewModel = viewModel

        binding.descriptionField.binding.editText.inputType = InputType.TYPE_TEXT_FLAG_MULTI_LINE
        binding.descriptionField.binding.editText.setSingleLine()
        binding.descriptionField.binding.editText.maxEms = 15
        // Seeds the field with the view model's current editable value.
        binding.descriptionField.setTextValue(viewModel.scEditableValue)

        addNegativeButton(JWLocalizer.get(R.string.generic_remove, activity)) {
            viewModel.setCustomValue(null)
            dismiss()
        }

        addButton(JWLocalizer.get(R.string.generic_save, activity)) {
            // The field's text is read when Save is tapped, not when the dialog opens.
            viewModel.setCustomValue(binding.descriptionField.value)
            dismiss()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the destroyed view hierarchy is not kept alive.
        binding = null
    }

    override val screenSizeRationH: Float get() {
        return 0.6f
    }
}
