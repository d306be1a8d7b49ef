/*
 * Opens or saves a document item. The isForAttachment flag decides the cast: true means the item
 * is an InstallationDocumentDTO, and false means it is a FolderGroup. openDetails pushes a PDF
 * viewer for PDF attachments and a folder screen for folders. It hands any other attachment to the
 * caller's download callback. manageDownload runs once the download finishes: it either writes the
 * bytes to a cache file and offers an "open with" chooser, or launches a save-as picker through
 * the launcher. On failure it shows an error.
 */
package com.dorrodor.utils

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.brivemex.sdk.api.common.MimeTypeUtils
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.R
import com.dorrodor.common.view.SCGenericFragment
import com.dorrodor.document.view.folders_list.FolderDocumentFragment
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.document.view.item.DocumentFragment
import java.io.File
import java.io.FileOutputStream

class CommonDocumentDTOUtils(
		val item: CommonDocumentDTO
) {
	companion object {
		const val REQUEST_SAVE_FILE = 12512
	}

	fun openDetails(fragment: SCGenericFragment, isForAttachment: Boolean, startDownloading: (CommonDocumentDTO, Boolean) -> Unit) {
		if (isForAttachment) {
			// A wrong flag makes this cast throw; an attachment without a url does nothing.
			val installationDocumentDTO = item as InstallationDocumentDTO
			val url = installationDocumentDTO.url ?: return

			val filename = installationDocumentDTO.name
			// Takes the text after the last dot, e.g. "plan.v2.pdf" gives "pdf". A name with no
			// dot gives the whole name. The check is case-sensitive, so "PDF" goes to the download
			// path.
			val extension = filename?.split(".")?.lastOrNull()
			if (extension == "pdf") {
				fragment.pushFragment(
						DocumentFragment.newInstance(
								url = url,
								pdfName = filename.orEmpty()
						),
						R.id.frame_container,
				)
			} else {
				startDownloading(installationDocumentDTO, true)
			}
		} else {
			val folderGroup = item as FolderGroup
			fragment.pushFragment(
					FolderDocumentFragment.getInstance(folderGroup),
					R.id.frame_container,
			)
		}
	}

	fun manageDownload(fragment: SCGenericFragment, resultLauncher: ActivityResultLauncher<Intent>, isForAttachment: Boolean, isSuccessful: Boolean, isShow: Boolean, getTempByteArray: () -> ByteArray?) {
		if (isSuccessful) {
			if (isShow) {
				val context = fragment.context ?: return

				val filename = (item as InstallationDocumentDTO).name.orEmpty()
				val extension = filename.split(".").lastOrNull().orEmpty()

				// The file name is only the prefix: Java appends random digits and ".tmp", so the
				// real extension is lost and the MIME type is set on the intent instead. A prefix
				// shorter than three characters throws IllegalArgumentException.
				val file = File.createTempFile(filename, null, fragment.activity?.cacheDir)
				// The authority is the package name, so a FileProvider declared with that
				// authority must expose the cache directory.
				val uri = FileProvider.getUriForFile(context, context.applicationContext.packageName, file)
				val fileOutputStream = FileOutputStream(file)
				// A null byte array produces an empty file.
				fileOutputStream.write(getTempByteArray() ?: ByteArray(0)) // Riempio il file vuoto
				fileOutputStream.flush()
				fileOutputStream.close()
				
				val intent = Intent(Intent.ACTION_VIEW)
				// An unknown extension gives an empty MIME type.
				intent.setDataAndType(uri, MimeTypeUtils.getMimeType(extension).orEmpty())
				// Without this grant the receiving app cannot read the content URI.
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
				val chooserIntent = Intent.createChooser(intent, fragment.getLocalized(R.string.generic_openWith))
				// Adding keeps any flags the chooser already had.
				chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				
				fragment.startActivity(chooserIntent)
			} else {
				val createFileIntent = Intent(Intent.ACTION_CREATE_DOCUMENT)
				createFileIntent.addCategory(Intent.CATEGORY_OPENABLE)
				val extension: String?
				if (isForAttachment) {
					val installationDocumentDTO = item as InstallationDocumentDTO
					createFileIntent.putExtra(Intent.EXTRA_TITLE, installationDocumentDTO.name)
					extension = installationDocumentDTO.name?.split(".")?.lastOrNull()
				} else {
					val folderGroup = item as FolderGroup
					createFileIntent.putExtra(Intent.EXTRA_TITLE, folderGroup.name)
					extension = folderGroup.name?.split(".")?.lastOrNull()
				}
				// The type may be null when the extension has no mapping.
				createFileIntent.type = MimeTypeUtils.getMimeType(extension)
				createFileIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)

				resultLauncher.launch(createFileIntent)
			}
		} else {
			fragment.showOkAlertDialog(R.string.pdfView_message_error, R.string.generic_error)
		}
		// Runs after both the success branch and the failure branch, but not after the early
		// return when the fragment has no context.
		fragment.hideProgressDialog()
	}
}
