package com.dorrodor.settings.adapter.sessions

/**
 * The "end all other sessions" row of the sessions list.
 */
interface SessionsAdapterListener {
    fun onDeleteAll(adapter: SessionsAdapter)
}
