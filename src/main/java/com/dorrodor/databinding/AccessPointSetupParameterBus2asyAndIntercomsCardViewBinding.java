/*
 * Base binding for the bus and intercoms card: exposes its list and title views and a showBits
 * flag, with inflate and bind calls that use the default binding component. The variable is a
 * plain boolean rather than an observable model, so it changes only through setShowBits.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

/**
 * Binding for access_point_setup_parameter_bus2asy_and_intercoms_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle;

  /**
   * Defaults to false until setShowBits is called; getShowBits returns it.
   */
  @Bindable
  protected boolean mShowBits;

  protected AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView recyclerView, com.dorrodor.common.view.components.SCTextViewNoLineSpacing textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.textViewTitle = textViewTitle;
  }

  /**
   * Implementations store the flag and schedule a rebind.
   */
  public abstract void setShowBits(boolean showBits);

  public boolean getShowBits() {
    return mShowBits;
  }

  @NonNull
  public static AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the card is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding>inflateInternal(inflater, R.layout.access_point_setup_parameter_bus2asy_and_intercoms_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding bind(@NonNull View view) {
    // The view must be this card's root, and the result is cast to this type.
    return (AccessPointSetupParameterBus2asyAndIntercomsCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.access_point_setup_parameter_bus2asy_and_intercoms_card_view);
  }
}
