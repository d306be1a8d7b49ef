/*
 * Toggles the shortcuts panel by animating its vertical translation, then flips the fragment's
 * expanded flag.
 */
package com.dorrodor.installer.accesspointdetails.view

import android.animation.ObjectAnimator
import com.dorrodor.databinding.AccessPointDetailsInstallerFragmentBinding

internal class ShortcutsAnimationStarter(
        private val binding: AccessPointDetailsInstallerFragmentBinding,
        private val fragment: AccessPointDetailsForInstallerFragment,
        private val fast: Boolean
) : () -> Unit {
    override fun invoke() {
        ObjectAnimator.ofFloat(
                binding.shortcuts.root,
                "translationY",
                if (fragment.isShortcutsExpanded) {
                    binding.shortcuts.layoutShortcuts.measuredHeight.toFloat()
                } else {
                    0f
                }
        ).apply {
            // With fast, a zero duration moves the panel to its end position with no visible
            // animation.
            duration = if (fast) {
                0
            } else {
                250
            }
            start()
        }
        // The flag is flipped after start(), so the next call animates the opposite way.
        fragment.isShortcutsExpanded = fragment.isShortcutsExpanded.not()
    }
}
