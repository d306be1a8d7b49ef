/*
 * Opens a purchase form for the user kept in Settings: the user is serialized to JSON, passed as
 * the "User" argument of a PurchaseFormFragment, and that fragment is pushed into the frame
 * container. The welcome message of the reused layout is then hidden.
 */
package com.dorrodor.digitalservices.view.purchaseform

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.dorrodor.R
import com.dorrodor.business.model.user.User
import com.dorrodor.common.view.SCActivity
import com.dorrodor.databinding.FirstAccountSetupActivityBinding
import com.dorrodor.utils.SCBundleUtils
import com.dorrodor.utils.Settings

/**
 * Hosts the purchase form for the stored user
 */
class PurchaseFormActivity : SCActivity() {

    lateinit var binding: FirstAccountSetupActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = FirstAccountSetupActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        super.onCreate(savedInstanceState)

        val user = Settings.get(this).user
        val fragment = PurchaseFormFragment().apply {
            arguments = Bundle().apply {
                // The value is a JSON String stored through putSerializable; the fragment reads it
                // back with getString under the same "User" key, so the key must match on both
                // sides.
                putSerializable("User", SCBundleUtils.gson.toJson(user))
            }
        }
        pushFragment(fragment, R.id.frame_container)

        binding.welcomeMessage.visibility = View.GONE
    }

    companion object {

        fun start(context: Context?) {
            // A null context makes the call do nothing rather than throw.
            if (context == null) return
            val intent = Intent(context, PurchaseFormActivity::class.java)
            context.startActivity(intent)
        }

    }

}
