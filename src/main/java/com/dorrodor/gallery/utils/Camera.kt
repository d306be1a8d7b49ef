/*
 * Offers a two-choice dialog for getting a picture, either by camera or from the device's images,
 * and runs the caller's callback only once checkPermission grants the matching runtime permission.
 * The take button asks for the camera permission. The pick button asks for whichever image-reading
 * permission fits the running Android version. Both choices use the fragment's
 * multiplePermissionLauncher, and the two request codes below tell camera requests apart from
 * storage requests.
 */
package com.dorrodor.gallery.utils

import android.Manifest
import android.os.Build
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.common.view.SCGenericFragment

/*
*The request permission codes used for the gallery code
*/
const val REQUEST_CAMERA_PERMISSION        = 99
/**
 * Shared by both branches of the pick choice, so the media-images request and the external-storage
 * request carry the same code.
 */
const val REQUEST_STORAGE_PERMISSION       = 100
    
/*
* Show a pick file dialog with the options "Take picture" and "Pick picture"
*/
fun SCGenericFragment.showGalleryDialog(onTakePermissionGranted: () -> Unit, onPickPermissionGranted: () -> Unit) {
    checkAction {
        createAndShowDialog(
            R.string.accessPoint_details_setupPicture,
            R.string.accessPoint_details_setupPicture_message,
            R.string.accessPoint_details_setupPicture_take,
            {
                checkPermission(
                    permission = Manifest.permission.CAMERA,
                    permissionRequestCode = REQUEST_CAMERA_PERMISSION,
                    rationaleIcon = R.drawable.ic_camera,
                    rationaleMessage = R.string.permissions_camera_takePicture,
                    multiplePermissionLauncher = multiplePermissionLauncher,
                    onPermissionGranted = { onTakePermissionGranted() }
                )
            },
            R.string.accessPoint_details_setupPicture_pick,
            {
                // Android 13 (API 33, TIRAMISU) and later read images through READ_MEDIA_IMAGES.
                // Older versions fall back to READ_EXTERNAL_STORAGE with their own rationale text,
                // while the icon, request code and callback stay the same in both branches.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    checkPermission(
                            permission = Manifest.permission.READ_MEDIA_IMAGES,
                            permissionRequestCode = REQUEST_STORAGE_PERMISSION,
                            rationaleIcon = R.drawable.ic_storage,
                            rationaleMessage = R.string.permissions_photosAndVideo_pickPicture,
                            multiplePermissionLauncher = multiplePermissionLauncher,
                            onPermissionGranted = { onPickPermissionGranted() }
                    )
                } else {
                    checkPermission(
                    permission = Manifest.permission.READ_EXTERNAL_STORAGE,
                    permissionRequestCode = REQUEST_STORAGE_PERMISSION,
                    rationaleIcon = R.drawable.ic_storage,
                    rationaleMessage = R.string.permissions_readExternalStorage_pickPicture,
                    multiplePermissionLauncher = multiplePermissionLauncher,
                    onPermissionGranted = { onPickPermissionGranted() }
                    )
                }
            }
        )
    }
}
