/*
 * Typed access to the add_rtx_container_fragment layout: inflate builds a fresh view tree with its
 * binding, while bind attaches a binding to a view already inflated from that layout. It declares
 * neither views nor variables, so the subclass keeps only the dirty flag.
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
 * Binding for add_rtx_container_fragment: its views that the code reads.
 */
public abstract class AddRtxContainerFragmentBinding extends ViewDataBinding {
  protected AddRtxContainerFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AddRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<AddRtxContainerFragmentBinding>inflateInternal(inflater, R.layout.add_rtx_container_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AddRtxContainerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false returns the root unattached; the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static AddRtxContainerFragmentBinding bind(@NonNull View view) {
    return (AddRtxContainerFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.add_rtx_container_fragment);
  }
}
