/*
 * Abstract binding for the place_card_view layout. It exposes a background image view and holds a
 * bindable PlaceCardViewModel whose setter is left to the subclass. The getter returns the stored
 * model, and the static inflate and bind helpers produce the concrete binding through the default
 * binding component.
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
 * Binding for place_card_view: its views that the code reads and the variables that it sets.
 */
public abstract class PlaceCardViewBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView background;

  /**
   * Written by the subclass's setViewModel and returned by getViewModel. It stays null until a
   * model is set.
   */
  @Bindable
  protected com.dorrodor.place.listview.PlaceCardViewModel mViewModel;

  /**
   * The background image view arrives already located in the inflated tree.
   */
  protected PlaceCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView background) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
  }

  /**
   * The concrete class decides how assigning the model marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.place.listview.PlaceCardViewModel viewModel);

  @Nullable
  public com.dorrodor.place.listview.PlaceCardViewModel getViewModel() {
    // Returns the last model set, or null if none has been.
    return mViewModel;
  }

  @NonNull
  public static PlaceCardViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates place_card_view. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<PlaceCardViewBinding>inflateInternal(inflater, R.layout.place_card_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PlaceCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card's root is returned unattached.
    return inflate(inflater, null, false);
  }

  public static PlaceCardViewBinding bind(@NonNull View view) {
    // Binds a view already inflated from place_card_view. The cast fails for any other layout.
    return (PlaceCardViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.place_card_view);
  }
}
