package com.dorrodor.business

import com.dorrodor.business.mappers.toDBAccessPointCommand
import com.dorrodor.business.model.accesspoint.AccessPointCommand
import com.dorrodor.database.DataBase

/**
 * Converts the new commands to database rows and writes them asynchronously. Write failures go to
 * a handler that ignores them.
 */
internal class OnCommandsResponseAfterCleanup(
	private val newCommands: List<AccessPointCommand>
) : () -> Unit {
	override fun invoke() {
		// The DAO writes in one transaction and throws when it fails; that failure goes to the
		// handler that ignores it.
		try {
			DataBase.accessPointCommandDao.insertOrUpdateAsync(
				data = newCommands.map { it.toDBAccessPointCommand() }
			)
		} catch (e: Exception) {
			OnCommandsResponseWriteFailure()
		}
	}
}
