package com.dorrodor.installer.commands.viewmodel

import androidx.databinding.BaseObservable

/**
 * What the monitor panel of the commands screen shows of either monitoring version, and how both
 * turn a raw value into its shown form (sign, then power of ten).
 */
abstract class AccessPointMonitorViewModelInterface : BaseObservable() {
    abstract val functionLogic: String?
    abstract val isFunctionLogicVisible: Boolean
    abstract val isMonitorAvailable: Boolean
    abstract val isMonitorEnabled: Boolean

    abstract fun applyNegative(value: Int, useNegative: Boolean?): Int

    abstract fun applyExp(value: Double, exp: Int?): Double

    fun applyNegativeAndExp(value: Int, useNegative: Boolean?, exp: Int?): Double =
        applyExp(applyNegative(value, useNegative).toDouble(), exp)
}
