/*
 * Wires two included edit_warranty_document bindings into edit_warranty_components and keeps them
 * in step with this binding. Invalidation, pending-work checks, the lifecycle owner and each bind
 * pass are forwarded to buyDocument and sellDocument, so callers only deal with this binding. Its
 * own state is the view model, observed in slot 0, and a mask in which 0x1 marks the model and 0x2
 * a full invalidation.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EditWarrantyComponentsBindingImpl extends EditWarrantyComponentsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Five slots in all: 0 for the root, 1 and 2 for the two included document bindings, and 3 and
    // 4 for the id'd views.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // Both includes sit under the view in slot 0 and use the same layout; names and layout ids are
    // given once per include, in slot order 1 then 2.
    sIncludes.setIncludes(0, 
        new String[] {"edit_warranty_document", "edit_warranty_document"},
        new int[] {1, 2},
        new int[] {R.layout.edit_warranty_document, R.layout.edit_warranty_document});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.directly_faac, 3);
    sViewsWithIds.put(R.id.supplier_selector, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public EditWarrantyComponentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private EditWarrantyComponentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts map slot 1 to buyDocument, 3 to directlyFaac, 2 to sellDocument and 4 to
    // supplierSelector, following the constructor's parameter order.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.EditWarrantyDocumentBinding) bindings[1]
      , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[3]
      , (com.dorrodor.databinding.EditWarrantyDocumentBinding) bindings[2]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Links each included binding to this one, so a rebind that either child requests runs as part
    // of this binding's pass.
    setContainedBinding(this.buyDocument);
    setContainedBinding(this.sellDocument);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The children are invalidated too, so a full rebind also refreshes both document sections.
    buyDocument.invalidateAll();
    sellDocument.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if this mask or either child has any, so an idle parent with a dirty
    // child still returns true.
    if (buyDocument.hasPendingBindings()) {
      return true;
    }
    if (sellDocument.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding keeps the included bindings tied to the same lifecycle as the parent.
    buyDocument.setLifecycleOwner(lifecycleOwner);
    sellDocument.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.warranty.view.warranty_component.edit_components.EditComponentsViewModel viewModel = mViewModel;
    // Runs the children's pending bindings in the same pass, after the parent's mask has been
    // cleared.
    executeBindingsOn(buyDocument);
    executeBindingsOn(sellDocument);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
