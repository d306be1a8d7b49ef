/*
 * Abstract binding for the section header layout, holding the name text view that a concrete
 * subclass passes in. Static inflate and bind methods resolve the layout by its resource id with
 * the default binding component and return this type.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for section_header: its views that the code reads.
 */
public abstract class SectionHeaderBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing sectionName;

  protected SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.SCTextViewNoLineSpacing sectionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionName = sectionName;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<SectionHeaderBinding>inflateInternal(inflater, R.layout.section_header, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SectionHeaderBinding bind(@NonNull View view) {
    // The generic bind returns the base binding type, so the cast narrows it; the layout id passed
    // along with the view selects which binding class is produced.
    return (SectionHeaderBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.section_header);
  }
}
