/*
 * Exposes the four id-bearing views of the gallery_fragment layout, a toolbar, an image view, a
 * tab layout and a view pager, as typed final fields. Static factories either inflate that layout
 * or attach to a view that is already inflated. Both routes use the default binding component, and
 * a subclass supplies the actual views through the protected constructor.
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
 * Binding for gallery_fragment: its views that the code reads.
 */
public abstract class GalleryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView addPicture;

  @NonNull
  public final com.google.android.material.tabs.TabLayout dotsLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar galleryToolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * Stores views that the subclass has already located; the fields are final, so each reference is
   * fixed for the life of the binding.
   */
  protected GalleryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView addPicture, com.google.android.material.tabs.TabLayout dotsLayout, androidx.appcompat.widget.Toolbar galleryToolbar, androidx.viewpager.widget.ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPicture = addPicture;
    this.dotsLayout = dotsLayout;
    this.galleryToolbar = galleryToolbar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<GalleryFragmentBinding>inflateInternal(inflater, R.layout.gallery_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and attachToRoot false yields a detached hierarchy, which the caller
    // must add to a parent itself.
    return inflate(inflater, null, false);
  }

  public static GalleryFragmentBinding bind(@NonNull View view) {
    return (GalleryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.gallery_fragment);
  }
}
