package com.dorrodor.timeband.edit_timeband.viewmodel

/**
 * One section of a timer profile being edited (name, time bands, special days, functions), or the
 * whole profile made of them.
 */
interface TimerProfileBaseViewModel {
    val isEditable: Boolean

    fun isValidForArchive(): Boolean

    fun clearData()

    fun isEdited(): Boolean

    fun isEmpty(): Boolean
}
