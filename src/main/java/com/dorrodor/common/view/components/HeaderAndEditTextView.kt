/*
 * Implements a labelled input field around an EditText, with an optional phone-number mode,
 * password show/hide toggles, length limits and validation. Styled attributes read in initView
 * pick the mode once; in phone mode a country-prefix picker sits beside the text, the field holds
 * only the national part, and getValue() joins the selected prefix to the digits. Each edit flows
 * through afterTextChanged, which may reformat the number with libphonenumber while the watcher is
 * detached, then calls check() and notifies the validation, value and edit listeners in that
 * order. setTextValue goes the other way, splitting a full number into a picker selection and
 * national text and then placing the cursor.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.SCApplication
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.calendar.viewmodel.getAppLocale
import com.dorrodor.common.view.SCActivity
import com.dorrodor.databinding.HeaderInputBinding
import com.dorrodor.search.phonenumber.PhoneNumberSearchDialogFragment
import com.dorrodor.search.phonenumber.model.AutocompletePrefix
import com.dorrodor.utils.SCColor
import java.util.Locale

class HeaderAndEditTextView : HeaderView, TextWatcher {
    /**
     * Set only by initView when the inputCountryPrefix attribute is true; it switches getValue,
     * checkCondition, afterTextChanged and setTextValue into phone-number handling.
     */
    private var havePrefix = false
    var listener: HeaderView.HeaderListener? = null
    /**
     * Consulted first by checkCondition, so a listener set here overrides the prefix and mandatory
     * rules.
     */
    var validationListener: ValidationListener? = null
        /**
         * The setter is renamed on the JVM because the property setter would otherwise clash with
         * the explicit setValidationListener function below.
         */
        @JvmName("assignValidationListener") set
    /**
     * Tracked by the focus listener in initView and reported through showAsFocused.
     */
    private var hasFocus = false
    /**
     * -1 means no limit; only setMaxLength changes it, and setTextValue clamps the cursor to it
     * only when it is zero or more.
     */
    private var maxLength = -1
    val binding: HeaderInputBinding
        get() = _binding as HeaderInputBinding

    val editText: CustomEditTextSelection
        get() = binding.editText

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return HeaderInputBinding.inflate(inflater)
    }

    override fun initView(attrs: AttributeSet?) {
        binding.editText.setTextColor(SCColor.scDarker.get())
        binding.editText.typeface = WLFonts.Type.regular.typeface
        binding.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN
        // Returning false keeps the editor's default handling after the keyboard is hidden on
        // DONE.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm =
                    context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.editText.windowToken, 0)
            }
            false
        }
        binding.editText.addTextChangedListener(this)
        binding.editText.onFocusChangeListener =
            View.OnFocusChangeListener { view, hasFocus ->
                this.hasFocus = hasFocus
                check()
            }
        binding.validationRuleEditText.setOnClickListener {
            validationListener?.onShowValidationRules()
        }

        // Without attributes none of the styled options below apply, including the removal of the
        // prefix picker's children.
        attrs ?: return

        val ta = context.obtainStyledAttributes(attrs, R.styleable.inputField)
        if (ta.hasValue(R.styleable.inputField_inputMonoMode) && ta.getBoolean(
                R.styleable.inputField_inputMonoMode,
                false
            )
        ) {
            binding.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                resources.getDimensionPixelSize(R.dimen.scTextSize24).toFloat()
            )
        }
        if (ta.hasValue(R.styleable.inputField_inputSingleLine)) {
            binding.editText.isSingleLine = ta.getBoolean(R.styleable.inputField_inputSingleLine, true)
        }
        if (ta.hasValue(R.styleable.inputField_inputEditTextId)) {
            binding.editText.setId(ta.getResourceId(R.styleable.inputField_inputEditTextId, 0))
        }
        if (ta.hasValue(R.styleable.inputField_inputNextFocusDown)) {
            // The NEXT action replaces the imeOptions set above, while still keeping the
            // no-fullscreen flag.
            binding.editText.nextFocusDownId = ta.getResourceId(R.styleable.inputField_inputNextFocusDown, 0)
            binding.editText.imeOptions = EditorInfo.IME_FLAG_NO_FULLSCREEN or EditorInfo.IME_ACTION_NEXT
        }
        if (ta.hasValue(R.styleable.inputField_inputTextAlignment)) {
            binding.editText.textAlignment = ta.getInt(R.styleable.inputField_inputTextAlignment, View.TEXT_ALIGNMENT_TEXT_END)
        }

        if (ta.hasValue(R.styleable.inputField_inputCountryPrefix)) {
            val haveCountryPrefix = ta.getBoolean(R.styleable.inputField_inputCountryPrefix, false)
            if (haveCountryPrefix) {
                havePrefix = true
                // Wrap-content width with a minimum of three ems leaves room for the prefix
                // container shown beside the text.
                binding.editText.layoutParams =
                    android.widget.LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                binding.editText.minEms = 3
                binding.containerPrefix.visibility = View.VISIBLE
                binding.autoCompletePrefix.idViewUnderline =
                    R.id.view_underline_2
                initSpinner()
            }

        } else {
            // Only when the attribute is absent are the picker's children removed; a present but
            // false attribute leaves them in place.
            binding.autoCompletePrefix.removeAllViews()
        }
        if (ta.hasValue(R.styleable.inputField_inputNumericPassword) && ta.getBoolean(R.styleable.inputField_inputNumericPassword, false)) {
            binding.editText.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            binding.showPsw.visibility = View.VISIBLE
            // The two icons swap visibility, so exactly one of show or hide is offered at a time.
            binding.showPsw.setOnClickListener {
                it.visibility = View.GONE
                binding.hidePsw.visibility = View.VISIBLE
                showPassword(true)
            }
            binding.hidePsw.setOnClickListener {
                it.visibility = View.GONE
                binding.showPsw.visibility = View.VISIBLE
                showPassword(false)
            }
        }
        // The attribute installs the length filter only; the maxLength field used for cursor
        // clamping stays at -1.
        if (ta.hasValue(R.styleable.inputField_inputMaxLength)) {
            binding.editText.setFilters(
                arrayOf<InputFilter>(
                    InputFilter.LengthFilter(ta.getInt(R.styleable.inputField_inputMaxLength, 144))
                )
            )
        }
        // TypedArray must be recycled after reading; every attribute is read before this line.
        ta.recycle()
    }

    /**
     * True marks the field as failing, as the validation branch shows: an invalid value reveals
     * the rules view and yields true.
     */
    override val checkCondition: Boolean
        get() {
            val value = getValue()
            return if(validationListener != null) {
                if (validationListener!!.isValid(value)) {
                    binding.validationRuleEditText.visibility = View.GONE
                    false
                } else {
                    binding.validationRuleEditText.visibility = View.VISIBLE
                    true
                }
            } else if (havePrefix) {
                // The cast requires the picker's selection to be an AutocompletePrefix; any other
                // type throws ClassCastException here.
                val prefix =
                    (binding.autoCompletePrefix.selectedItem as AutocompletePrefix).prefix
                if (prefix != null && prefix.isNotBlank() && value.isNotBlank()) {
                    try {
                        // getValue() already joins prefix and digits, so the empty default region
                        // works only because libphonenumber then finds a leading plus; a parse
                        // failure falls through to true.
                        val phoneNumber = PhoneNumberUtil.getInstance().parse(value, "")
                        return !PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)
                    } catch (e: Exception) {
                    }
                    true
                } else {
                    // With a blank prefix or blank text, the field fails only if it is mandatory.
                    mandatory
                }
            } else {
                // A missing validation listener and no prefix leave just the mandatory-and-blank
                // rule.
                mandatory && value.isNullOrBlank()
            }
        }

    override fun onClick() {
        // Focus first, then request the keyboard, since the input method shows for the focused
        // view.
        binding.editText.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.editText, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun initSpinner() {
        // The default prefix comes from the device locale's country, named in the app's own
        // locale.
        val nation: String = Locale.getDefault().country
        val appLocale = getAppLocale(SCApplication.getStaticInstance().settings)
        val defaultPrefix= AutocompletePrefix(nation, appLocale)
        binding.autoCompletePrefix.mandatory = false
        binding.autoCompletePrefix.selectDefaultValue = true

        binding.autoCompletePrefix.setRestoreDefaultListener(object:
            HeaderAndAutoCompleted.RestoreDefaultItemListener {
            override fun restoreDefaultItem() {
                // Restoring the default reselects the prefix built once at setup time.
                binding.autoCompletePrefix.setSelected(defaultPrefix)
            }
        })
        binding.autoCompletePrefix.setValidationListener(object :
            HeaderAndAutoCompleted.ValidationListener {
            // The picker always reports itself valid, so only this field's checkCondition judges
            // the number.
            override fun isValid(value: SCGenericModel?): Boolean = true

            override fun onShowValidationRules() {
            }
        })
        binding.autoCompletePrefix.setOnItemSelectedListener(object :
            HeaderAndAutoCompleted.OnItemSelectedListener {
            override fun onItemSelected(selectedItem: SCGenericModel?) {
                // A safe cast yields null for other item types, which skips reformatting but still
                // notifies listeners.
                val prefix = (selectedItem as? AutocompletePrefix)?.prefix
                if (prefix != null) {
                    try {
                        // getValue() already uses the newly selected prefix, so the digits are
                        // reinterpreted under the new country.
                        val phoneNumber = PhoneNumberUtil.getInstance().parse(getValue(), "")
                        if (PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)) {
                            val formatNumber = PhoneNumberUtil.getInstance().format(phoneNumber,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
                            val newValue = formatNumber.replace(prefix, "").trim()
                            // The watcher is detached while writing so setText does not re-enter
                            // afterTextChanged and reformat in a loop.
                            binding.editText.removeTextChangedListener(this@HeaderAndEditTextView)
                            binding.editText.setText(newValue, TextView.BufferType.EDITABLE)
                            binding.editText.setSelection(newValue.length)
                            binding.editText.addTextChangedListener(this@HeaderAndEditTextView)
                        }
                    } catch (e: Exception) {
                    }
                }
                check()
                listener?.onValueChanged(getValue())
                didEditChecker?.onDidEdit()
            }
        })
        binding.autoCompletePrefix.setSelected(defaultPrefix, false)
        // The cast requires the view's context to be an SCActivity; any other context throws
        // ClassCastException.
        binding.autoCompletePrefix.setup(
            PhoneNumberSearchDialogFragment(),
            false,
            (context as SCActivity).supportFragmentManager
        ) { _, _ ->
            check()
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        /* not use */
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        /* not use */
    }

    override fun afterTextChanged(s: Editable?) {
        if (havePrefix) {
            try {
                val prefix =
                    (binding.autoCompletePrefix.selectedItem as AutocompletePrefix).prefix
                // For example prefix "+39" and text "3331234567" parse as "+39 3331234567"; if
                // valid, international formatting gives "+39 333 123 4567", and stripping the
                // prefix leaves "333 123 4567".
                val localCallingCode = prefix + " " + (s?.toString() ?: "")
                val phoneNumber =
                    PhoneNumberUtil.getInstance().parse(localCallingCode, "")
                if (PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)) {
                    val formatNumber = PhoneNumberUtil.getInstance().format(
                        phoneNumber,
                        PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                    )
                    val newValue = formatNumber.replace(prefix, "").trim()
                    // Detaching the watcher keeps this setText from triggering afterTextChanged
                    // again; it is reattached right after.
                    binding.editText.removeTextChangedListener(this)
                    binding.editText.setText(newValue, TextView.BufferType.EDITABLE)
                    binding.editText.setSelection(newValue.length)
                    binding.editText.addTextChangedListener(this)
                }
            } catch (e: Exception) {
            }
        }
        check()
        // Notification order is fixed: validity first, then the combined value, then the edit
        // checker.
        validationListener?.onValidationChanged(isValid())
        listener?.onValueChanged(getValue())
        didEditChecker?.onDidEdit()
    }

    /**
     * Sets the text with no country hint, so the picker changes only if the number itself carries
     * a country code.
     */
    fun setTextValue(value: String?) {
        setTextValue(value, null)
    }

    private fun showPassword(show: Boolean) {
        // The text is captured so the cursor can be put back at its end after swapping the
        // transformation.
        val currentText = binding.editText.text.toString()
        if (!show) {
            binding.editText.transformationMethod = PasswordTransformationMethod()
        } else {
            binding.editText.transformationMethod = null
        }
        binding.editText.setSelection(currentText.length)
    }

    fun setTextValue(valueParam: String?, countrySelect: String?) {
        val fullNumber = valueParam ?: ""
        // With a country hint, a number that fails to parse only selects that country and returns,
        // leaving the text field unchanged.
        if (countrySelect != null) {
            try {
                PhoneNumberUtil.getInstance().parse(fullNumber, "")
            } catch (e: Exception) {
                binding.autoCompletePrefix.setSelected(
                    AutocompletePrefix(countrySelect.removeIsoCountryPart(), getAppLocale(SCApplication.getStaticInstance().settings)),
                    fullNumber.isNotEmpty()
                )
                return
            }
        }

        val newValue =
            if (havePrefix) {
                try {
                    val prefix =
                        (binding.autoCompletePrefix.selectedItem as AutocompletePrefix)
                            .prefix
                    // A value equal to the selected prefix alone empties the field.
                    if (fullNumber != prefix) {
                        val phoneNumber =
                            PhoneNumberUtil.getInstance().parse(fullNumber, "")
                        // For example "+393331234567" is valid, so the picker takes the region for
                        // code 39 and the text becomes the formatted number minus "+39".
                        if (PhoneNumberUtil.getInstance().isValidNumber(phoneNumber)) {
                            val prefixToRemove = "+" + phoneNumber.countryCode
                            val isoCountry =
                                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                                    phoneNumber.countryCode
                                )
                            binding.autoCompletePrefix.setSelected(
                                AutocompletePrefix(
                                    isoCountry,
                                    getAppLocale(SCApplication.getStaticInstance().settings)
                                ), false)

                            PhoneNumberUtil.getInstance().format(
                                phoneNumber,
                                PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL
                            ).replace(prefixToRemove, "").trim()
                        } else if (phoneNumber.hasCountryCode()) {
                            val prefixToRemove = "+" + phoneNumber.countryCode
                            val isoCountry =
                                PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(
                                    phoneNumber.countryCode
                                )
                            binding.autoCompletePrefix.setSelected(
                                AutocompletePrefix(
                                    isoCountry,
                                    getAppLocale(SCApplication.getStaticInstance().settings)
                                ), false)

                            fullNumber.removePrefix(prefixToRemove)
                        } else fullNumber
                    } else ""
                } catch (e: Exception) {
                    fullNumber
                }
            } else {
                fullNumber
            }

        // The watcher stays detached from here until the cursor is placed, so writing the text
        // does not notify listeners.
        binding.editText.removeTextChangedListener(this)
        val valueLength = binding.editText.text.length
        val valueNewLength = newValue.length

        binding.editText.setText(newValue, TextView.BufferType.EDITABLE)

        // The cursor moves by the change in length: old length 5, new length 7 and stored position
        // 3 give 5; negative results become 0, and a stored position above a non-negative
        // maxLength becomes maxLength.
        var indexPosition = (valueNewLength - valueLength + binding.editText.getCurrentPositionCursor()).run {
            val currentPositionCursor = binding.editText.currentPositionCursor
            if (this < 0) {
                0
            } else if (currentPositionCursor > maxLength && maxLength >= 0) {
                maxLength
            } else this
        }
        binding.editText.setCurrentPositionCursor(indexPosition)
        /** index position is the first number of new string or the last index position if new string it's shorter than before */
        if (newValue.indices.any() && newValue.indices.last < binding.editText.getCurrentPositionCursor()) {
            binding.editText.setSelection(newValue.indices.last + 1)
        } else if(newValue.indices.contains(binding.editText.getCurrentPositionCursor())) {
            binding.editText.setSelection(binding.editText.getCurrentPositionCursor())
        } else {
            binding.editText.setSelection(0)
        }
        binding.editText.addTextChangedListener(this)
        // check() runs once after the text is set, since the detached watcher did not run it.
        check()
    }

    val value: String
        /**
         * Renamed on the JVM because the getter would otherwise clash with getValue() below.
         */
        @JvmName("value") get() = getValue()

    /**
     * In phone mode a blank text returns as is; otherwise prefix "+39" and text "333 123 4567"
     * become "+393331234567", with every space removed.
     */
    fun getValue(): String {
        var value = binding.editText.text.toString()
        if (havePrefix) {
            if (value.isBlank()) return value

            val prefix = (binding.autoCompletePrefix.selectedItem as AutocompletePrefix).prefix
            value = (prefix + value).trim().replace(" ", "")
        }
        return value
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.autoCompletePrefix.isEnabled = enabled
        binding.editText.isEnabled = enabled
        // colorNormal and colorDisabled come from the base view; the text color follows the
        // enabled state.
        binding.editText.setTextColor(if (enabled) colorNormal else colorDisabled)
    }

    fun setInputType(inputType: Int) {
        binding.editText.inputType = inputType
    }

    var inputType: Int
        @JvmName("inputTypeValue") get() = binding.editText.inputType
        /**
         * The setter is renamed on the JVM to avoid clashing with the explicit setInputType
         * function.
         */
        @JvmName("assignInputType") set(value) = setInputType(value)

    fun setValidationListener(validationListener: ValidationListener?) {
        this.validationListener = validationListener
    }

    fun setMaxLength(maxLength: Int) {
        this.maxLength = maxLength
        // The filter replaces any filters already on the EditText, including one set from the
        // inputMaxLength attribute.
        setMaxLength(binding.editText, maxLength)
    }

    fun setMaxLength(editText: EditText, maxLength: Int) {
        editText.setFilters(
            arrayOf<InputFilter>(
                InputFilter.LengthFilter(maxLength)
            )
        )
    }

    fun setPasswordTransformationMethod() {
        // Inside the click lambdas, "view" is the tapped icon while "it" still refers to the
        // EditText.
        binding.editText.let { it ->
            it.transformationMethod = PasswordTransformationMethod.getInstance()
            it.inputType = android.text.InputType.TYPE_CLASS_TEXT or
                    android.text.InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.showPsw.visibility = View.VISIBLE
            binding.showPsw.setOnClickListener { view ->
                view.visibility = View.GONE
                binding.hidePsw.visibility = View.VISIBLE
                // Dropping the password variation along with the transformation shows the text in
                // clear.
                it.inputType = InputType.TYPE_CLASS_TEXT
                showPassword(true)
            }
            binding.hidePsw.setOnClickListener { view ->
                view.visibility = View.GONE
                binding.showPsw.visibility = View.VISIBLE
                it.inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                showPassword(false)
            }
        }
    }

    private var progressBar: ProgressBar? = null

    /** Shows a spinning mark at the end of the field while a search for its text runs. */
    fun setLoading(loading: Boolean) {
        // The bar is created and attached to the binding root once, on first use; later calls only
        // toggle its visibility.
        val bar = progressBar ?: ProgressBar(context).also {
            progressBar = it
            (binding.root as? ViewGroup)?.addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        bar.visibility = if (loading) View.VISIBLE else View.GONE
    }

    fun setEms(ems: Int) {
        binding.editText.ems = ems
    }

    fun setImeOption(imeOptions: Int) {
        // The no-fullscreen flag is always added, whatever options the caller passes.
        binding.editText.setImeOptions(imeOptions or EditorInfo.IME_FLAG_NO_FULLSCREEN)
    }

    fun isValid(): Boolean =
        validationListener?.run { isValid(getValue()) } ?: true

    fun setEditTextId(id: Int) {
        binding.editText.setId(id)
    }


    override fun showAsFocused(): Boolean {
        return hasFocus
    }

    companion object {
        @JvmStatic
        @BindingAdapter("value")
        fun setValue(view: HeaderAndEditTextView, value: String?) {
            // A null String leaves the current text untouched, unlike the Any overload below.
            if (value == null) return
            view.setTextValue(value)
        }

        @JvmStatic
        @BindingAdapter("value")
        fun setValue(view: HeaderAndEditTextView, value: Any?) {
            // Null becomes an empty string, and other values are set through their toString.
            view.setTextValue("${value ?: ""}")
        }

        @JvmStatic
        @BindingAdapter("onValueChangeListener")
        fun setValueChangeListener(view: HeaderAndEditTextView, listener: HeaderView.HeaderListener) {
            // This listener receives getValue() after each text change and each prefix selection.
            view.listener = listener
        }

        @JvmStatic
        @BindingAdapter("textSize")
        fun setTextSize(view: HeaderAndEditTextView, @DimenRes size: Int) {
            // The resource is read as whole pixels and applied as pixel size.
            view.binding.editText.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                view.resources.getDimensionPixelSize(size).toFloat()
            )
        }

        @JvmStatic
        @BindingAdapter("validationListener")
        fun setValidationListener(view: HeaderAndEditTextView, validationListener: ValidationListener) {
            view.validationListener = validationListener
        }
    }

    constructor(context: Context) : super(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }

    interface ValidationListener {
        // A listener that only follows the validity takes a field as valid once it isn't blank.
        fun isValid(value: String): Boolean = value.isNotBlank()
        /**
         * Called when the user taps the validation rules view.
         */
        fun onShowValidationRules() {}
        /**
         * Called after each text change with the result of isValid().
         */
        fun onValidationChanged(valid: Boolean) {}
    }
}
