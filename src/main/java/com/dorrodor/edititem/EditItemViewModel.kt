/*
 * Bindable base holding the edited item and an edit checker; subclasses supply newness, validity
 * and saving.
 */
package com.dorrodor.edititem

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.dorrodor.common.view.components.DidEditChecker

abstract class EditItemViewModel<T>(item: T) : BaseObservable() {

	@Bindable
	var item: T = item

	val didEditChecker = DidEditChecker()

	/**
	 * Open so subclasses with extra checkers can reset those too.
	 */
	open fun resetDidEditCheckers() {
		didEditChecker.reset()
	}

	abstract fun isNew(): Boolean
	abstract fun isValid(): Boolean
	abstract fun save(listener: (Throwable?) -> Unit)
}
