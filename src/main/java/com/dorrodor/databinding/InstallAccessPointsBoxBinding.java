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
 * Binding for install_access_points_box: its views that the code reads.
 */
public abstract class InstallAccessPointsBoxBinding extends ViewDataBinding {
  /**
   * Found by id R.id.layout_access_points, in slot 1 of the mapped views. The implementation's
   * executeBindings never writes to it, so its contents are left to the code holding the binding.
   */
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat layoutAccessPoints;

  protected InstallAccessPointsBoxBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.LinearLayoutCompat layoutAccessPoints) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutAccessPoints = layoutAccessPoints;
  }

  @NonNull
  public static InstallAccessPointsBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<InstallAccessPointsBoxBinding>inflateInternal(inflater, R.layout.install_access_points_box, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static InstallAccessPointsBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static InstallAccessPointsBoxBinding bind(@NonNull View view) {
    // Expects the root view of an inflated install_access_points_box.
    return (InstallAccessPointsBoxBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.install_access_points_box);
  }
}
