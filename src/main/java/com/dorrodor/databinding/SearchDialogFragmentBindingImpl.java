/*
 * Binds search_dialog_fragment and routes value changes from searchQueryInput to the view model's
 * search. The constructor creates one HeaderListener that calls back into this binding.
 * executeBindings hands that listener to the input on a full invalidate, and
 * _internalCallbackOnValueChanged forwards each new value to whatever view model is set at that
 * moment. setViewModel only stores the model and raises flag 0x1, which the binding pass does not
 * test.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class SearchDialogFragmentBindingImpl extends SearchDialogFragmentBinding implements com.dorrodor.generated.callback.HeaderListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.search_query_input, 1);
    sViewsWithIds.put(R.id.text_view_warning, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  /**
   * Created once in the constructor and handed to searchQueryInput on each full rebind.
   */
  private final com.dorrodor.common.view.components.HeaderView.HeaderListener mCallback1;

  public SearchDialogFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 3: the root plus the input and warning views in slots 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SearchDialogFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[1]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Built before invalidateAll, so the first pass has a listener to attach. The 1 is the source
    // id given to the listener.
    mCallback1 = new com.dorrodor.generated.callback.HeaderListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the only bit that executeBindings tests, so only this path attaches the listener.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 831 is accepted. The value is cast to SearchResultsViewModel, and null is allowed.
    if (831 == variableId) {
      setViewModel((com.dorrodor.search.common.results.SearchResultsViewModel<?>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.search.common.results.SearchResultsViewModel<?> ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // The pass never tests bit 0x1, so a new view model triggers a pass that changes no view.
      // The callback reads mViewModel directly instead.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the constructor leaves 0x2, so the first pass attaches mCallback1. After
    // setViewModel the flags are 0x1, and 0x1 & 0x2 = 0, so the listener is left as it is.
    if ((dirtyFlags & 0x2L) != 0) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(this.searchQueryInput, mCallback1);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnValueChanged(int sourceId, java.lang.String callbackArg_0) {
    // Read into a local once, so the null check and the call use the same instance. With no view
    // model set, the value is dropped, and sourceId is not read.
    com.dorrodor.search.common.results.SearchResultsViewModel<?> viewModel = mViewModel;
    if (viewModel != null) viewModel.search(callbackArg_0);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
