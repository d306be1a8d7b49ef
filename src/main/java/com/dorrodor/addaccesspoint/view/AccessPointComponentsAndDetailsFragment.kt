/*
 * Shows and edits the components and installation details (documents and pictures) of one access
 * point, acting as the screen for an AccessPointComponentsAndDetailsViewModel that the parent
 * fragment supplies. onAttach reads both view models from the parent's Listener. loadMeasurements
 * then calls back into updateModel, which wires both RecyclerView adapters and the layout binding
 * to this fragment. User actions arrive through the adapter, view model and picker listener
 * interfaces and open dialogs, system pickers or the AddComponentFragment sheet. Each ends in a
 * view-model call whose callback goes through handleCallback to hide progress and report errors.
 * currentImagePickerView carries the requesting picker from a picture request to its activity
 * result.
 */
package com.dorrodor.addaccesspoint.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.brivemex.common.utils.JWLocalizer
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentDTO
import com.brivemex.sdk.api.services.accessautomation.response.accesspoint.model.AccessPointComponentWithRecognizedTypeDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.BR
import com.dorrodor.R
import com.dorrodor.addaccesspoint.AddComponentListener
import com.dorrodor.addaccesspoint.adapter.AccessPointComponentsAdapter
import com.dorrodor.addaccesspoint.adapter.AccessPointPostInstallationFieldsAdapter
import com.dorrodor.addaccesspoint.view.AddComponentFragment.ControlBoardData
import com.dorrodor.addaccesspoint.view.AddComponentFragment.PrecompilationData
import com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel
import com.dorrodor.business.model.accesspoint.AccessPointComponent
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.common.view.components.ImagePickerView
import com.dorrodor.databinding.AccessPointComponentsAndDetailsLayoutBinding
import com.dorrodor.installer.accesspointdetails.view.BoardReplacementDialogFragment
import com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel
import com.dorrodor.utils.AccessPointPermissionsManager
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.CommonDocumentDTOUtils
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.File
import kotlin.io.copyTo

/**
 * Implements six listener interfaces so the view model, both adapters, the picker views and
 * AddComponentFragment all call back into this one fragment; the view model itself is never
 * created here, only taken from the parent.
 */
class AccessPointComponentsAndDetailsFragment : SCGenericFragment(),
    AccessPointComponentsAndDetailsViewModel.Listener,
    AccessPointComponentsAdapter.Listener,
    AccessPointPostInstallationFieldsAdapter.Listener,
    AddComponentListener,
    ImagePickerView.TakePictureListener,
    ImagePickerView.CanTakePictureListener {

    companion object {
        /**
         * Tag for the AddComponentFragment sheet; isAddComponentFragmentOpen looks it up to refuse
         * opening a second sheet.
         */
        const val ADD_COMPONENT_TAG = "addComponent"
        /**
         * Tag for BoardReplacementDialogFragment; isAddComponentFragmentOpen also checks it, so an
         * open board replacement dialog blocks adding or replacing components.
         */
        const val REPLACE_COMPONENT_TAG = "replaceBoard"
    }

    /**
     * Contract for the parent fragment. onAttach casts parentFragment to it; a parent that does
     * not implement it leaves both view models null, and every action that goes through them
     * becomes a no-op.
     */
    interface Listener {
        val accessPointAdvancedViewModel: AdvancedAccessPointEditItemViewModel?
        val accessPointComponentsAndDetailsViewModel: AccessPointComponentsAndDetailsViewModel?

        fun onAccessPointCreationNeeded(completion: () -> Unit)
    }

    /**
     * Non-null only between onCreateView and onDestroyView; every access uses ?. so callbacks that
     * arrive after the view is gone leave it untouched.
     */
    var binding: AccessPointComponentsAndDetailsLayoutBinding? = null
    /**
     * From API 33 (TIRAMISU) image reads are gated by READ_MEDIA_IMAGES instead of
     * READ_EXTERNAL_STORAGE, so the key looked up in onPermissionsResults follows the running API
     * level.
     */
    private val readImagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    private var componentsAndDetailsViewModel: AccessPointComponentsAndDetailsViewModel? = null
    private var listener: Listener? = null
    /**
     * Last document passed to the private downloadPDF, paired with whether it should be opened
     * after download (true) or only saved (false).
     */
    private var documentToShow: Pair<InstallationDocumentDTO, Boolean>? = null
    /**
     * Picker that started the current camera or gallery request; the result callbacks read it to
     * know where to show the image and which upload to run.
     */
    private var currentImagePickerView: ImagePickerView? = null

    /**
     * Result of the chooser opened by onAddNewDocument: copies the picked content into a temp file
     * under the app's external Documents directory, then uploads that file. A cancelled result, a
     * missing Uri or a detached fragment ends silently without upload.
     */
    private val addDocumentResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        val data = result.data ?: return@registerForActivityResult
        val documentURI = data.data ?: return@registerForActivityResult
        val context = context ?: return@registerForActivityResult

        val fileName = documentURI.lastPathSegment
        // Keeps the text after the last dot of the last path segment, e.g. "report.v2.pdf" gives
        // "pdf"; a segment without a dot, such as "report", is kept whole.
        val extension = fileName?.split(".")?.lastOrNull() ?: ""
        // File.createTempFile adds a unique part between prefix and suffix, so picking two files
        // with the same name does not overwrite the first copy.
        val outputFile = File.createTempFile(
            context.packageName,
            ".$extension",
            context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
        )
        // Reads through the content resolver because the chooser returns a Uri rather than a file
        // path.
        val `in` =  context.contentResolver.openInputStream(documentURI)
        // The outer use closes the input stream and the inner use closes the output stream, even
        // when the copy throws.
        `in`.use { _ ->
            val out = outputFile.outputStream()
            out.use {
                `in`?.copyTo(out)

                out.flush()
            }
        }

        // The value from getName, not the temp file's generated name, is what
        // uploadAccessPointDocument receives as the file name.
        val fileUri = documentURI.getName(context)
        uploadAccessPointDocument(outputFile, fileUri)
    }

    /**
     * Camera result: on OK the picker shows the captured image and its photoFile is uploaded.
     * Picker data that is an AccessPointComponent selects a component picture; any other data
     * selects the access point's own picture. A cancelled result returns before
     * currentImagePickerView is cleared.
     */
    private val takePictureResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        currentImagePickerView?.let {
            it.setImageOnView()
            it.photoFile?.let { photoFile ->
                when (val pickerData = it.data) {
                    is AccessPointComponent -> uploadComponentPicture(pickerData, photoFile)
                    else -> uploadAccessPointPicture(photoFile)
                }
            }
        }
        // Cleared so the next result is not applied to this picker.
        currentImagePickerView = null
    }

    /**
     * Gallery result: checks that the picked Uri has an image MIME type, hands it to the picker's
     * createTempFile, then uploads the picker's photoFile the same way as a camera picture. A
     * missing context, resolver or MIME type, or a non-image type, shows the generic error and
     * stops without upload.
     */
    private val pickPictureResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode != Activity.RESULT_OK) {
            return@registerForActivityResult
        }
        currentImagePickerView?.let {
            result.data?.data?.let { uri ->
                val context = it.context ?: run {
                    showOkAlertDialog(
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                    return@registerForActivityResult
                }
                val contentResolver = context.contentResolver ?: run {
                    showOkAlertDialog(
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                    return@registerForActivityResult
                }
                val mimetype = contentResolver.getType(uri) ?: run {
                    showOkAlertDialog(
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                    return@registerForActivityResult
                }

                // E.g. "image/png" passes, while "application/pdf" from a document provider shows
                // the error.
                if (!mimetype.startsWith("image/")) {
                    showOkAlertDialog(
                        R.string.error_generic_message,
                        R.string.generic_error
                    )
                    return@registerForActivityResult
                }

                val imageUri = Uri.parse(uri.toString())
                it.createTempFile(imageUri)
            }
            // Runs only when the result carried a Uri and the picker holds a photoFile at this
            // point; it reads photoFile after createTempFile has run.
            result.data?.data?.let { _ -> it.photoFile }?.let { photoFile ->
                when (val pickerData = it.data) {
                    is AccessPointComponent -> uploadComponentPicture(pickerData, photoFile)
                    else -> uploadAccessPointPicture(photoFile)
                }
            }
        }


        // Unlike the camera callback, this is reached for any OK result, including one with no
        // data or a failed check only when no early return fired.
        currentImagePickerView=null
    }

    /**
     * Receives the destination Uri the user chose when saving a downloaded document and writes the
     * view model's tempByteArray to it. It is handed to manageDownload in startDownloading as its
     * resultLauncher. A write failure shows the generic error; cancellation or a missing Uri,
     * context, resolver or stream returns silently.
     */
    internal val saveFileResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) {
                return@registerForActivityResult
            }
            val data = result.data ?: return@registerForActivityResult
            val url = data.data ?: return@registerForActivityResult
            val context = context ?: return@registerForActivityResult
            val contentResolver = context.contentResolver ?: return@registerForActivityResult
            val outputStream = contentResolver.openOutputStream(url) ?: return@registerForActivityResult

            try {
                outputStream.use {
                    // Reads tempByteArray at result time, so it writes whatever the view model
                    // holds when the user confirms the destination.
                    it.write(componentsAndDetailsViewModel?.tempByteArray)
                    it.flush()
                }
            } catch (e: Exception) {
                showOkAlertDialog(
                    R.string.error_generic_message,
                    R.string.generic_error
                )
            }
        }


    /**
     * Stores the view model and gives its details adapter a getter for this fragment. updateModel
     * runs only after loadMeasurements invokes its callback, so adapters and binding are wired at
     * that point and not before.
     */
    private fun setComponentsAndDetailsViewModel(viewModel: AccessPointComponentsAndDetailsViewModel?) {
        this.componentsAndDetailsViewModel = viewModel
        viewModel?.adapterDetails?.setGetParentFragment { this }
        componentsAndDetailsViewModel?.loadMeasurements { updateModel() }
    }

    // ----------------------------------
    // region LIFECYCLE
    // ----------------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = AccessPointComponentsAndDetailsLayoutBinding.inflate(inflater, container, false)
        this.binding = binding

        // Both lists use vertical LinearLayoutManagers here; their adapters are attached later in
        // updateModel.
        binding.recyclerViewComponents.layoutManager = LinearLayoutManager(context)
        binding.recyclerViewDetails.layoutManager = LinearLayoutManager(context)

        binding.formBoxComponents.formBox.setup(binding.innerFormLayoutContainerComponents, null)
        binding.formBoxDetails.formBox.setup(binding.innerFormLayoutContainerDetails, null)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so no view references are held between onDestroyView and a later onCreateView.
        binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the parent-fragment getter on the details adapter, since that adapter belongs to
        // the view model obtained from the parent, not to this fragment.
        componentsAndDetailsViewModel?.adapterDetails?.setGetParentFragment(null)
    }

    /**
     * Registers this fragment as listener of the view model and of both adapters, attaches the
     * adapters to their RecyclerViews and binds the view model to the layout; notifyChange then
     * asks data binding to refresh every bound property.
     */
    private fun updateModel() {
        componentsAndDetailsViewModel?.listener = this

        componentsAndDetailsViewModel?.adapterComponents?.setMainListener(this)
        binding?.recyclerViewComponents?.adapter = componentsAndDetailsViewModel?.adapterComponents

        componentsAndDetailsViewModel?.adapterDetails?.setMainListener(this)
        // Repeats the getter set in setComponentsAndDetailsViewModel so it is in place whenever
        // the adapter is attached again.
        componentsAndDetailsViewModel?.adapterDetails?.setGetParentFragment { this }
        binding?.recyclerViewDetails?.adapter = componentsAndDetailsViewModel?.adapterDetails

        binding?.viewModel = componentsAndDetailsViewModel

        componentsAndDetailsViewModel?.notifyChange()
    }

    // endregion LIFECYCLE

    // ----------------------------------
    // region EVENTS
    // ----------------------------------
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment, not the activity, must implement Listener; any other host leaves
        // listener null.
        this.listener = parentFragment as? Listener
        setComponentsAndDetailsViewModel(listener?.accessPointComponentsAndDetailsViewModel)
        // The components adapter also receives the advanced view model, once per attach.
        componentsAndDetailsViewModel?.adapterComponents?.setAdvancedViewModel(listener?.accessPointAdvancedViewModel)
    }

    override fun onDetach() {
        super.onDetach()
        // Only the listener is cleared; componentsAndDetailsViewModel stays set until the next
        // onAttach replaces it.
        this.listener = null
    }
    // endregion EVENTS

    // ----------------------------------
    // region CALLBACKS
    // ----------------------------------
    override fun onAccessPointCreationNeeded() {
        // Asks the parent to create the access point first, then retries onAddComponentClicked on
        // the view model once the parent calls the completion.
        listener?.onAccessPointCreationNeeded {
            componentsAndDetailsViewModel?.onAddComponentClicked()
        }
    }

    // endregion CALLBACKS

    // ----------------------------------
    // region COMPONENTS
    // ----------------------------------
    override fun onAddComponentClicked(nextSteps: List<AccessPointComponentsAndDetailsViewModel.InstallationComponent>) {
        // Ignores the request while an add or replace dialog is already shown, so a repeated tap
        // cannot stack two sheets.
        if (isAddComponentFragmentOpen()) {
            return
        }

        // Control board prefill applies only to a smart access point or one being transformed to
        // smart.
        val isActive = componentsAndDetailsViewModel?.accessPoint?.isSmart == true || componentsAndDetailsViewModel?.transformingToSmart == true
        val controlBoard = nextSteps.firstOrNull { it.componentType == AccessPointComponentDTO.Type.CONTROL_BOARD }
        var controlBoardData: ControlBoardData? = null
        // Prefill needs a CONTROL_BOARD among the next steps, an active access point and both
        // product code and brand on the type. E.g. steps [DEVICE, CONTROL_BOARD] on a smart point
        // with code and brand set give ControlBoardData(true, PrecompilationData(code, brandName),
        // code); otherwise it stays null.
        if (controlBoard != null && isActive) {
            val accessPointProductCode = componentsAndDetailsViewModel?.type?.productCode
            val accessPointBrand = componentsAndDetailsViewModel?.type?.brand
            if (accessPointProductCode != null && accessPointBrand != null) {
                controlBoardData = ControlBoardData(
                    true,
                    PrecompilationData(accessPointProductCode, accessPointBrand.name),
                    accessPointProductCode
                )
            }

        }
        val nextComponentsType = nextSteps.map { it.componentType }
        // skippable is true only when areOnlyOptionalComponentsLeft is true, and hasOtherMotor
        // comes from isAnyComponentMotor; a null view model makes both false.
        val fragment = AddComponentFragment.getInstance(
            forceListView = false,
            controlBoardData = controlBoardData,
            nextSteps = nextComponentsType,
            hasOtherMotor = componentsAndDetailsViewModel?.isAnyComponentMotor == true,
            skippable = componentsAndDetailsViewModel?.areOnlyOptionalComponentsLeft == true,
            componentToReplace = null,
            listener = this
        )
        // Shown on childFragmentManager under ADD_COMPONENT_TAG, which is what
        // isAddComponentFragmentOpen finds.
        fragment.show(childFragmentManager, ADD_COMPONENT_TAG)
    }

    override fun checkComponent(
        code: String,
        onlyProductCode: Boolean,
        onSuccess: (AccessPointComponentWithRecognizedTypeDTO?) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // Both the success and the error path hide the progress dialog before forwarding, so the
        // caller gets the result with the dialog already gone.
        hideKeyboard()
        showProgressDialog()
        componentsAndDetailsViewModel?.checkComponent(
            code = code,
            onlyProductCode = onlyProductCode,
            onSuccess = {
                hideProgressDialog()
                onSuccess(it)
            },
            onError = {
                hideProgressDialog()
                onError(it)
            }
        )
    }

    override fun isComponentSerialNumberAlreadyUsed(serialNumber: String?): Boolean {
        // A null view model counts as not used.
        return componentsAndDetailsViewModel?.isComponentSerialNumberAlreadyUsed(serialNumber) == true
    }

    override fun addComponent(
        recognizedComponent: AccessPointComponentWithRecognizedTypeDTO,
        lastUnrecognizedCode: String?,
        selectedStep: AccessPointComponentDTO.Type,
        completion: (Throwable?) -> Unit
    ) {
        // The progress dialog wraps the add; completion hides it before passing the error, or null
        // on success, back to the caller.
        showProgressDialog()
        componentsAndDetailsViewModel?.addComponent(
            recognizedComponent = recognizedComponent,
            lastUnrecognizedCode = lastUnrecognizedCode,
            selectedStep = selectedStep,
            completion = {
                hideProgressDialog()
                completion(it)
            }
        )
    }

    override fun onComponentPictureRequired(position: Int) {
        // Required and suggested differ only in the message; both let the user open the picker of
        // the row at that position.
        askForPicture(false, position)
    }

    override fun onComponentPictureSuggested(position: Int) {
        askForPicture(true, position)
    }

    /**
     * The position is the adapter position of the row; if no attached row or picker is found for
     * it, OK only dismisses the dialog.
     */
    private fun askForPicture(isSuggested: Boolean, position: Int) {
        val builder = AlertDialog.Builder(requireActivity())
        // Not cancelable, so the dialog closes only through OK or Cancel.
        builder.setCancelable(false)
        builder.setTitle(getLocalized(R.string.generic_warning))
        val messageKey = if(isSuggested) R.string.accessPoint_accessPointComponents_pictureSuggested else R.string.accessPoint_accessPointComponents_pictureRequired
        builder.setMessage(getLocalized(messageKey))
        builder.setPositiveButton(getLocalized(R.string.generic_ok)) { dialog, _ ->
            dialog.dismiss()
            val recyclerView = binding?.recyclerViewComponents
            val view = recyclerView?.findViewHolderForAdapterPosition(position)?.itemView
            val imagePickerView = view?.findViewById<ImagePickerView>(R.id.image_picker_view)
            // callOnClick runs the picker's own click handling, as if the user had tapped it.
            imagePickerView?.callOnClick()
        }
        builder.setNegativeButton(getLocalized(R.string.generic_cancel)) { dialog, _ ->
            dialog.dismiss()
        }
        builder.show()
    }

    // endregion COMPONENTS

    // ----------------------------------
    // region DETAILS - DOCUMENTS
    // ----------------------------------


    override fun onAddNewDocument() {
        // CATEGORY_OPENABLE limits results to content that can be opened as a stream, which
        // addDocumentResultLauncher needs to copy it.
        val intent =  Intent(Intent.ACTION_GET_CONTENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.putExtra( Intent.EXTRA_MIME_TYPES ,
            arrayOf(
                "application/pdf",
                "image/jpeg",
                "image/png",
                "application/msword", // Word (DOC)
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document", // Word (DOCX)
                "application/vnd.ms-excel", // Excel (XLS)
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", // Excel (XLSX)
            )
        )
        // The type must be the wildcard for EXTRA_MIME_TYPES to apply; the extra then narrows the
        // choice to PDF, JPEG, PNG, Word and Excel files.
        intent.type = "*/*"

        // The chooser lets the user pick the app that provides the file; its result comes back
        // through addDocumentResultLauncher.
        addDocumentResultLauncher.launch(Intent.createChooser(intent, JWLocalizer.get(R.string.generic_openWith, context)))
    }

    // endregion DETAILS - DOCUMENTS

    // ----------------------------------
    // region DETAILS - PICTURE
    // ----------------------------------
    override fun pickPicture(imagePickerView: ImagePickerView, intent: Intent, requestCode: Int) {
        // The picker is remembered before launching so the result callback knows which view to
        // update and what to upload.
        this.currentImagePickerView = imagePickerView
        pickPictureResultLauncher.launch(intent)
    }

    override fun takePicture(imagePickerView: ImagePickerView, intent: Intent, requestCode: Int) {
        this.currentImagePickerView = imagePickerView
        takePictureResultLauncher.launch(intent)
    }

    override fun canTakePicture(imagePickerView: ImagePickerView): Boolean {
        // Returns true only when the picker's data is an AccessPointComponent with a non-null
        // scId; any other data, null included, gives false.
        return (imagePickerView.data as? AccessPointComponent)?.scId != null
    }

    override fun takePictureBlocked(imagePickerView: ImagePickerView) {
        // Asks the user to save the component first, matching the scId check in canTakePicture.
        showOkAlertDialog(R.string.accessPoint_accessPointComponents_saveBeforeUploadPicture, R.string.generic_warning)
    }

    // endregion DETAILS - PICTURE

    // ----------------------------------
    // region PERMISSIONS RESULTS CALLBACK
    // ----------------------------------
    override fun onPermissionsResults(results: Map<String, Boolean>) {
        super.onPermissionsResults(results)
        // Each granted permission is forwarded to the current picker so it can go on with its
        // request; a denial is not forwarded.
        if (results.containsKey(Manifest.permission.CAMERA)) {
            val isGranted = results.getOrDefault(Manifest.permission.CAMERA, false)
            if (isGranted) {
                currentImagePickerView?.onRequestCameraPermission(isGranted)
            }
        }
        // Uses readImagePermission so the key matches the permission chosen for this API level at
        // construction.
        if (results.containsKey(readImagePermission)) {
            val isGranted = results.getOrDefault(readImagePermission, false)
            if (isGranted) {
                currentImagePickerView?.onRequestStoragePermission(isGranted)
            }
        }
    }
    // endregion PERMISSIONS RESULTS CALLBACK

    // ----------------------------------
    // region API
    // ----------------------------------
    private fun uploadComponentPicture(component: AccessPointComponent, file: File) {
        // All three upload helpers follow one pattern: show progress, call the view model, and let
        // handleCallback hide progress and show any error.
        showProgressDialog()
        componentsAndDetailsViewModel?.uploadComponentPicture(component, file) {
            handleCallback(it)
        }
    }

    private fun uploadAccessPointPicture(file: File) {
        showProgressDialog()
        componentsAndDetailsViewModel?.uploadAccessPointPicture(file) {
            handleCallback(it)
        }
    }

    private fun uploadAccessPointDocument(file: File, fileName: String) {
        showProgressDialog()
        componentsAndDetailsViewModel?.uploadAccessPointDocument(file, fileName) {
            handleCallback(it)
        }
    }

    override fun deletePDF(document: InstallationDocumentDTO) {
        val id = document.id
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getLocalized(R.string.generic_warning))
        builder.setMessage(getLocalized(R.string.accessPoint_document_delete))
        // Progress is shown only after the user confirms with Yes.
        builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
            dialog.dismiss()
            showProgressDialog()
            componentsAndDetailsViewModel?.deleteAccessPointDocument(id) {
                handleCallback(it)
            }
        }
        builder.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ -> dialog.dismiss()}
        builder.show()
    }

    override fun onDeleteAccessPointPicture(imagePickerView: ImagePickerView) {
        showProgressDialog()
        // The picker's data is cast to Int, so an access point picture picker must carry an Int as
        // data; any other type throws ClassCastException.
        componentsAndDetailsViewModel?.deleteAccessPointPicture(imagePickerView.data as Int) {
            handleCallback(it)
        }
    }

    override fun onDeleteComponent(component: AccessPointComponent) {
        // Deleting needs the network; offline, an error dialog is shown and no confirmation is
        // asked.
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(
                R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                R.string.generic_error
            )
            return
        }
        val builder = AlertDialog.Builder(requireActivity())
        builder.setTitle(getLocalized(R.string.generic_warning))
        builder.setMessage(getLocalized(R.string.accessPoint_accessPointComponents_delete))
        builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
            dialog.dismiss()
            // The trailing lambda shows the progress dialog when the view model calls it;
            // handleCallback hides it when the delete completes.
            componentsAndDetailsViewModel?.deleteComponent(component, { handleCallback(it) }) {
                showProgressDialog()
            }
        }
        builder.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ -> dialog.dismiss()}
        builder.show()
    }

    /**
     * Shared completion for API calls: always hides progress; a null throwable means success and
     * shows nothing, otherwise the error's label is shown with R.string.error_generic_message also
     * passed.
     */
    private fun handleCallback(throwable: Throwable?)  {
        hideProgressDialog()
        if (throwable == null) {
            return
        }
        showOkAlertDialog(
            throwable.getJWErrorMessageLabel(),
            R.string.error_generic_message,
            R.string.generic_error
        )
    }

    /**
     * Reports how closing should go through completion(hasToNotify, canClose). No view model gives
     * (null, false); a completable installation asks, Yes gives (true, true) and No gives (false,
     * false); one still in progress asks, Yes gives (null, true) and Stay here calls nothing;
     * otherwise (null, false).
     */
    fun askToSetInstallationAsCompleted(completion: (hasToNotify: Boolean?, canClose: Boolean) -> Unit) {
        val viewModel = componentsAndDetailsViewModel

        if (viewModel == null) {
            completion(null, false)
            return
        }

        if (viewModel.canNotifyInstallationCompleted()) {
            val builder = AlertDialog.Builder(requireActivity())
            // This dialog is not cancelable, so one of its two buttons always answers; the
            // in-progress dialog below keeps the default and can be dismissed without calling
            // completion.
            builder.setCancelable(false)
            builder.setTitle(getLocalized(R.string.generic_warning))
            builder.setMessage(getLocalized(R.string.accessPoint_notifyInstallationCompleted))
            builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                completion(true, true)
            }
            builder.setNegativeButton(getLocalized(R.string.generic_no)) { dialog, _ ->
                dialog.dismiss()
                completion(false, false)
            }
            builder.show()
            return
        }

        if (viewModel.canNotifyInstallationInProgress()) {
            val builder = AlertDialog.Builder(requireActivity())
            builder.setTitle(getLocalized(R.string.generic_warning))
            builder.setMessage(getLocalized(R.string.install_accessPointStillInProgress))
            builder.setPositiveButton(getLocalized(R.string.generic_yes)) { dialog, _ ->
                dialog.dismiss()
                completion(null, true)
            }
            builder.setNegativeButton(getLocalized(R.string.generic_stayHere)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.show()
            return
        }

        completion(null, false)
    }

    /**
     * Notifies only when hasToNotify is true; any other reported answer calls completion at once
     * and canClose is not used here. After notifying, completion runs only on success; on failure
     * handleCallback shows the error instead.
     */
    fun notifyInstallationCompleted(completion: () -> Unit) {
        askToSetInstallationAsCompleted { hasToNotify, canClose ->
            if (hasToNotify != true) {
                completion()
                return@askToSetInstallationAsCompleted
            }
            showProgressDialog()
            componentsAndDetailsViewModel?.notifyInstallationCompleted {
                handleCallback(it)
                if (it == null) {
                    completion()
                }
            }
        }
    }
    // endregion API

    // ----------------------------------
    // region SHOW/DOWNLOAD DOCUMENT
    // ----------------------------------
    override fun onShowDocument(document: InstallationDocumentDTO) {
        // Opens the document's details as an attachment; the callback downloads the document with
        // shouldOpen true.
        CommonDocumentDTOUtils(document).openDetails(fragment = this, isForAttachment = true) { commonDocument, _ ->
            startDownloading(commonDocument, true)
        }
    }

    override fun downloadPDF(document: InstallationDocumentDTO) {
        // The public entry point saves without opening (isShow false).
        downloadPDF(document, false)
    }

    private fun downloadPDF(document: InstallationDocumentDTO, isShow: Boolean) {
        // Records the pair in documentToShow, then starts the download from the stored values.
        documentToShow = Pair(document, isShow)
        documentToShow?.let {
            startDownloading(it.first, it.second)
        }
    }

    /**
     * Only an InstallationDocumentDTO with a url is downloaded; anything else returns silently.
     * The bytes are read back through getTempByteArray from the view model.
     */
    private fun startDownloading(document: CommonDocumentDTO, shouldOpen: Boolean) {
        val document = document as? InstallationDocumentDTO ?: return
        val urlStr = document.url ?: return
        showProgressDialog()
        // manageDownload runs whatever isDownloaded is, receiving it as isSuccessful together with
        // shouldOpen and saveFileResultLauncher.
        componentsAndDetailsViewModel?.downloadPdf(urlStr) { isDownloaded ->
            CommonDocumentDTOUtils(document).manageDownload(
                fragment = this,
                resultLauncher = this.saveFileResultLauncher,
                isForAttachment = true,
                isSuccessful = isDownloaded,
                isShow = shouldOpen,
                getTempByteArray = getter@ { componentsAndDetailsViewModel?.tempByteArray }
            )
        }
    }

    // endregion

    // ----------------------------------
    // region REPLACE COMPONENT
    // ----------------------------------
    internal fun proceedWithReplaceComponent(componentToReplace: AccessPointComponent) {
        // Replacement needs the network; the checks below then route by component type.
        if (!SCUtils.isNetworkAvailable()) {
            showOkAlertDialog(
                R.string.accessPoint_details_error_mobileOffline_onlineRequired,
                R.string.generic_error
            )
            return
        }

        val type = componentToReplace.type

        // A DEVICE is replaced through InstallActivity with the access point's device scId rather
        // than through the add-component sheet; showOkAlertDialog serves as both error callbacks.
        if (type == AccessPointComponentDTO.Type.DEVICE) {
            InstallActivity.tryStartForDeviceReplace(activity, componentsAndDetailsViewModel?.accessPoint?.device?.scId, componentsAndDetailsViewModel?.accessPoint, this::showOkAlertDialog, this::showOkAlertDialog)
            return
        }

        // Components that are not a board-replace case go straight to the sheet, with the motor
        // flag taken from isAnyComponentMotor.
        if (componentsAndDetailsViewModel?.isBoardReplaceCase(componentToReplace.type) != true) {
            openAddComponentFragment(componentToReplace, componentsAndDetailsViewModel?.isAnyComponentMotor == true)
            return
        }

        // Board replacement needs the BOARD_REPLACEMENT permission for this access point; outside
        // installer mode the end user must also be allowed to see details. Either failure shows
        // the not-permitted warning.
        if (!AccessPointPermissionsManager(componentsAndDetailsViewModel?.accessPoint?.scId).can(AccessPointPermissionsManager.Action.BOARD_REPLACEMENT)) {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
            return
        }

        if (!AvailableFeaturesChecker.isInstallerMode() && componentsAndDetailsViewModel?.isEnduserAllowedToSeeDetails() != true) {
            showOkAlertDialog(R.string.accessPoint_details_error_notPermitted, R.string.generic_warning)
            return
        }

        val componentInfo = componentToReplace.boardReplacementInfo

        // Without an advanced view model from the listener, the ?: return inside the arguments
        // leaves the whole method and no dialog is shown.
        if (componentInfo == null) {
            // se 'boardReplacementInfo' manca, fai partire BoardReplacementDialogFragment
            BoardReplacementDialogFragment.getInstance(
                listener?.accessPointAdvancedViewModel ?: return,
                componentToReplace,
                boardReplacementFragmentCallback(this)
            ).show(childFragmentManager, REPLACE_COMPONENT_TAG)
            return
        }

        // With replacement info present, the type is loaded first and the sheet opens in the
        // callback with the motor flag false.
        componentsAndDetailsViewModel?.loadTypeForBoardReplace(componentInfo, true, false) {
            openAddComponentFragment(componentToReplace, false)
        }
    }

    private fun openAddComponentFragment(componentToReplace: AccessPointComponent, isMotorReplacementCase: Boolean) {
        // A component with a null type cannot be replaced, and no sheet is shown.
        val type = componentToReplace.type ?: return
        var controlBoardData: ControlBoardData? = null
        // Same prefill rule as onAddComponentClicked, without the smart check.
        if (type == AccessPointComponentDTO.Type.CONTROL_BOARD) {
            val accessPointProductCode = componentsAndDetailsViewModel?.type?.productCode
            val accessPointBrand = componentsAndDetailsViewModel?.type?.brand
            if (accessPointProductCode != null && accessPointBrand != null) {
                controlBoardData = ControlBoardData(
                    true,
                    PrecompilationData(accessPointProductCode, accessPointBrand.name),
                    accessPointProductCode
                )
            }
        }
        // Forces the list view only for an XMULTICOM that has boardReplacementInfo; e.g. a
        // CONTROL_BOARD with info still gets the default view.
        val replaceComponentCase =
            type == AccessPointComponentDTO.Type.XMULTICOM && componentToReplace.boardReplacementInfo != null
        // A replacement is never skippable and targets exactly one step, the old component's type.
        val fragment = AddComponentFragment.getInstance(
            forceListView = replaceComponentCase,
            controlBoardData = controlBoardData,
            nextSteps = listOf(type),
            hasOtherMotor = isMotorReplacementCase,
            skippable = false,
            componentToReplace = componentToReplace,
            listener = this
        )
        fragment.show(childFragmentManager, ADD_COMPONENT_TAG)
    }

    override fun onReplaceComponent(component: AccessPointComponent) {
        // Same guard as adding: no replacement while either tagged dialog is open.
        if (isAddComponentFragmentOpen()) {
            return
        }
        proceedWithReplaceComponent(component)
    }

    override fun replaceComponent(oldComponent: AccessPointComponent, newComponent: AccessPointComponent?) {
        // Without a view model nothing happens and no dialog is shown.
        val viewModel = componentsAndDetailsViewModel ?: return

        val isBoardReplaceCase = viewModel.isBoardReplaceCase(oldComponent.type)
        val isDowngrade = viewModel.isBoardReplaceFirmwareDowngrade(oldComponent.boardReplacementInfo)

        // Shows progress, handles the board-replacement flag for board cases, then runs the
        // replacement with handleCallback as its completion.
        val completion = {
            showProgressDialog()
            if (isBoardReplaceCase) {
                // impostare su 'false' la necessità di una Board Replacement, nel caso in cui ce
                // ne fosse stata una.
                listener?.accessPointAdvancedViewModel?.let {
                    it.boardReplacementNeeded = false
                    // notifyPropertyChanged with BR.boardReplacementNeeded makes bindings on that
                    // property refresh.
                    it.notifyPropertyChanged(BR.boardReplacementNeeded)
                }
            }

            viewModel.replaceComponent(oldComponent, newComponent) {
                handleCallback(it)
            }
        }

        // A board replace that is a firmware downgrade first shows a warning, with completion
        // wrapped by replaceComponentDowngradeCallback; every other case replaces at once.
        if (isBoardReplaceCase && isDowngrade) {
            showOkAlertDialog(R.string.accessPoint_boardReplacement_downgradeWarning, R.string.generic_warning, replaceComponentDowngradeCallback(completion), true)
        } else {
            completion()
        }
    }

    fun triggerBoardReplacement() {
        val viewModel = componentsAndDetailsViewModel ?: return
        // Picks the last component in list order that is a board-replace case, or does nothing if
        // there is none; e.g. with [A, board1, B, board2], board2 is replaced.
        val lastBoard = viewModel.getComponents().lastOrNull { viewModel.isBoardReplaceCase(it.type) } ?: return
        onReplaceComponent(lastBoard)
    }

    override fun onComponentsReloaded() {
        // Pushes the reloaded access point to the advanced view model and refreshes its
        // missingComponentPictures binding; returns silently if either is missing.
        val advancedViewModel = listener?.accessPointAdvancedViewModel ?: return
        val accessPoint = componentsAndDetailsViewModel?.accessPoint ?: return
        advancedViewModel.accessPoint = accessPoint
        advancedViewModel.notifyPropertyChanged(BR.missingComponentPictures)
    }

    /**
     * Lets the view model drive the same progress dialog the fragment uses.
     */
    override fun showHideLoader(viewModel: AccessPointComponentsAndDetailsViewModel, isShow: Boolean) {
        if (isShow) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    // endregion REPLACE COMPONENT

    // ----------------------------------
    // region HELPERS
    // ----------------------------------
    private fun isAddComponentFragmentOpen(): Boolean {
        // Either tag counts as open, so an open board replacement dialog also blocks the
        // add-component sheet.
        val addComponentFragment = childFragmentManager.findFragmentByTag(ADD_COMPONENT_TAG)
        if (addComponentFragment != null) {
            return true
        }
        val replaceComponentFragment = childFragmentManager.findFragmentByTag(REPLACE_COMPONENT_TAG)
        if (replaceComponentFragment != null) {
            return true
        }
        return false
    }

    private fun isEnduserInstallation(): Boolean {
        if (!AvailableFeaturesChecker.isEndUserMode()) {
            return false
        }
        // True only in end-user mode for an access point not yet installed; a null view model
        // counts as not installed.
        if (componentsAndDetailsViewModel?.isInstalled == true) {
            return false
        }
        return true
    }
    // endregion HELPERS
}
