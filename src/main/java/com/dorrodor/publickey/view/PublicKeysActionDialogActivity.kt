/*
 * Shows the actions on one key in an activity of its own. The key is handed over as Gson JSON, the
 * same way as for the access point list. startActivity launches with startActivityForResult, so
 * its context must be an Activity, and any other context fails the cast with a ClassCastException.
 */
package com.dorrodor.publickey.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.business.model.publickey.PublicKey
import com.dorrodor.common.view.SCActivity
import com.dorrodor.common.view.SCDialogFragment
import com.dorrodor.utils.SCBundleUtils

/**
 * On a phone, the actions on one mobile key: details, default, delete.
 */
class PublicKeysActionDialogActivity : SCActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.first_setup_activity)
        if (savedInstanceState == null) {
            // The key is parsed from the JSON extra into a new object. Pushing only on a first
            // creation leaves restoring to the fragment manager.
            val publicKey = SCBundleUtils.gson.fromJson(intent.getStringExtra(EXTRA_PUBLIC_KEY), PublicKey::class.java)
            // Once the key is deleted the dialog closes: back to the list, which the caller refreshes.
            pushFragment(PublicKeyActionDialog.getInstance(publicKey).apply {
                // Dismissing the dialog finishes this activity, so closing the dialog closes the
                // whole screen.
                listener = object : SCDialogFragment.Listener { override fun onDismissed() = finish() }
            }, R.id.frame_container)
        }
    }

    override fun hasParentActivity(): Boolean = true

    companion object {
        private const val EXTRA_PUBLIC_KEY = "PublicKey"
        /**
         * Public, so the caller can recognise this activity's result in onActivityResult.
         */
        const val REQUEST_CODE = 1301

        fun startActivity(context: Context, publicKey: PublicKey) {
            (context as Activity).startActivityForResult(Intent(context, PublicKeysActionDialogActivity::class.java)
                .putExtra(EXTRA_PUBLIC_KEY, SCBundleUtils.gson.toJson(publicKey)), REQUEST_CODE)
        }
    }
}
