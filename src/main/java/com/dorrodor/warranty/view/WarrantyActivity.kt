package com.dorrodor.warranty.view

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

/**
 * The warranties of the installer's access points, from the left menu.
 */
class WarrantyActivity : ModelMainActivity() {
    override val listModelFragment: ModelMainFragment<*> = WarrantiesFragment()
}
