/*
 * Shows the session list as a child of SessionsFragment, reusing the parent's SessionViewModel,
 * with menus and details turned off. Swipe-to-delete is blocked for the current session and for
 * any row the adapter cannot map to an item index.
 */
package com.dorrodor.settings.view.sessions

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListFragment
import com.dorrodor.installer.automationsystems.listview.common.list.ListAdapter
import com.dorrodor.settings.adapter.sessions.SessionsAdapter
import com.dorrodor.settings.viewmodel.sessions.SessionItemViewModel
import com.dorrodor.settings.viewmodel.sessions.SessionViewModel

class SessionsListFragment : ModelListFragment<SessionItemViewModel>(){

    override var adapter: ListAdapter<SessionItemViewModel>? = null
    /**
     * ownerProducer makes the parent the owner, so this reads the same items that the parent's
     * adapter and deleteAll use.
     */
    override val viewModel: SessionViewModel by viewModels(
        ownerProducer = {requireParentFragment()}
    )

    override var hasMenu: Boolean = false
    override var addMenuButton: Boolean = false
    override var searchMenuButton: Boolean = false

    override fun openDetails(item: SessionItemViewModel) {
        // Do Nothing.
    }

    /**
     * The predicate maps an adapter position to an item index. A null index disables the swipe. An
     * index past the end of items gives false through getOrNull. So among mapped rows, only an
     * item with isCurrent set is blocked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Disable Swipe To Delete For Current Session (and for positions without an item index).
        swipeToDeleteCallback.isDisabledForPosition = {
            val index = sessionsAdapter?.getRealIndex(it)
            if(index != null) viewModel.items.getOrNull(index)?.isCurrent ?: false
            else true
        }
    }

    /**
     * Positions with no real index return early; otherwise the two-argument overload gets both the
     * position and the item index.
     */
    override fun rightSwipe(adapterPosition: Int) {
        val index = sessionsAdapter?.getRealIndex(adapterPosition) ?: return

        rightSwipe(adapterPosition, index)
    }

    /**
     * Null when adapter is unset or is not a SessionsAdapter, which blocks every swipe and makes
     * rightSwipe return early.
     */
    private val sessionsAdapter: SessionsAdapter?
        get() = (adapter as? SessionsAdapter)
}
