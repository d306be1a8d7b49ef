/*
 * Drives the mandatory-update dialog. It shows or hides a not-paired notification block and feeds
 * that block the notifications view model taken from the dialog's view model; a firmware-download
 * include is only kept in step. Four objects are observed in slots 0 to 3: the two include
 * bindings, the view model and its notifications view model. Each reported change sets a bit in
 * mDirtyFlags. executeBindings turns those bits into view updates and then runs both includes, so
 * the includes refresh after the parent in every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into both includes.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorrodor.R;
import com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel;
import com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel;

public class DialogMandatoryUpdateBindingImpl extends DialogMandatoryUpdateBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five bound views in all. Index 0 is the root and includes notification_firmware_download as
    // binding 3. Index 1, a RelativeLayout, includes notification_access_point_not_paired as
    // binding 2. text_description is found by id as index 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"notification_firmware_download"},
        new int[] {3},
        new int[] {R.layout.notification_firmware_download});
    sIncludes.setIncludes(1, 
        new String[] {"notification_access_point_not_paired"},
        new int[] {2},
        new int[] {R.layout.notification_access_point_not_paired});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_description, 4);
  }

  // views
  @NonNull
  private final LinearLayoutCompat mboundView0;

  @NonNull
  private final RelativeLayout mboundView1;

  public DialogMandatoryUpdateBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogMandatoryUpdateBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
    // Four observed slots: 0 is the firmware include, 1 the not-paired include, 2 the view model,
    // and 3 the notifications view model read from it.
    super(bindingComponent, root, 4
          , (com.dorrodor.databinding.NotificationFirmwareDownloadBinding) bindings[3]
          , (com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) bindings[2]
          , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4]
          );
    // Marks this binding as the containing parent of each include.
    setContainedBinding(this.layoutAccessPointFirmwareDownloadDevice);
    setContainedBinding(this.layoutAccessPointNotPaired);
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x10 alone forces a full refresh, because it matches both the 0x1c and the 0x14
        // tests in executeBindings.
        mDirtyFlags = 0x10L;
    }
    // The includes are invalidated too, since this binding's own flags do not cover their views.
    layoutAccessPointNotPaired.invalidateAll();
    layoutAccessPointFirmwareDownloadDevice.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either include also counts, because executeBindings runs both of them.
    if (layoutAccessPointNotPaired.hasPendingBindings()) {
        return true;
    }
    if (layoutAccessPointFirmwareDownloadDevice.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(
      @Nullable DeviceOtaBlockerPopupViewModel ViewModel) {
    // Slot 2 now observes the new model. Bit 0x4 makes the next pass re-read both the visibility
    // inputs and the notifications view model.
    updateRegistration(2, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The includes get the same owner as this binding, so any lifecycle-aware values they bind
    // follow the same lifecycle.
    layoutAccessPointNotPaired.setLifecycleOwner(lifecycleOwner);
    layoutAccessPointFirmwareDownloadDevice.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutAccessPointFirmwareDownloadDevice((com.dorrodor.databinding.NotificationFirmwareDownloadBinding) object, fieldId);
      case 1 :
        return onChangeLayoutAccessPointNotPaired((com.dorrodor.databinding.NotificationAccessPointNotPairedBinding) object, fieldId);
      case 2 :
        return onChangeViewModel((com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel) object, fieldId);
      case 3 :
        return onChangeViewModelNotificationsViewModel((com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel) object, fieldId);
    }
    return false;
  }

  private boolean onChangeLayoutAccessPointFirmwareDownloadDevice(
      NotificationFirmwareDownloadBinding LayoutAccessPointFirmwareDownloadDevice, int fieldId) {
    // The include bits 0x1 and 0x2 are never tested in executeBindings. The includes are refreshed
    // instead by the executeBindingsOn calls at its end, which run on every pass.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLayoutAccessPointNotPaired(
      NotificationAccessPointNotPairedBinding LayoutAccessPointNotPaired, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModel(
      com.dorrodor.installer.accesspointdetails.viewmodel.DeviceOtaBlockerPopupViewModel ViewModel,
      int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelNotificationsViewModel(
      com.dorrodor.accesspoint.viewmodel.AccessPointDetailsViewModel ViewModelNotificationsViewModel,
      int fieldId) {
    // A change here sets 0x8. That makes executeBindings re-read the notifications view model and
    // pass it to the not-paired include, but it leaves visibility alone, since 0x8 lies outside
    // 0x14.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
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
    boolean viewModelIsNotPairedVisible = false;
    int viewModelIsNotPairedVisibleViewVISIBLEViewGONE = 0;
    DeviceOtaBlockerPopupViewModel viewModel = mViewModel;
    boolean viewModelIsUpdatingGet = false;
    AccessPointDetailsViewModel viewModelNotificationsViewModel = null;
    boolean viewModelIsNotUpdating = false;

    // 0x1c covers the view model (0x4), its notifications view model (0x8) and a full refresh
    // (0x10). The mask 0x14 leaves out 0x8.
    if ((dirtyFlags & 0x1cL) != 0) {

        if ((dirtyFlags & 0x14L) != 0) {

            if (viewModel != null) {
                // read viewModel.isNotPairedVisible
                viewModelIsNotPairedVisible = viewModel.isNotPairedVisible();
            }
            // Records the branch taken: 0x40 when the not-paired block may show, 0x20 otherwise.
            // Only 0x40 is tested later, to decide whether isUpdating must be read.
            if((dirtyFlags & 0x14L) != 0) {
                if(viewModelIsNotPairedVisible) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        if (viewModel != null) {
            // read viewModel.notificationsViewModel
            viewModelNotificationsViewModel = viewModel.getNotificationsViewModel();
        }

        // Re-registering slot 3 on each such pass moves observation to the current notifications
        // view model, which is null when there is no view model.
        updateRegistration(3, viewModelNotificationsViewModel);
    }
    // isUpdating is read only when isNotPairedVisible was true. Otherwise viewModelIsNotUpdating
    // stays false and is never used.
    if ((dirtyFlags & 0x40L) != 0) {

        if (viewModel != null) {
            // read viewModel.isUpdating
            viewModelIsUpdatingGet = viewModel.isUpdating();
        }

        // read !viewModel.isUpdating
        viewModelIsNotUpdating = !viewModelIsUpdatingGet;
    }
    if ((dirtyFlags & 0x14L) != 0) {

            // shown only while not paired and not updating
            boolean notPairedAndNotUpdating = viewModelIsNotPairedVisible ? viewModelIsNotUpdating : false;
            if ((dirtyFlags & 0x14L) != 0) {
                if(notPairedAndNotUpdating) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            viewModelIsNotPairedVisibleViewVISIBLEViewGONE = notPairedAndNotUpdating ? android.view.View.VISIBLE : android.view.View.GONE;

    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // The include receives null when the view model is null or returns no notifications view
        // model.
        this.layoutAccessPointNotPaired.setViewModel(viewModelNotificationsViewModel);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        this.mboundView1.setVisibility(viewModelIsNotPairedVisibleViewVISIBLEViewGONE);
    }
    // Running the includes last lets them bind, in this same pass, the view model just set above.
    executeBindingsOn(layoutAccessPointNotPaired);
    executeBindingsOn(layoutAccessPointFirmwareDownloadDevice);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
