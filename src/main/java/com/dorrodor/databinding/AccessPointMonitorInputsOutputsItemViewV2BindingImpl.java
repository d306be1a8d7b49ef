/*
 * Keeps the row's views in step with four bound values. Each setter stores its value, ORs its own
 * bit into mDirtyFlags, reports the property change and requests a rebind. executeBindings takes
 * and clears the flags under the lock and writes only the views whose bits are set: value and
 * color go to the function text, title goes to the name text, and the visibility flag shows or
 * hides the whole root. invalidateAll sets a separate bit 0x10 that every mask includes, so the
 * first pass after construction writes every view.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;

public class AccessPointMonitorInputsOutputsItemViewV2BindingImpl extends AccessPointMonitorInputsOutputsItemViewV2Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootView;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh bit
   * 0x10. The other bits are 0x1 value, 0x2 color, 0x4 visibility and 0x8 title.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the inner layout needs an id lookup; it lands in slot 3 of the bindings array.
    sViewsWithIds.put(R.id.layout_inner, 3);
  }

  public AccessPointMonitorInputsOutputsItemViewV2BindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four views are mapped: root at 0, name text at 1, function text at 2 and inner layout at 3,
    // matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private AccessPointMonitorInputsOutputsItemViewV2BindingImpl(
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields: none of the four variables is registered as observable, so only the
    // setters mark changes.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (SCTextViewNoLineSpacing) bindings[2]
        , (SCTextViewNoLineSpacing) bindings[1]
        );
    this.rootView = (RelativeLayout) bindings[0];
    this.rootView.setTag(null);
    this.textViewFunction.setTag(null);
    this.textViewName.setTag(null);
    setRootTag(root);
    // Schedules the first pass, so the views receive the initial default values even if no setter
    // is ever called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces any pending bits rather than ORing, but nothing is lost because 0x10
        // is part of every mask in executeBindings.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever a setter or invalidateAll has run since the last executeBindings cleared the
      // flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // An unknown id leaves the binding untouched and returns false.
    boolean variableSet = true;
    if (820 == variableId) {
      setValue((String) variable);
    }
    else if (148 == variableId) {
      // Unboxing cast: a null variable throws NullPointerException here, while the other three
      // setters accept null.
      setColor((int) variable);
    }
    else if (833 == variableId) {
      setVisibility((Boolean) variable);
    }
    else if (782 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setValue(@Nullable String Value) {
    this.mValue = Value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies under the same id that setVariable maps to this setter.
    notifyPropertyChanged(820);
    super.requestRebind();
  }
  @Override
  public void setColor(int Color) {
    this.mColor = Color;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(148);
    super.requestRebind();
  }
  @Override
  public void setVisibility(@Nullable Boolean Visibility) {
    this.mVisibility = Visibility;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(833);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(782);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and reset inside the lock, so a setter running concurrently marks a
      // fresh bit for the next pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String value = mValue;
    int color = mColor;
    java.lang.Boolean visibility = mVisibility;
    java.lang.String title = mTitle;
    java.lang.Boolean visibilityRootJavaLangBooleanFalseJavaLangBooleanVisibilityViewGONEViewVISIBLE = null;
    int visibilityRootViewGONEViewVISIBLE = 0;
    boolean visibilityJavaLangBooleanFalse = false;

    if ((dirtyFlags & 0x14L) != 0) {
      // read visibility
      visibilityJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(visibility);
      if((dirtyFlags & 0x14L) != 0) {
        if(visibilityJavaLangBooleanFalse) {
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x20L;
        }
      }

        // read !visibility
        visibilityRootJavaLangBooleanFalseJavaLangBooleanVisibilityViewGONEViewVISIBLE = !androidx.databinding.ViewDataBinding.safeUnbox(visibility);
        // read !visibility ? View.GONE : View.VISIBLE
        visibilityRootViewGONEViewVISIBLE = ((visibilityRootJavaLangBooleanFalseJavaLangBooleanVisibilityViewGONEViewVISIBLE) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // Mask 0x14 is the visibility bit or a full refresh. Example: visibility null or FALSE gives
      // GONE, and TRUE gives VISIBLE; because the whole root is toggled, a hidden row takes no
      // layout space.
      this.rootView.setVisibility(visibilityRootViewGONEViewVISIBLE);
    }
    if ((dirtyFlags & 0x11L) != 0) {
      // Mask 0x11 is the value bit or a full refresh; the adapter helper skips the update when the
      // text is unchanged.
      TextViewBindingAdapter.setText(this.textViewFunction, value);
    }
    if ((dirtyFlags & 0x12L) != 0) {
      // Before any setColor call, color is 0, which as an ARGB value is fully transparent text on
      // the first pass.
      this.textViewFunction.setTextColor(color);
    }
    if ((dirtyFlags & 0x18L) != 0) {
      // Mask 0x18 is the title bit 0x8 plus the full-refresh bit.
      TextViewBindingAdapter.setText(this.textViewName, title);
    }
  }
}
