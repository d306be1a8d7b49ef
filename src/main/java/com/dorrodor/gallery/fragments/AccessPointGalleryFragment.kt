/*
 * Hosts a picture gallery child and an access point status child. The mode check in
 * AvailableFeaturesChecker decides whether the status goes in the installer slot or the end-user
 * slot. The gallery, the status child and the web player all read from one
 * AccessPointDetailsViewModel, which is scoped to the parent fragment and chosen by that same mode
 * check. Gallery edits come back through the GalleryListener overrides and are forwarded to that
 * view model. The parent refreshes the screen by calling setPictureView and updateLiveStatus.
 */
package com.dorrodor.gallery.fragments

import com.dorrodor.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.fragment.app.viewModels
import com.dorrodor.accesspoint.view.AccessPointStatusFragment
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel
import com.dorrodor.business.model.getCurrentRole
import com.dorrodor.business.model.accesspoint.AccessPoint
import com.dorrodor.business.model.user.isOrganization
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.databinding.AccessPointGalleryPreviewBinding
import com.dorrodor.gallery.listeners.GalleryListener
import com.dorrodor.gallery.models.GalleryModel
import com.dorrodor.installer.accesspointdetails.viewmodel.AccessPointDetailsForInstallerViewModel
import com.dorrodor.installer.commands.viewmodel.AccessPointCommandsViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AccessPointPermissionsManager.Action
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.Settings
import java.io.File

class AccessPointGalleryFragment : SCGenericFragment(), GalleryListener {

    companion object {
        const val ACCESS_POINT = "accessPoint"
        const val FROM_COMMANDS = "fromCommands"

        /**
         * The flag and the access point go into the arguments Bundle, so they come back after
         * recreation, but callBack is a plain field that resets to its empty default.
         */
        fun instance(accessPoint: AccessPoint, fromCommands: Boolean, callBack: () -> Unit) =
            AccessPointGalleryFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(FROM_COMMANDS, fromCommands)
                    putSerializable(ACCESS_POINT, accessPoint)
                }
                this.callBack = callBack
            }
    }

    var binding: AccessPointGalleryPreviewBinding? = null

    /**
     * requireArguments throws if the fragment was created without arguments, for example when
     * instance was not used.
     */
    private val fromCommands by lazy { requireArguments().getBoolean(FROM_COMMANDS) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return AccessPointGalleryPreviewBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first access to galleryFragment, so it is built here, which needs both a
        // context and the parent fragment.
        pushChild(R.id.preview_view, galleryFragment)

        if (AvailableFeaturesChecker.isInstallerMode()) {
            pushChild(R.id.status_view_installer, statusFragment)
            binding?.statusViewInstaller?.visibility = View.VISIBLE
            binding?.textViewTimestamp?.visibility = View.VISIBLE
        } else {
            pushChild(R.id.status_view_enduser, statusFragment)
            binding?.statusViewEnduser?.visibility = View.VISIBLE
            binding?.viewOverlay?.visibility = View.VISIBLE
        }

        binding?.cameraWebviewPlayer?.setAccessPointViewModel(viewModel)

        if (!AvailableFeaturesChecker.isInstallerMode()) {
            galleryFragment.alignDotsRight = true
        }
        // On a smartphone opened from commands, the preview is hidden and the installer status
        // view is stretched to the full height.
        if (fromCommands && AvailableFeaturesChecker.isInstallerForSmartphone()) {
            binding?.containerPreview?.visibility = View.GONE
            binding?.statusViewInstaller?.let { statusViewInstaller ->
                statusViewInstaller.layoutParams = statusViewInstaller.layoutParams.also {
                    it.height = MATCH_PARENT
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Every later binding access uses safe calls, so after this point those calls do nothing.
        binding = null
    }

    var callBack: () -> Unit = {}

    override fun setTitle() {
    }

    /**
     * The check runs again on each read, and both delegates resolve against the parent fragment.
     */
    val viewModel: AccessPointDetailsViewModel
        get() = if (AvailableFeaturesChecker.isInstallerMode()) installerViewModel else enduserViewModel

    private val installerViewModel by viewModels<AccessPointDetailsForInstallerViewModel>(
        ownerProducer = { requireParentFragment() }
    )
    private val enduserViewModel by viewModels<AccessPointCommandsViewModel>(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Set this before the view is created, because statusFragment copies the value only once, when
     * it is first built.
     */
    var onClickedOnButtonBluetooth: (() -> Unit)? = null

    private val statusFragment by lazy {
        AccessPointStatusFragment.instance().also {
            it.onClickedOnButtonBluetooth = onClickedOnButtonBluetooth
        }
    }

    val galleryFragment by lazy {

        // Only organization roles depend on viewModel.isEditable; every other role counts as
        // editable. The listener is passed only when the access point is editable and EDIT_GALLERY
        // is permitted. Otherwise it is null, so the gallery gets no edit callbacks.
        val editable = if (Settings.get(context).user?.getCurrentRole()?.isOrganization() == true) {
            viewModel.isEditable
        } else true

        GalleryFragment.instance(
            galleryModelParameters = GalleryModel.GalleryModelParameters(
                viewModel.accessPoint
            ),
            listener = if (editable && AccessPointPermissionsManager(viewModel.accessPoint)
                    .can(
                        Action.EDIT_GALLERY
                    )
            ) this@AccessPointGalleryFragment else null
        )
    }

    override fun setDefaultPicture(index: Int) {
        viewModel.setDefaultPicture(index)
    }

    override fun deletePicture(index: Int) {
        viewModel.deleteAccessPointPicture(index)
    }

    override fun uploadPicture(file: File) {
        viewModel.uploadPicture(file)
    }


    /**
     * Pushes the current name, default index and pictures from viewModel.accessPoint into the
     * gallery.
     */
    fun setPictureView() {
        galleryFragment.updatePicture(
            viewModel.accessPoint.name,
            viewModel.accessPoint.defaultPictureIndex,
            viewModel.accessPoint.pictures
        )
    }

    fun updateLiveStatus() {
        // If the view has already been destroyed, binding is null and the label stays unchanged.
        runOnUiThread {
            binding?.textViewTimestamp?.text = viewModel.getBoardTimeLabel()
        }
    }
}
