/*
 * Builds a multi-choice AlertDialog from fields that the new factory sets on a fresh fragment. The
 * ticks live in a BooleanArray parallel to the options, and each change is reported through the
 * callback. These fields aren't saved, so a recreated fragment has no callback and closes itself.
 */
package com.dorrodor.common.view.components

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem

/**
 * A dialog listing options to tick; each tick or untick is reported at once.
 */
class DialogSelection : DialogFragment() {

    private var titleResId: Int = 0
    private var options: List<ModelItem.SpinnerOption> = emptyList()
    /**
     * Holds one entry per option, in the same order; true means ticked.
     */
    private var selected: BooleanArray = BooleanArray(0)
    private var onSelected: ((ModelItem.SpinnerOption, Boolean) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (onSelected == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(JWLocalizer.get(titleResId, context))
            .setMultiChoiceItems(options.map { it.label }.toTypedArray(), selected) { _, which, isChecked ->
                selected[which] = isChecked
                // The which index is the option's position, because the labels were mapped from
                // options in order.
                onSelected?.invoke(options[which], isChecked)
            }
            .setPositiveButton(JWLocalizer.get(R.string.generic_ok, context), null)
            .create()

    companion object {
        fun new(
            titleResId: Int,
            options: List<ModelItem.SpinnerOption>?,
            onSelected: (item: ModelItem.SpinnerOption, selected: Boolean) -> Unit,
            selectedOptions: List<ModelItem.SpinnerOption> = emptyList()
        ): DialogSelection = DialogSelection().also {
            it.titleResId = titleResId
            it.options = options ?: emptyList()
            // Membership uses equals. For options [a, b, c] and selectedOptions [a, c], this gives
            // [true, false, true]. Selected entries that aren't among the options are ignored.
            it.selected = it.options.map { option -> option in selectedOptions }.toBooleanArray()
            it.onSelected = onSelected
        }
    }
}
