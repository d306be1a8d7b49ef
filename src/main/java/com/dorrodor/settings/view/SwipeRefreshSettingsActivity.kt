/*
 * Base for settings screens laid out in settings_swipe_refresh_activity. Subclasses use the three
 * methods to enable pulling, register the reload callback and stop the spinner, and all of them
 * act on the same SwipeRefreshLayout.
 */
package com.dorrodor.settings.view

import android.os.Bundle
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrodor.R
import com.dorrodor.common.view.SCActivity

/**
 * Hosts a settings list that can be pulled to reload it.
 */
abstract class SwipeRefreshSettingsActivity : SCActivity() {

    /**
     * Looked up on each access and force-unwrapped, so the methods work only after onCreate has
     * set the content view.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipe_refresh_layout)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_swipe_refresh_activity)
        setupToolbar()
    }

    override fun hasParentActivity(): Boolean = true

    fun enableSwipeRefresh(enable: Boolean) {
        swipeRefreshLayout.isEnabled = enable
    }

    fun setOnRefreshListener(listener: () -> Unit) {
        swipeRefreshLayout.setOnRefreshListener { listener() }
    }

    fun setSwipeRefreshing(refreshing: Boolean) {
        swipeRefreshLayout.isRefreshing = refreshing
    }
}
