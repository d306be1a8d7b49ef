package com.dorrodor.installer.configurationsarchive.view

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

/**
 * The installer's saved access point configurations, from the left menu.
 */
class AccessPointConfigurationsArchiveActivity : ModelMainActivity() {
    override val listModelFragment: ModelMainFragment<*> = AccessPointConfigurationsArchiveFragment()
}
