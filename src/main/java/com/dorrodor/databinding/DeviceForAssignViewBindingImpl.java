/*
 * Concrete binding for the device assign layout, whose root holds four included access point rows,
 * an assign button and an eSIM status text. The view model is observed in slot 0: setting it or
 * any change on it marks bit 0x1, and invalidateAll marks 0x2 and also invalidates the four rows.
 * When a view model is present, executeBindings sets the status text and gives each row its access
 * point view model through DeviceForEnduserViewBindingImpl.bindAccessPoint, which hides rows that
 * have none, and then runs each row's pending bindings. Lifecycle owner, invalidation and
 * pending-binding checks are each forwarded to the rows.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DeviceForAssignViewBindingImpl extends DeviceForAssignViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Size 7 matches the bindings array. The four includes sit under the root (index 0) and fill
    // slots 1, 3, 4 and 2 in the order they appear in the layout, so mapBindings builds each
    // nested row binding into its slot.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(0, 
        new String[] {"access_point_for_device_assign_view", "access_point_for_device_assign_view", "access_point_for_device_assign_view", "access_point_for_device_assign_view"},
        new int[] {1, 3, 4, 2},
        new int[] {R.layout.access_point_for_device_assign_view, R.layout.access_point_for_device_assign_view, R.layout.access_point_for_device_assign_view, R.layout.access_point_for_device_assign_view});
    sViewsWithIds = new SparseIntArray();
    // Only the button is found by id, in slot 5. The status text in slot 6 is found by its binding
    // tag.
    sViewsWithIds.put(R.id.button_assign, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView esimStatus;

  public DeviceForAssignViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DeviceForAssignViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding) bindings[1]
      , (com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding) bindings[2]
      , (com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding) bindings[3]
      , (com.dorrodor.databinding.AccessPointForDeviceAssignViewBinding) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 6 holds the status text view that executeBindings writes.
    this.esimStatus = (android.widget.TextView) bindings[6];
    this.esimStatus.setTag(null);
    // Registering each row as a contained binding passes a rebind requested by that row up to this
    // binding, which runs the rows through executeBindingsOn.
    setContainedBinding(this.firstAccessPoint);
    setContainedBinding(this.fourthAccessPoint);
    setContainedBinding(this.secondAccessPoint);
    setContainedBinding(this.thirdAccessPoint);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // The rows are invalidated too, so a full rebind also redraws every row, even one whose own
    // view model is unchanged.
    firstAccessPoint.invalidateAll();
    fourthAccessPoint.invalidateAll();
    secondAccessPoint.invalidateAll();
    thirdAccessPoint.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in any row counts, so a caller waiting on this binding also waits for the rows.
    if (firstAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (fourthAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (secondAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (thirdAccessPoint.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel ViewModel) {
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
    // Each row gets the same owner, so any live data it observes follows this binding's lifecycle
    // owner.
    super.setLifecycleOwner(lifecycleOwner);
    firstAccessPoint.setLifecycleOwner(lifecycleOwner);
    fourthAccessPoint.setLifecycleOwner(lifecycleOwner);
    secondAccessPoint.setLifecycleOwner(lifecycleOwner);
    thirdAccessPoint.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel ViewModel, int fieldId) {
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
    com.dorrodor.digitalservices.viewmodel.activeservices.DeviceItemForEnduserViewModel viewModel = mViewModel;
    // The dirty bits are read but not checked. Every pass with a non-null view model rewrites the
    // status text and all four rows, and a null view model leaves them as last set.
    if (viewModel != null) {
      this.esimStatus.setText(viewModel.getEsimStatusMessage(getRoot().getContext()));
      // The helper sets the row's view model and shows the row only when that view model is
      // non-null. For example, if getThirdAccessPointViewModel returns null, the third row is set
      // to GONE while the others show.
      DeviceForEnduserViewBindingImpl.bindAccessPoint(this.firstAccessPoint, viewModel.getFirstAccessPointViewModel());
      DeviceForEnduserViewBindingImpl.bindAccessPoint(this.secondAccessPoint, viewModel.getSecondAccessPointViewModel());
      DeviceForEnduserViewBindingImpl.bindAccessPoint(this.thirdAccessPoint, viewModel.getThirdAccessPointViewModel());
      DeviceForEnduserViewBindingImpl.bindAccessPoint(this.fourthAccessPoint, viewModel.getFourthAccessPointViewModel());
    }
    // Runs each row's pending bindings now, after its view model was set above, so the row content
    // matches this pass.
    executeBindingsOn(firstAccessPoint);
    executeBindingsOn(fourthAccessPoint);
    executeBindingsOn(secondAccessPoint);
    executeBindingsOn(thirdAccessPoint);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
