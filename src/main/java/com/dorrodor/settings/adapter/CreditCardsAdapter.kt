/*
 * Shows the user's credit cards in a RecyclerView of two-line rows. set replaces the whole list
 * and redraws every row, and each bound row reports its card to the onClick callback.
 */
package com.dorrodor.settings.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrodor.business.model.CreditCard

/**
 * The user's credit cards: brand, last digits, name and expiry; a tap reports the card.
 */
class CreditCardsAdapter(private val onClick: (CreditCard) -> Unit) : RecyclerView.Adapter<SimpleRowViewHolder>() {

    var creditCards: List<CreditCard> = emptyList()
        private set

    fun set(items: List<CreditCard>) {
        creditCards = items
        notifyDataSetChanged()
    }

    fun getItem(position: Int): CreditCard = creditCards[position]

    override fun getItemCount(): Int = creditCards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SimpleRowViewHolder(parent)

    override fun onBindViewHolder(holder: SimpleRowViewHolder, position: Int) {
        val card = creditCards[position]
        val context = holder.itemView.context
        // Joins the card's title and name with a space and then trims, so a blank title or name
        // leaves no stray space.
        holder.title.text = "${card.title()} ${card.getName(context)}".trim()
        holder.detail.text = card.getExpiresIn(context)
        holder.itemView.setOnClickListener { onClick(card) }
    }
}
