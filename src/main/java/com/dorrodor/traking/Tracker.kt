package com.dorrodor.traking

import com.brivemex.common.tracking.JWTracker
import com.brivemex.common.tracking.model.Trace

/**
 * Traces the app's actions through the SDK's tracker. Passing the trace of an earlier action
 * (a page opened) to a later one (the page closed) records the time between them.
 */
object Tracker {

    @JvmStatic
    @JvmOverloads
    fun track(action: TrackerAction, details: Map<Trace.DetailsKey, Any>? = null, oldTrace: Trace? = null): Trace? =
        JWTracker.track(action.name, details, oldTrace)
}
