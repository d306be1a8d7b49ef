/*
 * Shows one image slot, loads its URL with Glide, and lets the user fill an empty slot with a
 * camera photo or a picked image. A tap opens the gallery through the listener when the slot has a
 * URL, or shows the camera/pick dialog when it is empty. Permission results and dialog callbacks
 * launch an activity, preferring the parent GalleryFragment's launcher. This fragment's own
 * launcher stores the result in photoFile, and onPicture then shows that file and hands it to the
 * listener for upload. The companion factories set the model, listener and flags after
 * construction.
 */
package com.dorrodor.gallery.fragments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dorrodor.R
import com.dorrodor.business.model.accesspoint.FiscalDocument
import com.dorrodor.camera.CameraActivity
import com.dorrodor.camera.CameraFragment
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.GalleryDetailBinding
import com.dorrodor.gallery.listeners.ImageHolderListener
import com.dorrodor.gallery.models.ImageModel
import com.dorrodor.gallery.utils.showGalleryDialog
import com.dorrodor.utils.SCUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class ImageHolderFragment(private val photoFileName: String? = null) :
    SCGenericFragment(),
    View.OnClickListener {
    /**
     * Lazy because requireContext needs an attached fragment. The first access creates the file
     * only if it is absent, and every capture and every copied pick then reuses and overwrites
     * this single path.
     */
    private val photoFile by lazy {
        File(
            requireContext().filesDir,
            photoFileName ?: CameraFragment.CAMERA_FILE_NAME
        )
            .also {
                it.createNewFile()
            }
    }

    /**
     * Registered as a field so it exists before the fragment starts. A result with no data URI is
     * treated as a camera capture already stored in photoFile. A holder rebuilt by the system has
     * no model, listener or file name for it, so it drops it.
     */
    private val pickTakePictureResultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode != Activity.RESULT_OK || imageModel == null) return@registerForActivityResult
            // A data URI means a picked item: an image MIME type is copied into photoFile and
            // shown. A non-image type, an unknown type or a missing context each show the generic
            // error and return before showHideBorder. For example, a picked PDF reports
            // "application/pdf" and gets the error.
            result.data?.data?.let { uri ->
                context?.contentResolver?.apply {
                    getType(uri)?.let { mimeType ->
                        if (mimeType.startsWith("image/")) {
                            onPicture(toFile(uri))
                        } else {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }
                    } ?: run {
                        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                        return@registerForActivityResult
                    }
                } ?: run {
                    showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                    return@registerForActivityResult
                }
            } ?: onPicture(photoFile)
            // Runs after the new picture set a non-empty URL, so a required slot loses its red
            // border.
            showHideBorder()
        }

    /**
     * Cleared in onDestroyView; every view access uses binding?., so calls made while there is no
     * view do nothing.
     */
    private var binding: GalleryDetailBinding? = null

    /**
     * Set only by the factories; its url, rewritten by updateImage, drives path, the border and
     * click handling.
     */
    private var imageModel: ImageModel? = null
    private var listener: ImageHolderListener? = null
    /**
     * When true, the container gets a red border while the URL is null or empty.
     */
    var isRequired = false
    /**
     * False stops an empty slot from opening the new-picture dialog and swaps the upload icon for
     * the thumbnail icon.
     */
    private var canUpload = true
    /**
     * Chooses Glide's fitCenter over the default centerCrop.
     */
    var fitCenter = false

    val path: String?
        get() = imageModel?.url

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Rebuilt by the system without the factory: nothing to show, so close.
        if (imageModel == null) {
            (parentFragment as? SCGenericFragment)?.removeChild(this)
            // The binding is not stored, so it stays null and later updates and border changes
            // have no effect.
            return GalleryDetailBinding.inflate(inflater, container, false).root
        }
        binding = GalleryDetailBinding.inflate(inflater, container, false)
        binding?.root?.setOnClickListener(this)
        showHideBorder()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Example: with isRequired true, a URL of "" or null gets red_border, and "a.jpg" gets no
     * background.
     */
    fun showHideBorder() {
        val container = binding?.containerImage
        if (isRequired) {
            imageModel?.url?.let { url ->
                if (url.isEmpty()) {
                    container?.background = SCUtils.getDrawable(requireContext(), R.drawable.red_border)
                } else {
                    container?.background = null
                }
            } ?: run {
                container?.background = SCUtils.getDrawable(requireContext(), R.drawable.red_border)
            }
        } else container?.background = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Loads the model's current URL now that detailImage exists.
        updateImage()
    }

    /**
     * A null URI means the camera wrote photoFile directly; otherwise the content is first copied
     * into photoFile.
     */
    fun onPictureUri(uri: Uri?) {
        val file = uri?.let { toFile(it) } ?: photoFile
        onPicture(file)
    }

    /**
     * The displayed path is stored in imageModel.url before the upload call, so path and click
     * handling see the local file at once.
     */
    fun onPicture(file: File?) {
        val picture = file ?: photoFile
        updateImage(picture.path)
        listener?.uploadPicture(picture)
    }

    override fun onClick(v: View?) {
        // Prevent not to click in the empty state when is into the gallery
        if (activity?.supportFragmentManager?.findFragmentById(R.id.frame_container) !is GalleryFragment) {
            if (!imageModel?.url.isNullOrEmpty()) {
                listener?.openGallery()
            } else if (canUpload) {
                showNewPictureDialog()
            }
        }
    }

    /**
     * When the parent is a GalleryFragment, the result goes to the parent's launcher instead of
     * this one.
     */
    private fun getPickTakePictureResultLauncher(): ActivityResultLauncher<Intent> =
        (parentFragment as? GalleryFragment)?.pickTakePictureResultLauncher ?: pickTakePictureResultLauncher

    /**
     * Tells the parent which holder opened the dialog before the camera or pick flow starts.
     */
    fun showNewPictureDialog() {
        (parentFragment as? GalleryFragment)?.refreshCurrentTag(this)
        // Prepare the camera or gallery options
        showGalleryDialog(
            this::onTakePermissionGranted,
            this::onPickPermissionGranted
        )
    }

    override fun onResume() {
        super.onResume()
        showHideBorder()
        imageModel?.let {
            // addNew is set by the index factory for an empty URL and cleared here, so the dialog
            // opens on the first resume only. Example: instance(3, "") opens it once.
            if (it.addNew) {
                showNewPictureDialog()
                imageModel?.addNew = false
            }
        }
    }

    /**
     * With no argument it reloads the model's URL; a given URL is stored in the model even when
     * there is no view.
     */
    fun updateImage(imageUrl: String? = imageModel?.url) {
        imageModel?.url = imageUrl
        binding?.detailImage?.let { detailImage ->
            if (!imageUrl.isNullOrEmpty()) {
                binding?.loader?.isVisible = true
                // Both callbacks hide the loader and return false, so Glide still applies the
                // image or error itself. With both caches skipped, a reload of the reused
                // photoFile path reads the file anew.
                Glide.with(this)
                    .addDefaultRequestListener(object : RequestListener<Any> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Any>,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.loader?.isVisible = false
                            return false
                        }

                        override fun onResourceReady(
                            resource: Any,
                            model: Any,
                            target: Target<Any>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            binding?.loader?.isVisible = false
                            return false
                        }
                    })
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .placeholder(if (!canUpload) R.drawable.ic_img_thumb else R.drawable.ic_upload)
                    .let {
                        if (fitCenter) it.fitCenter() else it.centerCrop()
                    }
                    .into(detailImage)
            } else {
                // An empty URL shows a static icon instead of starting a load.
                detailImage.setImageResource(
                    if (!canUpload) R.drawable.ic_img_thumb else R.drawable.ic_upload
                )
            }
        }
    }

    /**
     * Read as file descriptor and copy the content to the photo file
     */
    private fun toFile(uri: Uri): File {
        // Get a file descriptor from the Uri
        val parcelFileDescriptor: ParcelFileDescriptor? =
            context?.contentResolver?.openFileDescriptor(uri, "r")
        // Open a stream on the original file
        val fileInputStream = FileInputStream(parcelFileDescriptor?.fileDescriptor)

        // Copy stream content
        try {
            // use closes both streams, and the finally closes the descriptor even if the copy
            // throws. Any exception then reaches the caller. FileOutputStream truncates photoFile,
            // so earlier content is replaced.
            fileInputStream.use { input ->
                FileOutputStream(
                    photoFile
                ).use { output ->
                    input.copyTo(output)
                }
            }
        } finally {
            parcelFileDescriptor?.close()
        }

        // Always the shared photoFile, the same path the camera writes to.
        return photoFile
    }

    override fun setTitle() {
    }

    /**
     * The two permissions are checked independently, so a result that grants both launches both
     * flows.
     */
    override fun onPermissionsResults(results: Map<String, Boolean>) {
        super.onPermissionsResults(results)

        // Take picture from camera
        if (results[Manifest.permission.CAMERA] == true) {
            onTakePermissionGranted()
        }
        // Permission used to pick a picture
        val permission =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                Manifest.permission.READ_MEDIA_IMAGES
            } else {
                Manifest.permission.READ_EXTERNAL_STORAGE
            }
        if (results[permission] == true) {
            onPickPermissionGranted()
        }
    }

    /**
     * Allow to select a picture from a variety of sources
     * like Google photos, files or even some editing apps
     */
    internal fun onPickPermissionGranted() {
        val intentPickPicture =
            Intent(Intent.ACTION_GET_CONTENT).apply {
                // CATEGORY_OPENABLE limits the choices to content that can be opened as a stream,
                // which toFile relies on through openFileDescriptor.
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "image/*"
            }
        val pickPictureChooser =
            Intent.createChooser(intentPickPicture, getLocalized(R.string.generic_pickPicture))
        getPickTakePictureResultLauncher().launch(pickPictureChooser)
    }

    internal fun onTakePermissionGranted() {
        // Only the file name is sent. This fragment's launcher reads a result without a data URI
        // as a capture already in photoFile.
        getPickTakePictureResultLauncher().launch(
            CameraActivity.getIntent(requireActivity(), photoFile.name)
        )
    }

    /**
     * The factories write fields after construction, and that state is not kept when the system
     * rebuilds the fragment.
     */
    companion object {
        /**
         * Creates a holder for the given image model
         */
        fun instance(
            imageModel: ImageModel,
            listener: ImageHolderListener? = null,
            editable: Boolean = true,
            photoFileName: String? = null
        ) = ImageHolderFragment(photoFileName)
            .apply {
                // editable becomes canUpload, so a read-only holder neither opens the dialog nor
                // shows the upload icon.
                this.imageModel = imageModel
                this.listener = listener
                canUpload = editable
            }

        /**
         * Creates a holder for the image at the given gallery position;
         * an empty url marks it as a new picture to add
         */
        fun instance(
            index: Int,
            url: String,
            listener: ImageHolderListener? = null
        ) = ImageHolderFragment()
            .apply {
                // The index serves as both id string and position. Example: instance(2, "") builds
                // ImageModel("2", "", 2, true), and canUpload keeps its default of true.
                imageModel = ImageModel(index.toString(), url, index, url.isEmpty())
                this.listener = listener
            }

        /**
         * Creates a holder for the picture of a fiscal document
         */
        fun instance(
            @StringRes type: Int,
            item: FiscalDocument,
            editable: Boolean,
            listener: ImageHolderListener? = null,
            isRequired: Boolean = false,
            photoFileName: String? = null
        ) = ImageHolderFragment(photoFileName)
            .apply {
                // The localized type string is the first model field, the position is 0 and addNew
                // is false, so no dialog opens on resume.
                imageModel = ImageModel(getLocalized(type), item.pictureUrl, 0, false)
                this.listener = listener
                this.isRequired = isRequired
                canUpload = editable
            }
    }
}
