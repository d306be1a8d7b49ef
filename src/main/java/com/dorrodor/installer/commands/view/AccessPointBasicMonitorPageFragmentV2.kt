/*
 * Builds one numbered page of the V2 access point monitor. The page has four areas, two fed by
 * boolean adapters and two by struct adapters, and a progress panel with up to two images and two
 * captions. The page number travels in the fragment arguments from getInstance to onCreateView.
 * The adapters are created with the fragment and outlive its view, so onCreateView attaches them
 * again each time and later refreshes only reload their data. While resumed, the page registers a
 * listener with the view model under its page number and installs the progress callback; both
 * write through the binding held between onCreateView and onDestroyView.
 */
package com.dorrodor.installer.commands.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.bundleOf

import com.dorrodor.databinding.AccessPointMonitorBasicPageV2Binding
import com.dorrodor.installer.commands.adapter.AccessPointMonitorBooleansAdapterV2
import com.dorrodor.installer.commands.adapter.AccessPointMonitorStructsAdapterV2

import timber.log.Timber

open class AccessPointBasicMonitorPageFragmentV2: AccessPointMonitorPageFragmentV2() {

    /**
     * Non-null only between onCreateView and onDestroyView. While it is null, the progress
     * callback does nothing and the initial adapter setup returns early.
     */
    private var binding: AccessPointMonitorBasicPageV2Binding? = null

    /**
     * Created once per fragment instance from the area number rather than once per view, so the
     * same adapter objects are attached again when the view is recreated.
     */
    private val adapterArea4: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(4)
    private val adapterArea6: AccessPointMonitorBooleansAdapterV2 = getBooleanAdapter(6)
    private val adapterArea7: AccessPointMonitorStructsAdapterV2 = getStructAdapter(7)
    private val adapterArea8: AccessPointMonitorStructsAdapterV2 = getStructAdapter(8)


    companion object {
        fun getInstance(pageNumber: Int): AccessPointBasicMonitorPageFragmentV2 {
            return AccessPointBasicMonitorPageFragmentV2().apply {
                arguments = bundleOf(
                    "pageNumber" to pageNumber
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // If there are no arguments the page is 0, so an instance made without getInstance acts as
        // page 0.
        pageNumber = arguments?.getInt("pageNumber") ?: 0

        val binding = AccessPointMonitorBasicPageV2Binding.inflate(inflater, container, false)
        this.binding = binding
        binding.viewModel = viewModel

        setupAdapters(true)

        // Cap the design container at 80% of the scroll view height
        binding.let {
            // Runs on every global layout pass. Example: a scroll view measured at 1000 px gives a
            // target of 800. A container measuring 950 is cut to 800 and laid out again, while one
            // measuring 700 is left alone. Once the container is capped, later passes measure 800
            // and change nothing, as long as the scroll view height stays the same.
            it.nestedScrollView.viewTreeObserver.addOnGlobalLayoutListener(){
                val linearHeight = it.linearLayoutDesignContainer.measuredHeight
                val targetHight = (it.nestedScrollView.measuredHeight * 0.8).toInt()
                if (linearHeight > targetHight) {
                    (it.linearLayoutDesignContainer.layoutParams as? LinearLayoutCompat.LayoutParams)?.apply params@{
                        height = targetHight
                        it.linearLayoutDesignContainer.apply {
                            layoutParams = this@params
                            requestLayout()
                        }
                    }
                }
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
        viewModel?.onReloadProgress = { designData ->
            binding?.let { binding ->
                val (firstImageEnable, secondImageEnable, firstTextEnable, secondTextEnable, progressImageFirst, progressImageSecond, progressTitle, progressTitle2) = designData

                if (firstImageEnable) {
                    binding.frameLayoutImageProgress1.visibility = View.VISIBLE
                    // If the flag is set but the icon is null, the resource id falls back to 0.
                    binding.imageViewProgress1.setImageResource(progressImageFirst?.iconResId ?: 0)
                } else {
                    binding.frameLayoutImageProgress1.visibility = View.GONE
                    binding.imageViewProgress1.setImageResource(0)
                }

                if (secondImageEnable) {
                    binding.frameLayoutImageProgress2.visibility = View.VISIBLE
                    binding.imageViewProgress2.setImageResource(progressImageSecond?.iconResId ?: 0)
                } else {
                    binding.frameLayoutImageProgress2.visibility = View.GONE
                }

                // The first image gets END gravity when both images show and CENTER when it shows
                // alone. When only the second image shows, the first image keeps whatever gravity
                // it had before.
                if (firstImageEnable && secondImageEnable) {
                    ( binding.imageViewProgress1.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.END
                        binding.imageViewProgress1.layoutParams = this
                    }
                } else if (firstImageEnable && !secondImageEnable){
                    ( binding.imageViewProgress1.layoutParams as? FrameLayout.LayoutParams)?.apply {
                        gravity = Gravity.CENTER
                        binding.imageViewProgress1.layoutParams = this
                    }
                }

                if (firstTextEnable) {
                    binding.textViewProgress1.apply {
                        visibility = View.VISIBLE
                        text = progressTitle
                    }
                } else {
                    binding.textViewProgress1.apply {
                        visibility = View.GONE
                        text = null
                    }
                }

                if (secondTextEnable) {
                    binding.textViewProgress2.apply {
                        visibility = View.VISIBLE
                        text = progressTitle2
                    }
                } else {
                    binding.textViewProgress2.apply {
                        visibility = View.GONE
                        text = null
                    }
                }
            }
        }
        // The listener is registered under this page's number and removed through unregisterAreas
        // in onDestroy. The immediate refresh loads data without waiting for the first
        // notification.
        viewModel?.registerAdapterListener(pageNumber) { refreshAdapters() }
        refreshAdapters()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.unregisterAreas(pageNumber)
        viewModel?.onReloadProgress = null
    }

    override fun refreshAdapters() {
        // Only a page that isThisSelectedPage reports as selected reloads its data; any other page
        // just logs and keeps its current rows.
        if (isThisSelectedPage()) {
            setupAdapters(false)
        } else {
            Timber.d("MONITORING PAGE $pageNumber NOT SELECTED")
        }
    }

    override fun setupAdapters(isInitialSetup: Boolean) {
        // Initial setup needs the binding and returns early without it. The reload branch touches
        // only the adapters, so it still runs after the view is gone.
        if (isInitialSetup) {
            val binding = binding ?: return
            binding.viewArea4.recyclerView.apply {
                adapter = adapterArea4
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea6.recyclerView.apply {
                adapter = adapterArea6
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea7.recyclerView.apply {
                adapter = adapterArea7
                applyNonScrollableLinearLayoutManager()
            }
            binding.viewArea8.recyclerView.apply {
                adapter = adapterArea8
                applyNonScrollableLinearLayoutManager()
            }
        } else {
            adapterArea4.reload()
            adapterArea6.reload()
            adapterArea7.reload()
            adapterArea8.reload()
        }
    }
}
