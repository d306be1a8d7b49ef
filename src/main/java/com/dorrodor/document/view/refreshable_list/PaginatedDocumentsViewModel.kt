/*
 * Backs a document list whose page loads are passed to a folder-opening callback, and downloads a
 * document's file in two network steps. It first asks for a URL for the document id, then fetches
 * the file bytes from that URL. On success the bytes are stored in tempByteArray before the
 * listener gets true, so callers read the bytes from there.
 */
package com.dorrodor.document.view.refreshable_list

import android.view.View
import com.brivemex.sdk.api.JWServicesFactory
import com.brivemex.sdk.api.services.accessautomation.response.document.CommonDocumentDTO
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listview.common.list.PaginatedListViewModel
import com.dorrodor.utils.handleCall
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaginatedDocumentsViewModel(listener: (List<CommonDocumentDTO>) -> Unit,
                                  private val openFolderListener: ((Int) -> Unit)? = null
) : PaginatedListViewModel<CommonDocumentDTO>(null, listener, null) {

    override var noItemsTitle: Int = R.string.documents_noDocumentsFound

    /**
     * The floating button and the empty-list description stay hidden for this list.
     */
    init {
        fabButtonVisibility = View.GONE
        descriptionNoItemsVisiblity = View.GONE
        forceHideFabButton = true
    }

    /**
     * Page requests go to openFolderListener; when it is null, asking for a page loads nothing
     * here.
     */
    override fun updateItems(page: Int) {
        openFolderListener?.invoke(page)
    }

    /**
     * Replaced on each successful download and left unchanged on failure, so after a failed
     * download it still holds the bytes from an earlier one.
     */
    var tempByteArray = ByteArray(0)

    fun downloadPdf(item: CommonDocumentDTO, listener: (Boolean) -> Unit) {
        // The URL from the first response is passed to the file request; a failed first call
        // reports false through the last lambda.
        handleCall(JWServicesFactory.AccessAutomation.documentsService.getDocumentUrl(item.id), {
            JWServicesFactory.AccessAutomation.documentsService.downloadDocumentFile(it.item?.url).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    // use closes the stream after reading; a missing body gives null and so
                    // reports false.
                    var bytearray = response.body()?.byteStream()?.use { it.readBytes() }
                    if (bytearray != null) {
                        tempByteArray = bytearray;
                        listener(true);
                    } else {
                        listener(false);
                    }
                }
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    listener(false);
                }
            })
        }, { listener(false); })
    }

    override fun checkPageIndex() = false
}
