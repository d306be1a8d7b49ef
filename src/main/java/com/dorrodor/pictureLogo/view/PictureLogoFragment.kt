/*
 * Lets the user change or delete two pictures, the account picture and the organization logo, each
 * shown in its own LogoImageView. Each view's callback stores the view being edited in
 * currentImageLogoToEdit and sets isLogoPicture, and it is these shared fields that later uploads
 * and deletions act on. Camera and gallery intents go through two activity-result launchers, which
 * set the view's image and pass the resulting file to uploadPicture. Uploads and confirmed
 * deletions call PictureLogoViewModel behind a progress dialog, and handleCallback then clears the
 * edit target and reports any error.
 */
package com.dorrodor.pictureLogo.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.LogoImageView
import com.dorrodor.databinding.PictureLogoFragmentBinding
import com.dorrodor.pictureLogo.actionListener.PictureLogoActionListener
import com.dorrodor.pictureLogo.viewmodel.PictureLogoViewModel
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.File

class PictureLogoFragment : SCGenericFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so callers use safe calls on it.
     */
    var binding: PictureLogoFragmentBinding? = null

    var viewModel: PictureLogoViewModel? = null

    /**
     * Set by the picture views' callbacks and reset to null by handleCallback; launcher results
     * are ignored while it is null.
     */
    var currentImageLogoToEdit: LogoImageView? = null

    /**
     * True for the organization logo view and false for the account picture view; it picks the
     * view-model target and the success message.
     */
    var isLogoPicture = false

    override val title: String? get() {
        // The logo title is used only when the user is not in an organization and installer mode
        // is on; every other case gets the plain title.
        return if (!isOrganization() && AvailableFeaturesChecker.isInstallerMode()) {
            JWLocalizer.get(R.string.pictureLogoActivity_titleWithLogo, context)
        } else {
            JWLocalizer.get(R.string.pictureLogoActivity_title, context)
        }
    }

    fun isOrganization(): Boolean {
        // Looks for the user's role whose scId equals roleConfigurationId and counts as an
        // organization when that role has an organizationId; a null user, null roles or no
        // matching role gives false.
        return settings.user?.roles?.firstOrNull { it.scId == settings.user?.roleConfigurationId }?.organizationId != null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = PictureLogoFragmentBinding.inflate(inflater, container, false)
        // A new view model is built each time the view is created; its listener only reacts to
        // showLoader.
        viewModel = PictureLogoViewModel(context, object : PictureLogoActionListener {
            override fun showLoader() {
                (activity as SCActivity).showProgressDialog()
            }

            override fun onDataUpdatedFail() {
                // not used
            }

            override fun onDataUpdatedSuccess() {
                // not used
            }
        })

        binding?.viewModel = viewModel

        // Account picture view: each callback sets isLogoPicture to false before any upload or
        // delete uses it.
        binding?.pictureAccount?.run {
            fragment = this@PictureLogoFragment
            callBackImageLogo =
                object : LogoImageView.CallBackImageLogo {
                    override fun currentViewToChangeImage(logoImageView: LogoImageView) {
                        currentImageLogoToEdit = logoImageView
                        isLogoPicture = false
                    }

                    override fun onClickFabButtonActionImageLogo(logoImageView: LogoImageView) {
                        currentImageLogoToEdit = logoImageView
                        isLogoPicture = false
                        // Does not delete straight away; deletePicture first asks the user to
                        // confirm.
                        deletePicture()
                    }

                    override fun onTakeComponentPicture(
                        imageLogoView: AppCompatImageView,
                        intent: Intent,
                        isTake: Boolean
                    ) {
                        // isTake sends the intent to the camera launcher; otherwise it goes to the
                        // picker launcher, whose result handling checks the MIME type.
                        if (isTake) {
                            takeImageResultLauncher.launch(intent)
                        } else {
                            pickImageResultLauncher.launch(intent)
                        }
                    }
                }
        }

        // Organization logo view: the same callbacks as above, but with isLogoPicture set to true.
        binding?.pictureOrganization?.run {
            fragment = this@PictureLogoFragment
            callBackImageLogo =
                object : LogoImageView.CallBackImageLogo {
                    override fun currentViewToChangeImage(logoImageView: LogoImageView) {
                        currentImageLogoToEdit = logoImageView
                        isLogoPicture = true
                    }

                    override fun onClickFabButtonActionImageLogo(logoImageView: LogoImageView) {
                        currentImageLogoToEdit = logoImageView
                        isLogoPicture = true
                        deletePicture()
                    }

                    override fun onTakeComponentPicture(
                        imageLogoView: AppCompatImageView,
                        intent: Intent,
                        isTake: Boolean
                    ) {
                        if (isTake) {
                            takeImageResultLauncher.launch(intent)
                        } else {
                            pickImageResultLauncher.launch(intent)
                        }
                    }
                }
        }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Both launchers are registered as property initializers, so registration happens while the
     * fragment is being constructed.
     */
    private val takeImageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                currentImageLogoToEdit?.run {
                    // The camera result is read from the view's imageHelper.photoFile, not from
                    // result.data; the path is shown first and then uploaded.
                    currentImage = imageHelper.photoFile?.absolutePath
                    download(currentImage)
                    // This labeled return leaves the whole result lambda, so no upload starts when
                    // photoFile is null.
                    uploadPicture(imageHelper.photoFile ?: return@registerForActivityResult)
                }
            }
            else -> Unit
        }
    }

    private val pickImageResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                currentImageLogoToEdit?.run {
                    val uri = result.data?.data

                    uri?.let {
                        // Three checks run in order: a content resolver exists, the URI has a MIME
                        // type, and that type starts with "image/". For example, "image/png"
                        // passes and "application/pdf" fails. Any failure shows the generic error
                        // dialog and returns without uploading.
                        val contentResolver = context?.contentResolver
                        if (contentResolver == null) {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }

                        val mimeType = contentResolver.getType(uri)

                        if (mimeType == null) {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }

                        val isImage = mimeType.startsWith("image/")

                        if (!isImage) {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }

                        // After createTempFile, photoFile is read as the file to display and then
                        // upload.
                        imageHelper.createTempFile(Uri.parse(uri.toString()), context)
                        currentImage = imageHelper.photoFile?.absolutePath
                        download(currentImage)
                    }

                    // Runs only when the picker returned a URI, uploading the file the view's
                    // imageHelper now holds. The lambda returns without uploading when there is
                    // no URI or no file.
                    if (uri == null) return@registerForActivityResult
                    uploadPicture(imageHelper.photoFile ?: return@registerForActivityResult)
                }
            }
            else -> Unit
        }
    }

    private fun handleCallback(error: Throwable?) {
        // Clearing the target means a later result with no fresh view selection does nothing.
        currentImageLogoToEdit = null
        hideProgressDialog()
        if (error != null) {
            showOkAlertDialog(
                error.getJWErrorMessageLabel(),
                R.string.error_generic_message,
                R.string.generic_error
            )
        }
    }

    private fun uploadPicture(photoFile: File) {
        showProgressDialog()
        // The flag and view passed here are those current when the upload starts; the success
        // message picks logo or avatar wording from the same flag.
        viewModel?.uploadPicture(photoFile, isLogoPicture, currentImageLogoToEdit) { error ->
            if (error == null) {
                if (isLogoPicture) {
                    showOkAlertDialog(
                        R.string.pictureLogoActivity_uploadImageSuccessLogo,
                        R.string.generic_success
                    )
                } else {
                    showOkAlertDialog(
                        R.string.pictureLogoActivity_uploadImageSuccessAvatar,
                        R.string.generic_success
                    )
                }
            }
            // Runs on both success and failure, hiding the progress dialog and showing the error
            // label only when error is non-null.
            handleCallback(error)
        }
    }

    private fun deletePicture() {
        // The confirmation dialog has a cancel button. The negative callback does nothing, so the
        // edit target stays set until a later callback replaces it.
        showOkAlertDialog(
            messageLabelResId = R.string.pictureLogoActivity_deleteImageMessage,
            titleLabelResId = R.string.generic_warning,
            listener = object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {
                    showProgressDialog()
                    // The deletion uses isLogoPicture and the target as they are when the user
                    // confirms, not when the dialog opened.
                    viewModel?.deletePicture(
                        isLogoPicture,
                        currentImageLogoToEdit
                    ) { error ->
                        if (error == null) {
                            showOkAlertDialog(
                                R.string.pictureLogoActivity_deleteImageSuccess,
                                R.string.generic_success
                            )
                        }
                        handleCallback(error)
                    }
                }

                override fun dialogCallBackNegative() {
                }
            },
            showCancelButton = true
        )
    }

    override fun onPermissionsResults(results: Map<String, Boolean>) {
        super.onPermissionsResults(results)
        // Permission results go to the selected view's imageHelper; nothing is forwarded when no
        // view is selected.
        currentImageLogoToEdit?.imageHelper?.onRequestPermissionsResult(
            context,
            results
        )
    }
}
