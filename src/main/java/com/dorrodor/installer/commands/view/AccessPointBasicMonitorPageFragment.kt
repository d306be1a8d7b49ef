/*
 * Shows a basic monitor page that lists active inputs and outputs, and copies up to two progress
 * icons onto both a single-motor view and a double-motor view. onCreateView inflates the
 * data-bound layout and gives the view model's two adapters to lists that cannot scroll. It also
 * installs a callback on the view model, which the model calls with progress design data. That
 * callback holds the binding, so it is cleared again in both onDestroyView and onDestroy.
 */
package com.dorrodor.installer.commands.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.dorrodor.databinding.AccessPointMonitorBasicPageBinding

open class AccessPointBasicMonitorPageFragment: AccessPointMonitorPageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = AccessPointMonitorBasicPageBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel

        binding.viewInputsOutputs.recyclerViewInputs.apply {
            adapter = viewModel?.adapterActiveInputs

            // Vertical scrolling is turned off by overriding canScrollVertically in an anonymous
            // LinearLayoutManager subclass; the same is done for the outputs list below.
            layoutManager = object: LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }
        binding.viewInputsOutputs.recyclerViewOutputs.apply {
            adapter = viewModel?.adapterActiveOutputs
            layoutManager = object: LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
        }

        // item1 and item2 are each optional. A null item or a null iconResId hides the matching
        // image in both motor views, and a non-null id sets that image and shows it in both.
        viewModel?.onReloadProgress = { designData ->
            val progressImageFirst = designData.item1
            val progressImageSecond = designData.item2

            val firstImageId = progressImageFirst?.iconResId
            if (firstImageId != null) {
                binding.viewSingleMotor.imageViewProgress1.let {
                    it.setImageResource(firstImageId)
                    it.visibility = View.VISIBLE
                }
                binding.viewDoubleMotors.imageViewProgress1.let {
                    it.setImageResource(firstImageId)
                    it.visibility = View.VISIBLE
                }
            } else {
                binding.viewSingleMotor.imageViewProgress1.visibility = View.GONE
                binding.viewDoubleMotors.imageViewProgress1.visibility = View.GONE
            }

            val secondImageId = progressImageSecond?.iconResId
            if (secondImageId != null) {
                // With two icons, the single-motor images are aligned toward each other: the first
                // to its end and the second to its start. With one icon, both go back to
                // FIT_CENTER. The double-motor images keep their scale type in either case.
                binding.viewSingleMotor.imageViewProgress1.scaleType = ImageView.ScaleType.FIT_END
                binding.viewSingleMotor.imageViewProgress2.scaleType = ImageView.ScaleType.FIT_START
                binding.viewSingleMotor.imageViewProgress2.let {
                    it.setImageResource(secondImageId)
                    it.visibility = View.VISIBLE
                }
                binding.viewDoubleMotors.imageViewProgress2.let {
                    it.setImageResource(secondImageId)
                    it.visibility = View.VISIBLE
                }
            } else {
                binding.viewSingleMotor.imageViewProgress1.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.viewSingleMotor.imageViewProgress2.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.viewSingleMotor.imageViewProgress2.visibility = View.GONE
                binding.viewDoubleMotors.imageViewProgress2.visibility = View.GONE
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel?.onReloadProgress = null
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.onReloadProgress = null
    }
}
