package com.dorrodor.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckedTextView
import java.util.Locale

/**
 * The languages the cloud offers (their codes, such as "en-GB"), each shown in its own language,
 * filtered by what is typed in the search box; the selected one is checked.
 */
class LanguagesAdapter : BaseAdapter() {

    private var codes: List<String> = emptyList()
    private var shown: List<String> = emptyList()
    private var filter: String = ""
    var selectedCode: String? = null

    fun setCodes(codes: List<String>) {
        this.codes = codes
        filter(filter)
    }

    fun filter(text: String) {
        filter = text
        shown = codes.filter { name(it).contains(text, ignoreCase = true) }
        notifyDataSetChanged()
    }

    fun name(code: String): String {
        val locale = Locale.forLanguageTag(code)
        return locale.getDisplayName(locale).replaceFirstChar { it.titlecase(locale) }
    }

    override fun getCount(): Int = shown.size

    override fun getItem(position: Int): String = shown[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view = (convertView ?: LayoutInflater.from(parent?.context)
            .inflate(android.R.layout.simple_list_item_single_choice, parent, false)) as CheckedTextView
        val code = shown[position]
        view.text = name(code)
        view.isChecked = code == selectedCode
        return view
    }
}
