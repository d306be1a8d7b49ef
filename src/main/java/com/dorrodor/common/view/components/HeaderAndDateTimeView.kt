package com.dorrodor.common.view.components

import android.app.DatePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.dorrodor.business.mappers.getLocalizedDate
import com.dorrodor.business.mappers.toDateTime
import org.joda.time.DateTime

/**
 * A field row that shows a date and lets the user pick another one.
 */
class HeaderAndDateTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr) {

    private lateinit var valueView: SCTextView
    private var date: DateTime? = null
    private var dateListener: HeaderAndDateTimeViewListener? = null
    private var valueListener: HeaderListener? = null

    override val checkCondition: Boolean
        get() = mandatory && date == null

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        valueView = SCTextView(context)
        return object : ViewBinding {
            override fun getRoot() = valueView
        }
    }

    override fun initView(attrs: AttributeSet?) {}

    /** The date shown, from ISO 8601 text; empty for none. */
    fun setDate(value: DateTime?) {
        date = value
        valueView.text = value?.getLocalizedDate(context) ?: ""
        check()
    }

    override fun onClick() {
        if (!isEnabled) return
        val initial = date ?: DateTime.now()
        DatePickerDialog(context, { _, year, month, day ->
            val picked = initial.withDate(year, month + 1, day)
            setDate(picked)
            didEditChecker?.onDidEdit()
            dateListener?.onDateValueChanged(picked)
            valueListener?.onValueChanged(picked.toString())
        }, initial.year, initial.monthOfYear - 1, initial.dayOfMonth).show()
    }

    interface HeaderAndDateTimeViewListener {
        fun onDateValueChanged(value: DateTime?)
    }

    companion object {
        @BindingAdapter("value")
        @JvmStatic
        fun setValue(view: HeaderAndDateTimeView, value: String?) {
            view.setDate(value.toDateTime())
        }

        @BindingAdapter("onDateValueChanged")
        @JvmStatic
        fun setDateValueChangeListener(view: HeaderAndDateTimeView, listener: HeaderAndDateTimeViewListener?) {
            view.dateListener = listener
        }

        @BindingAdapter("onValueChanged")
        @JvmStatic
        fun setValueChangeListener(view: HeaderAndDateTimeView, listener: HeaderListener?) {
            view.valueListener = listener
        }
    }
}
