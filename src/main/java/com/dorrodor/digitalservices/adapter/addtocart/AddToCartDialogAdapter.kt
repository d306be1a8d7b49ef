/*
 * Lists product variants from the view model's items through the shared ListAdapter, with no rows
 * when the view model is null. The isSingleOptionPurchase flag picks one of two row layouts for
 * the whole adapter, not for each item. Both holders bind the same ProductVariantItemViewModel,
 * built from the item, productType, the flag and variantListener, and point the increase and
 * decrease buttons at that view model's click handlers.
 */
package com.dorrodor.digitalservices.adapter.addtocart

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductVariantImpl
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.databinding.ScProductSingleVariantItemBinding
import com.dorrodor.databinding.ScProductVariantItemBinding
import com.dorrodor.digitalservices.actionlistener.addtocart.ProductVariantItemActionListener
import com.dorrodor.digitalservices.viewmodel.addtocart.AddToCartDialogViewModel
import com.dorrodor.digitalservices.viewmodel.addtocart.ProductVariantItemViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

/**
 * The variants of a product in the add-to-cart dialog, each with its quantity stepper; a product
 * with a single variant shows the single-variant row.
 */
class AddToCartDialogAdapter(
    viewModel: AddToCartDialogViewModel?,
    private val productType: SCServiceType?,
    private val isSingleOptionPurchase: Boolean,
    private val variantListener: ProductVariantItemActionListener?,
    listener: ListAdapterListener<SCProductVariantImpl>?
) : ListAdapter<SCProductVariantImpl>(viewModel?.items.orEmpty(), listener) {

    /**
     * viewType is ignored: only the constructor flag decides the holder, so every row shares one
     * layout for the adapter's lifetime.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder =
        if (isSingleOptionPurchase) SingleVariantViewHolder(parent) else VariantViewHolder(parent)

    inner class VariantViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.sc_product_variant_item) {

        private val binding = ScProductVariantItemBinding.bind(itemView)

        override fun bind(item: SCProductVariantImpl) {
            super.bind(item)
            // The item view model is rebuilt on every bind and the buttons are re-pointed at its
            // handlers. This way a recycled row's clicks act on the item it now shows, not on the
            // one bound before.
            val itemViewModel = ProductVariantItemViewModel(item, productType, isSingleOptionPurchase, variantListener)
            binding.viewModel = itemViewModel
            binding.buttonIncrease.setOnClickListener(itemViewModel.increaseQuantityOnClick)
            binding.buttonDecrease.setOnClickListener(itemViewModel.decreaseQuantityOnClick)
        }
    }

    inner class SingleVariantViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.sc_product_single_variant_item) {

        private val binding = ScProductSingleVariantItemBinding.bind(itemView)

        override fun bind(item: SCProductVariantImpl) {
            super.bind(item)
            // This is the same binding as in VariantViewHolder, done on the single-variant layout.
            val itemViewModel = ProductVariantItemViewModel(item, productType, isSingleOptionPurchase, variantListener)
            binding.viewModel = itemViewModel
            binding.buttonIncrease.setOnClickListener(itemViewModel.increaseQuantityOnClick)
            binding.buttonDecrease.setOnClickListener(itemViewModel.decreaseQuantityOnClick)
        }
    }
}
