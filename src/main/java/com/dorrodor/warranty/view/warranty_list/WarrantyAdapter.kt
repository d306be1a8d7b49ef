/*
 * Shows AccessPoint items as warranty cards. The adapter creates one WarrantyViewHolder per row,
 * and each bind gives the card's data binding a new WarrantyItemViewModel built from that item.
 */
package com.dorrodor.warranty.view.warranty_list

import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.databinding.WarrantyCardItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener

class WarrantyAdapter(viewModel: WarrantyListViewModel, listener: ListAdapterListener<AccessPoint>) :
  ModelListAdapter<AccessPoint>(viewModel, listener) {

  override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): WarrantyViewHolder {
    return WarrantyViewHolder(parent)
  }

  /**
   * Declared inner because ListViewHolder is itself an inner class of ListAdapter, so it needs the
   * enclosing adapter instance.
   */
  inner class WarrantyViewHolder(parent: ViewGroup) :
    ListAdapter<AccessPoint>.ListViewHolder(parent, R.layout.warranty_card_item) {

    val binding: WarrantyCardItemBinding = WarrantyCardItemBinding.bind(itemView)

    override fun bind(item: AccessPoint) {
      super.bind(item)
      // A fresh item view model is made on every bind, so a recycled row never shows the previous
      // item's data.
      binding.viewModel = WarrantyItemViewModel(itemView.context, item)
    }
  }
}
