/*
 * Backs the settings hub's adapter view with a fixed list of setting cards. Each card shows its
 * icon and localized title, and a tap passes the tapped view and the card's type to CardCallback.
 */
package com.dorrodor.settings.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.databinding.SettingItemCardBinding
import com.dorrodor.settings.model.SettingCardModel
import com.dorrodor.settings.model.SettingCardType

/**
 * The cards of the settings hub: icon and title; a tap reports the card's type.
 */
class SettingsSplitViewAdapter(
    private val context: Context,
    private val cards: List<SettingCardModel>,
    private val listener: CardCallback
) : BaseAdapter() {

    interface CardCallback {
        fun onclick(view: View, type: SettingCardType)
    }

    override fun getCount(): Int = cards.size

    override fun getItem(position: Int): SettingCardModel = cards[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val card = cards[position]
        // convertView is ignored, so every call inflates a new card, and no view or click listener
        // is carried over from an earlier row.
        val binding = SettingItemCardBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.imageViewIcon.setImageResource(card.icon)
        binding.textViewTitle.text = JWLocalizer.get(card.title, context)
        binding.root.setOnClickListener { listener.onclick(it, card.type) }
        return binding.root
    }
}
