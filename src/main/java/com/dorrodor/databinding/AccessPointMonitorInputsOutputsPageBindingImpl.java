/*
 * Links the page to its included inputs/outputs view binding. setViewModel registers the model for
 * change callbacks, stores it and marks bit 0x2, and a model change notified with field id 0 marks
 * the same bit through onFieldChange. executeBindings then pushes the model into the included
 * binding, sets the child's onlyActive to false on a full refresh, and runs the child's pending
 * bindings in the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner are also
 * forwarded to the child, so the page and its include refresh together.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrodor.R;
import com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel;

public class AccessPointMonitorInputsOutputsPageBindingImpl extends AccessPointMonitorInputsOutputsPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final NestedScrollView rootView;

  private long mDirtyFlags = -1L;

  static {
    // One include: slot 1 of the root's bindings array receives the included view's binding, built
    // from its own layout.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"access_point_monitor_inputs_outputs_view"},
            new int[] {1},
            new int[] {R.layout.access_point_monitor_inputs_outputs_view});
    sViewsWithIds = null;
  }

  public AccessPointMonitorInputsOutputsPageBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: the scroll view root at 0 and the included binding at 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorInputsOutputsPageBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Two local fields: 0 for the included binding and 1 for the view model registered in
    // setViewModel; onFieldChange switches on these numbers.
    super(bindingComponent, root, 2
        , (AccessPointMonitorInputsOutputsViewBinding) bindings[1]
        );
    this.rootView = (NestedScrollView) bindings[0];
    this.rootView.setTag(null);
    // Makes the included binding a child of this one, so its changes can reach onFieldChange as
    // local field 0.
    setContainedBinding(this.viewInputsOutputs);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Full-refresh bit 0x4. Bit 0x1 marks a child change and bit 0x2 marks a model change.
        mDirtyFlags = 0x4L;
    }
    // The child is invalidated too, so its labels are recomputed along with the page.
    viewInputsOutputs.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A page with no changes of its own still reports pending work when the child has some.
    if (viewInputsOutputs.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((AccessPointMonitorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable AccessPointMonitorViewModel ViewModel) {
    // Moves the change registration in slot 1 from the previous model to this one; passing null
    // only removes the old registration.
    updateRegistration(1, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding uses the same lifecycle owner as the page.
    viewInputsOutputs.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewInputsOutputs((AccessPointMonitorInputsOutputsViewBinding) object, fieldId);
      case 1 :
        return onChangeViewModel((AccessPointMonitorViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewInputsOutputs(AccessPointMonitorInputsOutputsViewBinding ViewInputsOutputs, int fieldId) {
    // Only field id 0 marks the page dirty; notifications for any other field id are ignored.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModel(AccessPointMonitorViewModel ViewModel, int fieldId) {
    // Same rule for the model: field id 0 sets the model bit so the next pass hands the model down
    // again.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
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
    AccessPointMonitorViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x4L) != 0) {
        // Only on a full refresh (0x4) does the page set onlyActive to false, so the child shows
        // the plain input and output labels; each later full refresh resets it to false again.
        this.viewInputsOutputs.setOnlyActive(false);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Mask 0x6 is the model bit or a full refresh; a change reported by the model itself also
        // ends up here, because onChangeViewModel sets 0x2.
        this.viewInputsOutputs.setViewModel(viewModel);
    }
    // Runs the child's pending bindings now, so the child's views are updated in the same pass as
    // the page.
    executeBindingsOn(viewInputsOutputs);
  }
}
