package com.dorrodor.menu.view

import com.dorrodor.common.view.SCActivity

/**
 * An activity with a drawer menu (left or right): its toolbar's home button opens the drawer.
 */
abstract class SCMenuActivity : SCActivity()
