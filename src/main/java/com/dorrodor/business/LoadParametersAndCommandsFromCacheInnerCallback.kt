/*
 * Second stage of the combined cache load: it gets the loaded commands and calls completion with
 * them and the parameters captured earlier.
 */
package com.dorrodor.business

import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointParameter

internal class LoadParametersAndCommandsFromCacheInnerCallback(private val completion: (parameters: List<AccessPointParameter>, commands: List<AccessPointCommand>) -> Unit,
                                                               private val parameters: List<AccessPointParameter>): Function1<List<AccessPointCommand>, Unit>{
    override fun invoke(commands: List<AccessPointCommand>) {
        // Parameters come first in the arguments and commands second.
        completion(parameters, commands)
    }
}
