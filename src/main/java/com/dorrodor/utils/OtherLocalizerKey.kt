/*
 * Holds constant localization lookup keys grouped under Signup and UserDetail, where each value is
 * a key to resolve, not display text.
 */
package com.dorrodor.utils

object OtherLocalizerKey {

    object Signup {
        const val installerAppNotAllowedMessage = "common.label.error.installer-app-not-allowed-for-this-country-config"
    }

    object UserDetail {
        const val demoteInstallerMessage = "user-permissions.DEMOTE_INSTALLER"
        const val demoteInstallerButton = "user-permissions.DEMOTE_INSTALLER_PROCEED"
        const val promoteToOwnerMessage = "user-permissions.USE_AS_OWNER_MESSAGE"
        const val promoteToOwnerButton = "user-permissions.USE_AS_OWNER"
        const val promoteToOwnerAlertMessage = "common.user-permissions.USE_AS_OWNER_CONFIRM_MESSAGE"
        /**
         * This is the single-access-point key above with a suffix appended, for the case with
         * several access points.
         */
        const val promoteToOwnerAlertMessageMultipleAccessPoints = "common.user-permissions.USE_AS_OWNER_CONFIRM_MESSAGE.multipleAccessPoints"
    }
}
