/*
 * Holds one whitelisted mobile entry with its owner's names and its permissions. It reuses
 * WhitelistedUser.Permission, and equality compares every field.
 */
package com.dorrodor.business.model.accesspoint

data class WhitelistedUuidm(
        val id: String,
        val userId: String?,
        val firstName: String,
        val lastName: String,
        val uuidm: String,
        val mobileName: String,
        val permissions: List<WhitelistedUser.Permission>) {
        fun isEndUserManager(): Boolean {
                return permissions.contains(WhitelistedUser.Permission.END_USER_MANAGER)
        }
}
