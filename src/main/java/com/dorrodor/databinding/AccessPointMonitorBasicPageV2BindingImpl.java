/*
 * Binds a page whose LinearLayout root holds four included area layouts plus two FrameLayouts, two
 * image views, two text views, a LinearLayoutCompat and a NestedScrollView, and keeps the four
 * child bindings in step with it. Construction maps the inflated tree into a 13-slot array, hands
 * the typed views to the superclass and adopts the four area bindings as children. Setting the
 * view model, or any change on it, raises a dirty flag and requests a rebind. executeBindings then
 * clears the flags and runs each child's pending bindings, and invalidation, lifecycle owner and
 * pending checks all reach the same four children.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointMonitorBasicPageV2BindingImpl extends AccessPointMonitorBasicPageV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root and the four includes, all of the same area layout, take slots 1 to 4;
    // the eight id-mapped views take slots 5 to 12, so the array needs 13 entries.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(0, 
        new String[] {"access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2", "access_point_monitor_area_with_recycler_view_v2"},
        new int[] {1, 2, 3, 4},
        new int[] {R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2, R.layout.access_point_monitor_area_with_recycler_view_v2});
    // Maps each view id to its array slot; mapBindings stores a view found with one of these ids
    // at that slot, and the private constructor then casts it by position.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.frame_layout_image_progress1, 5);
    sViewsWithIds.put(R.id.frame_layout_image_progress2, 6);
    sViewsWithIds.put(R.id.image_view_progress1, 7);
    sViewsWithIds.put(R.id.image_view_progress2, 8);
    sViewsWithIds.put(R.id.linear_layout_design_container, 9);
    sViewsWithIds.put(R.id.nested_scroll_view, 10);
    sViewsWithIds.put(R.id.text_view_progress1, 11);
    sViewsWithIds.put(R.id.text_view_progress2, 12);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * mapBindings walks root once and returns the slot array that the private constructor unpacks by
   * index.
   */
  public AccessPointMonitorBasicPageV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorBasicPageV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; only the view model, at local field id 0, is
    // ever registered.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[6]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
      , (androidx.core.widget.NestedScrollView) bindings[10]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[11]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[12]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[1]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[2]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[3]
      , (com.dorrodor.databinding.AccessPointMonitorAreaWithRecyclerViewV2Binding) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the plain tag the layout used to locate the root during mapping, so setRootTag can
    // tie the root to this binding.
    this.mboundView0.setTag(null);
    // Making this binding the parent of each area routes their rebind requests through it, so they
    // run from executeBindings below.
    setContainedBinding(this.viewArea4);
    setContainedBinding(this.viewArea6);
    setContainedBinding(this.viewArea7);
    setContainedBinding(this.viewArea8);
    setRootTag(root);
    // The field initialiser sets every flag bit; invalidateAll replaces that with 0x2 and
    // schedules the first bind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assignment, not OR: any earlier view-model bit is dropped, yet the nonzero 0x2 still marks
      // a pending bind, and the children are invalidated too so one refresh covers the whole page.
      mDirtyFlags = 0x2L;
    }
    viewArea4.invalidateAll();
    viewArea6.invalidateAll();
    viewArea7.invalidateAll();
    viewArea8.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Own flags are read under the same lock the setters use; then the children are asked in order
    // and the first true ends the check, so false means nothing here or in the four areas is
    // pending.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (viewArea4.hasPendingBindings()) {
      return true;
    }
    if (viewArea6.hasPendingBindings()) {
      return true;
    }
    if (viewArea7.hasPendingBindings()) {
      return true;
    }
    if (viewArea8.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only this variable id is accepted; any other id returns false and changes nothing, and a
    // value of another type fails the cast with ClassCastException.
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel) {
    // Registers the new model as observed field 0, replacing any earlier registration, so later
    // property changes reach onFieldChange; null stops observing.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // OR keeps a pending 0x2: after invalidateAll and then this setter the flags are 0x1 | 0x2 =
      // 0x3 until executeBindings resets them.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // The areas get the same owner, so they observe with the same lifecycle as this page.
    super.setLifecycleOwner(lifecycleOwner);
    viewArea4.setLifecycleOwner(lifecycleOwner);
    viewArea6.setLifecycleOwner(lifecycleOwner);
    viewArea7.setLifecycleOwner(lifecycleOwner);
    viewArea8.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 exists; any other id returns false, which asks for no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel, int fieldId) {
    synchronized(this) {
      // Any property change on the model, whatever fieldId, sets flag 0; returning true makes the
      // base class request a rebind.
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Flags are read and zeroed in one locked step so a change arriving during the pass sets fresh
    // bits for another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel = mViewModel;
    // Each area's pending bindings run here, inside the parent's pass, because setContainedBinding
    // made this binding their parent.
    executeBindingsOn(viewArea4);
    executeBindingsOn(viewArea6);
    executeBindingsOn(viewArea7);
    executeBindingsOn(viewArea8);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
