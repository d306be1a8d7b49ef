/*
 * Concrete binding for access_point_monitor_voltage_view that writes its four values into a root
 * LinearLayout and two SCTextViews. Each setter stores its field, sets its own dirty bit (0x1
 * titleResId, 0x2 title, 0x4 value, 0x8 visibility), notifies the property id and requests a
 * rebind, and invalidateAll sets 0x10. executeBindings takes the flags and updates only the views
 * whose masks match: 0x13 the title, 0x14 the value, 0x18 the root's visibility.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.common.view.components.SCTextView;

public class AccessPointMonitorVoltageViewBindingImpl extends AccessPointMonitorVoltageViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final LinearLayout mboundView0;

  @NonNull
  private final SCTextView mboundView1;

  @NonNull
  private final SCTextView mboundView2;

  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll resets it to 0x10.
   */
  private long mDirtyFlags = -1L;

  public AccessPointMonitorVoltageViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Maps three views: bindings[0] is the root LinearLayout, and bindings[1] and bindings[2] are
    // the title and value text views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AccessPointMonitorVoltageViewBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Zero local fields, because none of the four values is observable; this is why onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (SCTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (SCTextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x10L;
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
    // Variable ids: 786 titleResId, 782 title, 820 value, 833 visibility
    if (786 == variableId) {
      // The (int) cast unboxes an Integer, so a null or non-Integer variable throws instead of
      // being ignored.
      setTitleResId((int) variable);
    }
    else if (782 == variableId) {
      setTitle((String) variable);
    }
    else if (820 == variableId) {
      setValue((String) variable);
    }
    else if (833 == variableId) {
      setVisibility((int) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitleResId(int TitleResId) {
    this.mTitleResId = TitleResId;
    synchronized(this) {
      // Bit 0x1 feeds the title mask 0x13; the setter does not compare with the old value, so
      // setting the same id still rebinds.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(786);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(782);
    super.requestRebind();
  }
  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      // Bit 0x4 is checked only by the value mask 0x14, so a value change leaves the title and
      // visibility alone.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(820);
    super.requestRebind();
  }
  @Override
  public void setVisibility(int Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(833);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int viewModelTitleResId = 0;
    java.lang.String viewModelTitle = null;
    java.lang.String titleFromViewModelTitleResIdContextGetStringViewModelTitleResIdObviousStringLocalizerGetViewModelTitleResIdContextViewModelTitleResIdObviousString = null;
    java.lang.String viewModelValue = null;
    int viewModelVisibility = 0;
    synchronized(this) {
      // Taking and clearing the flags under the lock means a setter called during this pass marks
      // its bit for the next pass instead of losing it.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    viewModelTitleResId = mTitleResId;
    viewModelTitle = mTitle;
    viewModelValue = mValue;
    viewModelVisibility = mVisibility;

    boolean viewModelTitleNotNull = (viewModelTitle) != (null);
    // When the title text may change, a derived bit records the branch: 0x40 for a non-null title,
    // 0x20 for null.
    if ((dirtyFlags & 0x13L) != 0) {
      if (viewModelTitleNotNull) {
        dirtyFlags |= 0x40L;
      }
      else {
        dirtyFlags |= 0x20L;
      }
    }
    // An explicit title wins; otherwise the title resource is localized
    if ((dirtyFlags & 0x40L) != 0) {
        // Example: setTitle("Battery") gives dirty 0x2, then 0x40, and "Battery" is shown whatever
        // mTitleResId holds.
        titleFromViewModelTitleResIdContextGetStringViewModelTitleResIdObviousStringLocalizerGetViewModelTitleResIdContextViewModelTitleResIdObviousString = (viewModelTitleNotNull) ? viewModelTitle : JWLocalizer.get(viewModelTitleResId, getRoot().getContext(), new Object[0]);
    }
    if ((dirtyFlags & 0x20L) != 0) {
        // Example: with mTitle null and setTitleResId called, dirty 0x1 matches 0x13 and sets
        // 0x20, so the text comes from JWLocalizer.get with the root's context and an empty
        // argument array.
        titleFromViewModelTitleResIdContextGetStringViewModelTitleResIdObviousStringLocalizerGetViewModelTitleResIdContextViewModelTitleResIdObviousString = (viewModelTitleNotNull) ? viewModelTitle : JWLocalizer.get(viewModelTitleResId, getRoot().getContext(), new Object[0]);
    }

    if ((dirtyFlags & 0x18L) != 0) {
      // Applies to the whole root LinearLayout, hiding the title and the value together.
      this.mboundView0.setVisibility(viewModelVisibility);
    }
    if ((dirtyFlags & 0x13L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, titleFromViewModelTitleResIdContextGetStringViewModelTitleResIdObviousStringLocalizerGetViewModelTitleResIdContextViewModelTitleResIdObviousString);
    }
    if ((dirtyFlags & 0x14L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelValue);
    }
  }
}
