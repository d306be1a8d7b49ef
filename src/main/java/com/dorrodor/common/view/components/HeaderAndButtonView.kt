/*
 * A HeaderView whose body is built in code: a horizontal row whose value text takes the free
 * width, beside an indicator image that stays hidden until showImageIndicator sets a drawable. The
 * row never shows as in error. onClick forwards to the view's own click listener through
 * callOnClick, and only while the view is enabled.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.BindingAdapter
import androidx.viewbinding.ViewBinding

/**
 * A field row that shows a value and acts as a button (it opens a chooser), with an optional
 * indicator icon at its end.
 */
class HeaderAndButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr) {

    private lateinit var valueView: SCTextView
    private lateinit var indicator: ImageView

    /**
     * Always false, since this row has no rule that could put it in error.
     */
    override val checkCondition: Boolean
        get() = false

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        val row = LinearLayout(context).apply { gravity = Gravity.CENTER_VERTICAL }
        valueView = SCTextView(context)
        indicator = ImageView(context).apply { visibility = GONE }
        // A zero width with weight 1 lets the text fill whatever width the indicator leaves.
        row.addView(valueView, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        row.addView(indicator, LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A bare binding that only wraps the row, since no generated layout exists for it.
        return object : ViewBinding {
            override fun getRoot() = row
        }
    }

    override fun initView(attrs: AttributeSet?) {}

    override fun onClick() {
        if (isEnabled) callOnClick()
    }

    fun setText(text: CharSequence?) {
        valueView.text = text
    }

    /** The value shown (e.g. the chosen country's name). */
    fun setTextValue(text: String?) = setText(text)

    fun setTextColor(color: Int) {
        valueView.setTextColor(color)
    }

    fun showImageIndicator(drawableResId: Int) {
        indicator.setImageResource(drawableResId)
        indicator.visibility = VISIBLE
    }

    companion object {
        @BindingAdapter("value")
        @JvmStatic
        fun setValue(view: HeaderAndButtonView, value: String?) {
            view.setText(value)
        }
    }
}
