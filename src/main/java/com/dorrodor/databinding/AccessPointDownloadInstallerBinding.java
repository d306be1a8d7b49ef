/*
 * Holds direct references to three views of the access_point_download_installer layout, along with
 * a bindable AccessPoint, and offers static factories that build the binding either by inflating
 * that layout or by wrapping a view that is already inflated. Each factory without a component
 * argument passes DataBindingUtil's default component to its deprecated counterpart, and that
 * counterpart does the work through ViewDataBinding. setAccessPoint is abstract, so a concrete
 * subclass decides how the access point reaches the views; this class only stores the value and
 * hands it back.
 */
package com.dorrodor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.business.model.accesspoint.AccessPoint;
import com.dorrodor.common.view.components.ReColorImageView;
import com.dorrodor.common.view.components.SCTextView;

public abstract class AccessPointDownloadInstallerBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewDownload;

  @NonNull
  public final ReColorImageView imageViewDownload;

  @NonNull
  public final SCTextView textViewLinkManuals;

  /**
   * Written by the subclass's setAccessPoint; getAccessPoint only returns it, so it is null until
   * a value has been set.
   */
  @Bindable
  protected AccessPoint mAccessPoint;

  /**
   * The view arguments arrive already looked up, and they are stored unchanged in the public final
   * fields.
   */
  protected AccessPointDownloadInstallerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewDownload, ReColorImageView imageViewDownload,
      SCTextView textViewLinkManuals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewDownload = cardViewDownload;
    this.imageViewDownload = imageViewDownload;
    this.textViewLinkManuals = textViewLinkManuals;
  }

  public abstract void setAccessPoint(@Nullable AccessPoint accessPoint);

  @Nullable
  public AccessPoint getAccessPoint() {
    return mAccessPoint;
  }

  @NonNull
  public static AccessPointDownloadInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload, which inflates the
    // layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointDownloadInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccessPointDownloadInstallerBinding>inflateInternal(inflater, R.layout.access_point_download_installer, root, attachToRoot, component);
  }

  @NonNull
  public static AccessPointDownloadInstallerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the layout is inflated detached (root null, attachToRoot false), so
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccessPointDownloadInstallerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccessPointDownloadInstallerBinding>inflateInternal(inflater, R.layout.access_point_download_installer, null, false, component);
  }

  public static AccessPointDownloadInstallerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccessPointDownloadInstallerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the result is cast
    // to this type.
    return (AccessPointDownloadInstallerBinding)bind(component, view, R.layout.access_point_download_installer);
  }
}
