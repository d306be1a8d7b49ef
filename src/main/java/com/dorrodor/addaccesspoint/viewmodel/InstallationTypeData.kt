/*
 * Immutable holder of four strings, with equality and copy generated by the data class.
 */
package com.dorrodor.addaccesspoint.viewmodel

data class Data(
    val category: String,
    val boardType: String,
    val configuration: String,
    val firmware: String,
)
