/*
 * Hosts WalletHistoryFragment in frame_container and forces the toolbar to the localized wallet
 * history title, whatever title is requested.
 */
package com.dorrodor.digitalservices.view.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.brivemex.common.utils.JWLocalizer
import com.dorrodor.R
import com.dorrodor.digitalservices.view.common.BusinessServiceCommonActivity

class WalletHistoryActivity: BusinessServiceCommonActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        restoreBackButton()
        super.onCreate(savedInstanceState)
        pushFragmentWithTag(
            WalletHistoryFragment.getInstance(),
            R.id.frame_container,
            WalletHistoryFragment::class.java.name
        )
    }

    /**
     * The title argument is ignored.
     */
    override fun setMainTitleToolbar(title: String?) {
        super.setMainTitleToolbar(JWLocalizer.get(R.string.common_label_BUSINESS_walletHistory_title, this))
    }

    override fun avoidSnackbarForConnectionStatusEvents(): Boolean {
        return false
    }

    override fun checkLocationBLEPermissions(): Boolean {
        return false
    }

    companion object {
        /**
         * A null context makes this a silent no-op.
         */
        fun startActivity(context: Context?) {
            if (context == null) return
            context.startActivity(Intent(context, WalletHistoryActivity::class.java))
        }
    }
}
