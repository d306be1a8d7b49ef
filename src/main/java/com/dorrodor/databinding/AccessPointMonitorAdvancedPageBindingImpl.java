/*
 * Connects an AccessPointMonitorViewModel to the advanced monitor page. The views come from
 * mapBindings. Property changes on the view model set bits in mDirtyFlags, and executeBindings
 * re-reads only the properties whose bits are set, then pushes visibilities, labels and text to
 * the views. Button clicks go through seven numbered OnClickListener instances into
 * _internalCallbackOnClick, which calls the matching view model action. The included voltages
 * binding in mboundView11 is invalidated, given the view model and lifecycle owner, and executed
 * together with this one. Every read or write of mDirtyFlags happens inside synchronized(this).
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;
import com.dorrodor.generated.callback.OnClickListener;

public class AccessPointMonitorAdvancedPageBindingImpl extends AccessPointMonitorAdvancedPageBinding implements com.dorrodor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 19 slots match the size of the array mapBindings returns. The layout in slot 1 hosts
        // one included access_point_monitor_voltages_view, whose binding object is placed in slot
        // 17 rather than a plain view.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"access_point_monitor_voltages_view"},
            new int[] {17},
            new int[] { com.dorrodor.R.layout.access_point_monitor_voltages_view});
        // graph_view_motor_1 has an id but no binding expression, so it is found by id and put in
        // slot 18. That slot is handed to the base constructor as a LineChart.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.graph_view_motor_1, 18);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView10;
    @NonNull
    private final com.dorrodor.databinding.AccessPointMonitorVoltagesViewBinding mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView14;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView15;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView16;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView8;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView9;
    // listeners
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback72;
    private final View.OnClickListener mCallback70;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback73;
    private final View.OnClickListener mCallback71;

    public AccessPointMonitorAdvancedPageBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the 19-slot array that the private
        // constructor indexes by the slot numbers set up in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorAdvancedPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, the view model observed under local id 0. The six views
        // from slots 5, 18, 12, 6, 11 and 2 are passed to the base constructor in the order of its
        // parameters.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[18]
            , (com.github.mikephil.charting.charts.LineChart) bindings[12]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[6]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[11]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            );
        // Clears the tag data binding used to find each view during mapping, so the view's tag is
        // free once binding is set up.
        this.buttonExport.setTag(null);
        this.graphViewMotor2.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10];
        this.mboundView10.setTag(null);
        // Slot 17 holds the included layout's binding, not a view. setContainedBinding attaches it
        // to this binding, and it is executed from executeBindings.
        this.mboundView11 = (com.dorrodor.databinding.AccessPointMonitorVoltagesViewBinding) bindings[17];
        setContainedBinding(this.mboundView11);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[9];
        this.mboundView9.setTag(null);
        this.textGraphViewMotor1.setTag(null);
        this.textGraphViewMotor2.setTag(null);
        this.textViewLastActivityWarning.setTag(null);
        // Stores this binding on the root view, so later bind or getBinding calls on that root
        // return it instead of mapping again.
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 3);
        mCallback67 = new OnClickListener(this, 1);
        mCallback72 = new OnClickListener(this, 6);
        mCallback70 = new OnClickListener(this, 4);
        mCallback68 = new OnClickListener(this, 2);
        mCallback73 = new OnClickListener(this, 7);
        mCallback71 = new OnClickListener(this, 5);
        // Must run after all seven listeners exist. The first pass runs under bit 0x100, which
        // attaches them, so running it earlier would attach null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. Bit 8 (0x100) is part of every mask that
                // executeBindings tests (0x1ff, 0x181, 0x141, 0x111, 0x121, 0x105, 0x103, 0x109,
                // 0x101, 0x100), so one pass recomputes everything and reattaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        // The child is invalidated too, so its own pending state is rebuilt alongside this one.
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit of this binding is still set, or if the included binding still
            // has work queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // viewModel
        if (831 == variableId) {
            setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel) {
        // Starts observing the new view model as local field 0 and drops the listener on any
        // previous one. Its property changes then reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is part of every property mask, so replacing the view model (even with null)
            // re-reads all eight properties on the next pass. It does not include 0x100, so the
            // click listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(831);
        // Only schedules executeBindings; views change when the pending rebind runs, not during
        // this call.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle owner as this page.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 exists, matching the field count of 1 given to the base constructor. Any
        // other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel ViewModel, int fieldId) {
        // fieldId 0 is data binding's id for "all properties changed", so it sets bit 0, which
        // forces every property to be re-read. Each known property id below sets only its own bit;
        // for example, a change to 626 sets 0x2, and only the play, stop and warning visibilities
        // are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // isPlayingGraph
        else if (fieldId == 626) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // graphExportable
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // motor2AmperVisible
        else if (fieldId == 528) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // showReplayModeEnableMotor1
        else if (fieldId == 714) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // currentSampleReplayLabelMotor1
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showReplayModeEnableMotor2
        else if (fieldId == 715) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // currentSampleReplayLabelMotor2
        else if (fieldId == 186) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unrecognized property id sets no bit and returns false, so no rebind is requested for
        // it.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and schedules another pass instead of being wiped out
        // at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when viewModel is null. Both replay rows, export,
        // stop and the motor 2 graph become GONE; play stays VISIBLE; the warning becomes
        // INVISIBLE; the motor 1 title uses common_label_monitor_motor; and both sample labels get
        // null text.
        java.lang.String viewModelCurrentSampleReplayLabelMotor2 = null;
        boolean viewModelMotor2AmperVisible = false;
        boolean viewModelIsPlayingGraph = false;
        boolean viewModelShowReplayModeEnableMotor2 = false;
        boolean viewModelShowReplayModeEnableMotor1 = false;
        boolean viewModelGraphExportable = false;
        int ViewModelPlayVisibility = 0;
        int ViewModelStopVisibility = 0;
        int ViewModelLastActivityWarningVisibility = 0;
        int ViewModelReplayVisibilityMotor2 = 0;
        int ViewModelExportVisibility = 0;
        int ViewModelReplayVisibilityMotor1 = 0;
        java.lang.String viewModelCurrentSampleReplayLabelMotor1 = null;
        java.lang.String ViewModelMotor1Label = null;
        int ViewModelMotor2Visibility = 0;

        com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel = mViewModel;

        // 0x1ff covers bits 0 through 8, so any pending change enters the read phase.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is 0x1 (view model replaced) plus 0x100 (full invalidation) plus one
            // property bit. For example, 0x181 = 0x100 + 0x80 + 0x1 picks the motor 2 sample
            // label.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSampleReplayLabelMotor2
                        viewModelCurrentSampleReplayLabelMotor2 = viewModel.getCurrentSampleReplayLabelMotor2();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showReplayModeEnableMotor2
                        viewModelShowReplayModeEnableMotor2 = viewModel.getShowReplayModeEnableMotor2();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(viewModelShowReplayModeEnableMotor2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showReplayModeEnableMotor2 ? View.VISIBLE : View.GONE
                    ViewModelReplayVisibilityMotor2 = ((viewModelShowReplayModeEnableMotor2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x111L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showReplayModeEnableMotor1
                        viewModelShowReplayModeEnableMotor1 = viewModel.getShowReplayModeEnableMotor1();
                    }
                if((dirtyFlags & 0x111L) != 0) {
                    if(viewModelShowReplayModeEnableMotor1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.showReplayModeEnableMotor1 ? View.VISIBLE : View.GONE
                    ViewModelReplayVisibilityMotor1 = ((viewModelShowReplayModeEnableMotor1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x121L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentSampleReplayLabelMotor1
                        viewModelCurrentSampleReplayLabelMotor1 = viewModel.getCurrentSampleReplayLabelMotor1();
                    }
            }


            // 0x105 adds bit 2 (graphExportable), so the export button's visibility is re-read
            // only for that property or a full refresh.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.graphExportable
                        viewModelGraphExportable = viewModel.isGraphExportable();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(viewModelGraphExportable) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.graphExportable ? View.VISIBLE : View.GONE
                    ViewModelExportVisibility = ((viewModelGraphExportable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // One read of isPlayingGraph drives three views, and the mask 0x103 is reused below
            // when applying all three.
            if ((dirtyFlags & 0x103L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isPlayingGraph
                        viewModelIsPlayingGraph = viewModel.isPlayingGraph();
                    }
                if((dirtyFlags & 0x103L) != 0) {
                    if(viewModelIsPlayingGraph) {
                            dirtyFlags |= 0x5000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x2800L;
                            dirtyFlags |= 0x1000000L;
                    }
                }


                    // read viewModel.isPlayingGraph ? View.VISIBLE : View.INVISIBLE
                    ViewModelLastActivityWarningVisibility = ((viewModelIsPlayingGraph) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    // read viewModel.isPlayingGraph ? View.VISIBLE : View.GONE
                    ViewModelStopVisibility = ((viewModelIsPlayingGraph) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read viewModel.isPlayingGraph ? View.GONE : View.VISIBLE
                    ViewModelPlayVisibility = ((viewModelIsPlayingGraph) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0x109 adds bit 3 (motor2AmperVisible), which sets both the motor 2 graph and title
            // visibility and which string resource titles the motor 1 graph.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.motor2AmperVisible
                        viewModelMotor2AmperVisible = viewModel.isMotor2AmperVisible();
                    }
                if((dirtyFlags & 0x109L) != 0) {
                    if(viewModelMotor2AmperVisible) {
                            dirtyFlags |= 0x440000L;
                    }
                    else {
                            dirtyFlags |= 0x220000L;
                    }
                }


                    // read viewModel.motor2AmperVisible ? @string/common_label_monitor_motor1 : @string/common_label_monitor_motor
                    ViewModelMotor1Label = ((viewModelMotor2AmperVisible) ? (textGraphViewMotor1.getResources().getString(R.string.common_label_monitor_motor1)) : (textGraphViewMotor1.getResources().getString(R.string.common_label_monitor_motor)));
                    // read viewModel.motor2AmperVisible ? View.VISIBLE : View.GONE
                    ViewModelMotor2Visibility = ((viewModelMotor2AmperVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Apply phase: each block uses the same mask as the read that produced its value, so a
        // view is written only when one of its inputs may have changed.
        if ((dirtyFlags & 0x105L) != 0) {

            this.buttonExport.setVisibility(ViewModelExportVisibility);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            this.graphViewMotor2.setVisibility(ViewModelMotor2Visibility);
            this.textGraphViewMotor1.setText(ViewModelMotor1Label);
            this.textGraphViewMotor2.setVisibility(ViewModelMotor2Visibility);
        }
        // Runs only under bit 0x100, that is, after the constructor or invalidateAll; setViewModel
        // alone never reaches here. Source ids map as: export 3 saves the CSV file; mboundView3 1
        // starts play; mboundView4 2 stops play; mboundView8 4 and mboundView10 5 step graph one
        // back and forward; mboundView14 6 and mboundView16 7 step graph two back and forward.
        if ((dirtyFlags & 0x100L) != 0) {

            this.buttonExport.setOnClickListener(mCallback69);
            this.mboundView10.setOnClickListener(mCallback71);
            this.mboundView11.setMotorsAmperVisible(true);
            this.mboundView14.setOnClickListener(mCallback72);
            this.mboundView16.setOnClickListener(mCallback73);
            this.mboundView3.setOnClickListener(mCallback67);
            this.mboundView4.setOnClickListener(mCallback68);
            this.mboundView8.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The included binding gets the same view model object whenever this one is replaced
            // or everything is invalidated.
            this.mboundView11.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.mboundView13.setVisibility(ViewModelReplayVisibilityMotor2);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The adapter skips the write when the new text equals what the view already shows. A
            // null label is passed through as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, viewModelCurrentSampleReplayLabelMotor2);
        }
        if ((dirtyFlags & 0x103L) != 0) {

            this.mboundView3.setVisibility(ViewModelPlayVisibility);
            this.mboundView4.setVisibility(ViewModelStopVisibility);
            this.textViewLastActivityWarning.setVisibility(ViewModelLastActivityWarningVisibility);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            this.mboundView7.setVisibility(ViewModelReplayVisibilityMotor1);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCurrentSampleReplayLabelMotor1);
        }
        // The included binding is run at the end of this pass, so the voltages view reflects the
        // view model it was just given.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local. If it is null the click is dropped, and none of
        // the seven actions runs.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            // sourceId is the number each OnClickListener was created with in the constructor. An
            // id outside 1 to 7 matches no case and does nothing.
            switch(sourceId) {
                case 7: {
                    // viewModel.moveForwardSampleReplaySecondGraph()
                    viewModel.moveForwardSampleReplaySecondGraph();
                    break;
                }
                case 1: {
                    // viewModel.startPlayGraph()
                    viewModel.startPlayGraph();
                    break;
                }
                case 5: {
                    // viewModel.moveForwardSampleReplayFirstGraph()
                    viewModel.moveForwardSampleReplayFirstGraph();
                    break;
                }
                case 6: {
                    // viewModel.moveBackSampleReplaySecondGraph()
                    viewModel.moveBackSampleReplaySecondGraph();
                    break;
                }
                case 2: {
                    // viewModel.stopPlayGraph()
                    viewModel.stopPlayGraph();
                    break;
                }
                case 4: {
                    // viewModel.moveBackSampleReplayFirstGraph()
                    viewModel.moveBackSampleReplayFirstGraph();
                    break;
                }
                case 3: {
                    // viewModel.saveResultsSamplesCsvFile()
                    viewModel.saveResultsSamplesCsvFile();
                    break;
                }
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): viewModel.isPlayingGraph
        flag 2 (0x4L): viewModel.graphExportable
        flag 3 (0x8L): viewModel.motor2AmperVisible
        flag 4 (0x10L): viewModel.showReplayModeEnableMotor1
        flag 5 (0x20L): viewModel.currentSampleReplayLabelMotor1
        flag 6 (0x40L): viewModel.showReplayModeEnableMotor2
        flag 7 (0x80L): viewModel.currentSampleReplayLabelMotor2
        flag 8 (0x100L): null
    flag mapping end*/
}
