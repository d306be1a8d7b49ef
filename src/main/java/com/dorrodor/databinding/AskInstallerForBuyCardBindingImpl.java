/*
 * Concrete binding for ask_installer_for_buy_card that writes the installer's full name and email
 * into two text views. setInstaller, or setVariable with id 396, stores the User, sets dirty bit
 * 0x1 and requests a rebind. executeBindings then copies both values into the views. The User is
 * never registered as observable, so changes inside it appear only after setInstaller is called
 * again or after invalidateAll.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AskInstallerForBuyCardBindingImpl extends AskInstallerForBuyCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView name;
  @NonNull
  private final android.widget.TextView email;

  public AskInstallerForBuyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // With no id table, the 3 slots are filled from the views the layout marks for binding: slot 0
    // is the root, slot 1 the name view and slot 2 the email view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private AskInstallerForBuyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, which matches onFieldChange having no cases.
    super(bindingComponent, root, 0
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Each setTag(null) clears the marker tag that mapBindings used to find that view.
    this.mboundView0.setTag(null);
    this.name = (android.widget.TextView) bindings[1];
    this.name.setTag(null);
    this.email = (android.widget.TextView) bindings[2];
    this.email.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x2 so the next pass rebinds everything.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than 396 returns false and leaves the installer untouched.
    if (396 == variableId) {
      setInstaller((com.dorrodor.business.model.user.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setInstaller(@Nullable com.dorrodor.business.model.user.User Installer) {
    this.mInstaller = Installer;
    synchronized(this) {
      // Example: after construction the flags are 0x2, and setting an installer makes them 0x3.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(396);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is ever registered, so every call returns false and no rebind follows.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears the flags under the lock so an update that arrives mid-pass schedules another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.dorrodor.business.model.user.User installer = mInstaller;
    // A null installer clears both texts, because TextView shows null as empty. Both views are
    // rewritten on every pass, whatever the dirty bits are.
    this.name.setText(installer != null ? installer.getFullName() : null);
    this.email.setText(installer != null ? installer.getEmail() : null);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): installer
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
