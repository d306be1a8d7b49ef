/*
 * Adapts a string array for spinners, styling the collapsed view in getView and each dropdown row
 * in createItemView, which getDropDownView calls. Both paths let ArrayAdapter inflate or recycle
 * the row and set its text, then restyle its colour, size, gravity and end arrow drawable.
 * lightBackground chooses both the layout and the arrow set. Callers set textSize, textGravity and
 * one of the spinner view fields before rows are drawn, and that spinner's selectedIndex marks
 * which dropdown row is bold.
 */
package com.dorrodor.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.NumberAndSpinnerView
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.utils.SCColor

/**
 * lightBackground is fixed at construction: it picks the row layout here, and the arrow drawables
 * and tint rules in both view methods.
 */
open class SCArrayAdapter(context: Context, private val lightBackground: Boolean, items: Array<String>):
    ArrayAdapter<String>(context, if(lightBackground) R.layout.spinner_item_light_bkg else R.layout.spinner_item, items) {

    /**
     * Read only by getView, for the enabled collapsed view; on a light background getView then
     * overwrites the colour it set.
     */
    private var textColor: Int = SCColor.scDarker.get()
    /**
     * A dimension resource id, not a size; each view method resolves it to pixels and applies it
     * in px units.
     */
    var textSize: Int = R.dimen.scTextSize16
    var textGravity: Int = Gravity.END
    /**
     * Only consulted in dropdown rows. If both this and spinnerViewNumber are set,
     * spinnerViewNumber's check runs last and decides the typeface.
     */
    var spinnerView: HeaderAndSpinnerView? = null
    var spinnerViewNumber: NumberAndSpinnerView? = null

    fun setTextColor(color: Int) {
        textColor = color
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, convertView, parent)

    @SuppressLint("SetTextI18n")
    private fun createItemView(position: Int, convertView: View?, parent: ViewGroup): View {
        // ArrayAdapter inflates or reuses the row and fills its text, so the cast requires the
        // layout root to be a TextView.
        val view: TextView = (super.getView(position, convertView, parent) as TextView)
        val textColor = if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDarker60.get()
        view.setTextColor(textColor)
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelSize(textSize)
            .toFloat()
        )

        spinnerView?.let {
            view.typeface =
                if (it.selectedIndex != null && position == it.selectedIndex)
                    WLFonts.Type.bold.typeface
                else
                    WLFonts.Type.regular.typeface
        }

        spinnerViewNumber?.let {
            view.typeface =
                if (it.selectedIndex != null && position == it.selectedIndex)
                    WLFonts.Type.bold.typeface
                else
                    WLFonts.Type.regular.typeface
        }

        // Outer rows get extra space at the list edges: with an 8 px margin, row 0 has top 16,
        // middle rows have 8 top and bottom, and the last row has bottom 16. A single-row list
        // gets 16 on both.
        val defMarginSize = parent.resources.getDimensionPixelSize(R.dimen.margin)
        val doubleMarginSize = defMarginSize * 2
        view.setPadding(doubleMarginSize,
            if (position == 0) doubleMarginSize else defMarginSize,
            doubleMarginSize,
            if (position == (count - 1)) doubleMarginSize else defMarginSize)

        // The first dropdown row shows an up arrow, while the others get a transparent arrow that
        // still takes up end-drawable space like row 0's arrow.
        if (position == 0) {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (lightBackground)
                    R.drawable.ic_arrow_up
                else
                    R.drawable.ic_spinner_up,
                0
            )

            if (lightBackground) {
                view.setTextColor(textColor)

                // compoundDrawablesRelative returns the start, top, end and bottom slots, with
                // null where none is set, so null entries are skipped.
                val textViewCompoundDrawables = view.compoundDrawablesRelative
                for (drawable in textViewCompoundDrawables) {
                    drawable?.let {
                        DrawableCompat.setTint(it, textColor)
                    }
                }
            }
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (lightBackground)
                    R.drawable.ic_arrow_down_transparent
                else
                    R.drawable.ic_spinner_down_transparent,
                0
            )
        }



        view.gravity = textGravity

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The layout root must be an SCTextView or this cast throws.
        val view = (super.getView(position, convertView, parent) as SCTextView).apply {
            setTextColor(
                if (parent.isEnabled) textColor else SCColor.scDarker60.get()
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX, this@SCArrayAdapter.context.resources.getDimensionPixelSize(this@SCArrayAdapter.textSize)
                .toFloat()
            )

            // Keep only the part from the opening parenthesis on
            if (text.contains("(+")) {
                // The cut starts at the first '(' in the text, not necessarily at "(+": "Spain
                // (+34)" becomes "(+34)", while "A (b) (+1)" becomes "(b) (+1)".
                text = text.subSequence(text.indexOf('('), text.length).toString()
            }

            gravity = textGravity
        }

        if (parent.isEnabled) {
            // A disabled spinner shows no arrow at all; the else branch clears all four drawable
            // slots.
            view.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                if (lightBackground)
                    R.drawable.ic_arrow_down
                else
                    R.drawable.ic_spinner_down,
                0
            )
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        }

        // On a light background this replaces the colour chosen above, so a value from
        // setTextColor does not survive here, and the arrow is tinted to match.
        if (lightBackground) {

            val textColor = if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDark70.get()
            view.setTextColor(textColor)

            val textViewCompoundDrawables = view.compoundDrawablesRelative
            textViewCompoundDrawables.filterNotNull()
                .forEach {
                    DrawableCompat.setTint(it, textColor)
                }
        }

        return view
    }
}
