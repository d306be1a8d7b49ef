package com.dorrodor.itemdecoration

/** The list divider, also named from this package by its callers. */
typealias DividerItemDecoration = com.dorrodor.settings.view.DividerItemDecoration
