package com.dorrodor.radiotransmitters.view

import com.dorrodor.installer.automationsystems.listmodel.common.ModelMainActivity

/**
 * The installer's left menu entry for radio transmitters: the automations with a receiver, to find
 * one by a transmitter's Simply-ID and open its list.
 */
class RTXAutomationsActivity : ModelMainActivity() {
    override val listModelFragment = RTXAutomationsFragment()
}
