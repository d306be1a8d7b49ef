/*
 * Models the state of each radio transmitter list item as a closed set of five item types: empty,
 * waiting, error, sent and pending delete. Each type is assembled from a shared header part, an
 * optional footer part and action callbacks. Labels, positions and buttons are separate sealed
 * types with an explicit invisible case rather than nullable fields.
 */
package com.dorrodor.radiotransmitters.adapter

import android.content.Context
import com.brivemex.common.utils.JWLocalizer

sealed class RTXItemUI {

    sealed class LabelPresentation {
        object Invisible : LabelPresentation()

        data class Visible(val uiLabel: UILabel) : LabelPresentation()
    }

    sealed class UILabel {
        /**
         * Text is resolved only at display time, so a context is needed: Localizable keys go
         * through JWLocalizer, and Localized strings are returned unchanged.
         */
        fun get(context: Context): String {
            return when (this) {
                is Localizable -> JWLocalizer.get(this.key, context)
                is Localized -> this.label
            }
        }

        data class Localizable(val key: String) : UILabel()
        data class Localized(val label: String) : UILabel()
    }

    sealed class PositionPresentation {
        /**
         * Both button variants carry a position, while Invisible carries none.
         */
        data class Button(val position: Int) : PositionPresentation()
        data class ButtonWithNotch(val position: Int) : PositionPresentation()
        object Invisible : PositionPresentation()
    }

    data class TopUIRTX(
        val idx: String,
        val title: LabelPresentation,
        val subtitle: LabelPresentation,
        val isPack: Boolean
    )

    data class BottomUIRTX(
        val command: LabelPresentation,
        val timeband: LabelPresentation,
        val subtype: LabelPresentation,
        val position: PositionPresentation
    )

    /**
     * Only EmptyRTX and SentRTX carry a BottomUIRTX; waiting, error and pending-delete items have
     * the header only.
     */
    data class EmptyRTX(
        val topUI: TopUIRTX,
        val bottomUI: BottomUIRTX,
        val onAdd: () -> Unit
    ) : RTXItemUI()

    /**
     * isActiveRtx defaults to false here and in the other states, so callers must pass true for
     * the active transmitter.
     */
    data class WaitingRTX(
        val topUI: TopUIRTX,
        val isActiveRtx: Boolean = false,
        val verifyButton: CallbackButton,
        val onHelp: () -> Unit
    ) : RTXItemUI()

    data class ErrorRTX(
        val topUI: TopUIRTX,
        val isActiveRtx: Boolean = false,
        val deleteButton: CallbackButton,
        val onHelp: () -> Unit
    ) : RTXItemUI()

    data class SentRTX(
        val topUI: TopUIRTX,
        val bottomUI: BottomUIRTX,
        val isActiveRtx: Boolean = false,
        val badges: List<SentRTXBadge>,
        val onEdit: () -> Unit
    ) : RTXItemUI()

    data class PendingDeleteRTX(
        val topUI: TopUIRTX,
        val isActiveRtx: Boolean = false,
        val badges: List<SentRTXBadge>,
        val onHelp: () -> Unit
    ) : RTXItemUI()

    /**
     * The callback lives inside Visible, so an invisible button cannot hold one.
     */
    sealed class CallbackButton {
        data class Visible(val callback: () -> Unit) : CallbackButton()
        object Invisible : CallbackButton()
    }

    /**
     * SentRTX and PendingDeleteRTX take a list of these, which may be empty or hold both badges.
     */
    enum class SentRTXBadge {
        PENDING, DISABLED
    }
}
