/*
 * Binds the course details screen: it fills the title with the view model's address and wires the
 * navigate button to a click callback that calls navigate on the current model. Dirty bits are 0x1
 * for a new model or an all-properties change, 0x2 for a change to the address property, and 0x4
 * for a full invalidation. Any of these bits rereads the address, but only 0x4 attaches the click
 * listener. The callback reads mViewModel at click time, so swapping models needs no rewiring.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserCourseDetailsBindingImpl extends UserCourseDetailsBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only the map container and the MapView are mapped by id; the title and the button come from
    // their binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_layout, 3);
    sViewsWithIds.put(R.id.mapView, 4);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;
  /**
   * Built once, with this binding as its Listener and source id 1.
   */
  private final View.OnClickListener mCallback32;

  private long mDirtyFlags = -1L;
  public UserCourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Five slots: 0 root, 1 title, 2 button, 3 map layout, 4 map view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserCourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[3]
        , (com.google.android.gms.maps.MapView) bindings[4]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[2]
        , (com.dorrodor.common.view.components.SCTextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.navigateBtn.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    // Set before invalidateAll, so the listener exists when the first 0x4 pass attaches it.
    mCallback32 = new com.dorrodor.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is set only here, so the click listener is attached on the first bind and again only
        // after another invalidateAll.
        mDirtyFlags = 0x4L;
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
    // 831 is the id of the "viewModel" variable
    if (831 == variableId) {
      setViewModel((com.dorrodor.course.viewmodel.CourseDetailsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.course.viewmodel.CourseDetailsViewModel ViewModel) {
    // Moves the change listener to the new model at local field 0, so its address notifications
    // reach onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.course.viewmodel.CourseDetailsViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.dorrodor.course.viewmodel.CourseDetailsViewModel ViewModel, int fieldId) {
    // field id 0 means all properties changed
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // 48 is the id of the "address" property
    else if (fieldId == 48) {
      synchronized(this) {
          // 0x2 passes the 0x7 mask, so only the title is rewritten; the button is left alone
          // because 0x2 & 0x4 = 0.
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
    java.lang.String viewModelAddress = null;
    com.dorrodor.course.viewmodel.CourseDetailsViewModel viewModel = mViewModel;

    // Example: a new model leaves the mask at 0x1, and 0x1 & 0x7 = 1, so the address is read;
    // because 0x1 & 0x4 = 0, the listener is not set again.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
          // read viewModel.getAddress()
          viewModelAddress = viewModel.getAddress();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.navigateBtn.setOnClickListener(mCallback32);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With a null model viewModelAddress stays null, and the title is emptied.
      this.title.setText(viewModelAddress);
    }
  }

  /**
   * sourceId is not checked, because mCallback32 is the only callback this class creates.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    com.dorrodor.course.viewmodel.CourseDetailsViewModel viewModel = mViewModel;
    boolean viewModelNotNull = false;

    viewModelNotNull = (viewModel) != (null);
    // A click while no model is set does nothing.
    if (viewModelNotNull) {
      viewModel.navigate();
    }
  }
}
