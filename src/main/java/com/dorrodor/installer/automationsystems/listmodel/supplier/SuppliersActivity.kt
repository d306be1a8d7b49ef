package com.dorrodor.installer.automationsystems.listmodel.supplier

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

/**
 * The installer's suppliers archive, from the left menu.
 */
class SuppliersActivity : ModelMainActivity() {
    override val listModelFragment: ModelMainFragment<*> = SuppliersFragment()
}
