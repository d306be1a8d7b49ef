/*
 * Loads the documents or the installation attachments of one access point and downloads the PDF
 * bytes of a chosen item. updateItems picks one of two service calls by isForAttachment and hands
 * the result to loadItems, with an empty list on any failure. downloadPdf reads an attachment's
 * own URL on a background task, or asks the documents service for a URL and then fetches that
 * file. Both paths store the bytes in tempByteArray before calling the listener, so callers should
 * read that field only after a true result.
 */
package com.dorrodor.document.view.list

import android.os.AsyncTask
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.brivemex.sdk.api.services.accessautomation.response.document.InstallationDocumentDTO
import com.dorrodor.R
import com.dorrodor.business.mappers.toBusiness
import com.dorrodor.document.view.folders_list.FolderGroup
import com.dorrodor.installer.automationsystems.listview.common.list.ListViewModel
import com.dorrodor.utils.SCUtils
import com.dorrodor.utils.handleCall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.URL

class DocumentsViewModel(
    private val scId: String? = null,
    val isForAttachment: Boolean,
    listener: ((List<CommonDocumentDTO>) -> Unit)?
) : ListViewModel<CommonDocumentDTO>(listener) {

    /**
     * Chosen once, when the view model is built, so a later change in network state does not
     * change it; offline, the offline message wins whatever isForAttachment is.
     */
    override var noItemsMessage =
        if (SCUtils.isNetworkAvailable()) {

            if (isForAttachment)
                R.string.attachment_noAttachmentsFound
            else
                R.string.documents_noDocumentsFound
        } else {
            R.string.documents_noDocumentsFound_mobileOffline
        }


    private val rootFolder = FolderGroup(isRoot = true)
    /**
     * Shared by both download paths; each download replaces the previous bytes.
     */
    var tempByteArray = byteArrayOf()

    override fun updateItems() {

        if (isForAttachment) {
            // A null scId is sent as an empty string; attachment items go to the list without
            // mapping.
            handleCall(
                JWServicesFactory.AccessAutomation.accessPointService.getAccessPointInstallationDocuments(
                    scId ?: "",
                    1, 100
                ),
                {
                    loadItems(it.page.items.toList())
                },
                {
                    loadItems(listOf())
                }
            )
        } else {

            handleCall(
                JWServicesFactory.AccessAutomation.accessPointService.getAccessPointsDocuments(
                    scId ?: "", 1, 100
                ),
                {

                    // Every entry must be non-null, and each is mapped against the same
                    // rootFolder.
                    loadItems(
                        it.page.items.map { dto -> dto!!.toBusiness(rootFolder) }.toList()
                    )
                },
                {
                    loadItems(listOf())
                }
            )
        }
    }

    fun downloadPdf(item: CommonDocumentDTO, listener: (Boolean) -> Unit) {

        if (isForAttachment) {
            // Items in attachment mode must be InstallationDocumentDTO or this cast throws; a null
            // url becomes "", which URL rejects, so the task yields no bytes and the listener gets
            // false.
            val installationDocument: InstallationDocumentDTO = item as InstallationDocumentDTO

            downloadPdfFromUrl(installationDocument.url ?: "") {
                listener(it)
            }
        } else {
            handleCall(
                JWServicesFactory.AccessAutomation.documentsService.getDocumentUrl(item.id),
                {
                    // The second request uses the URL from the first response; a failure at either
                    // step ends in listener(false).
                    JWServicesFactory.AccessAutomation.documentsService.downloadDocumentFile(it.item?.url)
                        .enqueue(object :
                            Callback<ResponseBody> {
                            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                                listener(false)
                            }

                            override fun onResponse(
                                call: Call<ResponseBody>,
                                response: Response<ResponseBody>
                            ) {

                                // Reads the whole body into memory, and use closes the stream; a
                                // missing body gives false.
                                response.body()?.byteStream()?.use { it.readBytes() }.let {
                                    if (it != null) {
                                        tempByteArray = it
                                        listener(true)
                                    } else
                                        listener(false)
                                }
                            }
                        })
                }, {
                    listener(false)
                }
            )
        }


    }

    fun downloadPdfFromUrl(url: String, listener: (Boolean) -> Unit) {
        RetrievePDFTask {
            tempByteArray = it
            // An empty result, as from a failed read, reports false but still clears any earlier
            // bytes.
            listener(tempByteArray.isNotEmpty())

        }.execute(url)

    }

    // Reads the bytes at the given URL; an empty array signals a failed download.
    private class RetrievePDFTask(private val listener: (ByteArray) -> Unit) :
        AsyncTask<String, Void, Void>() {

        private var bytes = byteArrayOf()

        override fun doInBackground(vararg data: String?): Void? {

            val byteArray: ByteArray = try {
                // Only the first argument is read; any exception while opening or reading gives an
                // empty array.
                val url = URL(data[0])
                url.readBytes()
            } catch (e: Exception) {
                byteArrayOf()
            }


            // Kept for onPostExecute, so the listener runs on the main thread.
            bytes = byteArray

            return null
        }

        override fun onPostExecute(result: Void?) {
            listener(bytes)
        }
    }
}
