/*
 * Shows nearby installers and organizations as RecyclerView rows, each bound to its DTO through
 * data binding and given an icon picked by whether the DTO's type is organization. Assigning a new
 * list to items replaces the data and redraws every row, and a tap on a row passes that row's DTO
 * to the optional selection callback.
 */
package com.dorrodor.users.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.sdk.api.services.accessautomation.response.organization.model.NearbyInstallerOrOrganizationDTO
import com.dorrodor.R
import com.dorrodor.databinding.NearbyInstallerOrOrganizationBinding
import com.dorrodor.digitalservices.business.BusinessUtils
import com.dorrodor.utils.SCUtils

class NearbyInstallersAndOrganizationsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read at tap time, so a callback set after rows are bound still takes effect; while it is
     * null, taps do nothing.
     */
    var onItemSelectedListener: ((item: NearbyInstallerOrOrganizationDTO) -> Unit)? = null

    var items: List<NearbyInstallerOrOrganizationDTO> = listOf()
        set(value) {
            field = value
            // Nothing is diffed, so every assignment, even of an equal list, rebinds every visible
            // row.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        NearbyInstallerOrOrganizationViewHolder(parent)

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever builds this holder type, so the check just narrows the type
        // for the bind call.
        if (viewHolder is NearbyInstallerOrOrganizationViewHolder) {
            viewHolder.bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private inner class NearbyInstallerOrOrganizationViewHolder(parent: ViewGroup):
        RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.nearby_installer_or_organization, parent, false)) {

        private val binding: NearbyInstallerOrOrganizationBinding = NearbyInstallerOrOrganizationBinding.bind(itemView)

        fun bind(item: NearbyInstallerOrOrganizationDTO) {
            binding.viewModel = item

            // The second argument is true only for the organization type, so installer and any
            // other type get the same icon.
            val imageRes = BusinessUtils.getInstallerImageRes(false, item.type == NearbyInstallerOrOrganizationDTO.Type.organization)
            binding.iconView.setImageDrawable(SCUtils.getDrawableFromResID(itemView.context, imageRes))

            itemView.setOnClickListener {
                onItemSelectedListener?.invoke(item)
            }
        }

    }
}
