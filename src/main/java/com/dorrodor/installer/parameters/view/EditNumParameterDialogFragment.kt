/*
 * Dialog for typing a new numeric value for a parameter card and saving it through that card's
 * view model. newInstance must supply the view model before the dialog is shown. getContentView
 * then builds the field, prefills the current value, shows the allowed range and adds the cancel
 * and save buttons. Typed text is scaled by the parameter's exponent in elaborateValue and checked
 * in isValidNumber. That check runs in the field's validation and again on save, which stores the
 * scaled whole number and closes the dialog.
 */
package com.dorrodor.installer.parameters.view

import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.HeaderAndEditTextView
import com.dorrodor.databinding.AccessPointSetupParameterEditNumFragmentBinding
import com.dorrodor.installer.parameters.viewmodel.AccessPointNumParameterCardViewModel
import com.dorrodor.utils.AvailableFeaturesChecker

class EditNumParameterDialogFragment : SCDialogFragment() {

    private var binding: AccessPointSetupParameterEditNumFragmentBinding? = null
    /**
     * Assigned through newInstance; a dialog recreated without it closes itself.
     */
    internal lateinit var viewModel: AccessPointNumParameterCardViewModel

    /**
     * Stays null while the view model is unset, so a recreated dialog has no title.
     */
    override val title: String?
        get() = if (::viewModel.isInitialized) viewModel.title else null

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View? {
        if (!::viewModel.isInitialized) {
            dismiss()
            return null
        }
        setHasOptionsMenu(true)

        val view = AccessPointSetupParameterEditNumFragmentBinding.inflate(inflater, container, false).also {
            it.viewModel = viewModel
            it.validationMessage.text = validationMessage
            it.descriptionField.editText.apply {
                // Decimal input is allowed because a scaled parameter may be typed with a fraction
                // that elaborateValue turns into whole units.
                inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                setSingleLine()
            }
            it.descriptionField.validationListener = object : HeaderAndEditTextView.ValidationListener {
                override fun isValid(value: String): Boolean = isValidNumber(value)
                override fun onShowValidationRules() {}
            }
            // Prefilled with the current value formatted through applyExp, without the disabled
            // form or a unit, so the field shows a bare number.
            it.descriptionField.editText.setText(
                viewModel.applyExp(viewModel.value, allowedDisabled = false, allowedUOM = false)
            )
        }

        // buttons
        val cancelString = JWLocalizer.get(R.string.generic_cancel, activity)
        addNegativeButton(cancelString) { dismiss() }
        val saveString = JWLocalizer.get(R.string.generic_save, activity)
        // Save checks the text again before storing; invalid input keeps the dialog open and shows
        // an alert.
        addButton(saveString) {
            val value = view.descriptionField.value
            if (isValidNumber(value)) {
                // isValidNumber has just confirmed that the scaled value is whole, so toLong drops
                // no fraction here.
                val newValue = elaborateValue(value).toLong()
                viewModel.setNewValue(newValue)
                dismiss()
            } else showValidationError()
        }

        binding = view
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override val screenSizeRationH: Float get() {
        return if (AvailableFeaturesChecker.isInstallerForSmartphone()) 0.9f else 0.7f
    }

    /**
     * True only when the text parses, its scaled value has no fractional part, and the view model
     * accepts it as a Long. Any exception, such as NumberFormatException from non-numeric text,
     * gives false.
     */
    internal fun isValidNumber(value: String): Boolean {
        return try {
            val newValue = elaborateValue(value)
            (newValue - newValue.toInt() == 0.0) && viewModel.isValid(newValue.toLong())
        } catch (ex: Exception) {
            false
        }
    }

    internal fun elaborateValue(value: String): Double {
        return value.toDouble().let { newValue ->
            (viewModel.detail?.exp ?: viewModel.parameter.exp)?.let { exp ->
                value.toBigDecimal().movePointRight(-exp.toInt()).toDouble()
            } ?: newValue
        }
    }

    /**
     * The alert is titled with the generic error text, and its body is the localized
     * pattern-validation message followed by the parameter title.
     */
    internal fun showValidationError() {
        val genericError = getLocalized(R.string.generic_error)
        val key = "common.error.validation.pattern"
        val message = JWLocalizer.get(key, context) + " " + viewModel.title
        showOkAlertDialog(message, genericError)
    }

    /**
     * Builds the hint under the field: normalMin, max and step are each formatted through applyExp
     * without a unit and filled into the min, max and step placeholders of the range string. It is
     * recomputed on every read.
     */
    private val validationMessage: String
        get() {
            val min = viewModel.applyExp(viewModel.normalMin.toLong(), false, allowedUOM = false)
            val max = viewModel.applyExp(viewModel.max.toLong(), allowedUOM = false)
            val step = viewModel.applyExp(viewModel.step.toLong(), allowedUOM = false)
            val key = R.string.accessPoint_details_setupParameters_value_validRangeWithStep
            val value: Map<String, String?> = mapOf(
                "min" to min,
                "max" to max,
                "step" to step,
            )
            return JWLocalizer.get(key, context, value)
        }

    companion object {
        /**
         * Keeps the view model only in this field, not in arguments, which is why a
         * system-recreated dialog has none.
         */
        fun newInstance(parameterCardViewModel: AccessPointNumParameterCardViewModel): EditNumParameterDialogFragment {
            val fragment = EditNumParameterDialogFragment()
            fragment.viewModel = parameterCardViewModel
            return fragment
        }
    }
}
