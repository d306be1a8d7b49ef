/*
 * Provides an image view that shows a picture from a URL or a local photo, and on click offers to
 * take a photo or pick one from other apps. A click runs setupPicture, which asks
 * canTakePictureListener for permission to proceed and then opens a take/pick dialog. Each choice
 * goes through a runtime permission check before takePicture or pickPicture hands an intent and
 * request code to takePictureListener, which launches it. The host must then pass permission
 * results to onRequestPermissionsResult, a picked Uri to createTempFile, and call setImageOnView
 * to show photoFile. The state shared between these steps is photoFile, the visible dialog and
 * deniedMessageRes.
 */
package com.dorrodor.common.view.components

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.camera.CameraActivity
import com.dorrodor.camera.CameraFragment
import com.dorrodor.utils.SCColor
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class ImagePickerView : AppCompatImageView, ActivityCompat.OnRequestPermissionsResultCallback {
    var data: Any? = null

    /**
     * Background shown behind a loaded image. The JvmName keeps the generated setter from clashing
     * with the explicit setBackgroundForImage function, which has the same JVM signature.
     */
    var backgroundForImage = SCColor.scWhite
        @JvmName("assignBackgroundForImage") set
    /**
     * Background shown behind the placeholder when a load fails or a null bitmap is set.
     */
    var backgroundForPlaceholder = SCColor.scDarker
    /**
     * Shown while Glide loads, after a failed load, and whenever a null bitmap is set.
     */
    var placeholderDrawableResId: Int = R.drawable.ic_upload
    /**
     * Written by takePicture or createTempFile and read by setImageOnView.
     */
    var photoFile: File? = null
    var takePictureListener: TakePictureListener? = null
        @JvmName("assignTakePictureListener") set
    /**
     * When null, canTakePicture treats taking a picture as allowed.
     */
    var canTakePictureListener: CanTakePictureListener? = null

    /**
     * When true, no dialog is shown.
     */
    var forceNotShowingDialog = false

    /**
     * Delegates down the constructor chain, and each constructor in the chain calls setup after
     * the one it delegates to.
     */
    constructor(context: Context) : this(context, null) {
        setup(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        setup(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        setup(attrs)
    }

    /**
     * Kept so that createAndShowDialog does not stack a second dialog on one that is still
     * showing.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set just before a permission request so that onRequestPermissionsResult can reuse the
     * message. Zero means this view has not issued a request.
     */
    @StringRes
    private var deniedMessageRes: Int = 0

    /**
     * Its only button opens this app's details page in system settings, through a "package" Uri
     * built from the package name.
     */
    private fun showSettingsDialog(@StringRes messageRes: Int) {
        createAndShowDialog(R.string.generic_warning, messageRes, R.string.generic_ok, {
            val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        })
    }

    // Callers set these through the setters as well as the properties.
    fun setBackgroundForImage(color: SCColor) {
        backgroundForImage = color
    }

    fun setTakePictureListener(listener: TakePictureListener?) {
        takePictureListener = listener
    }

    /**
     * Wires the click handler and, when inflated from XML with an imageUrl attribute, starts
     * loading that URL right away.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setup(attr: AttributeSet?) {
        setOnClickListener {
            it.context.checkAction {
                // setupPicture runs only inside the block given to checkAction.
                setupPicture(context)
            }
        }

        if (attr != null) {
            val a = context.obtainStyledAttributes(attr, R.styleable.ImageViewPicker)
            a.getString(R.styleable.ImageViewPicker_imageUrl)?.let {
                download(it)
            }

            // The TypedArray must be recycled after reading.
            a.recycle()
        }
    }

    /**
     * Loads with no disk cache, so each call fetches again. The placeholder shows during the load
     * and the image is fit-centered. Both listener callbacks return false, so Glide still carries
     * on its own handling of the target after they adjust scale type and background.
     */
    fun download(urlImage: String?) {
        Glide.with(this)
            .load(urlImage)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    scaleType = ImageView.ScaleType.CENTER
                    setImageResource(placeholderDrawableResId)
                    setBackgroundColor(backgroundForPlaceholder.get())
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    setBackgroundColor(backgroundForImage.get())
                    return false
                }
            })
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(placeholderDrawableResId)
            .fitCenter()
            .into(this)
    }

    /**
     * A null bitmap switches to the centered placeholder on the placeholder background, so passing
     * null clears the view back to its empty state.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        if (bm == null) {
            scaleType = ImageView.ScaleType.CENTER
            setImageResource(placeholderDrawableResId)
            setBackgroundColor(backgroundForPlaceholder.get())
        } else {
            scaleType = ImageView.ScaleType.FIT_CENTER
            super.setImageBitmap(bm)
            setBackgroundColor(backgroundForImage.get())
        }
    }

    /**
     * When the listener blocks the action, no dialog is shown and takePictureBlocked is called
     * instead. Otherwise the positive button takes a photo and the negative button picks one.
     */
    internal fun setupPicture(context: Context) {
        if (canTakePicture()) {
            createAndShowDialog(
                R.string.accessPoint_details_setupPicture,
                R.string.accessPoint_details_setupPicture_message,
                R.string.accessPoint_details_setupPicture_take,
                {
                    checkPermissionAndTakePicture(context)
                },
                R.string.accessPoint_details_setupPicture_pick,
                {
                    checkPermissionAndPickPicture(context)
                }
            )
        } else {
            canTakePictureListener?.takePictureBlocked(this)
        }
    }

    private fun getLocalized(@StringRes label: Int): String = JWLocalizer.get(label, context)

    /**
     * API 33 and later use READ_MEDIA_IMAGES, and earlier versions use READ_EXTERNAL_STORAGE. Both
     * paths share one request code. The context must be an Activity, or the cast throws.
     */
    private fun checkPermissionAndPickPicture(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkPermission(
                context = context as Activity,
                permission = Manifest.permission.READ_MEDIA_IMAGES,
                code = REQUEST_STORAGE_PERMISSION,
                messageRes = R.string.permissions_photosAndVideo_pickPicture,
                onGrantedAlready = {
                    pickPicture()
                }
            )
        } else {
            checkPermission(
                context = context as Activity,
                permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                code = REQUEST_STORAGE_PERMISSION,
                messageRes = R.string.permissions_readExternalStorage_pickPicture,
                onGrantedAlready = {
                    pickPicture()
                }
            )
        }
    }

    private fun checkPermissionAndTakePicture(context: Context) {
        checkPermission(
            context = context as Activity,
            permission = Manifest.permission.CAMERA,
            code = REQUEST_CAMERA_PERMISSION,
            messageRes = R.string.permissions_camera_takePicture,
            onGrantedAlready = {
                takePicture()
            }
        )
    }

    /**
     * There are three outcomes. If the permission is already granted, the action runs now. If the
     * system advises a rationale, only the settings dialog is shown and no request is made.
     * Otherwise the message is remembered and a request is sent, and its result later arrives
     * through onRequestPermissionsResult, routed by code.
     */
    private fun checkPermission(
        context: Activity,
        permission: String,
        code: Int,
        @StringRes messageRes: Int,
        onGrantedAlready: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                showSettingsDialog(messageRes)
            } else {
                deniedMessageRes = messageRes
                ActivityCompat.requestPermissions(
                    context,
                    arrayOf(permission),
                    code
                )
            }
        } else {
            onGrantedAlready()
        }
    }

    private fun createAndShowDialog(
        @StringRes labelRes: Int,
        @StringRes messageRes: Int,
        @StringRes okRes: Int,
        onOkClicked: (() -> Unit),
        @StringRes cancelRes: Int? = null,
        onCancelClicked: (() -> Unit)? = null
    ) {
        // Does nothing while a dialog is visible or when forceNotShowingDialog is set. In that
        // case both the take/pick dialog and the settings dialog are suppressed.
        if (dialog?.isShowing != true && !forceNotShowingDialog) {
            val builder = AlertDialog.Builder(context)
                .setTitle(getLocalized(labelRes))
                .setMessage(getLocalized(messageRes))
                .setPositiveButton(getLocalized(okRes)) { dialog, _ ->
                    dialog.dismiss()
                    onOkClicked()
                }

            // A negative button is added only when both its label and its action are given.
            if (cancelRes != null && onCancelClicked != null) {
                builder.setNegativeButton(getLocalized(cancelRes)) { dialog, _ ->
                    dialog.dismiss()
                    onCancelClicked()
                }
            }

            dialog = builder.create()
            dialog?.show()
        }
    }

    /**
     * Defaults to true when no listener is set.
     */
    private fun canTakePicture(): Boolean = canTakePictureListener?.canTakePicture(this) ?: true

    /**
     * Uses a fixed name in the app's files directory. createNewFile leaves an existing file in
     * place, so the camera result overwrites the same file each time. Without a listener the file
     * is still created, but nothing is launched.
     */
    private fun takePicture() {
        photoFile = File(context.filesDir, CameraFragment.CAMERA_FILE_NAME)
        photoFile?.createNewFile()

        takePictureListener?.let {
            val intent: Intent = CameraActivity.getIntent(context)
            it.takePicture(this, intent, REQUEST_TAKE_PICTURE)
        }
    }

    /**
     * Each call creates a new, uniquely named .jpg in the app-private pictures directory, with the
     * package name as its prefix.
     */
    private fun createNewFile() {
        photoFile = File.createTempFile(
            context.packageName,
            ".jpg",
            context.getDir(Environment.DIRECTORY_PICTURES, Context.MODE_PRIVATE)
        )
    }

    /**
     * Called by the host with a picked content Uri. It decodes that Uri into a bitmap and
     * re-encodes it into a fresh file, which setImageOnView can then show.
     */
    fun createTempFile(uri: Uri) {
        createNewFile()
        MediaStore.Images.Media.getBitmap(context.contentResolver, uri)?.let {
            saveToFile(it)
        }
    }

    private fun saveToFile(bitmap: Bitmap) {
        val bos = ByteArrayOutputStream()
        // Quality 65 on the 0–100 JPEG scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 65, bos)
        // The use block closes the stream even when the write throws.
        FileOutputStream(photoFile).use { out ->
            out.write(bos.toByteArray())
            out.flush()
        }
    }

    /**
     * Asks for any openable image through a chooser with a localized title. The host launches it
     * with REQUEST_PICK_PICTURE.
     */
    private fun pickPicture() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, getLocalized(R.string.generic_pickPicture))

        takePictureListener?.pickPicture(this, chooserIntent, REQUEST_PICK_PICTURE)
    }

    fun onRequestStoragePermission(isGranted: Boolean) {
        if (isGranted) {
            pickPicture()
        }
    }

    fun onRequestCameraPermission(isGranted: Boolean) {
        if (isGranted) {
            takePicture()
        }
    }

    /**
     * Results with zero or several entries are ignored. For example, if the camera is denied with
     * rationale now false (the user chose not to be asked again), the settings dialog appears with
     * the remembered camera message, and onRequestCameraPermission(false) then does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (grantResults.size == 1) {
            val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
            val activity = context as? Activity
            if (!isGranted && activity != null && permissions.isNotEmpty() && deniedMessageRes != 0 &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0])
            ) {
                showSettingsDialog(deniedMessageRes)
            }
            // The request codes match those passed to checkPermission, so each grant resumes the
            // action the user chose.
            when (requestCode) {
                REQUEST_CAMERA_PERMISSION -> onRequestCameraPermission(isGranted)
                REQUEST_STORAGE_PERMISSION -> onRequestStoragePermission(isGranted)
            }
        }
    }

    /**
     * If the file is missing or cannot be decoded, decodeFile yields null, and the view falls back
     * to the placeholder.
     */
    fun setImageOnView() {
        val photoFile = this.photoFile
        if (photoFile != null) {
            setImageBitmap(BitmapFactory.decodeFile(photoFile.absolutePath))
        } else {
            setImageBitmap(null)
        }
    }

    /**
     * Implemented by the host, which launches the given intent with the given code and later
     * reports the result back to this view.
     */
    interface TakePictureListener {
        fun takePicture(imagePickerView: ImagePickerView, intent: Intent, code: Int)
        fun pickPicture(imagePickerView: ImagePickerView, intent: Intent, code: Int)
    }

    interface CanTakePictureListener {
        fun canTakePicture(imagePickerView: ImagePickerView): Boolean
        fun takePictureBlocked(imagePickerView: ImagePickerView)
    }

    /**
     * These distinct codes let the host tell apart permission results and activity results coming
     * from this view.
     */
    companion object {
        const val REQUEST_CAMERA_PERMISSION = 99
        const val REQUEST_STORAGE_PERMISSION = 100
        const val REQUEST_TAKE_PICTURE = 101
        const val REQUEST_PICK_PICTURE = 102

        /**
         * Lets data binding set the urlImage attribute. A null URL shows the placeholder without
         * starting a load.
         */
        @BindingAdapter("urlImage")
        @JvmStatic
        fun setUrlImage(imagePickerView: ImagePickerView, urlImage: String?) {
            if (urlImage != null) {
                imagePickerView.download(urlImage)
            } else {
                imagePickerView.setImageBitmap(null)
            }
        }
    }
}
