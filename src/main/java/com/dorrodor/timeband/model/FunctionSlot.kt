/*
 * Links a slot number to an optional function and its validity flag.
 */
package com.dorrodor.timeband.model

import java.io.Serializable

data class FunctionSlot(val slot: Int, val function: Function?, val isFunctionValid: Boolean) : Serializable
