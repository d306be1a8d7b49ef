/*
 * Adapters that turn the form's view callbacks into calls on RTXFormViewModel. Each keeps only the
 * view model, forwarding the new value unchanged, except the command listener: it also holds the
 * binding and writes the view model's choice back into the field. Selections of an unexpected type
 * reach the view model as null.
 */
package com.dorrodor.radiotransmitters.utils

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.common.view.components.HeaderAndAutoCompleted
import com.dorrodor.common.view.components.HeaderAndSwitchView
import com.dorrodor.common.view.components.HeaderView
import com.dorrodor.databinding.RtxFormFragmentBinding
import com.dorrodor.radiotransmitters.addRTX.viewmodel.RTXFormViewModel
import com.dorrodor.search.rtxcommand.RTXCommandSearchResultsViewModel
import com.dorrodor.timeband.model.AccessPointTimerProfile

// The listeners of a radio transmitter's form (RTXUtils.setupForm): each hands its field's new
// value to the form's view model.

internal class NameHeaderListener(private val viewModel: RTXFormViewModel) : HeaderView.HeaderListener {
    /**
     * The typed name is forwarded on every change; any checking is left to the view model.
     */
    override fun onValueChanged(value: String) = viewModel.onNameChanged(value)
}

internal class NoteHeaderListener(private val viewModel: RTXFormViewModel) : HeaderView.HeaderListener {
    override fun onValueChanged(value: String) = viewModel.onNoteChanged(value)
}

internal class ActiveSwitchListener(private val viewModel: RTXFormViewModel) : HeaderAndSwitchView.HeaderAndSwitchListener {
    override fun onChecked(value: Boolean) = viewModel.onActiveChanged(value)
}

/**
 * The field shows the chosen command by its localized description.
 */
internal class CommandItemSelectedListener(
    private val viewModel: RTXFormViewModel,
    private val binding: RtxFormFragmentBinding
) : HeaderAndAutoCompleted.OnItemSelectedListener {
    override fun onItemSelected(selectedItem: SCGenericModel?) {
        // Any item that isn't an RTXCommandSearchResult, null included, reaches the view model as
        // a null command.
        viewModel.onCommandSelected((selectedItem as? RTXCommandSearchResultsViewModel.RTXCommandSearchResult)?.let {
            RTXFormViewModel.LocalizedRTXCommand(it.idx, it.localizedDescription)
        })
        // The field is set from viewModel.command rather than from the picked item, so it shows
        // whatever the view model kept.
        binding.headerAutocompleteCommand.setSelected(viewModel.command, false)
    }
}

internal class TimebandItemSelectedListener(private val viewModel: RTXFormViewModel) : HeaderAndAutoCompleted.OnItemSelectedListener {
    /**
     * An item of another type, or null, is passed on as null.
     */
    override fun onItemSelected(selectedItem: SCGenericModel?) = viewModel.onTimebandSelected(selectedItem as? AccessPointTimerProfile)
}
