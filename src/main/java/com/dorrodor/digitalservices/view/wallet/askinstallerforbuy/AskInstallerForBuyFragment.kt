/*
 * Shows a dialog that lists users fetched page by page from AskInstallerForBuyViewModel, titled
 * according to the service type of the product passed in its arguments. getContentView builds the
 * binding, view model and adapter, wires the listeners and starts the first page load.
 * Swipe-to-refresh resets to page 1 and reloads, while the scroll listener asks for the next page
 * once the last visible row is within two of the end. Every load reports back through
 * updateAdapter, which appends the results, refreshes the adapter, advances page and stops the
 * spinner.
 */
package com.dorrodor.digitalservices.view.wallet.askinstallerforbuy

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.dorrodor.business.model.digitalservice.SCProductCommon
import com.dorrodor.business.model.digitalservice.SCServiceType
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.databinding.AskInstallerToBuyFragmentBinding
import com.dorrodor.digitalservices.viewmodel.wallet.askinstallerforbuy.AskInstallerForBuyViewModel
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.AvailableFeaturesChecker

class AskInstallerForBuyFragment : SCDialogFragment(), ListAdapterListener<User> {
    /**
     * Read lazily from the arguments that getInstance stores; it is null when null was passed or
     * the stored value is not an SCProductCommon, and title then falls back to the purchase code
     * label.
     */
    private val businessItemCommon: SCProductCommon? by lazy {
        requireArguments().getSerializable("businessItemCommon") as? SCProductCommon
    }
    override val title: String?
        get() = when (businessItemCommon?.type) {
            SCServiceType.ACCESS_RIGHT, SCServiceType.ACCESS_RIGHT_FOR_MONITORING_OR_ENTERPRISE -> getLocalized(R.string.common_label_BUSINESS_askInstallerOrBuy_ask_title_ACCESS_RIGHT)
            SCServiceType.ESIM_RENEWAL, SCServiceType.ESIM_RENEWAL_FOR_MONITORING_OR_ENTERPRISE -> getLocalized(R.string.common_label_BUSINESS_askInstallerOrBuy_ask_title_ESIM)
            else -> getLocalized(R.string.user_settings_purchaseCode)
        }

    private lateinit var adapter: AskInstallerForBuyAdapter
    lateinit var viewModel: AskInstallerForBuyViewModel
    /**
     * Next page to request: starts at 1, is reset to 1 on refresh and is incremented by
     * updateAdapter after each load.
     */
    var page: Int = 1

    /**
     * Tablets use 0.9 of the screen height; both other branches give 0.95.
     */
    override val screenSizeRationH: Float = when {
        AvailableFeaturesChecker.isTablet() -> 0.9f
        AvailableFeaturesChecker.isInstallerForSmartphone() -> 0.95f
        else -> 0.95f
    }
    /**
     * Width is 0.95 only on a non-tablet installer smartphone, otherwise 0.9.
     */
    override val screenSizeRationW: Float = if (AvailableFeaturesChecker.isTablet() || !AvailableFeaturesChecker.isInstallerForSmartphone()) 0.9f else 0.95f

    /**
     * Set in getContentView and cleared in onDestroyView, so the fragment holds no view after it
     * is destroyed; the refresh callbacks reach it through safe calls.
     */
    private var binding: AskInstallerToBuyFragmentBinding? = null
    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AskInstallerToBuyFragmentBinding.inflate(inflater, container, false)
        // settings.user must be non-null here, or the assertion throws.
        viewModel = AskInstallerForBuyViewModel(settings.user!!, {})
        adapter = AskInstallerForBuyAdapter(viewModel, this)
        binding!!.swipeRefreshLayout.setOnRefreshListener {
            binding?.swipeRefreshLayout?.isRefreshing = true
            // Page is reset before the load, so the request starts again from the first page.
            page = 1
            viewModel.reload()
            viewModel.loadPage(page) { updateAdapter(it) }
        }
        binding!!.recyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.addItemDecoration(SpacesItemDecoration())
        binding!!.recyclerView.adapter = adapter
        EmptyCollectionView.setCompactMode(binding!!.emptyCollection, useEmptyCollectionViewCompactMode())
        binding!!.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount: Int = layoutManager.itemCount
                val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()
                if (!viewModel.isLoading) {
                    // Example: with 20 items and row 18 last visible, 20 <= 18 + 2 holds, so the
                    // next page is requested; scroll events are skipped while the view model
                    // reports a load in progress.
                    if (totalItemCount <= lastVisibleItem + 2) {
                        if (!viewModel.isEndReached) { // if its not the end of the data
                            binding!!.swipeRefreshLayout.isRefreshing = true
                            viewModel.loadPage(page) { updateAdapter(it) }
                        }
                    }
                }
            }
        })
        addNegativeButton(getLocalized(R.string.generic_close)) { dismiss() }
        binding!!.viewModel = viewModel
        viewModel.loadPurchaseCode()
        binding!!.swipeRefreshLayout.isRefreshing = true
        // Initial load of page 1, shown with the refresh spinner until updateAdapter stops it.
        viewModel.loadPage(page) { updateAdapter(it) }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space: Int = resources.getDimensionPixelOffset(R.dimen.margin)
        override fun getItemOffsets(outRect: Rect, view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            // Every row gets left, right and bottom space, and only the first row also gets top
            // space, so the gaps between rows are not doubled.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }

    }

    /**
     * Appends to the view model's items rather than replacing them, so a refresh only starts from
     * an empty list if viewModel.reload clears them.
     */
    fun updateAdapter(list: List<User>?) {
        if (list != null)
            viewModel.items.addAll(list)
        if (viewModel.items.isEmpty()) {
            viewModel.emptyCollectionVisibility = View.VISIBLE
        }
        adapter.setNewItems(viewModel.items)
        // Runs on every callback, including one with a null list.
        page++
        viewModel.notifyChange()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    override fun openDetails(item: User) {
    }

    companion object {
        fun getInstance(businessItem: SCProductCommon?): AskInstallerForBuyFragment {
            val fragment = AskInstallerForBuyFragment()
            val arguments = Bundle()
            arguments.putSerializable("businessItemCommon", businessItem)
            fragment.arguments = arguments
            return fragment
        }
    }
}
