/*
 * Pairs an optional command group and nesting level with a mutable list of its commands.
 */
package com.dorrodor.business.model.accesspoint

data class AccessPointCommandGroupWithCommands(
    val group: AccessPointCommandGroup? = null,
    val level: Int = 0
) {

    val commands = mutableListOf<AccessPointCommand>()

    // Gestiamo i comandi realmente "normali"
    val notSpecialCommands: List<AccessPointCommand>
        get() {
            // Recomputed on every read, so it reflects later changes to commands.
            return commands.filter { !it.special }
        }
}
