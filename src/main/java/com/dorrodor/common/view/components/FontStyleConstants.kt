package com.dorrodor.common.view.components

/**
 * Marks the views whose font comes from the "font" type attribute: 1 light, 2 regular,
 * 3 semibold, 4 bold.
 */
interface FontStyleConstants
