/*
 * Edit view model that hands validation and saving to a ModelEditItemListener; an item with a null
 * scId counts as new.
 */
package com.dorrodor.editmodel

import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.edititem.EditItemViewModel

open class ModelEditItemViewModel<T> (
    item: T,
    private val modelEditItemListener: ModelEditItemListener<T>)
    : EditItemViewModel<T>(item) where T: SCGenericModel {

    override fun isNew() = item?.scId==null

    override fun isValid(): Boolean = modelEditItemListener.isValid()

    override fun save(listener: (Throwable?) -> Unit) {
        modelEditItemListener.save { model, exception ->

            model?.let { m ->
                item = m
                // A returned model replaces item and reports success; otherwise the listener's
                // exception is passed on.
                listener(null)

            } ?: run { listener(exception) }

        }
    }
}
