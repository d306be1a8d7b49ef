/*
 * Exposes four views of business_service_common_card: a read-more button, a frame for child
 * content, a description text and a logo image. It also holds the card's view model in a @Bindable
 * field. That field is written only through the abstract setViewModel, which the subclass
 * implements, and getViewModel hands it back, possibly null. The static inflate and bind helpers
 * create instances through ViewDataBinding with the default binding component.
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
 * Binding for business_service_common_card: its views that the code reads and the variables that it sets.
 */
public abstract class BusinessServiceCommonCardBinding extends ViewDataBinding {
  @NonNull
  public final com.dorrodor.common.view.components.RaisedButton buttonReadMore;

  /**
   * executeBindings sets nothing on this frame, so its content is up to the code holding the
   * binding.
   */
  @NonNull
  public final android.widget.FrameLayout childLayout;

  @NonNull
  public final com.dorrodor.common.view.components.SCTextViewNoLineSpacing descriptionBusinessServiceCommonCard;

  /**
   * The logo image is only exposed here; the card's bind pass writes nothing to it.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView logoImage;

  /**
   * Null until setViewModel is called; the implementation skips writing views while it is null.
   */
  @Bindable
  protected com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel mViewModel;

  /**
   * The four views are stored once as final fields; the remaining views of the card stay private
   * to the implementation.
   */
  protected BusinessServiceCommonCardBinding(Object _bindingComponent, View _root, int _localFieldCount, com.dorrodor.common.view.components.RaisedButton buttonReadMore, android.widget.FrameLayout childLayout, com.dorrodor.common.view.components.SCTextViewNoLineSpacing descriptionBusinessServiceCommonCard, androidx.appcompat.widget.AppCompatImageView logoImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonReadMore = buttonReadMore;
    this.childLayout = childLayout;
    this.descriptionBusinessServiceCommonCard = descriptionBusinessServiceCommonCard;
    this.logoImage = logoImage;
  }

  /**
   * Abstract so the implementation can observe the model and request a rebind whenever it is
   * replaced.
   */
  public abstract void setViewModel(@Nullable com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel viewModel);

  @Nullable
  public com.dorrodor.digitalservices.viewmodel.common.BusinessServiceCommonCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static BusinessServiceCommonCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates R.layout.business_service_common_card; when attachToRoot is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<BusinessServiceCommonCardBinding>inflateInternal(inflater, R.layout.business_service_common_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BusinessServiceCommonCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root view.
    return inflate(inflater, null, false);
  }

  public static BusinessServiceCommonCardBinding bind(@NonNull View view) {
    // The lookup is keyed by the business_service_common_card layout id, and its result is cast to
    // this type.
    return (BusinessServiceCommonCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.business_service_common_card);
  }
}
