package com.dorrodor.installer.accesspointdetails.common

/**
 * How far a send of several items has gone: the item being sent (currentIndex) out of maxIndex.
 */
data class SendProgressUpdate(val currentIndex: Int, val maxIndex: Int)
