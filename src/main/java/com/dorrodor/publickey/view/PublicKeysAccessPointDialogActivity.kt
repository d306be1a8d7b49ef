/*
 * Shows one key's access points in an activity of its own. startActivity turns the PublicKey into
 * a JSON string extra with SCBundleUtils' Gson. onCreate parses that string back and pushes the
 * dialog fragment into the frame container.
 */
package com.dorrodor.publickey.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.view.SCActivity
import com.dorrodor.utils.SCBundleUtils

/**
 * On a phone, the access points one mobile key opens.
 */
class PublicKeysAccessPointDialogActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) {
            // The key is rebuilt from JSON, so it is a new object equal in content to the
            // caller's. Pushing only on a first creation leaves restoring to the fragment manager.
            val publicKey = SCBundleUtils.gson.fromJson(intent.getStringExtra(EXTRA_PUBLIC_KEY), PublicKey::class.java)
            pushFragment(PublicKeyAccessPointDialog.getInstance(publicKey, null), R.id.frame_container)
        }
    }

    override fun hasParentActivity(): Boolean = true

    companion object {
        private const val EXTRA_PUBLIC_KEY = "PublicKey"

        fun startActivity(context: Context, publicKey: PublicKey) {
            context.startActivity(Intent(context, PublicKeysAccessPointDialogActivity::class.java)
                .putExtra(EXTRA_PUBLIC_KEY, SCBundleUtils.gson.toJson(publicKey)))
        }
    }
}
