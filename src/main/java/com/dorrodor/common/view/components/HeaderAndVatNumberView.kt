package com.dorrodor.common.view.components

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R

/**
 * A VAT number field: the country's prefix, the number, and a button that has it checked. A
 * number that needs checking is in error until it is checked and found valid; editing it asks for
 * a new check.
 */
class HeaderAndVatNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr), TextWatcher {

    private lateinit var prefixView: SCTextView
    private lateinit var editText: CustomEditTextSelection
    private lateinit var validateButton: FlatButton

    private var listener: HeaderListener? = null
    private var validationListener: HeaderAndEditTextView.ValidationListener? = null
    private var onValidate: (() -> Unit)? = null
    /** Whether the number can be checked (the validate button shows). */
    var hasVatValidation = false
        @JvmName("assignHasVatValidation") set(value) {
            field = value
            check()
        }

    /** Null until checked; a change of the number clears it. */
    var hasBeenValidated: Boolean? = null
        @JvmName("assignHasBeenValidated") set(value) {
            field = value
            check()
        }

    // Both forms serve: `view.hasVatValidation = x` and `view.setHasVatValidation(x)`.
    fun setHasVatValidation(hasVatValidation: Boolean) {
        this.hasVatValidation = hasVatValidation
    }

    fun setHasBeenValidated(hasBeenValidated: Boolean?) {
        this.hasBeenValidated = hasBeenValidated
    }

    /** The field's enabled state, as a property (some callers write `enabled = ...`). */
    var enabled: Boolean
        @JvmName("enabledValue") get() = isEnabled
        @JvmName("assignEnabled") set(value) { isEnabled = value }

    override val checkCondition: Boolean
        get() {
            val value = getValue()
            if (mandatory && value.isBlank()) return true
            if (validationListener?.isValid(value) == false) return true
            return hasVatValidation && value.isNotBlank() && hasBeenValidated != true
        }

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        prefixView = SCTextView(context)
        editText = CustomEditTextSelection(context).apply { isSingleLine = true }
        validateButton = FlatButton(context).apply {
            text = JWLocalizer.get(R.string.general_vat_validation_verify, context)
            visibility = GONE
        }
        row.addView(prefixView, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        row.addView(editText, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(validateButton, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        return object : ViewBinding {
            override fun getRoot() = row
        }
    }

    override fun initView(attrs: AttributeSet?) {
        editText.addTextChangedListener(this)
        validateButton.setOnClickListener { onValidate?.invoke() }
    }

    override fun onClick() {
        editText.requestFocus()
    }

    override fun check() {
        super.check()
        if (!this::validateButton.isInitialized) return
        validateButton.visibility = if (hasVatValidation) VISIBLE else GONE
        validateButton.isEnabled = isEnabled && getValue().isNotBlank() && hasBeenValidated != true
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        editText.isEnabled = enabled
        check()
    }

    fun getValue(): String = editText.text?.toString().orEmpty()

    /** The country the number belongs to, shown in front of it. */
    fun setPrefix(prefix: String?) {
        prefixView.text = prefix.orEmpty()
    }

    /** What the button runs: the caller checks the number and reports with onDidValidate. */
    fun setOnValidate(onValidate: () -> Unit) {
        this.onValidate = onValidate
    }

    /** The check's outcome: a number in a valid format counts as validated. */
    fun onDidValidate(isFormatValid: Boolean, isViesVerified: Boolean) {
        hasBeenValidated = isFormatValid
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        hasBeenValidated = null
        listener?.onValueChanged(getValue())
        didEditChecker?.onDidEdit()
    }

    companion object {
        @JvmStatic
        @BindingAdapter("value")
        fun setValue(view: HeaderAndVatNumberView, value: Any?) {
            val text = value?.toString().orEmpty()
            if (text == view.getValue()) return
            // Set without the watcher, so a value from the model doesn't ask for a new check.
            view.editText.removeTextChangedListener(view)
            view.editText.setText(text)
            view.editText.addTextChangedListener(view)
            view.check()
        }

        @JvmStatic
        @BindingAdapter("onValueChangeListener")
        fun setValueChangeListener(view: HeaderAndVatNumberView, listener: HeaderListener?) {
            view.listener = listener
        }

        @JvmStatic
        @BindingAdapter("validationListener")
        fun setValidationListener(view: HeaderAndVatNumberView, validationListener: HeaderAndEditTextView.ValidationListener?) {
            view.validationListener = validationListener
            view.check()
        }
    }
}
