/*
 * Hosts a ModelEditItemListFragment as a child that shows and edits a model's items, and connects
 * it to the EditItemFragment save flow. The child is built lazily and given the subclass's
 * listViewModel, so validation, saving and the unsaved-edit check all use that one view model. A
 * save runs saveAndPrepare and hands the model or error to the caller, and onSuccessfullySaved
 * then returns the item to the calling activity. Lists passed to invoke go straight to the child.
 */
package com.dorrodor.editmodel

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dorrodor.R
import com.dorrodor.business.model.ModelItem
import com.dorrodor.business.model.SCGenericModel
import com.dorrodor.common.view.SCActivity
import com.dorrodor.databinding.EditItemModelFragmentBinding
import com.dorrodor.edititem.EditItemFragment
import com.dorrodor.utils.getJWErrorMessageLabel
import java.io.Serializable

abstract class ModelEditItemFragment<T: SCGenericModel>:
    EditItemFragment<T>(),
    ModelEditItemListener<T>,
    (List<ModelItem>) -> Unit {

    /**
     * Created on first access and kept afterwards, so every onCreateView pushes the same instance;
     * listViewModel must be ready by then.
     */
    private val modelEditItemListFragment: ModelEditItemListFragment<T> by lazy {
        ModelEditItemListFragment<T>().apply {
            this.viewModel = listViewModel
        }
    }

    private var binding: EditItemModelFragmentBinding? = null
    abstract val listViewModel: ModelEditItemListViewModel<T>
    override val newTitleLabelResId = R.string.supplier_new
    override val editTitleLabelResId = R.string.supplier_edit

    /*===========================================================================================
    | LIFECYCLE
    ==========================================================================================*/

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        setHasOptionsMenu(true)
        binding = EditItemModelFragmentBinding.inflate(inflater, container, false)

        pushChild(
            R.id.frame_container,
            modelEditItemListFragment
        )

        return binding?.root
    }

    /*===========================================================================================
    | DESTROY LIFECYCLE
    ==========================================================================================*/

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun isValid(): Boolean {
        return modelEditItemListFragment.viewModel.isValid()
    }

    override fun save(listener: (T?, Throwable?) -> Unit) {

        val viewModel = modelEditItemListFragment.viewModel
        // Without a context the method returns early and listener is never called.
        val context = context ?: return

        // On success the edit tracker is reset after listener runs, so canGoBack then returns
        // true; on error an alert is shown before listener gets the error.
        viewModel.saveAndPrepare(

            context = context,

            onSuccess = { model ->
                listener(model, null)
                listViewModel.didEditChecker.reset()
            },

            onError = { error ->

                showOkAlertDialog(
                    messageLabel = error.getJWErrorMessageLabel(),
                    messageLabelResId = R.string.error_generic_message,
                    titleLabelResId = R.string.generic_error
                )

                listener(null, error)
            }

        )
    }

    override fun onSuccessfullySaved() {

        activity?.let {

            val intent = Intent()
            // The item goes back to the calling activity under the extra key item with RESULT_OK,
            // and the cast needs it to be Serializable.
            intent.putExtra("item", viewModel.item as Serializable)
            it.setResult(Activity.RESULT_OK, intent)

        }

        super.onSuccessfullySaved()
    }

    override fun canGoBack(): Boolean {
        // Back navigation is allowed only while the edit tracker reports no edits, and a
        // successful save resets it.
        return !listViewModel.didEditChecker.hasEdited()
    }

    fun onFatalError() {

        // The dialog has no cancel button, and confirming it leaves the screen through runGoBack.
        showOkAlertDialog(
            messageLabelResId = R.string.error_generic_message,
            titleLabelResId = R.string.generic_error,
            listener = object: SCActivity.DialogCallBack {

                override fun dialogCallBackPositive() {
                    runGoBack()
                }

                override fun dialogCallBackNegative() {
                }

            },
            showCancelButton = false

        )
    }

    override fun invoke(modelItems: List<ModelItem>) {
        modelEditItemListFragment.invoke(modelItems)
    }

}
