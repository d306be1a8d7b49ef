/*
 * Adapts SCArrayWithColorAdapterItem entries for spinners whose rows show a label, a colour strip
 * and a drop arrow. The base ArrayAdapter receives the labels resolved once at construction, which
 * fixes count, while items stays for per-position colour and label lookups. Both view methods go
 * through getBinding, which inflates with getCustomView or reuses a tagged binding, then calls
 * setup to apply typeface, padding, arrow and tint for either the collapsed view or a dropdown
 * row. spinnerView, spinnerViewNumber and textGravity are read on each call, so changes apply to
 * rows drawn afterwards.
 */
package com.dorrodor.common.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import androidx.core.graphics.drawable.DrawableCompat

import com.brivemex.common.whitelabel.model.style.WLFonts
import com.dorrodor.R
import com.dorrodor.common.view.components.HeaderAndSpinnerView
import com.dorrodor.common.view.components.NumberAndSpinnerView
import com.dorrodor.databinding.SpinnerItemWithColorBinding
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils

class SCArrayWithColorAdapter(context: Context, private val items: Array<SCArrayWithColorAdapterItem>):
        ArrayAdapter<String>(
            context,
            R.layout.spinner_item_with_color,
            items.map { it.getLabel(context) }.toTypedArray()
        ) {

    // Its selectedIndex makes the matching dropdown row bold; when both this and spinnerViewNumber
    // are set, spinnerViewNumber is checked last and wins.
    var spinnerView: HeaderAndSpinnerView? = null
    var spinnerViewNumber: NumberAndSpinnerView? = null
    var textGravity: Int = Gravity.END

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getBinding(position, convertView, parent, forDropdown = true).root
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getBinding(position, convertView, parent, forDropdown = false).root
    }

    // A recycled view must come from this adapter, since its tag is read back as the binding.
    // Label text and colour strip are written on inflation and again on reuse. setup restyles the row
    // on every call.
    private fun getBinding(position: Int, inView: View?, parent: ViewGroup, forDropdown: Boolean): SpinnerItemWithColorBinding {
        // Assigned on both branches so that the view that gets tagged is the root of the returned
        // binding.
        val result: View
        val binding = if (inView == null) {
            getCustomView(position, parent).let {
                result = it.root
                it
            }
        } else {
            result = inView
            (inView.tag as SpinnerItemWithColorBinding).also {
                // "---" appears only when labelResId is exactly 0; a null id falls through to
                // getLabel, which then uses the literal label or an empty string.
                it.inputValue.text = if (items[position].labelResId == null || items[position].labelResId != 0) items[position].getLabel(context) else "---"
                it.viewType.setBackgroundColor(SCUtils.getColorFromResID(context, items[position].colorResId))
            }
        }

        setup(binding, position, parent, forDropdown)

        // Tagging here lets a later call that passes this view as convertView take the reuse
        // branch.
        result.tag = binding

        return binding
    }

    @SuppressLint("SetTextI18n")
    private fun setup(rowBinding: SpinnerItemWithColorBinding, position: Int, parent: ViewGroup, forDropdown: Boolean) {
        if (forDropdown) {
            spinnerView?.let {
                rowBinding.inputValue.typeface =
                    if (it.selectedIndex != null && position == it.selectedIndex)
                        WLFonts.Type.bold.typeface
                    else
                        WLFonts.Type.regular.typeface
            }

            spinnerViewNumber?.let {
                rowBinding.inputValue.typeface =
                    if (it.selectedIndex != null && position == it.selectedIndex)
                        WLFonts.Type.bold.typeface
                    else
                        WLFonts.Type.regular.typeface
            }

            // Same edge padding as the plain adapter: with an 8 px margin, the first row has 16 on
            // top and the last has 16 at the bottom, while others have 8. A lone row gets 16 on
            // both.
            val defMarginSize = parent.resources.getDimensionPixelSize(R.dimen.margin)
            val doubleMarginSize = defMarginSize * 2
            rowBinding.root.setPadding(
                doubleMarginSize, if (position == 0) doubleMarginSize else defMarginSize,
                doubleMarginSize, if (position == (count - 1)) doubleMarginSize else defMarginSize
            )

            // Row 0 gets an up arrow and a text colour based on parent.isEnabled. Other dropdown
            // rows set no text colour and keep whatever the inflated or reused view already has.
            if (position == 0) {
                val textColor = if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDark70.get()
                rowBinding.dropDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_up, 0)

                rowBinding.inputValue.setTextColor(textColor)
                // compoundDrawables holds the left, top, right and bottom slots; empty slots are
                // null and skipped.
                val textViewCompoundDrawables = rowBinding.dropDown.compoundDrawables
                textViewCompoundDrawables.filterNotNull()
                    .forEach {
                        DrawableCompat.setTint(it, textColor)
                    }
            } else {
                rowBinding.dropDown.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_down_transparent,
                    0
                )
            }
        } else {
            // The collapsed view is always regular weight, whatever the selected index.
            rowBinding.inputValue.typeface = WLFonts.Type.regular.typeface

            val textColor = if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDark70.get()
            rowBinding.dropDown.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down, 0)

            rowBinding.inputValue.setTextColor(textColor)
            val textViewCompoundDrawables = rowBinding.dropDown.compoundDrawables
            textViewCompoundDrawables.filterNotNull()
                .forEach {
                    DrawableCompat.setTint(it, textColor)
                }
        }

        rowBinding.inputValue.gravity = textGravity
    }

    @SuppressLint("SetTextI18n")
    private fun getCustomView(position: Int, parent: ViewGroup): SpinnerItemWithColorBinding {

        // Inflated against parent for its layout params but not attached; the caller of getView
        // adds the returned root itself.
        val rowBinding = SpinnerItemWithColorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        if (items[position].labelResId == null || items[position].labelResId != 0) {
            rowBinding.inputValue.text = items[position].getLabel(context)
        } else {
            rowBinding.inputValue.text = "---"
        }

        rowBinding.inputValue.gravity = textGravity
        // For disabled rows this colour is replaced below by scDark70, so only enabled rows keep
        // the same scDarker from both calls.
        rowBinding.inputValue.setTextColor(if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDarker60.get())
        rowBinding.viewType.setBackgroundColor(
            SCUtils.getColorFromResID(
                context,
                items[position].colorResId
            )
        )

        val textColor = if (parent.isEnabled) SCColor.scDarker.get() else SCColor.scDark70.get()

        rowBinding.inputValue.setTextColor(textColor)
        // The arrow has not been set yet, so this tints only drawables the inflated layout
        // declares. setup then sets the arrow and tints it again for the collapsed view and
        // dropdown row 0.
        val textViewCompoundDrawables = rowBinding.dropDown.compoundDrawables
        textViewCompoundDrawables.filterNotNull()
                .forEach {
                    DrawableCompat.setTint(it, textColor)
                }

        return rowBinding
    }
}
