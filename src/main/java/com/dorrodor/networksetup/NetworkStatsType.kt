package com.dorrodor.networksetup

/**
 * Which connection history a list shows.
 */
enum class NetworkStatsType {
    INTERNET,
    CLOUD
}
