/*
 * Gives typed access to the views of the support_video_fragment layout, a screen with two
 * MediaRenderView surfaces, a status text, a LinearLayout and five floating action buttons, plus
 * the bindable video view model. The protected constructor takes each view already resolved by a
 * subclass and fixes it in a public final field. Storing and rebinding the model is left to that
 * subclass's setViewModel. The inflate and bind overloads all resolve against the same layout
 * resource and supply the library's default component when none is passed.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talsavex.androidsdk.phone.MediaRenderView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorrodor.R;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.support.video.SupportVideoViewModel;

public abstract class SupportVideoFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final FloatingActionButton buttonAnswer;

  @NonNull
  public final FloatingActionButton buttonCamera;

  @NonNull
  public final FloatingActionButton buttonHangup;

  @NonNull
  public final FloatingActionButton buttonMicrophone;

  @NonNull
  public final FloatingActionButton buttonSwitch;

  @NonNull
  public final MediaRenderView localeView;

  @NonNull
  public final MediaRenderView remoteView;

  @NonNull
  public final SCTextViewNoLineSpacing statusCallDescription;

  /**
   * Read through getViewModel. It stays null until a subclass's setViewModel stores a model.
   */
  @Bindable
  protected SupportVideoViewModel mViewModel;

  /**
   * The arguments follow the field order, and a subclass maps each layout slot to its parameter.
   * After construction none of the view fields can be reassigned.
   */
  protected SupportVideoFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bottomLayout, FloatingActionButton buttonAnswer,
      FloatingActionButton buttonCamera, FloatingActionButton buttonHangup,
      FloatingActionButton buttonMicrophone, FloatingActionButton buttonSwitch,
      MediaRenderView localeView, MediaRenderView remoteView,
      SCTextViewNoLineSpacing statusCallDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLayout = bottomLayout;
    this.buttonAnswer = buttonAnswer;
    this.buttonCamera = buttonCamera;
    this.buttonHangup = buttonHangup;
    this.buttonMicrophone = buttonMicrophone;
    this.buttonSwitch = buttonSwitch;
    this.localeView = localeView;
    this.remoteView = remoteView;
    this.statusCallDescription = statusCallDescription;
  }

  /**
   * Implementations are expected to store the model in mViewModel and schedule a rebind. A null
   * model is accepted.
   */
  public abstract void setViewModel(@Nullable SupportVideoViewModel viewModel);

  @Nullable
  public SupportVideoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SupportVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root and attachToRoot follow LayoutInflater rules, so with a null root nothing is attached.
    return ViewDataBinding.<SupportVideoFragmentBinding>inflateInternal(inflater, R.layout.support_video_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SupportVideoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SupportVideoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the inflated root detached, with no parent
    // layout params.
    return ViewDataBinding.<SupportVideoFragmentBinding>inflateInternal(inflater, R.layout.support_video_fragment, null, false, component);
  }

  public static SupportVideoFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SupportVideoFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from support_video_fragment, the layout id passed to
    // bind.
    return (SupportVideoFragmentBinding)bind(component, view, R.layout.support_video_fragment);
  }
}
