/*
 * Binds each RTXItemUI variant to a single row layout. bind switches on the variant several times
 * to choose the top and bottom labels, the badges, the one action button with its label, the help
 * button and the active highlight. resetActiveItem builds a new list with every isActiveRtx
 * cleared and hands it to setNewItems. Each bind sets every view, to shown or gone, so a recycled
 * row keeps nothing from the item it showed before.
 */
package com.dorrodor.radiotransmitters.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.databinding.AccessPointRtxItemBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.utils.SCUtils

/**
 * The rows of an automation's radio transmitter list, and of the positions offered when one is
 * added: what each row shows and its one action come ready in its RTXItemUI.
 */
class AccessPointRTXAdapter : ModelListAdapter<RTXItemUI>(null, null) {

    /**
     * Every row uses the same holder, whatever the viewType.
     */
    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): RTXViewHolder = RTXViewHolder(parent)

    /**
     * No row shows as the one that the receiver last heard.
     */
    fun resetActiveItem() {
        // Items are copied, not changed in place. EmptyRTX has no active flag and is kept as it
        // is.
        setNewItems(data.map {
            when (it) {
                is RTXItemUI.WaitingRTX -> it.copy(isActiveRtx = false)
                is RTXItemUI.ErrorRTX -> it.copy(isActiveRtx = false)
                is RTXItemUI.SentRTX -> it.copy(isActiveRtx = false)
                is RTXItemUI.PendingDeleteRTX -> it.copy(isActiveRtx = false)
                is RTXItemUI.EmptyRTX -> it
            }
        })
    }

    inner class RTXViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.access_point_rtx_item) {
        private val binding = AccessPointRtxItemBinding.bind(itemView)

        override fun bind(item: RTXItemUI) {
            super.bind(item)
            val context = itemView.context
            // Only EmptyRTX and SentRTX have a bottom part. The other variants give null, which
            // hides command, timeband, subtype and position below.
            val (topUI, bottomUI) = when (item) {
                is RTXItemUI.EmptyRTX -> item.topUI to item.bottomUI
                is RTXItemUI.SentRTX -> item.topUI to item.bottomUI
                is RTXItemUI.WaitingRTX -> item.topUI to null
                is RTXItemUI.ErrorRTX -> item.topUI to null
                is RTXItemUI.PendingDeleteRTX -> item.topUI to null
            }
            binding.textViewIdx.text = topUI.idx
            binding.textViewTitle.show(topUI.title)
            binding.textViewSubtitle.show(topUI.subtitle)
            binding.imageViewPack.visibility = if (topUI.isPack) View.VISIBLE else View.GONE
            binding.textViewCommand.show(bottomUI?.command ?: RTXItemUI.LabelPresentation.Invisible)
            binding.textViewTimeband.show(bottomUI?.timeband ?: RTXItemUI.LabelPresentation.Invisible)
            binding.textViewSubtype.show(bottomUI?.subtype ?: RTXItemUI.LabelPresentation.Invisible)
            // A Button shows its number and a ButtonWithNotch shows its number with an apostrophe,
            // so position 3 shows "3'". No bottom part, or any other presentation, gives null.
            binding.textViewPosition.text = when (val position = bottomUI?.position) {
                is RTXItemUI.PositionPresentation.Button -> position.position.toString()
                is RTXItemUI.PositionPresentation.ButtonWithNotch -> "${position.position}'"
                else -> null
            }
            // The position view is hidden when its text is null or empty.
            binding.textViewPosition.visibility = if (binding.textViewPosition.text.isNullOrEmpty()) View.GONE else View.VISIBLE

            val badges = when (item) {
                is RTXItemUI.SentRTX -> item.badges
                is RTXItemUI.PendingDeleteRTX -> item.badges
                else -> listOf()
            }
            // Each badge becomes a localized word, and the words are joined with spaces. PENDING
            // maps to the pending label and any other badge to the disabled label, so a list of
            // PENDING plus one other badge shows both words.
            binding.textViewBadges.text = badges.joinToString(" ") {
                JWLocalizer.get(if (it == RTXItemUI.SentRTXBadge.PENDING) R.string.installer_pending else R.string.common_label_RADIO_disabled, context)
            }
            binding.textViewBadges.visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE

            // EmptyRTX adds and SentRTX edits. WaitingRTX verifies and ErrorRTX deletes only when
            // their button is Visible. PendingDeleteRTX has no action at all.
            val (actionLabel, action) = when (item) {
                is RTXItemUI.EmptyRTX -> R.string.generic_add to item.onAdd
                is RTXItemUI.SentRTX -> R.string.generic_edit to item.onEdit
                is RTXItemUI.WaitingRTX -> R.string.common_label_RADIO_verify to (item.verifyButton as? RTXItemUI.CallbackButton.Visible)?.callback
                is RTXItemUI.ErrorRTX -> R.string.generic_delete to (item.deleteButton as? RTXItemUI.CallbackButton.Visible)?.callback
                is RTXItemUI.PendingDeleteRTX -> null to null
            }
            // The button shows only when there is an action. The label is set only when it is
            // non-null, so a hidden button keeps whatever label it had.
            binding.buttonAction.visibility = if (action != null) View.VISIBLE else View.GONE
            actionLabel?.let { binding.buttonAction.text = JWLocalizer.get(it, context) }
            // The click listener is replaced on every bind, so a recycled row calls only its
            // current item's action.
            binding.buttonAction.setOnClickListener { action?.invoke() }

            // Only waiting, error and pending-delete rows offer help.
            val onHelp = when (item) {
                is RTXItemUI.WaitingRTX -> item.onHelp
                is RTXItemUI.ErrorRTX -> item.onHelp
                is RTXItemUI.PendingDeleteRTX -> item.onHelp
                else -> null
            }
            binding.buttonHelp.visibility = if (onHelp != null) View.VISIBLE else View.GONE
            binding.buttonHelp.setOnClickListener { onHelp?.invoke() }

            // EmptyRTX is never active. The other variants use their own isActiveRtx, which
            // resetActiveItem sets to false.
            val isActive = when (item) {
                is RTXItemUI.SentRTX -> item.isActiveRtx
                is RTXItemUI.WaitingRTX -> item.isActiveRtx
                is RTXItemUI.ErrorRTX -> item.isActiveRtx
                is RTXItemUI.PendingDeleteRTX -> item.isActiveRtx
                is RTXItemUI.EmptyRTX -> false
            }
            // Active rows get a light grey background and all others a transparent one.
            binding.root.setBackgroundColor(SCUtils.getColorFromResID(context, if (isActive) R.color.scGreyLighter else android.R.color.transparent))
        }

        /**
         * Visible sets the text from the label resolved with the view's context and shows the
         * view. Invisible sets it to GONE, so it takes no space.
         */
        private fun TextView.show(presentation: RTXItemUI.LabelPresentation) {
            when (presentation) {
                is RTXItemUI.LabelPresentation.Visible -> {
                    text = presentation.uiLabel.get(context)
                    visibility = View.VISIBLE
                }
                RTXItemUI.LabelPresentation.Invisible -> visibility = View.GONE
            }
        }
    }
}
