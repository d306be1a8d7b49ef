/*
 * Binds the access point edit form to an AccessPointEditItemViewModel. The constructor finds the
 * form's views once; after that, the view model's values and visibility rules are copied into
 * those views, and user edits are sent back to the view model. Two dirty bits drive the work. Bit
 * 0x1 installs fixed labels, titles and change listeners, and only invalidateAll sets it. Bit 0x2
 * re-reads values, and setViewModel or any change the view model reports sets it. executeBindings
 * takes and clears both bits under the object's lock, binds this layout, then runs the three
 * included form box bindings. The listeners read mViewModel when they fire, so they follow a later
 * setViewModel without being installed again.
 */
package com.dorrodor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class EditItemAccessPointFragmentFormBindingImpl extends EditItemAccessPointFragmentFormBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This is the slot table for 25 bound views. The root in slot 0 includes three form_box
    // layouts, which arrive in slots 1 to 3 as FormBoxBinding objects rather than plain views.
    sIncludes = new ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, 
        new String[] {"form_box", "form_box", "form_box"},
        new int[] {1, 2, 3},
        new int[] {R.layout.form_box, R.layout.form_box, R.layout.form_box});
    // Maps each view id to its slot, 4 to 20. Slots 21 to 24 are in neither table; the constructor
    // reads them as the name field, the two switches and the seek bar.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.auto_complete_address, 4);
    sViewsWithIds.put(R.id.auto_complete_client, 5);
    sViewsWithIds.put(R.id.auto_complete_place, 6);
    sViewsWithIds.put(R.id.auto_complete_site, 7);
    sViewsWithIds.put(R.id.auto_complete_site_address, 8);
    sViewsWithIds.put(R.id.expandable_layout_client, 9);
    sViewsWithIds.put(R.id.expandable_layout_site, 10);
    sViewsWithIds.put(R.id.inner_form_layout_container_access_point, 11);
    sViewsWithIds.put(R.id.inner_form_layout_container_place, 12);
    sViewsWithIds.put(R.id.inner_form_layout_container_site, 13);
    sViewsWithIds.put(R.id.mapView, 14);
    sViewsWithIds.put(R.id.spinner_category, 15);
    sViewsWithIds.put(R.id.spinner_firmwares, 16);
    sViewsWithIds.put(R.id.spinner_time_zones, 17);
    sViewsWithIds.put(R.id.spinner_types, 18);
    sViewsWithIds.put(R.id.spinner_typology, 19);
    sViewsWithIds.put(R.id.switch_same_address, 20);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // the automation's own fields: name, distance check, automatic opening, maximum distance
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndEditTextView nameField;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndSwitchView distanceSwitch;
  @NonNull
  private final com.dorrodor.common.view.components.HeaderAndSwitchView automaticSwitch;
  @NonNull
  private final android.widget.SeekBar distanceBar;

  /**
   * mapBindings walks root once and fills a 25-slot array, which the private constructor then
   * unpacks, so views are looked up here and not on each bind.
   */
  public EditItemAccessPointFragmentFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private EditItemAccessPointFragmentFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observed local fields; its only slot, 0, holds the view model
    // registered in setViewModel.
    super(bindingComponent, root, 1
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[4]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[5]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[6]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[7]
      , (com.dorrodor.common.view.components.HeaderAndAutoCompleted) bindings[8]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[9]
      , (net.cachapa.expandablelayout.ExpandableLayout) bindings[10]
      , (com.dorrodor.databinding.FormBoxBinding) bindings[1]
      , (com.dorrodor.databinding.FormBoxBinding) bindings[2]
      , (com.dorrodor.databinding.FormBoxBinding) bindings[3]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
      , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
      , (com.google.android.gms.maps.MapView) bindings[14]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[15]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[16]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[17]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[18]
      , (com.dorrodor.common.view.components.HeaderAndSpinnerView) bindings[19]
      , (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[20]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the view's tag once the view is held in a field; setRootTag then tags the root with
    // this binding.
    this.mboundView0.setTag(null);
    // Marks the three form box bindings as contained in this one.
    setContainedBinding(this.formBoxAccessPoint);
    setContainedBinding(this.formBoxPlace);
    setContainedBinding(this.formBoxSite);
    this.nameField = (com.dorrodor.common.view.components.HeaderAndEditTextView) bindings[21];
    this.nameField.setTag(null);
    this.distanceSwitch = (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[22];
    this.distanceSwitch.setTag(null);
    this.automaticSwitch = (com.dorrodor.common.view.components.HeaderAndSwitchView) bindings[23];
    this.automaticSwitch.setTag(null);
    this.distanceBar = (android.widget.SeekBar) bindings[24];
    this.distanceBar.setTag(null);
    setRootTag(root);
    // Ends construction with both bits set, so the first pass installs listeners. Until
    // setViewModel is called, mViewModel is null and only the 0x1 part does any work.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x3 sets both bits. After construction this is the only place that sets 0x1, so labels and
      // listeners are rebuilt only here.
      mDirtyFlags = 0x3L;
    }
    // The included boxes keep their own bits, so each is invalidated separately.
    formBoxAccessPoint.invalidateAll();
    formBoxPlace.invalidateAll();
    formBoxSite.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reports pending work if this binding's bits are non-zero or any included box still has some.
    // The read of its own bits takes the same lock as executeBindings.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (formBoxAccessPoint.hasPendingBindings()) {
      return true;
    }
    if (formBoxPlace.hasPendingBindings()) {
      return true;
    }
    if (formBoxSite.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 831 is the id that setViewModel also passes to notifyPropertyChanged. Any other id returns
    // false and changes nothing; a value of the wrong type for 831 fails at the cast.
    if (831 == variableId) {
      setViewModel((com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel ViewModel) {
    // Moves observed slot 0 to the new view model, or to none on null, so onFieldChange hears only
    // from the new object. The field is assigned before the bit is set, so the next pass reads the
    // new view model.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Only 0x2 is set: values are re-read, but labels and listeners stay, since the listeners
      // look up mViewModel when they fire.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(831);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    // Forwards the owner to the three boxes so they observe under the same lifecycle as this form.
    super.setLifecycleOwner(lifecycleOwner);
    formBoxAccessPoint.setLifecycleOwner(lifecycleOwner);
    formBoxPlace.setLifecycleOwner(lifecycleOwner);
    formBoxSite.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // any change of the view model re-reads it
    if (localFieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      // Returning true asks for a rebind; any other local field id returns false.
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears the bits in one locked step, so a change that arrives during the pass
      // sets them again and is handled by the next pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // This part runs only at construction and after invalidateAll: fixed text and listeners.
    if ((dirtyFlags & 0x1L) != 0) {
      formBoxAccessPoint.setTitleLabelResId(R.string.accessPointInfo_tab_accessPoint);
      formBoxPlace.setTitleLabelResId(R.string.binding_place);
      formBoxSite.setTitleLabelResId(R.string.binding_site);
      // The place box is always enabled here; the access point and site boxes get their enabled
      // state from the view model further down.
      formBoxPlace.setIsEnabled(true);
      android.content.res.Resources res = getRoot().getResources();
      com.dorrodor.common.view.components.HeaderView.setLabel(nameField, res.getString(R.string.common_label_NAME));
      com.dorrodor.common.view.components.HeaderView.setLabel(distanceSwitch, res.getString(R.string.binding_check_distance));
      com.dorrodor.common.view.components.HeaderView.setLabel(automaticSwitch, res.getString(R.string.binding_automatic_remote_control));
      com.dorrodor.common.view.components.HeaderView.setLabel(autoCompletePlace, res.getString(R.string.binding_place));
      // The name listener passes every value to setName without comparing it first.
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValueChangeListener(nameField, value -> {
        if (mViewModel != null) mViewModel.setName(value);
      });
      // Each switch listener writes only when the new value differs from the view model's. So if a
      // switch reports the value that setValue below just gave it, nothing is written back.
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(distanceSwitch, value -> {
        if (mViewModel != null && mViewModel.getCheckDistanceEnabled() != value) mViewModel.setCheckDistanceEnabled(value);
      });
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(automaticSwitch, value -> {
        if (mViewModel != null && mViewModel.getCheckDistanceAutomatically() != value) mViewModel.setCheckDistanceAutomatically(value);
      });
      // The same-address switch reads getUseSameAddress but writes through setSameAddress.
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValueChangeListener(switchSameAddress, value -> {
        if (mViewModel != null && mViewModel.getUseSameAddress() != value) mViewModel.setSameAddress(value);
      });
      distanceBar.setOnSeekBarChangeListener(new android.widget.SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(android.widget.SeekBar seekBar, int progress, boolean fromUser) {
          // Only user drags are stored, so setProgress during a bind does not write back. The
          // value is raised to getMinDistance: with a minimum of 50, a drag to 20 stores 50 and a
          // drag to 80 stores 80. The bar's own position is not moved here.
          if (fromUser && mViewModel != null) mViewModel.setMaximumDistanceOnRemoteControl(Math.max(progress, mViewModel.getMinDistance()));
        }
        @Override
        public void onStartTrackingTouch(android.widget.SeekBar seekBar) {
        }
        @Override
        public void onStopTrackingTouch(android.widget.SeekBar seekBar) {
        }
      });
    }
    // Read once into a local, so the whole block works on one view model.
    com.dorrodor.edititem.accesspoint.AccessPointEditItemViewModel viewModel = mViewModel;
    // Runs on either bit. With no view model nothing here runs, and the views keep what they last
    // showed.
    if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
      com.dorrodor.common.view.components.HeaderAndEditTextView.setValue(nameField, viewModel.getAccessPointName());
      // an edit of the automation's fields marks its box edited (Back then asks first)
      com.dorrodor.common.view.components.HeaderView.setDidEditChecker(nameField, viewModel.getDidEditCheckerAccessPoint());
      distanceSwitch.setValidationListener(viewModel.getValidationSwitchListener());
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(distanceSwitch, viewModel.getCheckDistanceEnabled());
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(automaticSwitch, viewModel.getCheckDistanceAutomatically());
      // opening when near: for a smart automation that the user may open so, app in the background
      boolean checkDistanceVisible = viewModel.isCheckDistanceVisible();
      distanceSwitch.setVisibility(checkDistanceVisible ? View.VISIBLE : View.GONE);
      // The automatic switch and the distance bar show only when the distance check is both
      // offered and on. If the check is offered but off, both are hidden while the distance switch
      // stays visible.
      automaticSwitch.setVisibility(checkDistanceVisible && viewModel.getCheckDistanceEnabled() ? View.VISIBLE : View.GONE);
      // The maximum is set before the progress, because SeekBar clamps progress to the current
      // maximum and a value above the old maximum would otherwise be cut.
      distanceBar.setMax(viewModel.getMaxDistance());
      distanceBar.setProgress(viewModel.getMaximumDistanceOnRemoteControl());
      distanceBar.setVisibility(checkDistanceVisible && viewModel.getCheckDistanceEnabled() ? View.VISIBLE : View.GONE);
      // the address: the automation's own, or its place's (or site's), not to be changed here, while the same address is used
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setSelectedItem(autoCompleteAddress, viewModel.getAddress());
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(autoCompleteAddress, viewModel.getOnAddressSelectedListener());
      com.dorrodor.common.view.components.HeaderView.setDidEditChecker(autoCompleteAddress, viewModel.getDidEditCheckerAccessPoint());
      // The address can be picked only while the same-address option is off.
      autoCompleteAddress.setEnabled(!viewModel.getUseSameAddress());
      switchSameAddress.setVisibility(viewModel.isUseSameAddressVisible() ? View.VISIBLE : View.GONE);
      com.dorrodor.common.view.components.HeaderAndSwitchView.setValue(switchSameAddress, viewModel.getUseSameAddress());
      // the time zone of a smart automation's device, which only an installation sets
      spinnerTimeZones.setVisibility(viewModel.isTimezoneVisible() ? View.VISIBLE : View.GONE);
      // Visibility and edit rights come from separate getters, so the spinner can be shown yet
      // disabled.
      spinnerTimeZones.setEnabled(viewModel.isEditTimeZoneAllowed());
      // the installer's fields: site, client, category, typology, type and firmware
      int siteVisibility = viewModel.isSiteVisible() ? View.VISIBLE : View.GONE;
      // One flag shows or hides the site box and the site, site address and client fields
      // together.
      formBoxSite.formBox.setVisibility(siteVisibility);
      autoCompleteSite.setVisibility(siteVisibility);
      autoCompleteSiteAddress.setVisibility(siteVisibility);
      autoCompleteClient.setVisibility(siteVisibility);
      spinnerCategory.setVisibility(viewModel.isCategoryVisible() ? View.VISIBLE : View.GONE);
      spinnerTypology.setVisibility(viewModel.isTypologyVisible() ? View.VISIBLE : View.GONE);
      spinnerTypes.setVisibility(viewModel.isTypeVisible() ? View.VISIBLE : View.GONE);
      spinnerFirmwares.setVisibility(viewModel.isFirmwareVisible() ? View.VISIBLE : View.GONE);
      // the form boxes: the name each holds, and whether it is open, in error or done
      formBoxAccessPoint.setHint(viewModel.getAccessPointFormBoxTitle());
      formBoxAccessPoint.setIsEnabled(viewModel.isAccessPointFormBoxEnabled());
      formBoxAccessPoint.setShowRedBorder(viewModel.isAccessPointFormBoxInError());
      formBoxAccessPoint.setShowCheck(viewModel.isAccessPointFormBoxOkay());
      // The place box and the place field share isPlaceVisible.
      formBoxPlace.formBox.setVisibility(viewModel.isPlaceVisible() ? View.VISIBLE : View.GONE);
      formBoxPlace.setHint(viewModel.getPlaceFormBoxTitle());
      formBoxPlace.setShowRedBorder(viewModel.isPlaceFormBoxInError());
      formBoxPlace.setShowCheck(viewModel.isPlaceFormBoxOkay());
      formBoxSite.setHint(viewModel.getSiteFormBoxTitle());
      formBoxSite.setIsEnabled(viewModel.isSiteEditable());
      formBoxSite.setShowRedBorder(viewModel.isSiteFormBoxInError());
      formBoxSite.setShowCheck(viewModel.isSiteFormBoxOkay());
      // the place: the automation's own, and a pick goes to the view model (which saves it with the automation)
      autoCompletePlace.setVisibility(viewModel.isPlaceVisible() ? View.VISIBLE : View.GONE);
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setSelectedItem(autoCompletePlace, viewModel.getPlace());
      com.dorrodor.common.view.components.HeaderAndAutoCompleted.setOnItemSelectedListener(autoCompletePlace, viewModel.getOnPlaceSelectedListener());
      com.dorrodor.common.view.components.HeaderView.setDidEditChecker(autoCompletePlace, viewModel.getDidEditCheckerPlace());
    }
    // The included boxes bind last, after this pass has given them titles, hints and states, so
    // they show those values in the same pass.
    executeBindingsOn(formBoxAccessPoint);
    executeBindingsOn(formBoxPlace);
    executeBindingsOn(formBoxSite);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
    flag 1 (0x2L): viewModel
  flag mapping end*/
  //end
}
