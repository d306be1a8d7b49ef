/*
 * A HeaderView over header_switch whose state is the switch itself. Every change of the switch,
 * including one made through checked, passes the checked-change listener. Turning the switch on
 * while the validation listener reports invalid flips it back and asks that listener to show its
 * rules. Any other change marks the form edited, tells the listener and reruns the check.
 * Separately, setValid supplies a rule that keeps the row in error while the rule returns false.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.dorrodor.databinding.HeaderSwitchBinding

/**
 * A field row with a switch. A validation listener may refuse to turn the switch on, and then
 * shows its rules.
 */
class HeaderAndSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr) {

    /** The row's switch (an SCSwitch in header_switch; any SwitchCompat serves). */
    private lateinit var switch: SwitchCompat
    private var listener: HeaderAndSwitchListener? = null
    var validationListener: ValidationListener? = null
    private var valid: (() -> Boolean)? = null
    /**
     * True while the switch is being turned back, so the listener ignores the change it causes
     * itself.
     */
    private var reverting = false

    val binding: HeaderSwitchBinding
        get() = _binding as HeaderSwitchBinding

    var checked: Boolean
        get() = switch.isChecked
        set(value) {
            switch.isChecked = value
        }

    fun checked(value: Boolean) {
        checked = value
    }

    fun isChecked(): Boolean = checked

    /** The field shows as in error while the given rule doesn't hold. */
    fun setValid(valid: () -> Boolean) {
        this.valid = valid
        check()
    }

    override val checkCondition: Boolean
        get() = valid?.invoke() == false

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        return HeaderSwitchBinding.inflate(inflater).also { switch = it.headerSwitch }
    }

    override fun initView(attrs: AttributeSet?) {
        switch.setOnCheckedChangeListener { button, isChecked ->
            if (reverting) return@setOnCheckedChangeListener
            if (isChecked && validationListener?.isValid() == false) {
                // Without this flag, setting the switch back to false would reenter the listener
                // and report the refused change as an edit. The finally block clears the flag even
                // if setting the switch throws.
                reverting = true
                try {
                    button.isChecked = false
                } finally {
                    reverting = false
                }
                validationListener?.onShowValidationRules()
                return@setOnCheckedChangeListener
            }
            didEditChecker?.onDidEdit()
            listener?.onChecked(isChecked)
            check()
        }
    }

    override fun onClick() {
        if (isEnabled) switch.toggle()
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The switch may not be assigned yet when this runs, so the check avoids reading an
        // uninitialized lateinit.
        if (this::switch.isInitialized) switch.isEnabled = enabled
    }

    fun setListener(listener: HeaderAndSwitchListener?) {
        this.listener = listener
    }

    interface HeaderAndSwitchListener {
        fun onChecked(value: Boolean)
    }

    interface ValidationListener {
        fun onShowValidationRules()
        fun isValid(): Boolean
    }

    companion object {
        @BindingAdapter("value")
        @JvmStatic
        fun setValue(view: HeaderAndSwitchView, value: Boolean) {
            // A value from the model still passes the checked-change listener. It can therefore be
            // refused by validation, and it counts as an edit.
            if (view.checked != value) view.checked = value
        }

        @BindingAdapter("onValueChanged")
        @JvmStatic
        fun setValueChangeListener(view: HeaderAndSwitchView, listener: HeaderAndSwitchListener?) {
            view.setListener(listener)
        }
    }
}
