/*
 * One page of notifications, with new and not-viewed counts and totals.
 */
package com.dorrodor.business.model.messages

data class Messages(
    val index: Int,
    val newNotificationCount: Int,
    val notViewedCount: Int,
    val notifications: List<Message>,
    val size: Int,
    val total: Int
)
