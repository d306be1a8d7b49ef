/*
 * Concrete binding for the access point edit fragment, holding two models and two included
 * bindings. setAdvancedViewModel registers its model as observable local field 0 and marks flag
 * 0x1, setViewModel stores the edit model and marks flag 0x2, and both request a rebind.
 * executeBindings then passes the edit model to the included form binding when flag 0x2 is set and
 * runs both included bindings. Invalidation, pending-binding checks and the lifecycle owner are
 * passed on to the two included bindings, so the whole tree moves together.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EditItemAccessPointFragmentBindingImpl extends EditItemAccessPointFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots. The success layout at slot 5 includes install_access_points_box, whose binding
    // goes to slot 1; the inner LinearLayout at slot 6 includes the form, whose binding goes to
    // slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(5, 
        new String[] {"install_access_points_box"},
        new int[] {1},
        new int[] {R.layout.install_access_points_box});
    sIncludes.setIncludes(6, 
        new String[] {"edit_item_access_point_fragment_form"},
        new int[] {2},
        new int[] {R.layout.edit_item_access_point_fragment_form});
    // The two buttons are found by id only and go to slots 3 and 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.button_bluetooth, 3);
    sViewsWithIds.put(R.id.button_go_to_dashboard, 4);
  }
  // views
  @NonNull
  private final android.widget.ScrollView mboundView0;
  @NonNull
  private final android.widget.LinearLayout mboundView6;

  public EditItemAccessPointFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private EditItemAccessPointFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, used by updateRegistration(0, ...) for the advanced model; the slot casts
    // follow the tables above.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.InstallAccessPointsBoxBinding) bindings[1]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.databinding.EditItemAccessPointFragmentFormBinding) bindings[2]
      , (android.widget.LinearLayout) bindings[5]
      );
    // layoutSuccess was already stored by the super constructor, so only its mapping tag is
    // cleared here.
    this.layoutSuccess.setTag(null);
    this.mboundView0 = (android.widget.ScrollView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    // Both included bindings get this binding as parent, so their rebind requests go through it.
    setContainedBinding(this.boxJustInstalled);
    setContainedBinding(this.editAccessPointLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the full-rebind flag; both included bindings are invalidated too, so their first
      // pass runs along with this one.
      mDirtyFlags = 0x4L;
    }
    boxJustInstalled.invalidateAll();
    editAccessPointLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // True if this binding or either included binding still has work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (boxJustInstalled.hasPendingBindings()) {
      return true;
    }
    if (editAccessPointLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 52 and 831 are the ids the two setters pass to notifyPropertyChanged; any other id returns
    // false.
    if (52 == variableId) {
      setAdvancedViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel) variable);
    }
    else if (831 == variableId) {
      setViewModel((com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Moves the change listener to the new advanced model before storing it, so only the current
   * model can set flag 0x1; a null model just removes the listener.
   */
  public void setAdvancedViewModel(@Nullable com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel AdvancedViewModel) {
    updateRegistration(0, AdvancedViewModel);
    this.mAdvancedViewModel = AdvancedViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(52);
    super.requestRebind();
  }

  /**
   * The edit model is not registered as an observable field, so flag 0x2 is set only here and not
   * by property changes inside the model.
   */
  public void setViewModel(@Nullable com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  /**
   * Gives both included bindings the same owner as this one.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    boxJustInstalled.setLifecycleOwner(lifecycleOwner);
    editAccessPointLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the advanced model; other ids are not registered and return false.
    switch (localFieldId) {
      case 0 :
        return onChangeAdvancedViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Any property change of the advanced model, whatever its fieldId, sets flag 0x1 and returns
   * true so a rebind is requested.
   */
  private boolean onChangeAdvancedViewModel(com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel AdvancedViewModel, int fieldId) {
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
    com.dorrodor.installer.accesspointdetails.viewmodel.AdvancedAccessPointEditItemViewModel advancedViewModel = mAdvancedViewModel;
    com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel viewModel = mViewModel;
    // The form gets the edit model only when flag 0x2 is set; with 0x1 or 0x4 alone it keeps its
    // last model. Example: setViewModel(m) sets 0x2, so the next pass calls
    // editAccessPointLayout.setViewModel(m).
    if ((dirtyFlags & 0x2L) != 0) {
      editAccessPointLayout.setViewModel(viewModel);
    }
    // Runs the included bindings after the form's model is set, so the form's own pass already
    // sees the new model.
    executeBindingsOn(boxJustInstalled);
    executeBindingsOn(editAccessPointLayout);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): advancedViewModel
    flag 1 (0x2L): viewModel
    flag 2 (0x4L): null
  flag mapping end*/
  //end
}
