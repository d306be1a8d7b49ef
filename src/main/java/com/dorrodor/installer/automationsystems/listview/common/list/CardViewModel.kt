package com.dorrodor.installer.automationsystems.listview.common.list

import androidx.databinding.BaseObservable

/**
 * What a list card shows of its item. A card whose screen reloads the item (the warranty editor)
 * replaces it.
 */
open class CardViewModel<T>(var item: T) : BaseObservable()
