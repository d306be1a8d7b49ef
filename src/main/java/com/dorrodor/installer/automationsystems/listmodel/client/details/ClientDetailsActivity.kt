/*
 * Opens the detail page of a client. startActivity puts the Client into the extras as a
 * Serializable under the fragment's key. onCreate reads it back and pushes the detail fragment
 * with its blue toolbar hidden.
 */
package com.dorrodor.installer.automationsystems.listmodel.client.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import com.dorrodor.R
import com.dorrodor.business.model.installer.Client
import com.dorrodor.common.view.SCActivity

/**
 * A client's details: contacts and sites.
 */
class ClientDetailsActivity : SCActivity() {

    companion object {
        fun startActivity(context: Context?, client: Client) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, ClientDetailsActivity::class.java).putExtras(bundleOf(ClientDetailFragment.CLIENT to client)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.general_activity)
        // After recreation the fragment manager restores the pushed fragment, so the fragment is
        // pushed only on first creation.
        if (savedInstanceState == null) {
            val client = intent.getSerializableExtra(ClientDetailFragment.CLIENT) as Client
            pushFragment(ClientDetailFragment.instance(client, isBlueToolbarVisible = false), R.id.frame_container)
        }
    }
}
