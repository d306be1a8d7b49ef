/*
 * Lists smart-home services in a RecyclerView, one row per pair of session count and service. The
 * row title comes from the service's provider and the detail shows the count. A tap chooses
 * between the two callbacks by that count.
 */
package com.dorrodor.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.business.model.homeassistant.HomeAssistant
import com.dorrodor.business.model.homeassistant.Provider

/**
 * One row per smart-home service with the number of its sessions. A tap opens the sessions, or,
 * for a service without any, its set-up.
 */
class HomeAssistantAdapter(
    private val openSessions: (Provider) -> Unit,
    private val openSettings: (Provider) -> Unit
) : RecyclerView.Adapter<SimpleRowViewHolder>() {

    private var items: Array<Pair<Int, HomeAssistant>> = emptyArray()

    /**
     * The RecyclerView is not notified here, so new items show only once the caller refreshes the
     * list.
     */
    fun setItemsFlat(items: Array<Pair<Int, HomeAssistant>>) {
        this.items = items
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleRowViewHolder(parent)

    override fun onBindViewHolder(holder: SimpleRowViewHolder, position: Int) {
        val (count, homeAssistant) = items[position]
        // Without a provider there is no title and no tap target, so the row is left unbound.
        val provider = homeAssistant.provider ?: return
        val context = holder.itemView.context
        holder.title.text = JWLocalizer.get(
            when (provider) {
                Provider.GOOGLE_HOME_ASSISTANT -> R.string.account_thirdPartyManagement_googleHomeAssistant
                Provider.ALEXA_HOME_ASSISTANT -> R.string.account_thirdPartyManagement_alexaHomeAssistant
                Provider.GOOGLE_ACTIONS -> R.string.account_thirdPartyManagement_googleActions
            }, context
        )
        holder.detail.text = count.toString()
        // For example, a count of 3 opens that provider's sessions, while 0 opens its set-up.
        holder.itemView.setOnClickListener { if (count > 0) openSessions(provider) else openSettings(provider) }
    }
}
