package com.dorrodor.menu.view

/**
 * Stands for "no screen" in the left menu: the groups that only open their children.
 */
class GenericActivityItem : SCMenuLeftActivity()
