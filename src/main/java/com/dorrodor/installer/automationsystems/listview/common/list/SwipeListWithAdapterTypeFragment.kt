/*
 * Shows a paginated list in a grid with pull-to-refresh and loads it through a
 * PaginatedListViewModel. onCreateView inflates the binding, sets up the refresh layout, the grid
 * layout manager and the endless scroll listener, and only then calls viewModel.onCreate. Page
 * requests go through updateListView, which chooses the page number from the scroll listener's
 * page counter and the view model's last loaded page. Through invoke, its Function1 entry point,
 * the fragment takes the whole item list, maps it into the adapter on the UI thread and stops the
 * refresh spinner.
 */
package com.dorrodor.installer.automationsystems.listview.common.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.EmptyCollectionView
import com.dorrodor.common.view.components.EmptyCollectionView.Companion.setCompactMode
import com.dorrodor.databinding.AutomationSystemSwipeItemsListBinding
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.EndlessRecyclerOnScrollListener
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCColor
import com.dorrodor.utils.SCUtils
import timber.log.Timber

abstract class SwipeListWithAdapterTypeFragment<ItemType, AdapterType> : SCGenericFragment(), ListAdapterListener<ItemType>, Function1<List<ItemType>, Unit> {

    var binding: AutomationSystemSwipeItemsListBinding? = null
    /**
     * When true, onLoadMore never calls updateListView, so scrolling to the bottom loads no
     * further pages.
     */
    open var isEndReachable = false
    var hideLoaderOnFinish: Boolean = true
    /**
     * Number of grid columns: 2 on tablets, otherwise 1. It is also the span of the trailing
     * loading row.
     */
    open var gridSize: Int = if (AvailableFeaturesChecker.isTablet()) 2 else 1

    private val parentActivity: AutomationSystemsActivity?
        get() {
            return activity as? AutomationSystemsActivity
        }

    /**
     * Null when the host activity is not an AutomationSystemsActivity.
     */
    val connectionListener: ((Boolean) -> Unit)?
        get() {
            return parentActivity?.connectionListener
        }

    abstract val viewModel: PaginatedListViewModel<ItemType>

    abstract var adapter: ListAdapter<AdapterType>?

    abstract fun mapItemToAdapterItem(item: ItemType): AdapterType

    open fun getHeaderView(inflater: LayoutInflater): View? {
        return null
    }

    override fun setTitle() {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = AutomationSystemSwipeItemsListBinding.inflate(inflater, container, false)
        binding?.viewModel = viewModel

        binding?.swipeRefreshLayout?.apply {
            isEnabled = swipeListUpdatable
            setColorSchemeColors(SCColor.scPrimary.get())
            setOnRefreshListener { updateListView(true) }
        }
        binding?.overlay?.setBackgroundColor(SCUtils.getColorFromResID(binding!!.root.context, R.color.scWhite70))
        binding!!.emptyCollection.setCompactMode(useEmptyCollectionViewCompactMode())
        binding?.recyclerView?.let {
            it.setHasFixedSize(false)
            val layoutManager = GridLayoutManager(activity, gridSize)
            // The trailing "loading more" row spans the whole grid width
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With gridSize 2, an adapter that is loading more and itemCount 5, position 4
                    // gets span 2 and every other position gets 1.
                    return adapter?.let { adapter ->
                        return if (adapter.isLoadingMore && position == adapter.itemCount - 1) gridSize else 1
                    } ?: 1
                }
            }
            it.layoutManager = layoutManager
            it.adapter = adapter
            it.addOnScrollListener(scrollListener)
        }
        getHeaderView(inflater)?.let {
            binding?.viewHeader?.addView(it)
            it.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // Called after the binding, adapter and listeners are in place.
        viewModel.onCreate()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Later callbacks reach the binding only through safe calls, so after this they update the
        // adapter alone.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroyed here rather than in onDestroyView, so the view model outlives a recreated
        // view.
        destroyViewModel()
    }

    open fun destroyViewModel() {
        try {
            viewModel.onDestroy()
        } catch (exception: RuntimeException) {
            // Runtime exceptions from onDestroy are logged and not rethrown.
            Timber.e(exception)
        }
    }

    fun updateListView(forced: Boolean = false) {
        // A non-forced call made while a refresh is running is dropped, so scroll loads do not
        // pile onto a refresh.
        if (binding?.swipeRefreshLayout?.isRefreshing == true && !forced) {
            return
        }
        if (forced) {
            scrollListener.reset()
        }

        // The first page shows the swipe spinner and later pages show the adapter's loading row.
        if (scrollListener.page == 1) {
            binding?.swipeRefreshLayout?.isRefreshing = true
        } else {
            adapter?.setLoadingMore()
        }
        // If lastLoadedPageIndex is 3 this asks for page 4, and if it is null it uses the
        // listener's page.
        val nextPageIndex = viewModel.lastLoadedPageIndex?.let { it + 1 } ?: scrollListener.page
        // A pull-to-refresh always reloads from the first page
        val isViewRefreshing = binding?.swipeRefreshLayout?.isRefreshing == true
        // A forced call resets the listener to page 1 and turns the spinner on, so it always
        // requests page 1.
        viewModel.startUpdatingItems(if (isViewRefreshing) 1 else nextPageIndex, forced)
    }

    private val scrollListener : EndlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
        override fun onLoadMore(page: Int) {
            if (!viewModel.isEndReached && !isEndReachable) {
                updateListView()
            }
        }
    }

    open val swipeListUpdatable: Boolean = true

    override fun invoke(list: List<ItemType>) {
        runOnUiThread {
            // With pageSize 20, a list of 20 or fewer items holds one page at most, so the scroll
            // counter starts over.
            if (list.size <= viewModel.pageSize) {
                scrollListener.reset()
            }
            adapter?.setNewItems(list.map { mapItemToAdapterItem(it) })
            binding?.swipeRefreshLayout?.isRefreshing = false
            // Bindings are re-evaluated only when the empty view's visibility differs from the
            // view model's.
            if (binding?.emptyCollection?.visibility != viewModel.emptyCollectionVisibility) {
                binding?.invalidateAll()
            }
            // Subclasses can set hideLoaderOnFinish to false to keep the progress dialog open
            // after the list arrives.
            if (hideLoaderOnFinish) {
                hideProgressDialog()
            }
        }
    }
}
