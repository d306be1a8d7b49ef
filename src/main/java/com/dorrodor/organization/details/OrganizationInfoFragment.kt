/*
 * Displays an organization's details and lets the user replace or delete the organization logo.
 * onCreateView binds the layout to the view model and wires the LogoImageView callbacks. Every
 * logo action first passes through checkAction; take and pick requests then start one of two
 * activity-result launchers, whose results set the preview and upload the file through the view
 * model. Delete asks for confirmation before calling the view model. viewModel must be assigned,
 * normally through instance, before onCreateView runs, and binding only exists between
 * onCreateView and onDestroyView.
 */
package com.dorrodor.organization.details

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import com.dorrodor.R
import com.dorrodor.business.checkAction
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.business.model.user.isOrganizationInstallerNotAdmin
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.components.LogoImageView
import com.dorrodor.databinding.OrganizationInfoFragmentBinding
import com.dorrodor.installer.automationsystems.listview.common.details.InfoFragment
import com.dorrodor.utils.Settings
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.File

class OrganizationInfoFragment : InfoFragment<Organization>() {

    /**
     * Null outside the view lifecycle, so the result callbacks use binding? and quietly skip their
     * work once the view is gone.
     */
    private var binding: OrganizationInfoFragmentBinding? = null
    /**
     * Read in onCreateView, so reading it before instance has set it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: OrganizationDetailsViewModel

    /**
     * Returns true only when a user is stored, that user has a current role, and that role is an
     * organization installer who is not an admin; no user or no role leaves the logo editable.
     */
    private fun isReadOnly(): Boolean {
        val user = Settings.get(context).user
        var isRead = false
        user?.let {
            val getRole = user.getCurrentRole()
            if (getRole != null) {
                if (getRole.isOrganizationInstallerNotAdmin()) {
                    isRead = true
                }
            }

        }
        return isRead
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = OrganizationInfoFragmentBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@OrganizationInfoFragment.viewModel

            siteEmail.underline()
            this.pictureOrganization.fragment = this@OrganizationInfoFragment
            this.pictureOrganization.callBackImageLogo = object : LogoImageView.CallBackImageLogo {
                override fun onClickFabButtonActionImageLogo(logoImageView: LogoImageView) {
                    // Each logo action is given to checkAction as two lambdas: the first turns on
                    // the organization-expiry check for the object passed in, and the second is
                    // the action itself.
                    checkAction(this@OrganizationInfoFragment, {
                        it.setCheckOrganizationIsExpired(true)
                    }, {
                        deletePicture()
                    })
                }

                override fun onTakeComponentPicture(
                    imageLogoView: AppCompatImageView,
                    intent: Intent,
                    isTake: Boolean
                ) {
                    checkAction(this@OrganizationInfoFragment, {
                        it.setCheckOrganizationIsExpired(true)
                    }, {
                        // The flag picks which launcher receives the intent, and so whether the
                        // result is read from the helper's prepared photo file or from a returned
                        // URI.
                        if (isTake) {
                            takeImageResultLauncher.launch(intent)
                        } else {
                            pickImageResultLauncher.launch(intent)
                        }
                    })

                }

                override fun currentViewToChangeImage(logoImageView: LogoImageView) {}

            }

            // For read-only users the action button is hidden and the logo view is disabled.
            if (isReadOnly()) {
                LogoImageView.fabButtonActionVisible(this.pictureOrganization, false)
                this.pictureOrganization.isEnabled = false
            }
        }

        // Non-null here because it was assigned just above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment doesn't keep them after they are destroyed.
        binding = null
    }

    /**
     * Take image result launcher registration.
     *
     */
    private val takeImageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //If canceled, do nothing
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            //If cannot set image on pictureLogoImageView, do nothing
            binding?.pictureOrganization?.let { logo ->
                val file = logo.imageHelper.photoFile
                // The capture writes into the file the image helper prepared before launch; if
                // that file is null, the current image becomes null and no upload happens.
                logo.currentImage = file?.absolutePath
                // Reloads the preview from the new current image path.
                logo.download(logo.currentImage)
                //Upload the image to the server
                logo.imageHelper.photoFile?.let {
                    uploadPicture(it)
                }
            }
        }

    /**
     * Pick image result launcher registration.
     *
     */
    private val pickImageResultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            //If canceled, do nothing
            if (result.resultCode != RESULT_OK) return@registerForActivityResult
            //If cannot set image on pictureLogoImageView, do nothing
            binding?.pictureOrganization?.let { logo ->
                //Use the selected image, if any.
                result.data?.data?.let { uri ->
                    //Check if the selected image is supported, otherwise show an error.
                    logo.context?.contentResolver?.let { contentResolver ->
                        val mimeType = contentResolver.getType(uri)
                        // A null MIME type goes to the run block below, which shows the generic
                        // error and uploads nothing.
                        mimeType?.let {
                            // For example, "image/png" passes this check, but "application/pdf"
                            // shows the error and returns before anything is copied or uploaded.
                            if (!mimeType.startsWith("image/")) {
                                showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                                return@registerForActivityResult
                            }
                            //Copy the selected image to a temporary file.
                            logo.imageHelper.createTempFile(Uri.parse(uri.toString()), logo.context)



                            // The helper's photo file now refers to the temporary copy made from
                            // the picked URI.
                            logo.setCurrentImage(
                                logo.imageHelper.photoFile?.absolutePath
                            )


                            // Refreshes the preview from the copied file.
                            logo.download(logo.currentImage)
                        } ?: run {
                            showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                            return@registerForActivityResult
                        }
                    } ?: run {
                        showOkAlertDialog(R.string.error_generic_message, R.string.generic_error)
                        return@registerForActivityResult
                    }
                }
                // Upload only when the result carried a URI, using the file the helper copied it
                // into.
                result.data?.data?.let { logo.imageHelper.photoFile }?.let {
                    // Only reached when the returns above did not leave the callback early, so
                    // rejected picks are never uploaded.
                    uploadPicture(it)
                }
            }
        }

    /**
     * Hides the progress dialog and shows the error, if any.
     */
    private fun handleCallback(error: Throwable?) {
        // Runs on success and on failure, so the progress dialog opened by upload or delete is
        // always closed.
        hideProgressDialog()
        error?.let {
            // The error's own label goes into the alert, followed by the generic message and
            // title.
            showOkAlertDialog(it.getJWErrorMessageLabel(), R.string.error_generic_message, R.string.generic_error)
        }
    }

    /**
     * Upload picture.
     */
    private fun uploadPicture(imageFile: File) {
        showProgressDialog()
        // On success a success alert is shown first, then handleCallback closes the progress
        // dialog; on failure only the error alert appears.
        viewModel.uploadPicture(imageFile) { error ->
            error ?: showOkAlertDialog(
                R.string.pictureLogoActivity_uploadImageSuccessOrganization,
                R.string.generic_success
            )
            handleCallback(error)
        }
    }

    /**
     * Delete the current picture.
     */
    private fun deletePicture() {

        // A confirmation dialog; deletion happens only from its positive button.
        showOkAlertDialog(
            null,
            R.string.pictureLogoActivity_deleteImageMessage,
            R.string.generic_warning,
            object : SCActivity.DialogCallBack {
                override fun dialogCallBackPositive() {

                    showProgressDialog()
                    // Same reporting pattern as uploadPicture: success alert when error is null,
                    // then handleCallback.
                    viewModel.deletePicture { error ->
                        error ?: showOkAlertDialog(
                            R.string.pictureLogoActivity_deleteImageSuccess,
                            R.string.generic_success
                        )
                        handleCallback(error)
                    }
                }

                // Cancelling leaves the logo unchanged.
                override fun dialogCallBackNegative() {}
            },
            true
        )
    }


    companion object {

        /**
         * Default static instantiation method.
         *
         * @return A new fragment using the given view model.
         */
        fun instance(organizationDetailsViewModel: OrganizationDetailsViewModel): OrganizationInfoFragment {
            // The fragment is created with the no-argument constructor and then given its view
            // model directly.
            val infoFragment = OrganizationInfoFragment()
            infoFragment.viewModel = organizationDetailsViewModel
            return infoFragment
        }
    }

    override fun onPermissionsResults(results: Map<String, Boolean>) {
        super.onPermissionsResults(results)
        // Passes the permission grant map to the logo's image helper, after the base class has
        // handled it, so the helper can respond to the result.
        binding?.pictureOrganization?.imageHelper?.onRequestPermissionsResult(context, results)
    }

}
