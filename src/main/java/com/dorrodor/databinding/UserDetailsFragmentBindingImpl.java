/*
 * Connects a user-details view tree to a UserDetailViewModel and shows or hides its action rows
 * from that model. The constructor maps 35 views by id, stores them through the parent constructor
 * and marks the bindings dirty; setViewModel, or any change the model reports through local field
 * 0, sets bit 0x1 and asks for a rebind. executeBindings then reads the dirty bits, and only when
 * they touch 0x3 and a model is set does it toggle each button with its caption and fill in the
 * model's Context-based labels.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class UserDetailsFragmentBindingImpl extends UserDetailsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Ids map to slots 1 to 35 in this order, which must match the order of the casts passed to
    // the parent constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.avatar_image, 1);
    sViewsWithIds.put(R.id.button_become_installer_manager, 2);
    sViewsWithIds.put(R.id.button_change_owner, 3);
    sViewsWithIds.put(R.id.button_delete, 4);
    sViewsWithIds.put(R.id.button_delete_eu, 5);
    sViewsWithIds.put(R.id.button_delete_installer_manager, 6);
    sViewsWithIds.put(R.id.button_delete_me, 7);
    sViewsWithIds.put(R.id.button_delete_organization, 8);
    sViewsWithIds.put(R.id.button_delete_organization_manager, 9);
    sViewsWithIds.put(R.id.button_forfeit_installer_manager, 10);
    sViewsWithIds.put(R.id.button_manage_devices, 11);
    sViewsWithIds.put(R.id.button_organization_installers, 12);
    sViewsWithIds.put(R.id.button_sync, 13);
    sViewsWithIds.put(R.id.button_timer_profiles, 14);
    sViewsWithIds.put(R.id.button_timer_profiles_view_details, 15);
    sViewsWithIds.put(R.id.card_view_access_right, 16);
    sViewsWithIds.put(R.id.image_view_icon_manager, 17);
    sViewsWithIds.put(R.id.image_view_icon_manager_bg, 18);
    sViewsWithIds.put(R.id.layoutContainer, 19);
    sViewsWithIds.put(R.id.permissions_seek_bar_end_user, 20);
    sViewsWithIds.put(R.id.permissions_seek_bar_installer, 21);
    sViewsWithIds.put(R.id.separator_timer_profiles, 22);
    sViewsWithIds.put(R.id.text_change_owner, 23);
    sViewsWithIds.put(R.id.text_view_become_installer_manager, 24);
    sViewsWithIds.put(R.id.text_view_delete, 25);
    sViewsWithIds.put(R.id.text_view_delete_eu, 26);
    sViewsWithIds.put(R.id.text_view_delete_manager, 27);
    sViewsWithIds.put(R.id.text_view_forfeit_installer_manager, 28);
    sViewsWithIds.put(R.id.text_view_manage_devices, 29);
    sViewsWithIds.put(R.id.text_view_remove_me, 30);
    sViewsWithIds.put(R.id.text_view_remove_organization, 31);
    sViewsWithIds.put(R.id.text_view_remove_organization_manager, 32);
    sViewsWithIds.put(R.id.text_view_sync, 33);
    sViewsWithIds.put(R.id.text_view_title, 34);
    sViewsWithIds.put(R.id.title_timer_profiles, 35);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public UserDetailsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 36 slots: the root plus the 35 id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
  }
  private UserDetailsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed local fields; it covers the view model, registered as field 0
    // in setViewModel.
    super(bindingComponent, root, 1
      , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[2]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[3]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[4]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[5]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[6]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[7]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[8]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[9]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[10]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[11]
      , (com.dorrodor.common.view.components.HeaderAndButtonView) bindings[12]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[13]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[14]
      , (com.dorrodor.common.view.components.RaisedButton) bindings[15]
      , (androidx.cardview.widget.CardView) bindings[16]
      , (android.widget.ImageView) bindings[17]
      , (android.widget.ImageView) bindings[18]
      , (android.widget.ScrollView) bindings[19]
      , (com.dorrodor.users.view.PermissionsSeekBarView) bindings[20]
      , (com.dorrodor.users.view.PermissionsSeekBarView) bindings[21]
      , (android.view.View) bindings[22]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[23]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[24]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[25]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[26]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[27]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[28]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[29]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[30]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[31]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[32]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[33]
      , (com.dorrodor.common.view.components.SCTextView) bindings[34]
      , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[35]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Field initializers have already run, so this replaces the all-ones start value with 0x2; the
    // first pass then sees (0x2 & 0x3) != 0 but still skips the views while mViewModel is null.
    invalidateAll();
  }

  /**
   * Sets only bit 0x2 and drops any pending 0x1; since executeBindings tests both bits with the
   * 0x3 mask, either one triggers a full refresh.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Only id 831 is accepted; the value is cast to UserDetailViewModel, so a different type throws
   * ClassCastException. Any other id leaves state unchanged and returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (831 == variableId) {
      setViewModel((com.dorrodor.users.viewmodel.UserDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Registers the model as local field 0, whose changes reach onFieldChange case 0, then stores it
   * and sets bit 0x1 under lock so the next pass applies it. A null model is stored as well, and
   * the next pass then leaves the views untouched.
   */
  public void setViewModel(@Nullable com.dorrodor.users.viewmodel.UserDetailViewModel ViewModel) {
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Raises the same id 831 that setVariable matches, for listeners on this binding.
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only one registered, by setViewModel; other ids return false.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.dorrodor.users.viewmodel.UserDetailViewModel) object, fieldId);
    }
    return false;
  }
  /**
   * Ignores fieldId: any property change on the model sets bit 0x1 and returns true, so every
   * change re-applies all visibility and label updates rather than just the affected one.
   */
  private boolean onChangeViewModel(com.dorrodor.users.viewmodel.UserDetailViewModel ViewModel, int fieldId) {
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    return true;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and reset under lock, so a setter that runs during this pass leaves its bit for the
      // next pass instead of having it wiped.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so the whole pass uses one model even if setViewModel runs meanwhile.
    com.dorrodor.users.viewmodel.UserDetailViewModel viewModel = mViewModel;
    // Example: after construction the flags are 0x2 and no model is set, so the pass clears them
    // and changes nothing; after setViewModel they are 0x3 or 0x1, both nonzero under the 0x3
    // mask, and every row below is updated.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      android.content.Context context = getRoot().getContext();
      // Each show call applies one visibility flag to a button and its caption together, so the
      // two never disagree.
      show(viewModel.isBecomeInstallerManagerVisible(), buttonBecomeInstallerManager, textViewBecomeInstallerManager);
      // Labels are set even when the row is hidden, so they are current when it turns visible.
      textViewBecomeInstallerManager.setText(viewModel.getBecomeInstallerManagerLabel(context));
      buttonBecomeInstallerManager.setText(viewModel.getButtonBecomeInstallerManagerLabel(context));
      show(viewModel.isForfeitInstallerManagerVisible(), buttonForfeitInstallerManager, textViewForfeitInstallerManager);
      show(viewModel.isDeleteInstallerVisible(), buttonDelete, textViewDelete);
      show(viewModel.isDeleteInstallerManagerVisible(), buttonDeleteInstallerManager, textViewDeleteManager);
      show(viewModel.isDeleteOrganizationVisible(), buttonDeleteOrganization, textViewRemoveOrganization);
      show(viewModel.isDeleteOrganizationManagerVisible(), buttonDeleteOrganizationManager, textViewRemoveOrganizationManager);
      show(viewModel.isRemoveEndUserVisible(), buttonDeleteEu, textViewDeleteEu);
      show(viewModel.isRemoveMyselfVisible(), buttonDeleteMe, textViewRemoveMe);
      show(viewModel.isMakeUserNewOwnerVisible(), buttonChangeOwner, textChangeOwner);
      show(viewModel.isSyncSectionVisible(), buttonSync, textViewSync);
      textViewSync.setText(viewModel.getSyncSectionLabel(context));
      buttonSync.setText(viewModel.getSyncSectionButton(context));
      show(viewModel.isTrustedDeviceVisible(), buttonManageDevices, textViewManageDevices);
      // This call and the next pass a single view each, with no caption to toggle.
      show(viewModel.isInstallersListAvailable(), buttonOrganizationInstallers);
      show(viewModel.isAccessRightVisible(), cardViewAccessRight);
    }
  }

  /**
   * Visible views get VISIBLE; hidden ones get GONE, so they take no space in the layout rather
   * than leaving a gap. With no views passed, nothing happens.
   */
  private static void show(boolean visible, View... views) {
    for (View view : views) {
      view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): viewModel
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
