/*
 * Shows, as a dialog, a paged and refreshable list of the access points for one PublicKey. The key
 * travels as JSON in the arguments and is decoded both for the title and for the view model. The
 * view model owns the list and its loading state. The dialog's scroll, swipe and resume callbacks
 * ask it to load, and each load ends in finishUpdate, which redraws the list. Tablets get a popup
 * with a two-column grid, and other devices get a full-screen single list.
 */
package com.dorrodor.publickey.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.PublicKeyAccessPointDialogBinding
import com.dorrodor.publickey.actionlistener.PublicKeyAccessPointsDialogActionListener
import com.dorrodor.publickey.adapter.PublicKeysAccessPointsAdapter
import com.dorrodor.publickey.viewmodel.PublicKeyAccessPointsDialogViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor

class PublicKeyAccessPointDialog : SCDialogFragment(), PublicKeyAccessPointsDialogActionListener {
    private lateinit var viewModel: PublicKeyAccessPointsDialogViewModel
    override fun getMode(): SCDialogFragment.Mode =
            if (AvailableFeaturesChecker.isTablet())
                SCDialogFragment.Mode.POPUP
            else
                SCDialogFragment.Mode.NORMAL
    override val title: String
        get() {
            // Decodes the same argument as getContentView; missing or null JSON falls back to an
            // empty PublicKey, so the title becomes an empty string rather than failing.
            val publicKey = SCBundleUtils.gson.fromJson(arguments?.getString("PublicKey"), PublicKey::class.java) ?: PublicKey()
            return publicKey.mobileName ?: ""
        }
    private var binding: PublicKeyAccessPointDialogBinding? = null
    /**
     * Set only by getInstance and not stored in the arguments, so it is null whenever the dialog
     * is created another way.
     */
    private var oldDialog: PublicKeyActionDialog? = null
    /**
     * Fractions of the screen width and height the dialog takes: 80% by 90% on tablets, the whole
     * screen otherwise.
     */
    override val screenSizeRationW = if (AvailableFeaturesChecker.isTablet()) 0.8f else 1f
    override val screenSizeRationH = if (AvailableFeaturesChecker.isTablet()) 0.9f else 1f
    /**
     * When true, the next onResume reloads the list even if it already has items; onResume clears
     * it again.
     */
    var justOpenDetailAccessPoint = false

    var gridSize = if (AvailableFeaturesChecker.isTablet()) 2 else 1
    /**
     * Lazy because it needs viewModel, which is assigned in getContentView; reading adapter before
     * that throws for the uninitialized lateinit property.
     */
    val adapter by lazy { PublicKeysAccessPointsAdapter(viewModel, AccessPointListener(this)) }

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        // With cancelling off, the back button added below is the only way the user closes the
        // dialog.
        this.isCancelable = false
        val binding = PublicKeyAccessPointDialogBinding.inflate(inflater, container, false)
        this.binding = binding
        viewModel = PublicKeyAccessPointsDialogViewModel(activity, this, SCBundleUtils.gson.fromJson(arguments?.getString("PublicKey"), PublicKey::class.java) ?: PublicKey())
        viewModel.adapter = adapter
        binding.viewModel = viewModel

        addNegativeButton(JWLocalizer.get(R.string.common_label_back, activity)) {
            dismiss()
            // Lets the dialog that opened this one refresh the key after access points may have
            // changed here.
            oldDialog?.reloadPublicKeyFromWeb()
        }

        binding.recyclerView.run {
            setHasFixedSize(false)
            itemAnimator = null
            // Both managers are lazy and chosen by the same isTablet test here and in the scroll
            // listener, so only the one in use is ever created.
            val gridLayoutManager by lazy { GridLayoutManager(activity, gridSize).apply { spanSizeLookup = GridSpanSizeLookup(this@PublicKeyAccessPointDialog) } }
            val linearLayoutManager by lazy { LinearLayoutManager(activity) }
            layoutManager = if (AvailableFeaturesChecker.isTablet()) gridLayoutManager else linearLayoutManager

            adapter = this@PublicKeyAccessPointDialog.adapter
            addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Load the next page once the end of the list is within two items
                    val totalItemCount = if (AvailableFeaturesChecker.isTablet()) gridLayoutManager.itemCount else linearLayoutManager.itemCount
                    var lastVisibleItems = if (AvailableFeaturesChecker.isTablet()) gridLayoutManager.findLastVisibleItemPosition() else linearLayoutManager.findLastVisibleItemPosition()
                    // With 20 items and item 18 the last visible, 20 <= 20 triggers a load. The
                    // isLoading and isEndReached checks stop repeated scroll events from starting
                    // duplicate or useless requests.
                    if (!viewModel.isLoading && totalItemCount <= (lastVisibleItems + 2) && !viewModel.isEndReached) {
                        viewModel.loadMore(false) {
                            finishUpdate()
                        }
                    }
                }
            })

            if (AvailableFeaturesChecker.isTablet()) {
                addItemDecoration(GridItemDecoration(resources.getDimensionPixelOffset(R.dimen.margin_double)))
            } else {
                addItemDecoration(SpacesItemDecoration())
            }
        }

        binding.swipeRefreshLayout.apply {
            setColorSchemeColors(SCColor.scPrimary.get())
            setOnRefreshListener {
                viewModel.reload(false) { finishUpdate() }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Reloads on first show, when the list is still empty, and after returning from an access
        // point detail; otherwise a resume keeps the current items.
        if (viewModel.items.isEmpty() || justOpenDetailAccessPoint) {
            justOpenDetailAccessPoint = false
            viewModel.reload(true) { finishUpdate() }
        }
    }

    /**
     * Gives every row full side margins but only half a margin below, with no top margin except on
     * the first row. With space 16, rows sit 8 apart, the first starts 16 from the top and the
     * last ends 16 from the bottom.
     */
    private inner class SpacesItemDecoration : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)
        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            outRect.bottom = (space / 2)
            outRect.left = space
            outRect.right = space

            val position = parent.getChildAdapterPosition(view)
            if (position == 0) {
                outRect.top = space
            }
            parent.adapter?.let {
                if (position + 1 == it.itemCount) {
                    outRect.bottom = space
                }
            }
        }
    }

    /**
     * Pads every side of each cell equally, so neighbouring cells end up two paddings apart while
     * the outer edges get one.
     */
    class GridItemDecoration(private val padding: Int) : androidx.recyclerview.widget.RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: androidx.recyclerview.widget.RecyclerView, state: androidx.recyclerview.widget.RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.top = padding
            outRect.bottom = padding
            outRect.left = padding
            outRect.right = padding
        }
    }

    /**
     * Called when a load finishes. The binding is read null-safely, so a callback that arrives
     * after onDestroyView only refreshes the adapter. The full data-set refresh pairs with the
     * disabled item animator.
     */
    internal fun finishUpdate() {
        binding?.swipeRefreshLayout?.isRefreshing = false
        adapter.notifyDataSetChanged()
    }

    companion object {
        fun getInstance(publicKey: PublicKey, oldDialog: PublicKeyActionDialog?): PublicKeyAccessPointDialog {
            val dialog = PublicKeyAccessPointDialog()
            val args = Bundle()
            val strPublicKey = SCBundleUtils.gson.toJson(publicKey)
            // Stores the key as a JSON string; since the value is a String, the getString calls
            // that read it back return it.
            args.putSerializable("PublicKey", strPublicKey)
            dialog.arguments = args
            dialog.oldDialog = oldDialog
            return dialog
        }
    }
}
