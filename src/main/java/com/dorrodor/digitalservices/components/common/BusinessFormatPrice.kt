/*
 * Compound view that inflates a layout holding one price text view. The price can be set in code
 * from a Cost, or through data binding from a ready-made span. A separate binding adapter sets the
 * text size.
 */
package com.dorrodor.digitalservices.components.common

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.BindingAdapter
import com.dorrodor.business.model.digitalservice.Cost
import com.dorrodor.databinding.BusinessFormatPriceBinding
import com.dorrodor.digitalservices.business.BusinessUtils

class BusinessFormatPrice @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * LinearLayoutCompat.
     */
    val binding = BusinessFormatPriceBinding.inflate(LayoutInflater.from(getContext()), this, true)

    /**
     * A null cost returns early and leaves any earlier text shown.
     */
    fun setupPrice(cost: Cost?, duration: String) {

        if (cost == null) return

        binding.businessFormatPriceText.setText(
            BusinessUtils.formatPrice(
                cost.price,
                cost.currency,
                duration
            ),
            TextView.BufferType.SPANNABLE
        )
    }

    companion object {
        /**
         * Data binding adapter; a null size keeps the current size, and
         * TextView.setTextSize(Float) reads the value in sp.
         */
        @BindingAdapter("setTextSize")
        @JvmStatic
        fun BusinessFormatPrice.setTextSize(textSize: Float?) {
            textSize?.let {
                binding.businessFormatPriceText.setTextSize(it)
            }
        }

        /**
         * A null span keeps the current text; a non-null one is shown as spannable so its styling
         * spans stay.
         */
        @BindingAdapter("setupPrice")
        @JvmStatic
        fun BusinessFormatPrice.setupPrice(price: SpannableStringBuilder?) {
            if (price == null) return

            binding.businessFormatPriceText.setText(price, TextView.BufferType.SPANNABLE)
        }
    }
}
