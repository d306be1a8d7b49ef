/*
 * Gives typed access to the fragment_program_special_day layout, whose one named view is a
 * RecyclerView; no variables are declared. The static helpers inflate the layout, optionally into
 * a parent, or bind an existing root, all through the default binding component.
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
 * Binding for fragment_program_special_day: its views that the code reads.
 */
public abstract class FragmentProgramSpecialDayBinding extends ViewDataBinding {
  /**
   * The concrete binding fills this with the view it found by id, so it is set once construction
   * finishes.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected FragmentProgramSpecialDayBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentProgramSpecialDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<FragmentProgramSpecialDayBinding>inflateInternal(inflater, R.layout.fragment_program_special_day, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentProgramSpecialDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, with no parent and no attach.
    return inflate(inflater, null, false);
  }

  public static FragmentProgramSpecialDayBinding bind(@NonNull View view) {
    return (FragmentProgramSpecialDayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_program_special_day);
  }
}
