package com.dorrodor.timeband.viewmodel

import android.view.View
import com.brivemex.sdk.api.JWServicesFactory
import com.dorrodor.R
import com.dorrodor.installer.automationsystems.listmodel.common.listview.ModelListViewModel
import com.dorrodor.timeband.mappers.toBusiness
import com.dorrodor.timeband.model.TimerProfileArchive
import com.dorrodor.utils.AvailableFeaturesChecker
import com.dorrodor.utils.handleCall

/**
 * ViewModel for the list of TimerProfiles with history.
 *
 * @param listener Listener which handles events triggered by actions of the user.
 */
class TimerProfilesArchiveViewModel(
    listener: ((List<TimerProfileArchive>) -> Unit)? = null
) : ModelListViewModel<TimerProfileArchive>(listener) {
    private val timebandService = JWServicesFactory.AccessAutomation.timebandService

    override var noItemsImage: Int = R.drawable.ic_mn_timer_archive
    override var noItemsTitle: Int  = R.string.common_label_TIMEBAND_noItems_title
    override var noItemsDetails: Int = R.string.common_label_TIMEBAND_noItems_details
    override val deleteItemMessage: Int = R.string.common_label_TIMEBAND_delete_warning
    override var headerLayout: Int = R.layout.timer_archive_header
    /**
     * Evaluated once per instance; a later change of installer mode doesn't update it.
     */
    override var fabButtonVisibility: Int = if (AvailableFeaturesChecker.isInstallerMode()) View.GONE else View.VISIBLE

    override fun loadPage(
        page: Int,
        completion: (List<TimerProfileArchive>) -> Unit
    ) {
        // Requests pages of 16 archives, filtered by the current searchQuery.
        handleCall(
            timebandService.getTimerArchives(
                page,
                PAGE_SIZE,
                searchQuery
            ),
            { response ->
                this.loadingPageIndex = null
                completion(response.page.items.map { it.toBusiness() }.toList())
            },
            {
                this.loadingPageIndex = null
                // A failed request is reported as an empty page, not as an error.
                completion(emptyList())
            },
            connectionListener
        )
    }

    /**
     * Deletes the given timer profile archive.
     *
     * @param item Timer profile archive.
     * @param completion Function that will be executed after the deletion, contains boolean value
     * representing if operation was successful and optional error that occurred during deletion.
     */
    override fun deleteItem(item: TimerProfileArchive, completion: (Boolean, Throwable?) -> Unit) {
        val id = item.id
        // Without an id the archive can't be deleted remotely, so this fails at once with a bare
        // Throwable and sends no request.
        if (id == null) {
            completion(false, Throwable())
            return
        }

        handleCall(
            timebandService.deleteTimerArchive(id),
            { completion(true, null) },
            { completion(false, it) }
        )
    }

    /**
     * All fields start null or empty; the null id means deleteItem rejects it without a request.
     */
    override fun createNew(): TimerProfileArchive = TimerProfileArchive(null,null,null, emptyList(), emptyList(), null)
}
