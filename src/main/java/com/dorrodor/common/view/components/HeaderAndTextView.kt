/*
 * A HeaderView whose body is a single SCTextView made in code. It takes no input, ignores taps and
 * is never in error.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

/**
 * A read-only field row: the header's label over a text.
 */
class HeaderAndTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HeaderView(context, attrs, defStyleAttr) {

    /**
     * Assigned in getViewBinding, so setTextValue works only after the header has built its body.
     */
    private lateinit var valueView: SCTextView

    override val checkCondition: Boolean
        get() = false

    override fun getViewBinding(inflater: LayoutInflater): ViewBinding {
        valueView = SCTextView(context)
        return object : ViewBinding {
            override fun getRoot() = valueView
        }
    }

    override fun initView(attrs: AttributeSet?) {}

    override fun onClick() {}

    fun setTextValue(value: String?) {
        // A null value shows as empty text.
        valueView.text = value.orEmpty()
    }
}
