/*
 * Declares the binding type for a filter form bound to a FilterPopupViewModel. It exposes public
 * final references to seventeen views, a bindable view model slot, and static inflate and bind
 * entry points for R.layout.access_point_configurations_archive_advenced_filters_fragment. The
 * views are four text entries, five auto-complete pickers, three date-time views, two switches,
 * two spinners and the form container. The constructor takes the views in one fixed order and
 * assigns each field once. Subclasses implement setViewModel and assign mViewModel.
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
import com.dorrodor.installer.configurationsarchive.viewmodel.FilterPopupViewModel;

public abstract class AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding extends ViewDataBinding {
    /**
     * One of four HeaderAndEditTextView fields, with email, idx and name. Because they share a
     * type, only their constructor position keeps them apart.
     */
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndEditTextView address;
    /**
     * First of five HeaderAndAutoCompleted fields, for access point, client, command, site and
     * timer profile, again told apart only by position.
     */
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteCommand;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteTimerProfile;
    /**
     * The three HeaderAndDateTimeView fields are buttonDate, buttonEndDate and buttonStartDate.
     */
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndDateTimeView buttonDate;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndDateTimeView buttonEndDate;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndDateTimeView buttonStartDate;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndEditTextView email;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndEditTextView idx;
    /**
     * The only plain LinearLayout among the fields; it holds the form.
     */
    @NonNull
    public final android.widget.LinearLayout layoutForm;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndEditTextView name;
    /**
     * One of two HeaderAndSwitchView fields; the other is warningSwitch.
     */
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndSwitchView onlyManagerSwitch;
    /**
     * One of two HeaderAndSpinnerView fields, with spinnerTypes.
     */
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerRtxStatuses;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypes;
    @NonNull
    public final com.dorrodor.common.view.components.HeaderAndSwitchView warningSwitch;

    /**
     * Protected so the subclass setter can assign it; getViewModel returns it unchanged, null
     * before any set.
     */
    @Bindable
    protected FilterPopupViewModel mViewModel;

    /**
     * Parameters follow alphabetical order of the field names, and a subclass must pass views in
     * exactly this order. Example: the date-time views arrive as buttonDate, buttonEndDate,
     * buttonStartDate. A caller passing the start view before the end view would compile and swap
     * the two fields.
     */
    protected AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.dorrodor.common.view.components.HeaderAndEditTextView address, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteAccessPoint, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteClient, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteCommand, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteSite, com.dorrodor.common.view.components.HeaderAndAutoCompleted autoCompleteTimerProfile, com.dorrodor.common.view.components.HeaderAndDateTimeView buttonDate, com.dorrodor.common.view.components.HeaderAndDateTimeView buttonEndDate, com.dorrodor.common.view.components.HeaderAndDateTimeView buttonStartDate, com.dorrodor.common.view.components.HeaderAndEditTextView email, com.dorrodor.common.view.components.HeaderAndEditTextView idx, android.widget.LinearLayout layoutForm, com.dorrodor.common.view.components.HeaderAndEditTextView name, com.dorrodor.common.view.components.HeaderAndSwitchView onlyManagerSwitch, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerRtxStatuses, com.dorrodor.common.view.components.HeaderAndSpinnerView spinnerTypes, com.dorrodor.common.view.components.HeaderAndSwitchView warningSwitch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.address = address;
        this.autoCompleteAccessPoint = autoCompleteAccessPoint;
        this.autoCompleteClient = autoCompleteClient;
        this.autoCompleteCommand = autoCompleteCommand;
        this.autoCompleteSite = autoCompleteSite;
        this.autoCompleteTimerProfile = autoCompleteTimerProfile;
        this.buttonDate = buttonDate;
        this.buttonEndDate = buttonEndDate;
        this.buttonStartDate = buttonStartDate;
        this.email = email;
        this.idx = idx;
        this.layoutForm = layoutForm;
        this.name = name;
        this.onlyManagerSwitch = onlyManagerSwitch;
        this.spinnerRtxStatuses = spinnerRtxStatuses;
        this.spinnerTypes = spinnerTypes;
        this.warningSwitch = warningSwitch;
    }
    public abstract void setViewModel(@Nullable FilterPopupViewModel viewModel);

    @Nullable
    public FilterPopupViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
        // The cast assumes this layout's binding is of this type. With attachToRoot false, root is
        // not made the parent of the inflated form.
        return (AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding)inflateInternal(inflater, R.layout.access_point_configurations_archive_advenced_filters_fragment, root, attachToRoot, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object _bindingComponent) {
        // Uses a null parent and false, so the form root comes back detached.
        return (AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding)inflateInternal(inflater, R.layout.access_point_configurations_archive_advenced_filters_fragment, null, false, _bindingComponent);
    }
    @NonNull
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding bind(@NonNull View view) {
        // Binds a hierarchy already inflated from the filter layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding bind(@NonNull View view, @Nullable Object _bindingComponent) {
        return (AccessPointConfigurationsArchiveAdvencedFiltersFragmentBinding)bind(_bindingComponent, view, R.layout.access_point_configurations_archive_advenced_filters_fragment);
    }
}
