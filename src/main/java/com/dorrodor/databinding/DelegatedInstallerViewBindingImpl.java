/*
 * Binds delegated_installer_view by writing the user's full name and email into the two text
 * views. The root and both text views fill 3 slots without an id table, and the constructor clears
 * their tags afterwards. setUser and setVariable feed mUser and set bit 0x1, while invalidateAll
 * sets bit 0x2. executeBindings takes and clears the flags and, if either bit is set, copies the
 * user's fields into the views.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class DelegatedInstallerViewBindingImpl extends DelegatedInstallerViewBinding {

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

  public DelegatedInstallerViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DelegatedInstallerViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the email view and slot 2 the full-name view; the observed-field count is 0
    // because the user is not observed.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[1]
      , (android.widget.TextView) bindings[2]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tags that were used to find these views while mapping.
    this.textViewEmail.setTag(null);
    this.textViewFullName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the full-rebind bit, kept apart from the user bit 0x1.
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
    // 816 is the same id that setUser announces; any other id returns false.
    if (816 == variableId) {
      setUser((com.dorrodor.business.model.user.User) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setUser(@Nullable com.dorrodor.business.model.user.User User) {
    // The user is not registered for observation, so later changes inside the same User object
    // show only after setUser or invalidateAll runs again.
    this.mUser = User;
    synchronized(this) {
      // ORs in the user bit, so a pending full-rebind bit is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(816);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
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
    com.dorrodor.business.model.user.User user = mUser;
    // Either bit triggers both text updates. For example, invalidateAll sets 0x2, and 0x2 & 0x3 is
    // 0x2, so both views are written; a null user writes null to each.
    if ((dirtyFlags & 0x3L) != 0) {
      // read user.fullName
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewFullName, user != null ? user.getFullName() : null);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // read user.email
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewEmail, user != null ? user.getEmail() : null);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): user
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
