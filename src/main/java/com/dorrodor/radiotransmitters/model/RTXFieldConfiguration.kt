package com.dorrodor.radiotransmitters.model

import java.io.Serializable

/**
 * Whether a field of a radio transmitter shows in its form and list, and whether it may be
 * changed there, for one board, firmware and radio type.
 */
open class RTXFieldConfiguration(val visible: Boolean, val editable: Boolean) : Serializable

/**
 * A field with a size, such as how many characters of the id to show, or how many buttons.
 */
class RTXFieldConfigurationValue(visible: Boolean, editable: Boolean, val value: Int) :
    RTXFieldConfiguration(visible, editable)

class RTXFieldConfigurationCommand(visible: Boolean, editable: Boolean, val commands: List<RTXCommand>) :
    RTXFieldConfiguration(visible, editable)

class RTXFieldConfigurationMulticomCommand(visible: Boolean, editable: Boolean, val multicomCommands: List<RTXCommand>) :
    RTXFieldConfiguration(visible, editable)

class RTXFieldConfigurationExtraCommand(visible: Boolean, editable: Boolean, val extraCommands: List<RTXExtraCommand>) :
    RTXFieldConfiguration(visible, editable)
