/*
 * Shows one organization's details screen. startActivity puts the organization into the intent as
 * a serializable extra, and onCreate reads it back and pushes the details fragment into the frame
 * container.
 */
package com.dorrodor.organization.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.installer.Organization
import com.dorrodor.menu.view.SCMenuLeftActivity

/**
 * The organization of the user's current role (from the left menu) or the one given: its details,
 * installers and pending requests.
 */
class OrganizationDetailsActivity : SCMenuLeftActivity() {

    companion object {
        private const val ORGANIZATION = "organization"

        fun startActivity(context: Context?, organization: Organization) {
            context?.startActivity(Intent(context, OrganizationDetailsActivity::class.java).putExtra(ORGANIZATION, organization))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is pushed only on a first creation, because on recreation the fragment
        // manager restores the one already added from the saved state.
        if (savedInstanceState == null) {
            // A missing extra, or one of another type, falls back to an empty Organization().
            val organization = intent.getSerializableExtra(ORGANIZATION) as? Organization ?: Organization()
            pushFragment(OrganizationDetailsFragment.instance(organization), R.id.frame_container)
        }
    }

    /**
     * Overrides the base check with a constant true, so this screen reports the check as passed.
     */
    override fun checkLocationBLEPermissions(): Boolean = true
}
