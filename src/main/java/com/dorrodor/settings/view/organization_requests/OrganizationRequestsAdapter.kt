/*
 * Shows organization requests as a table: a header row at position 0, then one row per request
 * taken from the view model, for either outgoing or incoming requests. Each row is an Item
 * exposing texts, a color and button visibility that the layout's data binding reads. HeaderItem
 * overrides these with localized column titles. The view holder applies header or row styling
 * before handing the item to the binding, and a tap on a request's action button is forwarded to
 * the Listener.
 */
package com.dorrodor.settings.view.organization_requests

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.brivemex.common.utils.JWLocalizer
import com.brivemex.common.whitelabel.model.style.WLFonts
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationRequest
import com.brivemex.sdk.api.services.accessautomation.response.organization.OrganizationRequestStatus
import com.dorrodor.R
import com.dorrodor.business.mappers.getLocalizedDateTime
import com.dorrodor.business.mappers.toDateTime
import com.dorrodor.databinding.OrganizationRequestViewBinding
import com.dorrodor.settings.viewmodel.organization_requests.OrganizationsRequestsViewModel
import com.dorrodor.utils.SCUtils

import java.util.Locale

class OrganizationRequestsAdapter(
    viewModel: OrganizationsRequestsViewModel,
    listener: Listener,
    isOutcoming: Boolean
) : RecyclerView.Adapter<OrganizationRequestsAdapter.OrganizationRequestViewHolder>() {

    /**
     * Holds requests only, without the header, so the list index is the adapter position minus
     * one.
     */
    private var items: List<Item> = emptyList()
    /**
     * Assigned by setNewItems, which init calls, so it is set before any row is bound.
     */
    private lateinit var header: Item

    init {
        setNewItems(viewModel, listener, isOutcoming)
    }

    /**
     * Returns the pending requests themselves, not a flag. The header is never among them because
     * it is kept apart from items.
     */
    fun hasPendingRequest(): List<Item> =
        items.filter { it.isPendingStatus }

    fun setNewItems(viewModel: OrganizationsRequestsViewModel, listener: Listener, isOutcoming: Boolean) {
        header = HeaderItem(isOutcoming)
        // Each call rebuilds the whole list and redraws every row, replacing the listener and
        // direction given before.
        items = viewModel.getRequests(isOutcoming).map { request -> Item(request, listener, isOutcoming)}
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        OrganizationRequestViewHolder(parent)

    /**
     * The extra slot is the header, so an empty request list still yields a count of 1 and shows
     * only the header.
     */
    override fun getItemCount() =
        items.size + 1
    
    /**
     * Position 3, for example, binds items[2].
     */
    override fun onBindViewHolder(holder: OrganizationRequestViewHolder, position: Int) =
        if (position == 0) holder.bind(header)
        else holder.bind(items[position - 1])


    open inner class Item(request: OrganizationRequest?, var listener: Listener?, val isOutcoming: Boolean) {

        private val name = request?.organization?.name
        private val date = request?.requestDate?.toDateTime()
        private val status = request?.status
        private val note = request?.installer?.note.orEmpty()
        private val adminNote = request?.adminNote.orEmpty()

        open val isHeader = false

        // For the header the request is null, so a tap does nothing.
        var onButtonTap = View.OnClickListener {
            request?.also { data ->
                this@Item.listener?.didTapOnActionButton(data)
            }
        }

        open fun getFormattedDate(context: Context): String? =
            date?.getLocalizedDateTime(context)

        val isPendingStatus
            get() = status == OrganizationRequestStatus.PENDING

        open fun getOrganizationName(context: Context): String? =
            name

        fun getStatus(context: Context): String? =
            JWLocalizer.get(getStatusLabelResId(), context)

        open fun getButtonActions(context: Context): String? =
            JWLocalizer.get(R.string.common_label_RESEND_MAIL, context).uppercase(Locale.ROOT)

        @ColorInt
        open fun getButtonActionsTextColor(context: Context): Int =
            ContextCompat.getColor(context, R.color.scPrimary)

        // The action button shows only on incoming requests whose status is pending.
        open val isButtonActionsVisible: Boolean
            get() = !isOutcoming && status == OrganizationRequestStatus.PENDING

        open fun getNote(context: Context): String? =
            note.trim()

        open fun getAdminNote(context: Context): String? =
            adminNote.trim()

        // A null status falls back to the pending label. Such a row still counts as not pending
        // for isPendingStatus and hides its button, because those checks compare against PENDING
        // directly.
        @StringRes
        internal open fun getStatusLabelResId() =
            when (status ?: OrganizationRequestStatus.PENDING) {
                OrganizationRequestStatus.APPROVED -> R.string.common_label_approved
                OrganizationRequestStatus.PENDING -> R.string.common_label_pending
                OrganizationRequestStatus.DECLINED_BY_USER -> R.string.common_label_declined_by_user
                OrganizationRequestStatus.DECLINED_BY_ADMIN -> R.string.common_label_declined_by_admin
            }
    }

    /**
     * Passes no request and no listener, so the inherited data fields are empty and every getter
     * the row shows is overridden with a column title.
     */
    inner class HeaderItem(isOutcoming: Boolean): Item(null, null, isOutcoming) {

        override val isHeader = true

        override fun getOrganizationName(context: Context): String? =
            JWLocalizer.get(R.string.common_label_ORGANIZATION, context)

        override fun getFormattedDate(context: Context): String? =
            JWLocalizer.get(R.string.common_label_DATE, context)

        override fun getButtonActions(context: Context): String? =
            JWLocalizer.get(R.string.common_label_ACTIONS, context)

        @ColorInt
        override fun getButtonActionsTextColor(context: Context): Int =
            ContextCompat.getColor(context, R.color.scDark)

        /**
         * The actions column title shows for every incoming list, whatever the requests' statuses.
         */
        override val isButtonActionsVisible: Boolean
            get() = !isOutcoming

        override fun getNote(context: Context): String? =
            JWLocalizer.get(R.string.common_label_REQUEST_DESCRIPTION, context)

        override fun getAdminNote(context: Context): String? =
            JWLocalizer.get(R.string.common_label_REQUEST_RESPONSE, context)

        @StringRes
        override fun getStatusLabelResId(): Int =
            R.string.common_label_STATUS
    }

    interface Listener {
        fun didTapOnActionButton(request: OrganizationRequest)
    }

    inner class OrganizationRequestViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.organization_request_view, parent, false)
    ) {
        /**
         * There is a single view type, so this one layout serves both the header and the request
         * rows.
         */
        private val binding = OrganizationRequestViewBinding.bind(itemView)

        fun bind(item: Item) = binding.run {
            // Both branches set the background, typeface and size, because a recycled holder may
            // switch between header and row.
            if (item.isHeader) {
                root.setBackgroundResource(R.color.scGreyLightest)
                val typeface = WLFonts.Type.bold.typeface
                val textSize = SCUtils.getDimensionInDp(itemView.context, R.dimen.scTextSize14)
                listOf(
                    labelOrganization, labelDate, labelStatus, labelRequestDescription, labelRequestResponse
                ).forEach {
                    it.typeface = typeface
                    it.textSize = textSize
                }
                buttonActions.typeface = typeface
                buttonActions.textSize = textSize
            } else {
                root.setBackgroundResource(R.color.scLight)
                val typeface = WLFonts.Type.regular.typeface
                val textSize = SCUtils.getDimensionInDp(itemView.context, R.dimen.scTextSize15)
                listOf(
                    labelOrganization, labelDate, labelStatus, labelRequestDescription, labelRequestResponse
                ).forEach {
                    it.typeface = typeface
                    it.textSize = textSize
                }
                // The action button stays bold even in regular rows.
                buttonActions.typeface = WLFonts.Type.bold.typeface
                buttonActions.textSize = textSize
            }
            // These binding variables are what the layout reads to fill its texts and visibility.
            this.item = item
            this.isOutcoming = item.isOutcoming
        }
    }
}
