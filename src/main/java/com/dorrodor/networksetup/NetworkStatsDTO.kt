package com.dorrodor.networksetup

/**
 * One line of the internet or cloud connection history: "code - label".
 */
data class NetworkStatsDTO(val statsString: String?)
