/*
 * Draws a horizontal wizard progress bar of numbered circles joined by short lines. history holds
 * step indices and moves the current step to its last entry, while next() and back() shift it by
 * one within bounds. Each redraw rebuilds every child view in reload(). Set stepsCount before
 * history, because the stepsCount setter resets the current step to 0.
 */
package com.dorrodor.installer.wizard.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing
import com.dorrodor.utils.SCColor
import kotlin.math.max
import kotlin.math.min

class StepByStepView : LinearLayout {

    var stepsCount = 0
        set(value) {
            // Negative counts clamp to 0. Nothing is redrawn here; the row is rebuilt on the next
            // history assignment, next() or back().
            field = max(0, value)
            currentStep = 0
        }

    var history: List<Int> = listOf()
        set(value) {
            field = value
            // An empty history puts the current step at 0.
            currentStep = history.lastOrNull() ?: 0
            reload()
        }

    private var currentStep: Int = 0


    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setup()
    }

    private fun setup() {
        setBackgroundResource(R.color.scPrimaryDarkest)
        gravity = Gravity.CENTER
        orientation = HORIZONTAL

        reload()
    }

    private fun reload() {
        // Every child is recreated on each call, so no view state survives a redraw.
        removeAllViews()

        val size = resources.getDimensionPixelSize(R.dimen.margin_big)
        val lineHeight = resources.getDimensionPixelSize(R.dimen.divider_height)
        val margin = resources.getDimensionPixelSize(R.dimen.margin_half)

        var i = 0
        while(i < stepsCount) {
            // A check mark appears only for steps before the current one that are also in history.
            // For example, stepsCount 4 with history [0, 2] draws a check, a grey 2, a green 3 and
            // a primary 4.
            if(i < currentStep && i in history) {
                val imageView = ImageView(context)
                imageView.setImageResource(R.drawable.ic_check_white)
                imageView.setBackgroundResource(R.drawable.circle_green)
                val marginView = margin / 2
                imageView.setPadding(marginView, marginView, marginView, marginView)
                val layoutParams = LinearLayout.LayoutParams(size, size)
                layoutParams.setMargins(marginView, marginView, marginView, marginView)
                imageView.layoutParams = layoutParams
                addView(imageView)
            } else {
                val textView = SCTextViewNoLineSpacing(context)
                textView.text = "${i + 1}"
                textView.typeface = WLFonts.Type.bold.typeface
                textView.gravity = Gravity.CENTER
                textView.setTextColor(SCColor.scWhite.get())
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimensionPixelSize(R.dimen.scTextSize14).toFloat())
                if(i > currentStep) {
                    textView.setBackgroundResource(R.drawable.circle_primary)
                } else {
                    // At or before the current step, a circle is green if its index is in history
                    // and grey otherwise; this includes a current step that is missing from
                    // history.
                    if(i in history) {
                        textView.setBackgroundResource(R.drawable.circle_green)
                    } else {
                        textView.setBackgroundResource(R.drawable.circle_grey)
                    }
                }
                val layoutParams = LinearLayout.LayoutParams(size, size)
                val marginView = margin / 2
                layoutParams.setMargins(marginView, marginView, marginView, marginView)
                textView.layoutParams = layoutParams
                addView(textView)
            }
            // A connector follows every circle except the last, and it turns green once the step
            // before it lies behind the current one.
            if(i < stepsCount - 1) {
                val textView = SCTextViewNoLineSpacing(context)
                if(i < currentStep) {
                    textView.setBackgroundResource(R.color.scGreen)
                } else {
                    textView.setBackgroundResource(R.color.scPrimaryLighter)
                }
                // Each connector is a third of the circle width and one divider tall, with a full
                // margin on every side.
                val layoutParams = LinearLayout.LayoutParams(size / 3, lineHeight)
                layoutParams.setMargins(margin, margin, margin, margin)
                textView.layoutParams = layoutParams
                addView(textView)
            }
            i++
        }
    }

    fun next() {
        // next() does not add to history, so the step it leaves shows a grey circle rather than a
        // check unless history already holds it. With stepsCount 0 the result is -1, and the loop
        // then draws nothing.
        currentStep = min(stepsCount - 1, currentStep + 1)
        reload()
    }

    fun back() {
        currentStep = max(0, currentStep - 1)
        reload()
    }

}
