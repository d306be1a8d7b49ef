/*
 * Binds the credit_cards_fragment layout and keeps the add button's visibility in step with the
 * presenter. setPresenter and any property change on the presenter set flag 0x1, and invalidateAll
 * sets flag 0x2. executeBindings takes and clears the flags, updates the button if either bit is
 * set, then runs the included notification binding. invalidateAll, hasPendingBindings and
 * setLifecycleOwner each also reach into the included binding so the two stay in step.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class CreditCardsFragmentBindingImpl extends CreditCardsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slot 1 of the root (slot 0) holds the included notification_current_role layout, and the
    // three ids take slots 2 to 4, so mapping works with 5 slots.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"notification_current_role"},
        new int[] {1},
        new int[] {R.layout.notification_current_role});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.add_credit_card_fab, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
    sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public CreditCardsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CreditCardsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the observed-field count, because the presenter is registered as local field 0.
    super(bindingComponent, root, 1
      , (android.view.View) bindings[2]
      , (com.dorrodor.databinding.NotificationCurrentRoleBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Makes this binding the container of the included one.
    setContainedBinding(this.notificationCurrentRole);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // Invalidation cascades into the included binding, so both redraw on the next pass.
    notificationCurrentRole.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts too, even when this binding's own flags are
    // clear.
    if (notificationCurrentRole.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 628 is the same id that setPresenter announces; any other id is left unhandled and reported
    // with false.
    if (628 == variableId) {
      setPresenter((com.dorrodor.settings.presenter.CreditCardsPresenter) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPresenter(@Nullable com.dorrodor.settings.presenter.CreditCardsPresenter Presenter) {
    // Registers the presenter as local field 0, so its property changes reach onFieldChange;
    // passing a new presenter moves the registration to that object.
    updateRegistration(0, Presenter);
    this.mPresenter = Presenter;
    synchronized(this) {
      // ORs in the presenter bit, so a pending full-rebind bit 0x2 is not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(628);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwards the lifecycle owner so the included layout observes with the same one.
    notificationCurrentRole.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePresenter((com.dorrodor.settings.presenter.CreditCardsPresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangePresenter(com.dorrodor.settings.presenter.CreditCardsPresenter Presenter, int fieldId) {
    synchronized(this) {
      // Any property change on the presenter, whatever its fieldId, sets the presenter flag and
      // returns true so that a rebind follows.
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
    com.dorrodor.settings.presenter.CreditCardsPresenter presenter = mPresenter;
    // Mask 0x3 covers both the presenter bit and the full-rebind bit. For example, after
    // setPresenter alone the flags are 0x1, and 0x1 & 0x3 is nonzero, so the visibility is
    // refreshed; if the presenter is null the button becomes GONE.
    if ((dirtyFlags & 0x3L) != 0) {
      // read presenter.addVisibility
      this.addCreditCardFab.setVisibility(presenter != null ? presenter.getAddVisibility() : android.view.View.GONE);
    }
    // Runs the included binding's pending work after this layout's own view has been updated.
    executeBindingsOn(notificationCurrentRole);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): presenter
    flag 1 (0x2L): null
  flag mapping end*/
  //end
}
