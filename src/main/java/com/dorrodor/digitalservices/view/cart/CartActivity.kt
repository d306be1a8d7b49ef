/*
 * Hosts the cart screen. The companion starter launches it from any non-null context, and onCreate
 * restores the back button before the base setup, then pushes a new CartFragment into the frame
 * container.
 */
package com.dorrodor.digitalservices.view.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

class CartActivity : BusinessServiceCommonActivity() {

    companion object {
        fun startActivity(context: Context?) {
            context ?: return
            context.startActivity(Intent(context, CartActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        restoreBackButton()
        super.onCreate(savedInstanceState)
        pushFragment(CartFragment.instance(), R.id.frame_container)
    }

    override fun setMainTitleToolbar(title: String?) {
        // Ignores the incoming title and always shows the localized order-details title.
        super.setMainTitleToolbar(JWLocalizer.get(R.string.orderDetails_title, this))
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean  = false

    override fun checkLocationBLEPermissions(): Boolean  = false
}
