package com.dorrodor.digitalservices.view.orderhistory

import android.os.Bundle
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

/**
 * The order history screen of the left menu: the user's orders and their documents.
 */
class OrderHistoryActivity : BusinessServiceCommonActivity() {

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean = false

    override fun checkLocationBLEPermissions(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            pushFragmentWithTag(OrderHistoryFragment.getInstance(), R.id.frame_container, OrderHistoryFragment::class.java.name)
        }
    }
}
