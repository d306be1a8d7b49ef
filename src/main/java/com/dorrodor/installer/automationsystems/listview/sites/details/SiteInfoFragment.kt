/*
 * Shows a site's information and its picture inside `SiteDetailsFragment`. The view model comes
 * from `instance`, or from the parent fragment when the system recreates this one. `onCreateView`
 * binds the layout to it. After the view exists, an image holder child is placed in the photo
 * container. The gallery callbacks upload a new picture with a progress dialog and open the
 * current picture full screen.
 */
package com.dorrodor.installer.automationsystems.listview.sites.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.databinding.AutomationSystemSiteInfoBinding
import com.dorrodor.gallery.fragments.GalleryFragment
import com.dorrodor.gallery.fragments.ImageHolderFragment
import com.dorrodor.gallery.listeners.GalleryListener
import com.dorrodor.gallery.listeners.ImageHolderListener
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.gallery.models.ImageModel
import com.dorrodor.installer.automationsystems.listview.common.details.InfoFragment
import java.io.File

class SiteInfoFragment : InfoFragment<Site>(),
    GalleryListener,
    ImageHolderListener {

    companion object {
        /**
         * The view model is handed over directly, not through arguments. A fragment rebuilt by the
         * system takes it from its parent SiteDetailsFragment in onCreate.
         */
        fun instance(siteInfoViewModel: SiteInfoViewModel) = SiteInfoFragment().apply {
            viewModel = siteInfoViewModel
        }
    }

    /**
     * Set in `onCreateView` and cleared in `onDestroyView`, so the fragment holds no view while it
     * sits without one.
     */
    private var binding: AutomationSystemSiteInfoBinding? = null
    lateinit var viewModel: SiteInfoViewModel

    // Gallery management
    private val imageHolderFragment: ImageHolderFragment by lazy {
        // Built once, on first use, from the site's name and picture at that moment. Later picture
        // changes reach it only through `updateImage`.
        ImageHolderFragment.instance(
            ImageModel(
                name = viewModel.item.name,
                url = viewModel.item.picture
            ),
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A view model set by `instance` is kept. Otherwise the cast requires the parent to be a
        // `SiteDetailsFragment` and throws if it is not.
        if (!::viewModel.isInitialized) viewModel = (requireParentFragment() as SiteDetailsFragment).viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = AutomationSystemSiteInfoBinding.inflate(inflater, container, false).also {
            this.binding = it
            it.viewModel = viewModel
            it.siteEmail.underline()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The image holder is added only after the view exists, because it goes into
        // `site_photo_container` inside this layout.
        pushChild(R.id.site_photo_container, imageHolderFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    //region Gallery management
    override fun uploadPicture(file: File) {
        // The local file path is shown right away, before the upload finishes, and the progress
        // dialog stays up until the upload callback runs.
        viewModel.path = file.path
        imageHolderFragment.updateImage(viewModel.path)
        showProgressDialog()
        viewModel.uploadPicture(file) {
            hideProgressDialog()
        }
    }

    override fun openGallery() {
        GalleryFragment.fullScreen(
            GalleryModel.GalleryModelParameters(
                pictures = listOf(viewModel.getImage() ?: ""),
                photoTitle = viewModel.item.name ?: ""),
            childFragmentManager,
            this)
    }
    /**
     * Deleting or choosing a default picture does nothing here, because the site has only one
     * picture.
     */
    override fun deletePicture(index: Int) {}
    override fun setDefaultPicture(index: Int) {}
    //endregion
}
