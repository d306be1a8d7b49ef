/*
 * Immutable value describing one settings card: Int icon and title values plus its
 * SettingCardType.
 */
package com.dorrodor.settings.model

data class SettingCardModel(val icon: Int,
                            val title: Int,
                            val type: SettingCardType)
