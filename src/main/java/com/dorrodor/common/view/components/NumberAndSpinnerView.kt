/*
 * NumberAndSpinnerView pairs a numeric text field with a tappable label that opens a selection
 * dialog, and reports whether either part is missing. `setup` must run before a tap can open the
 * dialog, since it supplies the fragment whose child fragment manager hosts the dialog and the
 * localized item list used for the label. User edits go through `afterTextChanged`, which
 * validates and then notifies `listenerValue` and `didEditChecker`. `setTextValue` detaches the
 * watcher so that code-driven writes stay silent. A dialog choice comes back as a fragment result,
 * is applied through `setSelection` and is then passed to `listener`.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.headerAndSelect.SelectDialogFragment
import com.dorrodor.databinding.HeaderNumberSpinnerBinding
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

/**
 * Header-based field that is its own `TextWatcher` for the number input.
 */
open class NumberAndSpinnerView
    @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : HeaderView(context, attrs, defStyleAttr), TextWatcher {
        private var hasFocus: Boolean = false
        private var parentFragment: SCGenericFragment? = null
        // Kept from `setHeaderLabel` so the dialog can show it as its title; null is passed to the
        // dialog as an empty string.
        private var title: String? = null
        var listener: HeaderAndSpinnerListener? = null
        var listenerValue: HeaderView.HeaderListener? = null
        // Null means nothing has been chosen, which counts as missing input when the field is
        // mandatory.
        var selectedIndex: Int? = null
        // Localized labels filled by `setup`, with the same indices as the data given there and as
        // `selectedIndex`.
        private var items: List<String> = listOf()
        var validationListener: ValidationListener? = null

        override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
            return HeaderNumberSpinnerBinding.inflate(inflater)
        }

        val binding: HeaderNumberSpinnerBinding
            get() = _binding as HeaderNumberSpinnerBinding

        val spinnerTextView: SCTextView
            get() = binding.spinnerTextView

        override fun setHeaderLabel(textLabel: String?) {
            super.setHeaderLabel(textLabel)
            title = textLabel
        }

        override fun hideHeader() {
            // Only empties the label text and does not call the superclass.
            rootBinding.label.text = ""
        }

        // True means an error. For example, with mandatory set, text "12" and `selectedIndex`
        // null, it returns true and shows the validation rule view. A non-mandatory field never
        // errors.
        override val checkCondition: Boolean get() {
            val hasNotInsertedValue: Boolean = mandatory && binding.numberEditText.text.isBlank()
            val hasNotInsertedDropDown: Boolean = mandatory && selectedIndex == null
            val hasError = hasNotInsertedValue || hasNotInsertedDropDown

            if (!hasError) {
                binding.validationRuleEditText.visibility = View.GONE
            } else {
                binding.validationRuleEditText.visibility = View.VISIBLE
            }
            return hasError
        }

        override fun afterTextChanged(s: Editable?) {
            // Runs on every edit of the number field made while the watcher is attached.
            check()
            listenerValue?.onValueChanged(binding.numberEditText.text.toString())
            didEditChecker?.onDidEdit()
        }

        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ) {
        }

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
        }

        override fun initView(attrs: AttributeSet?) {
            // Instances created without attributes skip all of the wiring below, including the
            // listeners, the "---" placeholder and the attribute reads.
            if (attrs == null) {
                return
            }

            binding.numberEditText.setTextColor(SCColor.scDarker.get())
            binding.numberEditText.typeface = WLFonts.Type.regular.getTypeface()
            binding.numberEditText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
            binding.numberEditText.addTextChangedListener(this)
            // Each focus change re-runs validation.
            binding.numberEditText.setOnFocusChangeListener { _, hasFocus ->
                this.hasFocus = hasFocus
                check()
            }

            spinnerTextView.text = "---"
            spinnerTextView.setOnClickListener {
                openDialog()
            }

            val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.inputField)
            if (attributes.hasValue(R.styleable.inputField_inputMandatory)) {
                mandatory = attributes.getBoolean(R.styleable.inputField_inputMandatory, false)
            }
            // Disables only when the attribute is present and explicitly false.
            if (attributes.hasValue(R.styleable.inputField_inputEnabled) &&
                !attributes.getBoolean(R.styleable.inputField_inputEnabled, false)
            ) {
                isEnabled = false
            }

            attributes.recycle()

            // `selectedIndex` is normally still null here, so the label shows "---".
            updateSelectedUI(selectedIndex)
            updateEnabledUI(isEnabled)

            binding.validationRuleEditText.setOnClickListener {
                validationListener?.onShowValidationRules()
            }
        }

        override fun setMandatory(mandatory: Boolean) {
            this.mandatory = mandatory
            check()
        }

        private fun openDialog() {
            // Before `setup` has supplied a fragment, taps do nothing.
            val parentFragment = this.parentFragment ?: return
            val dialogTag = SelectDialogFragment::class.java.name
            val fm = parentFragment.childFragmentManager
            // Controllare se il dialog esiste già
            val dialog: SCDialogFragment =
                fm.findFragmentByTag(dialogTag) as? SCDialogFragment
                    ?: SelectDialogFragment.newInstance(title ?: "", items, null, selectedIndex)

            // A dialog that is already in the manager is reused rather than stacked.
            if (!dialog.isAdded) {
                dialog.show(fm, dialogTag)
            }

            // Registered again on each open under the key "result". The serializable
            // "selectedIndex" value is cast to Int, then selected, and only then reported to
            // `listener`.
            fm.setFragmentResultListener("result", parentFragment as LifecycleOwner) { _, bundle ->
                bundle.getSerializable("selectedIndex")
                    ?.let { selectedIndex ->
                        selectedIndex as Int
                        setSelection(selectedIndex)
                        listener?.onItemSelected(spinnerTextView, this, selectedIndex)
                    }
            }
        }

        override fun onClick() {
            openDialog()
        }

        fun setSelection(index: Int) {
            // -1 is ignored and leaves the previous selection in place.
            if (index == -1) return
            selectedIndex = index
            updateSelectedUI(index)
            check()
        }

        fun setTextValue(value: String?) {
            // Detaching the watcher keeps programmatic text from triggering validation,
            // `listenerValue` or `didEditChecker`. The cursor moves to the end, or to 0 for null.
            binding.numberEditText.removeTextChangedListener(this)
            binding.numberEditText.setText(value, TextView.BufferType.EDITABLE)
            binding.numberEditText.setSelection(value?.length ?: 0)
            binding.numberEditText.addTextChangedListener(this)
        }

        override fun setEnabled(enabled: Boolean) {
            super.setEnabled(enabled)
            spinnerTextView.isEnabled = enabled
            updateEnabledUI(enabled)
        }

        fun setup(
            data: List<Any>,
            fragment: SCGenericFragment,
        ) {
            // Each element is turned into a string with `toString` and then localized, so the
            // order matches the caller's data.
            items =
                data
                    .map { it.toString() }
                    .map { JWLocalizer.get(it, context) }

            this.parentFragment = fragment
        }

        private fun updateSelectedUI(index: Int?) {
            // A null index or empty items gives "---". For example, items ["A","B"] with index 1
            // shows "B".
            val text =
                if (index != null) items.takeIf { it.isNotEmpty() }?.get(index) ?: "---" else "---"
            spinnerTextView.text = text
        }

        private fun updateEnabledUI(enabled: Boolean) {
            // A disabled field dims the label and hides the drop-down indicator.
            spinnerTextView.setTextColor((if (enabled) SCColor.scDarker else SCColor.scDark70).get())
            binding.dropDown.visibility = if (enabled) View.VISIBLE else View.GONE
        }

        companion object {
            @BindingAdapter("value")
            @JvmStatic
            fun NumberAndSpinnerView.setValue(index: Int?) {
                // A null binding value leaves the current selection untouched.
                index?.let {
                    setSelection(it)
                }
            }

            @BindingAdapter("onValueChangeListener")
            @JvmStatic
            fun NumberAndSpinnerView.setValueChangeListener(listener: HeaderAndSpinnerListener) {
                this.listener = listener
            }

            @BindingAdapter("textSize")
            @JvmStatic
            fun NumberAndSpinnerView.setTextSize(
                @DimenRes sizeResId: Int,
            ) {
                // Converts the dimension resource with `SCUtils.getDimensionInDp` and assigns the
                // result as the text size.
                this.spinnerTextView.textSize = SCUtils.getDimensionInDp(context, sizeResId)
            }
        }

        // Receives the label view, this view and the chosen index after a dialog selection.
        interface HeaderAndSpinnerListener {
            fun onItemSelected(
                parent: View,
                view: View,
                index: Int,
            )
        }

        // `onShowValidationRules` is called when the validation indicator is tapped.
        interface ValidationListener {
            fun isValid(value: String): Boolean

            fun onShowValidationRules()
        }
    }
