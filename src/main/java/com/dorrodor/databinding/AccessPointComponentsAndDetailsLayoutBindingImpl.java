/*
 * Implements the components-and-details binding: the root holds two form_box includes in slots 1
 * and 2 and four id views in slots 3 to 6. Setting the view model, or any change it reports, sets
 * bit 0x1 and requests a rebind. executeBindings then reads the view model's visibility, enabled,
 * error and okay states into the root, the two form boxes and the two recycler views. After that
 * it runs the form boxes' own pending bindings so their new values reach their views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointComponentsAndDetailsLayoutBindingImpl extends AccessPointComponentsAndDetailsLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // Both includes use the same form_box layout, so only the slot number tells them apart: slot 1
    // becomes formBoxComponents and slot 2 becomes formBoxDetails.
    sIncludes.setIncludes(0, 
        new String[] {"form_box", "form_box"},
        new int[] {1, 2},
        new int[] {R.layout.form_box, R.layout.form_box});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.inner_form_layout_container_components, 3);
    sViewsWithIds.put(R.id.inner_form_layout_container_details, 4);
    sViewsWithIds.put(R.id.recycler_view_components, 5);
    sViewsWithIds.put(R.id.recycler_view_details, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AccessPointComponentsAndDetailsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 7 is the highest slot index, 6, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AccessPointComponentsAndDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.dorrodor.databinding.FormBoxBinding) bindings[1]
      , (com.dorrodor.databinding.FormBoxBinding) bindings[2]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The two includes are marked as contained. The same pair is fanned out to in invalidateAll,
    // hasPendingBindings, setLifecycleOwner and executeBindings.
    setContainedBinding(this.formBoxComponents);
    setContainedBinding(this.formBoxDetails);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 alone still falls inside the 0x3 mask in executeBindings, so a full invalidate
      // rereads every view model value.
      mDirtyFlags = 0x2L;
    }
    formBoxComponents.invalidateAll();
    formBoxDetails.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Returns true if this binding or either form box has pending work, checking them in that
    // order.
    if (formBoxComponents.hasPendingBindings()) {
      return true;
    }
    if (formBoxDetails.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 831 is accepted. A value of the wrong type throws ClassCastException, and any other
    // id returns false.
    if (831 == variableId) {
      setViewModel((com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel ViewModel) {
    // Registering in observable slot 0 routes the view model's change callbacks to onFieldChange.
    // Because onChangeViewModel ignores fieldId, any reported property change rereads all the
    // values below.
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
    formBoxComponents.setLifecycleOwner(lifecycleOwner);
    formBoxDetails.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only registered slot. Any other slot returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The bits are taken and cleared under the lock, so a change during this pass is kept for the
    // next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.addaccesspoint.viewmodel.AccessPointComponentsAndDetailsViewModel viewModel = mViewModel;
    // With a null view model nothing in this block runs, so the views keep their last state, while
    // the form boxes still run their own pending bindings below.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      // read viewModel.accessPointComponentsAndDetailsVisible, and each box's visibility; a box that shows gets its
      // enabled, error and okay states (a new automation's, not yet created, shows neither)
      this.mboundView0.setVisibility(viewModel.isAccessPointComponentsAndDetailsVisible() ? View.VISIBLE : View.GONE);
      // Example: components visible, details hidden. The components box and its recycler show with
      // title, enabled, error and check set. The details box and its recycler become GONE and get
      // only their title, keeping their earlier enabled, red border and check values.
      boolean components = viewModel.isAccessPointComponentsBoxVisible();
      formBoxComponents.getRoot().setVisibility(components ? View.VISIBLE : View.GONE);
      this.recyclerViewComponents.setVisibility(components ? View.VISIBLE : View.GONE);
      // The title is set whether or not the box shows, so it is already in place when the box next
      // becomes visible.
      formBoxComponents.setTitleLabelResId(R.string.binding_components);
      if (components) {
        formBoxComponents.setIsEnabled(viewModel.isAccessPointComponentsFormBoxEnabled());
        formBoxComponents.setShowRedBorder(viewModel.isAccessPointComponentsFormBoxInError());
        formBoxComponents.setShowCheck(viewModel.isAccessPointComponentsFormBoxOkay());
      }
      boolean details = viewModel.isAccessPointDetailsBoxVisible();
      formBoxDetails.getRoot().setVisibility(details ? View.VISIBLE : View.GONE);
      this.recyclerViewDetails.setVisibility(details ? View.VISIBLE : View.GONE);
      formBoxDetails.setTitleLabelResId(R.string.binding_details);
      if (details) {
        formBoxDetails.setIsEnabled(viewModel.isAccessPointDetailsFormBoxEnabled());
        formBoxDetails.setShowRedBorder(viewModel.isAccessPointDetailsFormBoxInError());
        formBoxDetails.setShowCheck(viewModel.isAccessPointDetailsFormBoxOkay());
      }
    }
    // These run after the setters above, so the values set in this pass reach the form boxes'
    // views in the same pass.
    executeBindingsOn(formBoxComponents);
    executeBindingsOn(formBoxDetails);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
