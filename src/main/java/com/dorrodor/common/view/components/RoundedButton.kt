/*
 * RoundedButton styles a button with a rounded background, a dark text color and a bold font, and
 * can take its label from a localized string resource, which it uppercases. On tablets it switches
 * to one line at the 14 text size and applies padding from four dimension resource fields. An
 * explicit `buttonTextSize` attribute is read last, so it overrides the tablet size. The two
 * shorter constructors pass `borderlessButtonStyle` to the superclass but 0 to `setup`, so
 * `RaisedButton` attributes are resolved there without a default style attribute.
 */
package com.dorrodor.common.view.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCUtils

class RoundedButton : SCAppCompatButton {
        /**
         * These four hold dimension resource IDs, not pixel values, and are converted to pixels by
         * `setPaddings`.
         */
        var paddingTopTextRes: Int = 0
        var paddingRightTextRes: Int = 0
        var paddingBottomTextRes: Int = 0
        var paddingLeftTextRes: Int = 0

        constructor(context: Context) : super(context, null, R.attr.borderlessButtonStyle) {
            setup(null, 0)
        }

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, R.attr.borderlessButtonStyle) {
            setup(attrs, 0)
        }

        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
            setup(attrs, defStyleAttr)
        }

        private fun setup(
            attrs: AttributeSet?,
            defStyleAttr: Int
        ) {
            // Localizable label
            val localizerAttributes = context.obtainStyledAttributes(attrs, R.styleable.localizer)

            if (localizerAttributes.hasValue(R.styleable.localizer_localizedTextId)) {
                val resId = localizerAttributes.getResourceId(R.styleable.localizer_localizedTextId, 0)
                // A resource ID of 0 is skipped and leaves the text unchanged.
                if (resId != 0) {
                    text = JWLocalizer.get(resId, context)?.uppercase()
                }
            }
            localizerAttributes.recycle()

            val buttonAttributes =
                this.context.theme.obtainStyledAttributes(attrs, R.styleable.RaisedButton, defStyleAttr, 0)
            setBackgroundResource(R.drawable.rounded_button)

            setTextColor(ContextCompat.getColorStateList(context, R.color.scDarker))

            typeface = WLFonts.Type.bold.getTypeface()
            if (AvailableFeaturesChecker.isTablet()) {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, SCUtils.getDimensionInDp(context, R.dimen.scTextSize14))
                maxLines = 1
                setSingleLine()
                setPaddings()
            }
            // Read in pixels and applied after the tablet size, so the attribute wins on every
            // device.
            if (buttonAttributes.hasValue(R.styleable.RaisedButton_buttonTextSize)) {
                setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    buttonAttributes.getDimensionPixelSize(R.styleable.RaisedButton_buttonTextSize, 0).toFloat()
                )
            }
            buttonAttributes.recycle()
        }

        private fun setPaddings() {
            // Padding order is left, top, right, bottom, each converted from its resource field.
            setPadding(
                SCUtils.getDimensionInPx(context, paddingLeftTextRes),
                SCUtils.getDimensionInPx(context, paddingTopTextRes),
                SCUtils.getDimensionInPx(context, paddingRightTextRes),
                SCUtils.getDimensionInPx(context, paddingBottomTextRes)
            )
        }
    }
