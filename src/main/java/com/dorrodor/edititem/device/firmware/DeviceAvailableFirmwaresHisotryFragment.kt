/*
 * Shows a device's firmware history in a dialog as a paged list, loading each next page as the
 * user scrolls near the end. The view model does the fetching; every loaded page goes through
 * updateAdapter, which adds it to the view model's items, gives the adapter the full list and
 * advances page. Choosing a firmware with a version closes the dialog and passes that firmware to
 * listenerCloseDialog; one without a version shows an error alert instead.
 */
package com.dorrodor.edititem.device.firmware

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.DeviceFirmware
import com.dorrodor.business.model.accesspoint.Device
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.databinding.DeviceAvailableFirmwaresHistoryFragmentBinding
import com.dorrodor.installer.automationsystems.listview.common.list.listeners.ListAdapterListener
import com.dorrodor.utils.SCColor

class DeviceAvailableFirmwaresHisotryFragment : SCDialogFragment(), ListAdapterListener<DeviceFirmware> {
    private lateinit var viewModel: DeviceAvailableFirmwaresViewModel
    private lateinit var adapter: DeviceAvailableFirmwaresHistoryAdapter
    /**
     * Next page number to request: starts at 1, rises by one on each updateAdapter call and is set
     * back to 1 by the refresh listener.
     */
    var page = 1

    private val device: Device? by lazy {
        arguments?.getSerializable("device") as? Device
    }

    private var binding: DeviceAvailableFirmwaresHistoryFragmentBinding? = null

    override val title: String get() = JWLocalizer.get(R.string.common_label_device_firmwares_history_title,
            activity,
            mapOf("name" to device?.name))

    override fun getContentView(inflater: LayoutInflater, container: ViewGroup): View {
        val binding = DeviceAvailableFirmwaresHistoryFragmentBinding.inflate(inflater, container, false).also {
            this.binding = it
        }

        //View
        binding.imageViewEmpty.setSrcAtopTintColor(SCColor.scGreyLightest.get())
        // With the pull gesture off, isRefreshing is set in code only, so the spinner just marks a
        // page load in progress.
        binding.swipeRefreshLayout.isEnabled = false
        binding.swipeRefreshLayout.setColorSchemeColors(SCColor.scPrimary.get())
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.addItemDecoration(SpacesItemDecoration())

        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.swipeRefreshLayout.isRefreshing = true
            // Page goes back to 1 and the view model is reloaded before the first page is fetched
            // again.
            page = 1
            viewModel.reload()
            viewModel.loadPage(page) { updateAdapter(it) }
        }

        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // Skipping while a load runs stops the same page from being requested again on
                // every scroll event.
                if (!viewModel.isLoading) {
                    // Loads when the last visible position is within two of the end: with 20
                    // items, position 18 gives 20 <= 20 and triggers a load, while position 17
                    // does not.
                    if (totalItemCount <= lastVisibleItem + 2) {
                        if (!viewModel.isEndReached) {
                            binding.swipeRefreshLayout.isRefreshing = true
                            viewModel.loadPage(page) { updateAdapter(it) }
                        }
                    }
                }
            }
        })
        addButton(JWLocalizer.get(R.string.generic_close, activity)) {
            dismiss()
        }

        //ViewModel
        viewModel = DeviceAvailableFirmwaresViewModel(listener = {}, device = device)
        adapter = DeviceAvailableFirmwaresHistoryAdapter(viewModel, this, performInstall = {
            if (it.version != null) {
                dismiss()
                listenerCloseDialog?.invoke(it)
            } else {
                showOkAlertDialog(
                    JWLocalizer.get(R.string.common_label_device_firmwares_invalidVersion, activity),
                    JWLocalizer.get(R.string.generic_error, activity))
            }
        })

        binding.viewModel = viewModel
        binding.recyclerView.adapter = adapter

        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.loadPage(page) {
            updateAdapter(it)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that page loads finishing after the view is gone reach updateAdapter, whose
        // safe call then leaves the spinner alone.
        binding = null
    }

    override fun openDetails(item: DeviceFirmware) {

    }

    /**
     * Adds the page to viewModel.items, hands the adapter the whole list so far and moves page on
     * by one; after the first load page is 2.
     */
    fun updateAdapter(list: List<DeviceFirmware>?) {
        list?.let {
            viewModel.items.addAll(it)
        }
        adapter.setNewItems(viewModel.items)
        page++
        viewModel.notifyChange()
        binding?.swipeRefreshLayout?.isRefreshing = false
    }

    private inner class SpacesItemDecoration : RecyclerView.ItemDecoration() {
        private val space = resources.getDimensionPixelOffset(R.dimen.margin_double)

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

            outRect.left = space
            outRect.right = space
            outRect.bottom = space

            // Add top margin only for the first item
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = space
            }
        }
    }

    companion object {

        fun getInstance(device: Device, closeListener: ((DeviceFirmware) -> Unit)?): DeviceAvailableFirmwaresHisotryFragment {
            val fragment = DeviceAvailableFirmwaresHisotryFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("device", device)
            }
            fragment.listenerCloseDialog = closeListener
            // Not cancelable, so back presses and outside taps do not close it; the close button
            // does.
            fragment.isCancelable = false
            return fragment
        }
    }

    var listenerCloseDialog: ((DeviceFirmware) -> Unit)? = null
}
