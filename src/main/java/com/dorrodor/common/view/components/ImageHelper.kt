/*
 * Offers a choice between taking a photo and picking an image, makes sure the matching runtime
 * permission is held, then hands the resulting Intent to a registered listener. Control runs from
 * setupPicture through createAndShowDialog to a checkPermission variant, then to takePicture or
 * pickPicture, which call the listener with true for the camera and false for the chooser. One set
 * of overloads asks for permissions with ActivityCompat request codes, the other through an
 * ActivityResultLauncher whose result map fits onRequestPermissionsResult. The singleton's
 * listener and photoFile are shared by every caller, so setListener must come first or the Intent
 * is dropped.
 */
package com.dorrodor.common.view.components

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.camera.CameraActivity
import com.dorrodor.camera.CameraFragment
import com.dorrodor.common.view.SCGenericFragment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Being an object, its state lives for the whole process and is shared by all screens that use it.
 */
object ImageHelper {

    /**
     * Last file written or prepared: takePicture points it at the fixed camera file, createNewFile
     * at a fresh temp JPEG, and saveToFile writes into whichever was set last.
     */
    var photoFile: File? = null
    /**
     * Receives the Intent to launch and whether it is the camera (true) or the image chooser
     * (false); while null, both actions do nothing.
     */
    var listener: ((Intent, Boolean) -> Unit)? = null
        private set

    /**
     * The property's setter is private, so this is the only way to attach or, with null, detach a
     * listener.
     */
    fun setListener(listener: ((Intent, Boolean) -> Unit)?) {
        this.listener = listener
    }

    /**
     * Chosen once at object initialisation: API 33 (TIRAMISU) and later read images with
     * READ_MEDIA_IMAGES, older releases with READ_EXTERNAL_STORAGE.
     */
    private val readImagePermission = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Manifest.permission.READ_MEDIA_IMAGES
        else -> Manifest.permission.READ_EXTERNAL_STORAGE
    }
    /**
     * Picked by the same API test so the explanation always matches the permission that is asked
     * for.
     */
    private val readImagePermissionDeniedMsg = when {
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> R.string.permissions_photosAndVideo_pickPicture
        else -> R.string.permissions_readExternalStorage_pickPicture
    }

    /**
     * Request-code variant: a permission prompt started from here reports to the activity's own
     * permission callback, not back into this helper.
     */
    fun setupPicture(
        context: Context,
        titleAlertDialog: Int,
        messageAlertDialog: Int,
        firstAction: Int,
        secondAction: Int
    ) {
        // The positive button leads to the camera, the negative button to the image picker.
        checkAction(context) {
            createAndShowDialog(
                labelRes = titleAlertDialog,
                messageRes = messageAlertDialog,
                positiveRes = firstAction,
                positiveListener = { checkPermissionAndTakePicture(context) },
                negativeRes = secondAction,
                negativeListener = { checkPermissionAndPickPicture(context) },
                context
            )
        }
    }

    /**
     * Launcher variant: a permission prompt goes through resultLauncher, whose map of results has
     * the shape onRequestPermissionsResult takes.
     */
    fun setupPicture(
        context: Context,
        fragment: SCGenericFragment,
        resultLauncher: ActivityResultLauncher<Array<String>>,
        titleAlertDialog: Int,
        messageAlertDialog: Int,
        firstAction: Int,
        secondAction: Int
    ) {
        checkAction(fragment) {
            createAndShowDialog(
                labelRes = titleAlertDialog,
                messageRes = messageAlertDialog,
                positiveRes = firstAction,
                positiveListener = { checkPermissionAndTakePicture(context, resultLauncher) },
                negativeRes = secondAction,
                negativeListener = { checkPermissionAndPickPicture(context, resultLauncher) },
                context
            )
        }
    }

    /**
     * Every dialog label is resolved through JWLocalizer rather than Context.getString.
     */
    private fun getLocalized(labelRes: Int, context: Context): String =
        JWLocalizer.get(labelRes, context)

    private fun createAndShowDialog(
        @StringRes labelRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveRes: Int,
        positiveListener: () -> Unit,
        @StringRes negativeRes: Int? = null,
        negativeListener: (() -> Unit)? = null,
        context: Context
    ) {
        AlertDialog.Builder(context)
            .setTitle(getLocalized(labelRes, context))
            .setMessage(getLocalized(messageRes, context))
            .setPositiveButton(getLocalized(positiveRes, context)) { dialog, _ ->
                dialog.dismiss()
                // The dialog is dismissed before the action runs, so it is closed even when the
                // action opens settings or another screen.
                positiveListener()
            }
            .apply {
                // The negative button appears only when both its label and its action are given;
                // the rationale dialogs pass neither and show OK alone.
                if (negativeRes != null && negativeListener != null) {
                    setNegativeButton(getLocalized(negativeRes, context)) { dialog, _ ->
                        dialog.dismiss()
                        negativeListener()
                    }
                }
            }
            .create()
            .show()
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws ClassCastException here.
     */
    private fun checkPermissionAndPickPicture(context: Context) {
        checkPermission(
            activity = (context as Activity),
            context = context,
            permission = readImagePermission,
            code = ImagePickerView.REQUEST_STORAGE_PERMISSION,
            messageRes = readImagePermissionDeniedMsg,
            onGrantedAlready = { pickPicture(context) }
        )
    }

    private fun checkPermissionAndPickPicture(
        context: Context,
        resultLauncher: ActivityResultLauncher<Array<String>>
    ) {
        checkPermission(
            activity = (context as Activity),
            context = context,
            resultLauncher,
            permission = readImagePermission,
            messageRes = readImagePermissionDeniedMsg,
            onGrantedAlready = { pickPicture(context) }
        )
    }

    private fun checkPermissionAndTakePicture(context: Context) {
        checkPermission(
            activity = (context as Activity),
            context = context,
            permission = android.Manifest.permission.CAMERA,
            code = ImagePickerView.REQUEST_CAMERA_PERMISSION,
            messageRes = R.string.permissions_camera_takePicture,
            onGrantedAlready = { takePicture(context) }
        )
    }

    private fun checkPermissionAndTakePicture(
        context: Context,
        resultLauncher: ActivityResultLauncher<Array<String>>
    ) {
        checkPermission(
            activity = (context as Activity),
            context = context,
            resultLauncher,
            permission = android.Manifest.permission.CAMERA,
            messageRes = R.string.permissions_camera_takePicture,
            onGrantedAlready = { takePicture(context) }
        )
    }

    /**
     * Three outcomes: already granted runs the action at once; denied with a rationale due shows a
     * dialog whose OK opens the app's details screen in Settings; otherwise the system prompt is
     * shown. Example: first camera tap, not granted, no rationale, so requestPermissions runs with
     * REQUEST_CAMERA_PERMISSION.
     */
    private fun checkPermission(
        activity: Activity,
        context: Context,
        permission: String,
        code: Int,
        @StringRes messageRes: Int,
        onGrantedAlready: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Instead of asking again after an earlier refusal, this branch sends the user to the
            // app's settings page.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                createAndShowDialog(
                    labelRes = R.string.generic_warning,
                    messageRes = messageRes,
                    positiveRes = R.string.generic_ok,
                    positiveListener = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                    },
                    context = context
                )

            } else {
                // The flow stops here; taking or picking the picture is left to whoever handles
                // the request code.
                ActivityCompat.requestPermissions(activity, arrayOf(permission), code)
            }
        } else {
            onGrantedAlready()
        }
    }

    /**
     * Same three-way decision as above, but the prompt goes through the launcher instead of a
     * request code.
     */
    private fun checkPermission(
        activity: Activity,
        context: Context,
        resultLauncher: ActivityResultLauncher<Array<String>>,
        permission: String,
        @StringRes messageRes: Int,
        onGrantedAlready: () -> Unit
    ) {
        if (ContextCompat.checkSelfPermission(
                activity,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                createAndShowDialog(
                    labelRes = R.string.generic_warning,
                    messageRes = messageRes,
                    positiveRes = R.string.generic_ok,
                    positiveListener = {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        val uri = Uri.fromParts("package", context.packageName, null)
                        intent.data = uri
                        context.startActivity(intent)
                    },
                    context = context
                )

            } else {
                // Launched with a single permission, so the result map has one entry.
                resultLauncher.launch(arrayOf(permission))
            }
        } else {
            onGrantedAlready()
        }
    }

    private fun takePicture(context: Context) {
        // The name is fixed and the file sits in internal storage, so every capture reuses the
        // same file; createNewFile just returns false when it already exists.
        val file = File(context.filesDir, CameraFragment.CAMERA_FILE_NAME)
        file.createNewFile()
        // Set before the listener runs so the code handling the camera result can find the file.
        photoFile = file
        listener?.invoke(CameraActivity.getIntent(context), true)
    }

    private fun createNewFile(context: Context) {
        // Unique name starting with the package name and ending in .jpg, in the app's external
        // Pictures folder; if that folder is null, File.createTempFile falls back to the system
        // temp directory.
        photoFile =
            File.createTempFile(
                context.packageName,
                ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
    }

    /**
     * Copies the image behind a content Uri into a new JPEG that photoFile then points to.
     */
    fun createTempFile(uri: Uri, context: Context) {
        // The file is created before decoding, so if the bitmap is null photoFile still names a
        // new, empty file.
        createNewFile(context)
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        if (bitmap != null) {
            saveToFile(bitmap)
        }
    }

    private fun saveToFile(bitmap: Bitmap) {
        val bytes = ByteArrayOutputStream()
        // Quality 65 of 100; the whole compressed image is held in memory before it is written.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 65, bytes)
        val fio = FileOutputStream(photoFile)
        try {
            fio.write(bytes.toByteArray())
            fio.flush()
        } finally {
            // Closing in finally releases the stream even when the write throws; the exception
            // still propagates.
            fio.close()
        }
    }

    private fun pickPicture(context: Context) {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "image/*"
        val chosenIntent = Intent.createChooser(
            intent,
            getLocalized(R.string.generic_pickPicture, context)
        )
        // Wrapped in a chooser titled with the localized prompt, so the user picks which app
        // supplies the image.
        listener?.invoke(chosenIntent, false)
    }

    // Acts only on the first granted image or camera permission.
    fun onRequestPermissionsResult(context: Context?, permissions: Map<String, Boolean>) {
        // A permission denied for good is asked no more: the user is sent to the app's settings.
        val activity = context as? Activity
        // Example: {CAMERA=false} with no rationale due gives the warning dialog with the camera
        // message; a null context matches nothing, as the activity check fails.
        permissions.entries.firstOrNull {
            (it.key == readImagePermission || it.key == Manifest.permission.CAMERA) && !it.value &&
                activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, it.key)
        }?.let {
            createAndShowDialog(
                labelRes = R.string.generic_warning,
                messageRes = if (it.key == readImagePermission) readImagePermissionDeniedMsg else R.string.permissions_camera_takePicture,
                positiveRes = R.string.generic_ok,
                positiveListener = {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.data = Uri.fromParts("package", context!!.packageName, null)
                    context.startActivity(intent)
                },
                context = context!!
            )
        }
        // Independent of the check above; firstOrNull is used only to stop after the first granted
        // entry, and its result is discarded. Example: {READ_MEDIA_IMAGES=true} leads to
        // pickPicture.
        permissions.filter {
            it.key == readImagePermission || it.key == Manifest.permission.CAMERA
        }.entries.firstOrNull {
            // The filter leaves only two keys, so an entry that is not the read permission is
            // CAMERA.
            val isForReadPicture = it.key == readImagePermission
            if (it.value && context != null) {
                if (isForReadPicture) {
                    pickPicture(context)
                } else {
                    takePicture(context)
                }
                // Returning true ends the search, so at most one of pickPicture or takePicture
                // runs.
                true
            } else false
        }
    }
}
