/*
 * Lists an access point's firmware rows in a RecyclerView: the board row comes first, then, when
 * the view model's list has more than one entry, a header row followed by one row per remaining
 * entry. Row count and content are read from boardAndAccessories, and the header shifts later
 * positions by one. Each item row compares the current firmware version with the available
 * firmware through checkFirmwareUpdateAvailable, and shows the update button only when an
 * installable version comes back. Clicks leave through the onShowMore and onInstall callbacks.
 */
package com.dorrodor.installer.accesspointdetails.adapter

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.accesspoint.AccessPoint.AuxAccessory
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.databinding.AccessPointAvailableFirmwareCardViewBinding
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel
import com.dorrodor.installer.accesspointdetails.viewmodel.checkFirmwareUpdateAvailable
import com.dorrodor.installer.accesspointdetails.viewmodel.getCurrentFirmwareVersion
import com.dorrodor.utils.SCColor

class AccessPointAvailableFirmwaresAdapter(private val viewModel: AccessPointAvailableFirmwaresViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The ordinals of these values are the view type ints passed from getItemViewType to
     * onCreateViewHolder, so reordering them changes which holder each row gets.
     */
    enum class ViewType { BOARD, HEADER_ACCESSORIES, ACCESSORY }

    /*
     * lambdas
     */
    var onInstall: ((AuxAccessory?, AccessPointAvailableFirmwareDTO) -> Unit)? = null
    /**
     * Both callbacks are read when a row is bound, not when it is clicked, so assign them before
     * rows bind or call reload afterwards. If a callback is null, its button does nothing.
     */
    var onShowMore: ((AuxAccessory?) -> Unit)? = null

    /*
    * Functions
    */

    fun reload() = notifyDataSetChanged()

    /*
    * Implement RecyclerView.Adapter<RecyclerView.ViewHolder>()
    */
    override fun getItemCount(): Int {
        val count = viewModel.boardAndAccessories.count()
        // The header row is added only when there is more than one entry. Three entries give four
        // rows, while one entry gives a single board row with no header.
        return if (count > 1) count + 1 else count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (ViewType.values()[viewType]) {
            ViewType.BOARD -> ItemViewHolder(parent)
            // The header text never changes, so it is set once here rather than in
            // onBindViewHolder. The width is changed only if the view already has layout params.
            ViewType.HEADER_ACCESSORIES -> HeaderViewHolder(parent).also {
                (it.itemView as? SCTextView)?.text = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_accessories, parent.context)
                it.itemView.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            ViewType.ACCESSORY -> ItemViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Position 1 is the header, so every position from 2 reads one entry back: position 0
            // reads entry 0, position 2 reads entry 1, and position 3 reads entry 2. getOrNull
            // yields null for an index past the end.
            val accessory: AuxAccessory? = viewModel.boardAndAccessories.getOrNull(if (position == 0) 0 else position - 1)
            holder.bind(
                    accessPoint = viewModel.accessPoint,
                    auxAccessory = accessory,
                    availableFirmwares = viewModel.getAvailableFirmware(accessory),
                    onShowMore = onShowMore,
                    onInstall = onInstall
            )
        }
    }

    override fun getItemViewType(position: Int) = when (position) {
        0 -> ViewType.BOARD
        1 -> ViewType.HEADER_ACCESSORIES
        else -> ViewType.ACCESSORY
    }.ordinal

    private class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(SCTextView(parent.context)) {
        init {
            (itemView as? SCTextView)?.apply {
                typeface         = WLFonts.Type.bold.typeface
                setTextSize(TypedValue.COMPLEX_UNIT_PX, parent.resources.getDimensionPixelSize(R.dimen.scTextSize14).toFloat())
                setTextColor(SCColor.scPrimaryDarkest.get())
                parent.resources.getDimensionPixelSize(R.dimen.margin_big).also {
                    // The horizontal padding is the full margin and the vertical padding is half
                    // of it, rounded down. A 25 px margin gives 25 px left and right and 12 px top
                    // and bottom.
                    setPadding(it, (it / 2), it, (it / 2))
                }
            }
        }
    }

    private class ItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.access_point_available_firmware_card_view, parent, false)) {
        private val binding: AccessPointAvailableFirmwareCardViewBinding

        init {
            binding = AccessPointAvailableFirmwareCardViewBinding.bind(itemView)
        }

        fun bind(accessPoint: AccessPoint, auxAccessory: AuxAccessory?, availableFirmwares: List<AccessPointAvailableFirmwareDTO>, onShowMore: ((AuxAccessory?) -> Unit)?, onInstall: ((AuxAccessory?, AccessPointAvailableFirmwareDTO) -> Unit)? = null) {
            // TITLE //
            if (auxAccessory == null) {
                binding.titleLabel = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_board, itemView.context)
            } else {
                binding.titleLabel = auxAccessory.localizedDescription
            }

            // DETAILS //
            val currentVersion: Double?             = getCurrentFirmwareVersion(auxAccessory, accessPoint)
            // A non-null result is the firmware offered for installing. It drives the obsolete
            // message, the update button's visibility and the install click.
            val obsoleteFirmware: AccessPointAvailableFirmwareDTO? = checkFirmwareUpdateAvailable(availableFirmwares, accessPoint, auxAccessory)

            // Button visibility is set in every branch, so a recycled row never keeps the previous
            // item's update button.
            if (obsoleteFirmware != null) {
                binding.detailsLabel = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_item_currentVersion_obsolete, itemView.context,
                        mapOf(
                                "currentFirmwareVersion" to currentVersion.toString(),
                                "availableFirmwareVersion" to obsoleteFirmware.version
                        )
                )
                binding.isUpdateButtonVisible = true
            } else if (currentVersion != null) {
                binding.detailsLabel = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_item_currentVersion_upToDate, itemView.context,
                        mapOf("firmwareVersion" to currentVersion.toString())
                )
                binding.isUpdateButtonVisible = false
            } else {
                binding.detailsLabel = JWLocalizer.get(R.string.common_label_accessPoint_firmwares_item_currentVersion_unknown, itemView.context)
                binding.isUpdateButtonVisible = false
            }

            // CALL BACKS //
            binding.buttonShowMore.setOnClickListener {
                if (onShowMore != null)
                    onShowMore.invoke(auxAccessory)
            }

            binding.buttonUpdate.setOnClickListener {
                // Does nothing unless an install callback is set and this row found an installable
                // firmware, which is the same case in which the button is visible.
                if (onInstall != null && obsoleteFirmware != null)
                    onInstall.invoke(auxAccessory, obsoleteFirmware)
            }
        }
    }
}
