/*
 * Holds a command's position index with an identifier that may be null.
 */
package com.dorrodor.radiotransmitters.model

import com.dorrodor.business.model.SCGenericModel

data class RTXCommand(val idx: Int, val id: String?) : SCGenericModel()
