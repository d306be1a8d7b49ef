/*
 * Opens the detail page of a site. instance turns the Site into JSON with the shared Gson and puts
 * it in an extra. onCreate parses it back and pushes the details fragment with its blue toolbar
 * hidden.
 */
package com.dorrodor.installer.automationsystems.listview.sites.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.installer.Site
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.SCBundleUtils

/**
 * A site's details: information, pictures and access points.
 */
class SiteDetailsActivity : SCActivity() {

    companion object {
        /**
         * The extra key of the site's JSON, which the sender and onCreate must both use.
         */
        private const val SITE = "Site"

        fun instance(context: Context, site: Site) {
            context.startActivity(Intent(context, SiteDetailsActivity::class.java).putExtra(SITE, SCBundleUtils.gson.toJson(site)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        // Runs only on first creation; after recreation the restored fragment is kept.
        if (savedInstanceState == null) {
            val site = SCBundleUtils.gson.fromJson(intent.getStringExtra(SITE), Site::class.java)
            pushFragment(SiteDetailsFragment.instance(site, isBlueToolbarVisible = false), R.id.frame_container)
        }
    }
}
