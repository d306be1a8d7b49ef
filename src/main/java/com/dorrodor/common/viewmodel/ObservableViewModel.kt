package com.dorrodor.common.viewmodel

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

/**
 * Base ViewModel that data binding layouts can observe. Views register callbacks here and
 * subclasses call the notify methods when bound values change.
 */
open class ObservableViewModel : ViewModel(), Observable {

    /**
     * Created on first use. The delegate field is transient, so Java serialization skips it.
     */
    @delegate:Transient
    private val mCallBacks: PropertyChangeRegistry by lazy {PropertyChangeRegistry() }

    /**
     * Adds a callback to listen for changes to the Observable.
     *
     * @param callback The callback to start listening.
     */
    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.add(callback)
    }

    /**
     * Removes a callback from those that run when {@link #notifyChange()} is called.
     *
     * @param callback The callback to remove.
     */
    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        mCallBacks.remove(callback)
    }

    /**
     * Notifies listeners that all properties of this instance have changed.
     */
    fun notifyChange() {
        // Field id 0 is BR._all, which tells data binding every property changed and all bound
        // expressions re-evaluate.
        mCallBacks.notifyChange(this, 0)
    }

    /**
     * Notifies listeners that a specific property has changed.
     *
     * @param fieldId The generated BR id for the Bindable field.
     */
    fun notifyPropertyChanged(fieldId: Int) {
        mCallBacks.notifyChange(this, fieldId)
    }
}
