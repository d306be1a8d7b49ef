package com.dorrodor.installer.automationsystems.listview.common.list

import androidx.databinding.BaseObservable

/**
 * What a list card shows of its item.
 */
open class CardViewModel<T>(val item: T) : BaseObservable()
