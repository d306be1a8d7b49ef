package com.dorrodor.digitalservices.view.common

import com.dorrodor.menu.view.SCMenuLeftActivity

/**
 * The screens of the digital services (active services, wallet, cart, histories), in the left menu.
 */
abstract class BusinessServiceCommonActivity : SCMenuLeftActivity()
