/*
 * Shows a swipeable gallery of images, either embedded in a screen or as a full-screen frameless
 * dialog, with one child page fragment per picture. GalleryModel holds the pictures, title,
 * current and default index and the serializable parameters. Each change updates the model first;
 * refreshParameters then writes the parameters back into the arguments, and resetPager rebuilds
 * every page from the model. To add a picture, the add button stores the current index in
 * currentTag and asks that page to open its dialog, and the activity-result callback sends the
 * returned uri back to that page. Editing (the toolbar menu and per-page editability) depends only
 * on a GalleryListener having been passed to the factory.
 */
package com.dorrodor.gallery.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.setupOverflowIconStyle
import com.dorrodor.databinding.GalleryFragmentBinding
import com.dorrodor.gallery.listeners.GalleryListener
import com.dorrodor.gallery.listeners.ImageHolderListener
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.gallery.models.GalleryModel.GalleryModelParameters
import com.dorrodor.gallery.models.ImageModel
import com.dorrodor.utils.SCColor
import java.io.File
import kotlin.math.min

class GalleryFragment : SCGenericFragment(), ImageHolderListener, Toolbar.OnMenuItemClickListener {

    /**
     * Setting this moves the dots indicator at once. While there is no view, alignDots does
     * nothing, and onViewCreated applies the stored value later.
     */
    var alignDotsRight = false
        set(value) {
            field = value
            alignDots()
        }

    /**
     * Position of the page waiting for a picker result, or -1 when none is pending.
     */
    private var currentTag = -1

    /**
     * A fragment that is not in the adapter list gives -1, so a later picker result reaches no
     * page.
     */
    fun refreshCurrentTag(fragment: ImageHolderFragment) {
        currentTag = adapter.data.indexOf(fragment)
    }


    /**
     * Registered in a property initializer so it happens during construction, before the fragment
     * is created, as the Activity Result API requires.
     */
    val pickTakePictureResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) return@registerForActivityResult
            val uri = result.data?.data
            // currentTag is read only when the result arrives, so it must be set before the picker
            // is launched.
            val targetFragment = if (currentTag != -1) adapter.getFragmentAt(currentTag) else null

            // An OK result with no uri still notifies the page, with null.
            if (uri == null) {
                targetFragment?.onPicture(null)
            } else {
                // Only images are accepted from the picker
                val type = context?.contentResolver?.getType(uri)
                // A non-image type shows an error and returns before the border refresh and before
                // currentTag is cleared.
                if (type == null || !type.startsWith("image/")) {
                    showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                    return@registerForActivityResult
                }
                targetFragment?.onPictureUri(uri)
            }
            targetFragment?.showHideBorder()
            currentTag = -1
        }

    companion object {
        const val PARAMETERS = "parameters"
        /**
         * The parameters go into the arguments bundle, but the listener is only a field. A
         * fragment recreated from its arguments therefore has no listener and is not editable.
         */
        fun instance(galleryModelParameters: GalleryModelParameters, listener: GalleryListener?) =
            GalleryFragment().apply {
                arguments = Bundle().apply { putSerializable(PARAMETERS, galleryModelParameters) }
                this.listener = listener
            }

        /**
         * The full-screen copy is shown in this fragment's child fragment manager and shares its
         * listener.
         */
        fun fullScreen(galleryFragment: GalleryFragment) =
            instance(galleryFragment.galleryModel.parameters.fullscreen(), galleryFragment.listener).apply {
                show(galleryFragment.childFragmentManager, "FullScreenGalleryFragment")
            }

        fun fullScreen(
            model: GalleryModel,
            fragmentManager: FragmentManager,
            listener: GalleryListener?
        ) = instance(model.parameters.fullscreen(), listener).apply {
            show(fragmentManager, "FullScreenGalleryFragment")
        }

        fun fullScreen(
            galleryModelParameters: GalleryModelParameters,
            fragmentManager: FragmentManager,
            listener: GalleryListener?
        ) = instance(galleryModelParameters.fullscreen(), listener).apply {
            show(fragmentManager, "FullScreenGalleryFragment")
        }
    }

    val galleryModel: GalleryModel by lazy {
        // Lazy, so the arguments are first read on first access; requireArguments throws if none
        // were set.
        GalleryModel(requireArguments().getSerializable(PARAMETERS) as GalleryModelParameters)
    }

    private var binding: GalleryFragmentBinding? = null

    private var listener: GalleryListener? = null

    var canUpload = true

    private val adapter: SectionsPagerAdapter by lazy {
        // Runs on every rebuild. Example: with 3 pictures the dots show; the add button also needs
        // canUpload, a listener, and isMaxSize or isSinglePhoto to be true.
        SectionsPagerAdapter(childFragmentManager) {
            binding?.apply {
                dotsLayout.isVisible = (it.data.size > 1)
                addPicture.isVisible =
                    canUpload && listener != null && (galleryModel.isMaxSize() || galleryModel.isSinglePhoto())
            }
        }
    }


    var fitCenter: Boolean = false

    inner class SectionsPagerAdapter(
        fm: FragmentManager,
        private val reloadFABandDots: (SectionsPagerAdapter) -> Unit
    ) :
        FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The page fragment list is owned by the adapter and replaced wholesale by setNewItems.
         */
        override fun getItem(position: Int) = data[position]

        // Never show more pages than the gallery allows
        override fun getCount() = min(data.size, galleryModel.maxGallerySize)

        var data = arrayListOf<ImageHolderFragment>()

        /**
         * Creates new page instances, one per picture: a null picture becomes an empty path, and
         * the index serves as both id string and position. fitCenter and editability are copied at
         * build time, so later changes apply only on the next rebuild.
         */
        fun setNewItems(model: GalleryModel) {
            data.clear()
            data.addAll(model.pictures.mapIndexed { index, picture ->
                ImageHolderFragment.instance(
                    ImageModel(index.toString(), picture ?: "", index),
                    listener = this@GalleryFragment,
                    editable = isEditable(),
                    photoFileName = model.photoFileName
                ).apply {
                    fitCenter = this@GalleryFragment.fitCenter
                }
            })
            updateView()
        }

        fun getFragmentAt(index: Int) = data[index]

        /**
         * Removes one page and notifies the pager without calling reloadFABandDots.
         */
        fun removePictureAt(index: Int) {
            data.removeAt(index)
            notifyDataSetChanged()
        }

        private fun updateView() {
            // Visibility of the dots and add button is recomputed before the pager is notified.
            reloadFABandDots(this)
            notifyDataSetChanged()
        }

        /**
         * POSITION_NONE makes the pager treat every page as changed, so each notifyDataSetChanged
         * replaces the page fragments instead of reusing them.
         */
        override fun getItemPosition(`object`: Any) = POSITION_NONE

        /**
         * No page state is saved; pages are rebuilt from the model by resetPager in onViewCreated.
         */
        override fun saveState(): Parcelable? = null
    }

    override fun setTitle() = Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (galleryModel.isFullScreen) {
            setStyle(
                STYLE_NO_FRAME, R.style.LoginTheme
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        setHasOptionsMenu(galleryModel.isFullScreen)
        return GalleryFragmentBinding.inflate(inflater, container, false).apply {
            viewPager.adapter = adapter
            // A limit equal to maxGallerySize keeps every page attached while swiping.
            viewPager.offscreenPageLimit = galleryModel.maxGallerySize
            viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int
                ) = Unit

                // Keeps the model's current index equal to the visible page, because the add
                // button and the menu actions act on that index.
                override fun onPageSelected(position: Int) {
                    galleryModel.currentIndex = position
                    binding?.galleryToolbar?.apply { invalidateToolbar(this) }
                }

                override fun onPageScrollStateChanged(state: Int) = Unit
            })
            addPicture.setImageDrawable(
                galleryModel.getIcon(
                    resources
                )
            )
            addPicture.setOnClickListener {
                // Recorded so the picker result can be routed back to this page.
                currentTag = galleryModel.currentIndex
                adapter.getFragmentAt(galleryModel.currentIndex).showNewPictureDialog()

            }
            // The second argument makes the dots follow adapter changes.
            dotsLayout.setupWithViewPager(viewPager, true)
            if (galleryModel.isFullScreen) {
                galleryToolbar.apply {
                    if (isEditable()) {
                        inflateMenu(R.menu.gallery_menu)
                        invalidateToolbar(this)
                    }
                    background = ColorDrawable(Color.TRANSPARENT)
                    if (isEditable()) setOnMenuItemClickListener(this@GalleryFragment)
                }
                activity?.window?.statusBarColor =
                    if (galleryModel.isFullScreen) Color.TRANSPARENT else SCColor.scTopBar.get()
                galleryToolbar.setNavigationOnClickListener { dismiss() }
                galleryToolbar.isVisible = true
            }
            // Assigned only after setup, so the listeners above see a null binding until then and
            // skip their work.
            binding = this
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pages are first filled here, once binding exists, so the visibility callback can reach
        // the views.
        resetPager()
        alignDots()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding?. call becomes a no-op, while the adapter may still hold its
        // pages.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.apply {
            galleryToolbar?.apply { invalidateToolbar(this) }
        }
    }

    private fun alignDots() {
        binding?.dotsLayout?.apply {
            // Only RelativeLayout parameters are handled; any other layout leaves the dots
            // untouched.
            val newLayoutParams = (layoutParams as? RelativeLayout.LayoutParams) ?: return
            // Right alignment applies only when embedded; full screen stays centered.
            if (alignDotsRight && !galleryModel.isFullScreen) {
                newLayoutParams.removeRule(RelativeLayout.CENTER_HORIZONTAL)
                newLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            } else {
                newLayoutParams.removeRule(RelativeLayout.ALIGN_PARENT_END)
                newLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            layoutParams = newLayoutParams
        }
    }

    private fun invalidateToolbar(toolbar: Toolbar) {
        val hideMenu = galleryModel.isDefault()
        // Delete is hidden only when hideMenu is set and the model is a single photo or the count
        // is not 1. Example: on the default page of a 3-picture gallery, hideMenu is true and the
        // size is not 1, so delete is hidden; with exactly 1 picture and not single-photo, it
        // shows.
        val showMenu = !(hideMenu && (galleryModel.isSinglePhoto() || galleryModel.pictures.size != 1))
        toolbar.navigationIcon?.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(SCColor.scWhite.get(), BlendModeCompat.SRC_ATOP)

        toolbar.title = galleryModel.photoTitle
        toolbar.menu?.apply {
            findItem(R.id.select_as_default)?.apply {
                title = getLocalized(R.string.gallery_makeAsDefault)
                isVisible = !hideMenu
            }
            findItem(R.id.delete)?.apply {
                title = getLocalized(R.string.generic_delete)
                isVisible = showMenu
            }
        }
        // The overflow icon follows the same rule as the delete item.
        toolbar.overflowIcon?.setVisible(showMenu, true)
        toolbar.setupOverflowIconStyle(true)

        toolbar.invalidate()
    }

    override fun uploadPicture(file: File) {
        val path = file.path
        // The path is added to the local pages before the listener is told about the file.
        addNewPicture(path)
        listener?.uploadPicture(file)
    }

    fun addNewPicture(path: String) {
        galleryModel.addNewPicture(path)
        resetPager()
    }

    fun defaultAt(index: Int) {
        // The new default also becomes current, so the rebuilt pager opens on it.
        galleryModel.defaultIndex = index
        galleryModel.currentIndex = index
        refreshParameters()
        resetPager()
    }

    override fun openGallery() {
        // A full-screen copy never opens another copy.
        if (galleryModel.isFullScreen) return
        fullScreen(this)
    }


    fun updatePicture(pictures: List<String?>) {
        // An empty list becomes one empty path, so the pager keeps one page.
        galleryModel.pictures = pictures.ifEmpty { listOf("") }
        refreshParameters()
        resetPager()
        hideProgressDialog()
    }

    fun updatePicture(photoTitle: String?, defaultIndex: Int?, pictures: List<String?>) {
        val newTitle: String = photoTitle ?: ""
        // A null default becomes -1 and a null title becomes an empty string, so they compare
        // equal to the model's values.
        val newDefault: Int = defaultIndex ?: -1

        val newPictures: List<String?> = pictures.ifEmpty { listOf("") }

        // Everything is rebuilt only when the title, default or pictures differ; the progress
        // dialog is hidden either way.
        if (!(galleryModel.photoTitle == newTitle &&
                    galleryModel.defaultIndex == newDefault &&
                    galleryModel.pictures == newPictures)
        ) {
            galleryModel.photoTitle = newTitle
            galleryModel.defaultIndex = newDefault
            galleryModel.pictures = newPictures
            refreshParameters()
            resetPager()
        }
        hideProgressDialog()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // Read once, so the page removal and the listener call use the same index.
        val currentIndex = galleryModel.currentIndex
        when (item.itemId) {
            R.id.delete -> {
                // Reports the click as handled at once; the work itself runs inside checkAction.
                return true.apply {
                    checkAction {
                        showProgressDialog()
                        // True means the gallery should close; otherwise only that page is
                        // removed.
                        galleryModel.removeCurrent().let { shouldDismiss ->
                            if (shouldDismiss) dismiss()
                            else adapter.removePictureAt(currentIndex)
                        }
                        listener?.deletePicture(currentIndex)
                        binding?.galleryToolbar?.apply { invalidateToolbar(this) }
                    }
                }
            }
            R.id.select_as_default -> {
                return true.apply {
                    checkAction {
                        showProgressDialog()
                        galleryModel.defaultIndex = currentIndex
                        listener?.setDefaultPicture(currentIndex)
                        binding?.galleryToolbar?.apply { invalidateToolbar(this) }
                        resetPager()
                    }
                }
            }
        }
        // Items other than delete and select-as-default go to the default options handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Refreshes the toolbar, rebuilds all pages, then jumps to the model's current index without
     * animation.
     */
    fun resetPager() {
        binding?.galleryToolbar?.let { invalidateToolbar(it) }
        adapter.setNewItems(galleryModel)
        binding?.viewPager?.setCurrentItem(galleryModel.currentIndex, false)
    }

    private fun refreshParameters() {
        // Keeps the arguments current, because a recreated fragment rebuilds galleryModel from
        // them.
        arguments?.putSerializable(PARAMETERS, galleryModel.parameters)
    }

    fun isEditable() = listener != null

}
