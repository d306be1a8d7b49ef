/*
 * A HeaderView over the header_datetime layout that holds one optional DateTime. setDateTime only
 * changes what is shown and reruns the check. choose, used by the pickers, the clear icon and the
 * now button, also marks the form edited and tells both listeners. A tap opens a date picker and
 * then a time picker. The field is in error while it is mandatory and empty.
 */
package com.dorrodor.common.view.components

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.databinding.HeaderDatetimeBinding
import org.joda.time.DateTime

/**
 * A field row that shows a date and time and lets the user pick another one, take the present
 * moment or clear it.
 */
class HeaderAndDateTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr) {

    private var date: DateTime? = null
    private var dateListener: HeaderAndDateTimeViewListener? = null
    private var valueListener: HeaderListener? = null

    val binding: HeaderDatetimeBinding
        get() = _binding as HeaderDatetimeBinding

    /** The date and time chosen, null for none. */
    val selectedTime: DateTime?
        get() = date

    override val checkCondition: Boolean
        get() = mandatory && date == null

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding = HeaderDatetimeBinding.inflate(inflater)

    override fun initView(attrs: AttributeSet?) {
        binding.iconDateTime.setOnClickListener { onClick() }
        binding.inputTime.setOnClickListener { onClick() }
        binding.iconClear.setOnClickListener { if (isEnabled) choose(null) }
        binding.nowButton.setOnClickListener { if (isEnabled) choose(DateTime.now()) }
        // Starts empty, which also hides the clear icon and runs the first check.
        setDateTime(null)
    }

    /** Shows the given date and time; null shows none. The listeners aren't told. */
    fun setDateTime(value: DateTime?) {
        date = value
        binding.inputTime.text = value?.getLocalizedDateTime(context) ?: ""
        binding.iconClear.visibility = if (value == null) GONE else VISIBLE
        check()
    }

    private fun choose(value: DateTime?) {
        setDateTime(value)
        didEditChecker?.onDidEdit()
        dateListener?.onDateValueChanged(value)
        // The value listener gets the date's ISO text from Joda's toString, or an empty string
        // when the date is cleared.
        valueListener?.onValueChanged(value?.toString() ?: "")
    }

    override fun onClick() {
        if (!isEnabled) return
        val initial = date ?: DateTime.now()
        // Android's pickers count months from 0 and Joda from 1, hence the minus one here and the
        // plus one on return: March is 3 in Joda and 2 in the picker. Both pickers open at the
        // shown value, or at the present when none is set. Seconds and milliseconds become zero,
        // and the time zone comes from initial.
        DatePickerDialog(context, { _, year, month, day ->
            TimePickerDialog(context, { _, hour, minute ->
                choose(initial.withDate(year, month + 1, day).withTime(hour, minute, 0, 0))
            }, initial.hourOfDay, initial.minuteOfHour, true).show()
        }, initial.year, initial.monthOfYear - 1, initial.dayOfMonth).show()
    }

    interface HeaderAndDateTimeViewListener {
        fun onDateValueChanged(value: DateTime?)
    }

    companion object {
        @BindingAdapter("value")
        @JvmStatic
        fun setValue(view: HeaderAndDateTimeView, value: String?) {
            view.setDateTime(value.toDateTime())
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
