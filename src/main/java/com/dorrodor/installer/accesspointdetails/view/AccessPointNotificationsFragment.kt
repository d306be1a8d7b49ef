/*
 * Shows an access point's notifications in a dialog as a paged list with pull-to-refresh, limited
 * to the active ones or covering the full history depending on the "onlyActive" argument.
 * getContentView builds the views, creates the view model from the access point JSON in the
 * arguments, wires up the adapter and starts the first reload. The view model then calls
 * onNotificationsUpdated, which redraws the list and stops the spinner. While the fragment lives,
 * a broadcast receiver triggers a reload when the list shows only active notifications.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.databinding.AccessPointNotificationsFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointNotificationsAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointNotificationsViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor

class AccessPointNotificationsFragment : SCDialogFragment(), AccessPointNotificationsViewModel.Listener {

    /**
     * Dialog width as a fraction of the screen: 0.80 on tablets, 0.95 for the smartphone
     * installer, 0.9 otherwise; the tablet check wins when both hold.
     */
    override val screenSizeRationW: Float =
        if (AvailableFeaturesChecker.isTablet())
            0.80f
        else if (AvailableFeaturesChecker.isInstallerForSmartphone())
            0.95f
        else
            0.9f

    /**
     * Dialog height fraction: 0.95 only for a smartphone installer that is not a tablet, 0.9 in
     * every other case.
     */
    override val screenSizeRationH: Float =
        if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone())
            0.9f
        else
            0.95f



    /**
     * Recomputed on each read; the title depends on whether only active notifications are listed.
     */
    override val title: String get() {
        return getLocalized(if (onlyActive) R.string.accessPoint_details_notifications else R.string.accessPoint_details_notificationsHistory)
    }

    /**
     * Both are assigned in getContentView and must not be read before it has run.
     */
    lateinit var viewModel: AccessPointNotificationsViewModel
    lateinit var adapter: AccessPointNotificationsAdapter

    /**
     * Cleared in onDestroyView; later callbacks reach it through safe calls and do nothing once
     * the view is gone.
     */
    private var binding: AccessPointNotificationsFragmentBinding? = null
    /**
     * Read once, on first access; missing arguments or a missing key give false, meaning full
     * history.
     */
    private val onlyActive: Boolean by lazy { arguments?.getBoolean("onlyActive") ?: false }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointNotificationsFragmentBinding.inflate(inflater, container, false)

        binding?.swipeRefreshLayout?.setColorSchemeColors(SCColor.scPrimary.get())
        // The lambda reads viewModel when a swipe happens, by which point the assignment further
        // down in this method has run.
        binding?.swipeRefreshLayout?.setOnRefreshListener {
            viewModel.reload()
        }

        binding?.recyclerView?.setHasFixedSize(true)
        binding?.recyclerView?.addItemDecoration(SpacesItemDecoration())

        val layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.layoutManager = layoutManager

        binding!!.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())

        binding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requests more items once the end of the list is reached
                if (dy > 0 && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 1) {
                    // Example: with 20 rows loaded, a downward scroll that shows position 19
                    // satisfies 19 >= 19 and asks for the next page.
                    viewModel.loadMore()
                }
            }
        })

        addButton(getLocalized(R.string.generic_close)) { dismiss() }

        // The access point arrives as JSON under "AccessPoint"; the !! throws if Gson yields null.
        // onlyActive is copied in before the first reload so that load already uses the right
        // filter.
        viewModel = AccessPointNotificationsViewModel(SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"), AccessPoint::class.java )!!).also { it.onlyActive = onlyActive }
        viewModel.listener = this

        adapter = AccessPointNotificationsAdapter(viewModel).apply {
            // A tap on a card's help index opens a dialog only when the card has help text, with
            // the card's idx put into the localized title.
            setOnHelpIdxClicked { card ->
                card.helpText?.let {
                    showHelpAlertDialog(
                        it,
                        JWLocalizer.get(
                            R.string.notification_helpText_title, context,
                            mapOf("idx" to card.idx)
                        )
                    )
                }
            }
        }

        binding?.viewModel = viewModel
        binding?.recyclerView?.adapter = adapter

        // The spinner is shown before the first load; onNotificationsUpdated turns it off.
        binding?.swipeRefreshLayout?.isRefreshing = true
        viewModel.reload()

        // Registered as not exported, so only broadcasts from this app reach the receiver.
        binding?.root?.context?.let { ContextCompat.registerReceiver(it, activeNotificationsBroadcastReceiver, IntentFilter("access_point_active_notifications_updated"), ContextCompat.RECEIVER_NOT_EXPORTED) }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Called by the view model after its data changes; the whole list is rebound, since no
     * per-item changes are reported.
     */
    override fun onNotificationsUpdated() {
        adapter.notifyDataSetChanged()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in getContentView.
        context?.unregisterReceiver(activeNotificationsBroadcastReceiver)
        viewModel.onDestroy()
    }

    /**
     * History lists ignore the broadcast; only an active-only list reloads.
     */
    private val activeNotificationsBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (viewModel.onlyActive) {
                binding?.swipeRefreshLayout?.isRefreshing = true
                viewModel.reload()
            }
        }
    }

    /**
     * Auxiliary class to apply spacing to list items.
     */
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {

        /**
         * Inner so it can read the fragment's resources; the value is in pixels.
         */
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        /**
         * Every item gets side and bottom spacing, and only the first also gets top spacing, so
         * adjacent rows are separated by a single space rather than two.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            with(outRect) {
                left = space
                right = space
                bottom = space
                if (parent.getChildAdapterPosition(view) == 0)
                    top = space
            }
        }
    }

    companion object {

        /**
         * The flag is written into the caller's bundle, which is changed in place and becomes the
         * fragment's arguments.
         */
        fun getInstance(args: Bundle, onlyActive: Boolean): AccessPointNotificationsFragment {
            return AccessPointNotificationsFragment().also { fragment ->
                args.putBoolean("onlyActive", onlyActive)
                fragment.arguments = args
            }
        }
    }
}
