/*
 * Builds the basic monitor page binding from a root LinearLayout with three included layouts in
 * slots 1 to 3. Each of the other methods also walks through the included bindings: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings. The view model is registered as
 * observable field 0. Any change it reports marks the view model dirty and triggers a rebind. The
 * binding pass reads no value from the model and only runs the three child bindings.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointMonitorBasicPageBindingImpl extends AccessPointMonitorBasicPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four entries, one for each slot in the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 says the includes sit inside the root. Their bindings go to slots 1, 2 and 3 and use
    // the three listed layouts.
    sIncludes.setIncludes(0, 
        new String[] {"access_point_monitor_double_motors_view", "access_point_monitor_inputs_outputs_view", "access_point_monitor_single_motor_view"},
        new int[] {1, 2, 3},
        new int[] {R.layout.access_point_monitor_double_motors_view, R.layout.access_point_monitor_inputs_outputs_view, R.layout.access_point_monitor_single_motor_view});
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointMonitorBasicPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three included bindings.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorBasicPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves observable slot 0 for the view model registered in
    // setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.AccessPointMonitorDoubleMotorsViewBinding) bindings[1]
      , (com.dorrodor.databinding.AccessPointMonitorInputsOutputsViewBinding) bindings[2]
      , (com.dorrodor.databinding.AccessPointMonitorSingleMotorViewBinding) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Attaches each included binding to this parent, so the parent's binding pass drives them.
    setContainedBinding(this.viewDoubleMotors);
    setContainedBinding(this.viewInputsOutputs);
    setContainedBinding(this.viewSingleMotor);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is flag 1, the full-invalidation bit. The child bindings are invalidated separately
      // below.
      mDirtyFlags = 0x2L;
    }
    // Child bindings keep their own dirty flags, so each must be invalidated here as well.
    viewDoubleMotors.invalidateAll();
    viewInputsOutputs.invalidateAll();
    viewSingleMotor.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The page counts as pending if this binding or any included binding still has work.
    if (viewDoubleMotors.hasPendingBindings()) {
      return true;
    }
    if (viewInputsOutputs.hasPendingBindings()) {
      return true;
    }
    if (viewSingleMotor.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 831 is the viewModel variable. Any other id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel) {
    // Registers the new view model in observable slot 0 and replaces any earlier registration.
    // Later changes in the model arrive at onFieldChange with localFieldId 0.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Id 831 matches the id that setVariable accepts.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Passes the owner down, so the included bindings get the same lifecycle owner as this one.
    super.setLifecycleOwner(lifecycleOwner);
    viewDoubleMotors.setLifecycleOwner(lifecycleOwner);
    viewInputsOutputs.setLifecycleOwner(lifecycleOwner);
    viewSingleMotor.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered field, so every real change goes to onChangeViewModel.
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel, int fieldId) {
    synchronized(this) {
      // Sets the view model bit for any fieldId. Returning true tells the caller the change needs
      // a rebind.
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
    com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel = mViewModel;
    // Runs the included bindings in the same pass, after the parent flags are cleared.
    executeBindingsOn(viewDoubleMotors);
    executeBindingsOn(viewInputsOutputs);
    executeBindingsOn(viewSingleMotor);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
