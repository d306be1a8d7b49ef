/*
 * Holds two callbacks: one proceeding with BLE, one proceeding without.
 */
package com.dorrodor.business.usecase

data class CommonRequestBLE(val proceedBLE: () -> Unit, val proceedWithoutBLE: () -> Unit)
