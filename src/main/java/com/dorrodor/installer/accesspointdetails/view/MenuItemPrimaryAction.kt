/*
 * Action that ignores its checker argument and runs the stored onItemSelected callback.
 */
package com.dorrodor.installer.accesspointdetails.view

import com.dorrodor.business.GenericActionExecutorChecker

internal class MenuItemPrimaryAction(private val onItemSelected: () -> Unit) : (GenericActionExecutorChecker) -> Unit {
    override fun invoke(checker: GenericActionExecutorChecker) {
        onItemSelected.invoke()
    }
}
