/*
 * Shows a dialog with a paged list of firmware history for an access point, or for one of its
 * auxiliary accessories when one is passed in. getContentView decodes the access point from the
 * "AccessPoint" JSON argument, builds the view model, calls prepareForHistory, wires the adapter,
 * and then loads the first page. Scrolling down to the last row loads the next page. The swipe
 * layout's refreshing flag is the spinner and also the guard that stops a second load from
 * starting while one is running. Choosing install in a row closes the dialog and passes the
 * accessory and firmware to onInstall.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.R
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointAvailableFirmwareDTO
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.AccessPointAvailableFirmwaresHistoryFragmentBinding
import com.dorrodor.installer.accesspointdetails.adapter.AccessPointAvailableFirmwaresHistoryAdapter
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointAvailableFirmwaresViewModel
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.SCColor

class AccessPointAvailableFirmwaresHisotryFragment : SCDialogFragment() {

    private lateinit var adapter: AccessPointAvailableFirmwaresHistoryAdapter
    private var binding: AccessPointAvailableFirmwaresHistoryFragmentBinding? = null
    /**
     * Read lazily from the arguments that getInstance fills; null when the key is absent or holds
     * anything other than an AuxAccessory.
     */
    internal val accessory by lazy {
        arguments?.getSerializable("accessory") as? AccessPoint.AuxAccessory
    }
    internal lateinit var viewModel: AccessPointAvailableFirmwaresViewModel
    /**
     * Set by the caller; it is called only after the dialog has been dismissed.
     */
    var onInstall: ((accessory: AccessPoint.AuxAccessory?, firmware: AccessPointAvailableFirmwareDTO) -> Unit)? = null

    /**
     * The "name" placeholder is the accessory's localized description, or the board label when
     * there is no accessory.
     */
    override val title get() = JWLocalizer.get(
        R.string.common_label_accessPoint_firmwares_history_title,
        activity,
        mapOf("name" to (accessory?.localizedDescription ?: JWLocalizer.get(R.string.common_label_accessPoint_firmwares_board, context))))

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        binding = AccessPointAvailableFirmwaresHistoryFragmentBinding.inflate(inflater, container, false)

        binding?.let { binding ->
            binding.imageViewEmpty.setSrcAtopTintColor(SCColor.scGreyLightest.get())

            // Pull-to-refresh is turned off, so only loadMore sets the refreshing state.
            binding.swipeRefreshLayout.isEnabled = false
            binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())

            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.addItemDecoration(SpacesItemDecoration())
            val layoutManager = LinearLayoutManager(activity)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Loads the next page once the last item becomes visible
                    if (dy > 0 && !binding.swipeRefreshLayout.isRefreshing
                        && layoutManager.findLastVisibleItemPosition() == layoutManager.itemCount - 1) {
                        // For example, with 20 rows the load starts when position 19 is the last
                        // one visible. The check dy > 0 skips upward scrolls and layout passes
                        // with zero movement.
                        loadMore()
                    }
                }
            })
            addButton(JWLocalizer.get(R.string.generic_close, activity)) { dismiss() }

            // The !! throws when the "AccessPoint" string is missing or decodes to null.
            val accessPoint = SCBundleUtils.gson.fromJson(arguments?.getString("AccessPoint"),
                AccessPoint::class.java)!!
            // The view model is created here rather than at construction, so loadMore works only
            // after this block has run.
            viewModel = AccessPointAvailableFirmwaresViewModel(
                accessPoint,
                null,
                context)
            // This runs before the adapter is built and before the first loadMore below.
            viewModel.prepareForHistory(accessory)
            adapter = AccessPointAvailableFirmwaresHistoryAdapter(accessory, viewModel)
            binding.viewModel = viewModel
            binding.recyclerView.adapter = adapter
            // The dialog is dismissed first, then the outer callback receives the accessory and
            // firmware that the adapter reports.
            adapter.setOnInstall { accessory, firmware ->
                dismiss()
                onInstall?.invoke(accessory, firmware)
            }
        }
        // The first page is requested once the binding exists, so the spinner is visible while it
        // loads.
        loadMore()
        return binding!!.root
    }

    companion object {
        fun getInstance(args: Bundle, accessory: AccessPoint.AuxAccessory?): AccessPointAvailableFirmwaresHisotryFragment {
            val fragment = AccessPointAvailableFirmwaresHisotryFragment()
            fragment.arguments = args
            // The accessory is stored in the same bundle as the caller's entries, such as the
            // "AccessPoint" JSON. A null accessory reads back as null.
            fragment.arguments?.putSerializable("accessory", accessory)
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Because the callbacks in loadMore use safe calls on binding, a load that finishes after
        // the view is gone only notifies the adapter.
        binding = null
    }

    //--------------------------------------------------------------------------------------------
    // loadMore
    //--------------------------------------------------------------------------------------------
    internal fun loadMore() {
        binding?.swipeRefreshLayout?.isRefreshing = true
        // On completion the whole list is rebound, because the new page's positions are not
        // reported, and the spinner is cleared.
        viewModel.loadMoreFirmwareUpdates(accessory) {
            adapter.notifyDataSetChanged()
            binding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    //--------------------------------------------------------------------------------------------
    // Recycler View : SpacesItemDecoration
    //--------------------------------------------------------------------------------------------
    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space =
            resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State) {
            outRect.left = space
            outRect.right = space
            outRect.bottom = space
            // Only the first row gets a top offset. Each later gap is a single bottom offset, not
            // a bottom plus a top.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }
}
