package com.dorrodor.installer.messages

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity
import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainFragment

/**
 * The user's messages (notifications from the cloud), from the left menu.
 */
class MessagesActivity : ModelMainActivity() {
    override val listModelFragment: ModelMainFragment<*> = MessagesFragment()
}
