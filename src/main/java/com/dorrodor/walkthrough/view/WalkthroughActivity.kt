/*
 * Shows the tour pages one at a time, from a fixed list of title and text string pairs, with texts
 * looked up through JWLocalizer. The current page index survives recreation through the saved
 * state bundle. On the last page, the next button becomes a done button.
 */
package com.dorrodor.walkthrough.view

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.utils.Settings

/**
 * The tour shown on the first launch and from the settings: a few pages on what the app does.
 * Skipping it or reaching its end marks it as seen.
 */
class WalkthroughActivity : AppCompatActivity() {

    private val pages = listOf(
        R.string.walkthrough_title_open to R.string.walkthrough_text_open,
        R.string.walkthrough_title_manage to R.string.walkthrough_text_manage,
        R.string.walkthrough_title_share to R.string.walkthrough_text_share
    )
    private var page = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.walkthrough_activity)
        // A recreated activity resumes on the page it showed. A fresh launch starts at 0.
        page = savedInstanceState?.getInt(KEY_PAGE) ?: 0
        findViewById<Button>(R.id.button_skip)!!.setOnClickListener { close() }
        findViewById<Button>(R.id.button_next)!!.setOnClickListener {
            // On the last page (index 2 of 3), next closes the tour instead of advancing, so
            // showPage never gets an index past lastIndex.
            if (page == pages.lastIndex) close() else showPage(page + 1)
        }
        showPage(page)
    }

    private fun showPage(index: Int) {
        page = index
        findViewById<TextView>(R.id.text_view_title)!!.text = JWLocalizer.get(pages[index].first, this)
        findViewById<TextView>(R.id.text_view_description)!!.text = JWLocalizer.get(pages[index].second, this)
        findViewById<Button>(R.id.button_next)!!.text =
            JWLocalizer.get(if (index == pages.lastIndex) R.string.walkthrough_done else R.string.walkthrough_next, this)
    }

    private fun close() {
        // The flag is written before finish, whether the tour was skipped or completed.
        Settings.get(this).setWalkTroughSaw(true)
        finish()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(KEY_PAGE, page)
    }

    companion object {
        private const val KEY_PAGE = "page"
    }
}
