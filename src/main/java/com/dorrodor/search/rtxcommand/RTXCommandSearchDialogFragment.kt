/*
 * Dialog for choosing a radio-transmitter command for one access point. newInstance stores the
 * access point and the command list in the fragment arguments, and both are read back lazily. Once
 * the view exists, each command becomes a search result that carries its key from RTXUtils and the
 * localized text for that key. These results are handed to the results view model, and the list is
 * then loaded without a query, so the order of these steps matters.
 */
package com.dorrodor.search.rtxcommand

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.radiotransmitters.model.RTXCommand
import com.dorrodor.radiotransmitters.utils.RTXUtils
import com.dorrodor.search.common.SearchDialogFragment

class RTXCommandSearchDialogFragment : SearchDialogFragment<RTXCommandSearchResultsViewModel.RTXCommandSearchResult>() {

    companion object {
        fun newInstance(accessPoint: AccessPoint, commands: List<RTXCommand>): RTXCommandSearchDialogFragment {
            return RTXCommandSearchDialogFragment().apply {
                arguments = bundleOf(
                    ACCESS_POINT to accessPoint,
                    COMMANDS to commands
                )
            }
        }
        private const val ACCESS_POINT = "accessPoint"
        private const val COMMANDS = "commands"
    }

    private val accessPoint: AccessPoint by lazy { requireArguments().getSerializable(ACCESS_POINT) as AccessPoint }
    private val commands: List<RTXCommand> by lazy { requireArguments().getSerializable(COMMANDS) as List<RTXCommand> }

    override val searchResultsFragment = RTXCommandSearchResultsFragment()

    override val title get() = getLocalized(R.string.search_rtxcommands_placeholder)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (searchResultsFragment.viewModel as? RTXCommandSearchResultsViewModel)?.let {
            // Runs only when the fragment's view model is the RTX one. A missing command key
            // becomes an empty string, and that empty string is also what gets localized.
            it.commands = commands.map { command ->
                val key = RTXUtils.getCommandKey(accessPoint, command.idx, command.id) ?: ""
                RTXCommandSearchResultsViewModel.RTXCommandSearchResult(
                    command.idx,
                    command.id,
                    key,
                    JWLocalizer.get(key, view.context)
                )
            }
        }

        // Runs after commands are set, so the first load already holds the full command list.
        searchResultsFragment.viewModel.loadItemsWithoutQuery()
    }

    override fun openNewItem(): RTXCommandSearchResultsViewModel.RTXCommandSearchResult? = null
}
