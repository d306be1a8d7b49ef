/*
 * Base fragment for a map item's preview panel, shared by the item-specific preview screens. It
 * inflates the preview layout, binds it to the subclass's view model with itself as click
 * listener, and embeds a gallery child fragment in the image slot. A subclass must assign
 * viewModel before onCreateView runs. On every resume it asks the view model to refresh the item,
 * then loads the pictures into the gallery.
 */
package com.dorrodor.installer.automationsystems.mapview.common.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AutomationSystemPreviewBinding
import com.dorrodor.gallery.fragments.GalleryFragment
import com.dorrodor.installer.automationsystems.AutomationSystemsActivity
import com.dorrodor.installer.automationsystems.listview.common.ItemsFragment
import com.dorrodor.installer.automationsystems.mapview.listeners.MapPreviewListener

abstract class MapPreviewFragment<T> : SCGenericFragment(), MapPreviewListener {

    override fun setTitle() {
    }

    /**
     * Built on first access from pushChild in onCreateView, so it reads the gallery parameters
     * then and is reused across later view recreations.
     */
    private val galleryFragment by lazy {
        GalleryFragment.instance(
            galleryModelParameters = viewModel.galleryModel.parameters,
            listener = null
        )
    }

    /**
     * Cleared in onDestroyView, so subclasses must null-check it outside the view lifecycle.
     */
    protected var binding: AutomationSystemPreviewBinding? = null

    /**
     * Read in onCreateView, so it throws if a subclass has not set it by then.
     */
    protected lateinit var viewModel: MapPreviewViewModel<T>

    /**
     * Throws if the fragment is detached or hosted by another activity type.
     */
    protected val currentListFragment: ItemsFragment<*>?
        get() = (activity as AutomationSystemsActivity).currentItemsFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val binding = AutomationSystemPreviewBinding.inflate(inflater, container, false).also { this.binding = it }

        binding.viewModel = viewModel
        binding.textViewEmail.underline()
        binding.listener = this

        pushChild(R.id.image_view, galleryFragment)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding = null
    }

    override fun onResume() {
        super.onResume()

        // The gallery is updated only inside the completion, after the item refresh finishes.
        viewModel.updateItem {
            galleryFragment.updatePicture(viewModel.galleryModel.pictures as List<String>)
            galleryFragment.defaultAt(viewModel.galleryModel.defaultIndex)
        }
    }
}
