/*
 * Turns cached database command rows into business command objects and passes the mapped list to
 * the completion callback.
 */
package com.dorrodor.business

import com.dorrodor.business.mappers.toAccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.database.model.DBAccessPointCommand

import io.realm.RealmResults

internal class LoadCommandsFromCacheCallback(private val completion: (commands: List<AccessPointCommand>) -> Unit) : Function1<RealmResults<DBAccessPointCommand>?, Unit> {
    override fun invoke(results: RealmResults<DBAccessPointCommand>?) {
        // A null result set is treated as an empty list, so completion is still called, with an
        // empty list.
        val commands = results?.toList() ?: emptyList()
        completion(commands.map { it.toAccessPointCommand() })
    }
}
