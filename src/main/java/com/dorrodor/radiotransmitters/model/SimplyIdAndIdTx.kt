/*
 * Pairs two required string identifiers, simplyId and idTx, as one serializable value.
 */
package com.dorrodor.radiotransmitters.model

import java.io.Serializable

data class SimplyIdAndIdTx(val simplyId: String, val idTx: String) : Serializable
