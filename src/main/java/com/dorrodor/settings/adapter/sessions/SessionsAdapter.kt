/*
 * Shows a list of sessions in a RecyclerView with up to three header rows mixed in: a header above
 * the current session, a row for ending all other sessions, and a header above the other sessions.
 * setNewItems works out where the headers sit from whether the first item is current and whether
 * more sessions follow. getItemCount, getItemViewType, onBindViewHolder and getRealIndex all read
 * those three nullable indexes, so setNewItems must run before they can map positions. Data
 * positions are shifted by the number of headers present, with the current session handled as a
 * special case at position 1.
 */
package com.dorrodor.settings.adapter.sessions

import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.components.SCTextView
import com.dorrodor.databinding.SessionItemViewBinding
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListAdapter
import com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel
import com.dorrodor.settings.viewmodel.sessions.SessionViewModel

class SessionsAdapter(viewModel: SessionViewModel) : ModelListAdapter<SessionItemViewModel>(viewModel, null) {

    /**
     * The identifiers are what getItemViewType returns and what onCreateSpecificViewHolder matches
     * on; LOAD_MORE's value is compared against the base adapter's view type.
     */
    private enum class ViewType(val identifier: Int) {
        LOAD_MORE(0),
        CURRENT_SESSION_HEADER(1),
        CLOSE_ALL(2),
        OTHER_SESSIONS_HEADER(3),
        ITEM(4)
    }

    /**
     * Adapter positions of the header rows, or null when that row is absent; they are only set in
     * setNewItems.
     */
    private var currentSessionHeaderIndex: Int? = null
    private var closeAllHeaderIndex: Int? = null
    private var otherSessionHeaderIndex: Int? = null

    var adapterListener: SessionsAdapterListener? = null

    // -----------------------------------
    // ModelListAdapter
    // -----------------------------------

    override fun setNewItems(data: List<SessionItemViewModel>) {
        val mutableData = data.toMutableList()
        // Only the first item is checked for isCurrent; a current item further down the list gets
        // no header of its own and is treated like any other session.
        val currentItemOrNull = mutableData.firstOrNull()?.let { if (it.isCurrent) it else null }
        currentSessionHeaderIndex = if (currentItemOrNull != null) 0 else null
        // Example: three items with the current one first gives true (3 > 1), while a single
        // current item gives false, so neither the end-all row nor the other-sessions header
        // appears.
        val hasOtherSessions: Boolean = if (currentItemOrNull != null) mutableData.size > 1 else mutableData.isNotEmpty()

        if (hasOtherSessions) {
            // With a current session, position 0 is its header and position 1 the session itself,
            // so the end-all row goes at 2 and the other-sessions header at 3; without one, they
            // take 0 and 1.
            val otherSessionsIndex = if (currentItemOrNull != null) 2 else 0
            closeAllHeaderIndex = otherSessionsIndex
            otherSessionHeaderIndex = otherSessionsIndex + 1
        } else {
            closeAllHeaderIndex = null
            otherSessionHeaderIndex = null
        }

        // The base adapter gets the list as passed in; mutableData is only used for the checks
        // above.
        super.setNewItems(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Load-more rows come from the base adapter, and every other type comes from
        // onCreateSpecificViewHolder.
        return if (viewType == ViewType.LOAD_MORE.identifier) {
            super.onCreateViewHolder(parent, viewType)
        } else {
            onCreateSpecificViewHolder(parent, viewType)
        }
    }

    override fun onCreateSpecificViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        // An unknown identifier throws, and so does LOAD_MORE through the else branch.
        val currentViewType = ViewType.values().find { it.identifier == viewType } ?: throw IllegalArgumentException()
        return when (currentViewType) {
            ViewType.CURRENT_SESSION_HEADER -> CurrentSessionHeaderViewHolder(parent)
            ViewType.CLOSE_ALL -> CloseOtherSessionsHeaderViewHolder(parent)
            ViewType.OTHER_SESSIONS_HEADER -> OtherSessionsHeaderViewHolder(parent)
            ViewType.ITEM -> SessionViewHolder(parent)
            else -> throw IllegalArgumentException()
        }
    }

    // -----------------------------------
    // RecyclerView.Adapter
    // -----------------------------------

    override fun getItemViewType(position: Int): Int {
        val superItemViewType = super.getItemViewType(position)
        if (superItemViewType == ViewType.LOAD_MORE.identifier) {
            return superItemViewType
        }

        // A null index never equals position, so an absent header falls through to ITEM.
        val itemViewType = when (position) {
            currentSessionHeaderIndex -> ViewType.CURRENT_SESSION_HEADER
            closeAllHeaderIndex -> ViewType.CLOSE_ALL
            otherSessionHeaderIndex -> ViewType.OTHER_SESSIONS_HEADER
            else -> ViewType.ITEM
        }
        return itemViewType.identifier
    }

    override fun getItemCount(): Int {
        // Example: a current session plus two others gives 3 data items and 3 headers, so 6 rows.
        return super.getItemCount() + listOfNotNull(currentSessionHeaderIndex, closeAllHeaderIndex, otherSessionHeaderIndex).size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (viewHolder) {
            is SessionViewHolder -> {
                // The current session sits at position 1, directly after its header and before the
                // end-all and other-sessions rows, so the offset formula would give the wrong
                // index for it.
                if (currentSessionHeaderIndex != null && position == 1) {
                    viewHolder.bind(data.first())
                } else {
                    // Example: with a current session and three items the offset is 3, so position
                    // 4 binds data[1] and position 5 binds data[2]; without one the offset is 2,
                    // so position 2 binds data[0].
                    val index = position - getDataOffset()
                    viewHolder.bind(data[index])
                }
            }
            is CurrentSessionHeaderViewHolder -> viewHolder.setup()
            is CloseOtherSessionsHeaderViewHolder -> viewHolder.setup { adapterListener }
            is OtherSessionsHeaderViewHolder -> viewHolder.setup()
        }
    }

    // ------------------------------
    // Public methods
    // ------------------------------

    fun getRealIndex(position: Int): Int? {
        // Maps an adapter position to its index in the data list by the same rules as
        // onBindViewHolder, returning null for header rows.
        if (currentSessionHeaderIndex == position || closeAllHeaderIndex == position || otherSessionHeaderIndex == position) {
            return null
        }
        if (currentSessionHeaderIndex != null && position == 1) {
            return 0
        }
        return position - getDataOffset()
    }

    // ------------------------------
    // Private functions
    // ------------------------------

    private fun getDataOffset(): Int {
        // Counts the header rows present; every data item except the current session comes after
        // all of them.
        return (if (currentSessionHeaderIndex != null) 1 else 0) +
                (if (closeAllHeaderIndex != null) 1 else 0) +
                (if (otherSessionHeaderIndex != null) 1 else 0)
    }

    // ------------------------------
    // Inner Classes
    // ------------------------------

    private inner class SessionViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.session_item_view) {

        private val binding = SessionItemViewBinding.bind(itemView)

        override fun bind(item: SessionItemViewModel) {
            binding.viewModel = item
        }
    }

    inner class CurrentSessionHeaderViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.preference_category_layout) {

        override fun bind(item: SessionItemViewModel) {
            setup()
        }

        fun setup() {
            // If the layout has no view with this id, the title is left unset.
            itemView.findViewById<SCTextView>(android.R.id.title)?.apply {
                text = JWLocalizer.get(R.string.user_settings_sessions_currentSession, itemView.context)
            }
        }
    }

    inner class OtherSessionsHeaderViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.preference_category_layout) {

        override fun bind(item: SessionItemViewModel) {
            setup()
        }

        fun setup() {
            itemView.findViewById<SCTextView>(android.R.id.title)?.apply {
                text = JWLocalizer.get(R.string.user_settings_sessions_activeSessions, itemView.context)
            }
        }
    }

    inner class CloseOtherSessionsHeaderViewHolder(parent: ViewGroup) : ListViewHolder(parent, R.layout.sessions_end_all) {

        override fun bind(item: SessionItemViewModel) {
            setup()
        }

        fun setup(getListener: () -> SessionsAdapterListener?) {
            setup()

            itemView.findViewById<LinearLayout>(R.id.title_template)?.apply {
                // The click passes this adapter to onDeleteAll; nothing happens while getListener
                // returns null.
                this.setOnClickListener {
                    getListener()?.onDeleteAll(this@SessionsAdapter)
                }
            }
        }

        private fun setup() {
            itemView.findViewById<SCTextView>(android.R.id.title)?.apply {
                text = JWLocalizer.get(R.string.user_settings_sessions_endAllSessions, itemView.context)
                // The title is shown disabled, while clicks are taken by the enclosing
                // title_template layout.
                isEnabled = false
            }
        }
    }
}
