/*
 * Holds a span of time from a start to an end date-time.
 */
package com.dorrodor.timeband.model

import java.io.Serializable
import org.joda.time.DateTime

data class Interval(val startDate: DateTime, val endDate: DateTime) : Serializable
