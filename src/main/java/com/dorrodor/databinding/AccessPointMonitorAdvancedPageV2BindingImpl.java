/*
 * Binds an access-point monitor page to two view models. A graph model's playing state, replay
 * flag and replay label drive the start and stop buttons, the warning text and the replay row. A
 * command model fills two included voltage rows and toggles the export button. Setters and
 * field-change callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later
 * takes and clears those bits and refreshes just the views whose masks they hit. Three click
 * listeners created in the constructor route through _internalCallbackOnClick to whichever view
 * models are current, and every pass also flushes the two included bindings.
 */
package com.dorrodor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.generated.callback.OnClickListener;

public class AccessPointMonitorAdvancedPageV2BindingImpl extends AccessPointMonitorAdvancedPageV2Binding implements OnClickListener.Listener {

    /**
     * Describes the 28-slot bindings array: slot 1 contains two included voltage-view layouts,
     * whose bindings land in slots 8 and 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(1, 
            new String[] {"access_point_monitor_voltage_view", "access_point_monitor_voltage_view"},
            new int[] {8, 9},
            new int[] {com.dorrodor.R.layout.access_point_monitor_voltage_view, com.dorrodor.R.layout.access_point_monitor_voltage_view});
        // Maps view ids to bindings slots 10 to 27, so mapBindings also fills those slots with
        // views found by id; the constructor casts those slots to the types the base class takes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorrodor.R.id.graph_view, 10);
        sViewsWithIds.put(com.dorrodor.R.id.legend_view, 11);
        sViewsWithIds.put(com.dorrodor.R.id.legend_view_1, 12);
        sViewsWithIds.put(com.dorrodor.R.id.legend_checkbox_1, 13);
        sViewsWithIds.put(com.dorrodor.R.id.legend_text_view_1, 14);
        sViewsWithIds.put(com.dorrodor.R.id.legend_view_2, 15);
        sViewsWithIds.put(com.dorrodor.R.id.legend_checkbox_2, 16);
        sViewsWithIds.put(com.dorrodor.R.id.legend_text_view_2, 17);
        sViewsWithIds.put(com.dorrodor.R.id.legend_view_3, 18);
        sViewsWithIds.put(com.dorrodor.R.id.legend_checkbox_3, 19);
        sViewsWithIds.put(com.dorrodor.R.id.legend_text_view_3, 20);
        sViewsWithIds.put(com.dorrodor.R.id.legend_view_4, 21);
        sViewsWithIds.put(com.dorrodor.R.id.legend_checkbox_4, 22);
        sViewsWithIds.put(com.dorrodor.R.id.legend_text_view_4, 23);
        sViewsWithIds.put(com.dorrodor.R.id.time_zero_view, 24);
        sViewsWithIds.put(com.dorrodor.R.id.time_zero_text_view, 25);
        sViewsWithIds.put(com.dorrodor.R.id.button_replay_backward, 26);
        sViewsWithIds.put(com.dorrodor.R.id.button_replay_forward, 27);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Included child bindings; invalidateAll, hasPendingBindings, setLifecycleOwner and
     * executeBindings all pass through to them.
     */
    @NonNull
    private final AccessPointMonitorVoltageViewBinding mboundView8;
    @NonNull
    private final AccessPointMonitorVoltageViewBinding mboundView9;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView3;
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @Nullable
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView7;
    /**
     * Click listeners for the two round buttons and the export button; each is built with the
     * source id that _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    /**
     * mapBindings walks root once and fills a 28-element array, indexed as in sIncludes and
     * sViewsWithIds, which the private constructor unpacks.
     */
    public AccessPointMonitorAdvancedPageV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private AccessPointMonitorAdvancedPageV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: slot 0 for the graph model and slot 1 for
        // the command model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[26]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[27]
            , (com.github.mikephil.charting.charts.LineChart) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[19]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[22]
            , (com.dorrodor.common.view.components.SCTextView) bindings[14]
            , (com.dorrodor.common.view.components.SCTextView) bindings[17]
            , (com.dorrodor.common.view.components.SCTextView) bindings[20]
            , (com.dorrodor.common.view.components.SCTextView) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[21]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
            , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.buttonExport.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView0.setTag(null);
        this.mboundView8 = (AccessPointMonitorVoltageViewBinding) bindings[8];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.mboundView8);
        this.mboundView9 = (AccessPointMonitorVoltageViewBinding) bindings[9];
        setContainedBinding(this.mboundView9);
        this.mboundView3 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[7];
        this.mboundView7.setTag(null);
        this.scrollView.setTag(null);
        this.textViewLastActivityWarning.setTag(null);
        // Tags the root with this binding so later bind calls on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback19 = new OnClickListener(this, 1);
        mCallback21 = new OnClickListener(this, 3);
        mCallback20 = new OnClickListener(this, 2);
        // Runs after the all-ones field initializer, so the first pass starts from 0x40 alone.
        // Every mask tested in executeBindings contains 0x40, so this pass refreshes every view
        // and attaches the listeners.
        invalidateAll();
    }

    /**
     * mDirtyFlags bits: 0x1 graph model object, 0x2 command model object, 0x4, 0x8 and 0x10 graph
     * fields, 0x20 command field, 0x40 full refresh. Every access after construction is under
     * synchronized(this).
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since the full-refresh bit already covers any finer
                // bits that were pending.
                mDirtyFlags = 0x40L;
        }
        // Included bindings are invalidated too, so their views refresh in the same pass.
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding or either included binding still has unflushed
            // changes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids are the same ones each setter passes to notifyPropertyChanged. An unknown id
        // returns false and changes nothing. A value of the wrong type makes the cast throw
        // ClassCastException.
        if (352 == variableId) {
            setGraphViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel) variable);
        }
        else if (831 == variableId) {
            setViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGraphViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel GraphViewModel) {
        // updateRegistration moves the slot-0 observer from the previous model to this one, so its
        // field changes reach onFieldChange with localFieldId 0. Bit 0x1 lies in masks 0x45, 0x49
        // and 0x51, so every graph-driven view refreshes. Mask 0x62 lacks it, so the command rows
        // and the export button are left alone.
        updateRegistration(0, GraphViewModel);
        this.mGraphViewModel = GraphViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(352);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel) {
        // Uses the slot-1 observer. Bit 0x2 is in masks 0x62 and 0x42, so the export button and
        // both command rows refresh, but no graph-driven view does.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(831);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both included bindings so their observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot. True tells the base class a rebind is needed; false,
        // including for an unknown slot, means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeGraphViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel) object, fieldId);
            case 1 :
                return onChangeViewModel((com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGraphViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel GraphViewModel, int fieldId) {
        // Field id 0 means the whole object changed and re-marks it like a new assignment. Each
        // other id sets one bit: 625 sets 0x4 (buttons and warning, via 0x45), 650 sets 0x8
        // (replay row, via 0x49) and 651 sets 0x10 (replay label, via 0x51). Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 625) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 650) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 651) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 ViewModel, int fieldId) {
        // Same scheme for the command model. Id 0 re-marks the object; 351 sets 0x20, which only
        // mask 0x62 contains, so that change alone refreshes the export button but does not
        // re-read the command rows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 351) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change arriving mid-pass sets fresh bits
        // and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each model is read once, so the whole pass works from one pair even if a setter swaps
        // them meanwhile.
        com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel graphViewModel = mGraphViewModel;
        com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel = mViewModel;
        // These defaults stand when a model is null: false flags and null texts, which the
        // branches below turn into hidden views.
        boolean graphViewModelIsPlaying = false;
        boolean graphViewModelIsReplayEnabled = false;
        java.lang.String graphViewModelReplayLabel = null;
        int startButtonVisibility = 0;
        int stopButtonVisibility = 0;
        int lastActivityWarningVisibility = 0;
        int replayControlsVisibility = 0;
        boolean viewModelGraphExportable = false;
        int exportButtonVisibility = 0;
        java.lang.String firstCommandLabel = null;
        java.lang.String firstCommandValue = null;
        boolean firstCommandVisible = false;
        int firstCommandVisibility = 0;
        java.lang.String secondCommandLabel = null;
        java.lang.String secondCommandValue = null;
        boolean secondCommandVisible = false;
        int secondCommandVisibility = 0;

        // 0x5d is the union of the three graph masks below (0x45 | 0x49 | 0x51), so the graph
        // model is read only when one of them is hit.
        if ((dirtyFlags & 0x5dL) != 0) {
            if ((dirtyFlags & 0x45L) != 0) {
                if (graphViewModel != null) {
                    // read graphViewModel.playing
                    graphViewModelIsPlaying = graphViewModel.isPlaying();
                }
                if (graphViewModelIsPlaying) {
                        dirtyFlags |= 0x1100L;
                }
                else {
                        dirtyFlags |= 0x880L;
                }
                if (!graphViewModelIsPlaying) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Start and stop are never both visible. The warning uses INVISIBLE rather than
                // GONE, so it keeps its space when not playing. For example, playing true gives
                // start GONE, stop VISIBLE and warning VISIBLE; a null model behaves as not
                // playing.
                startButtonVisibility = ((!graphViewModelIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                stopButtonVisibility = ((graphViewModelIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                lastActivityWarningVisibility = ((graphViewModelIsPlaying) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (graphViewModel != null) {
                    // read graphViewModel.replayEnabled
                    graphViewModelIsReplayEnabled = graphViewModel.isReplayEnabled();
                }
                if (graphViewModelIsReplayEnabled) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
                // The replay row shows only when replay is enabled; a null model hides it with
                // GONE.
                replayControlsVisibility = ((graphViewModelIsReplayEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // With a null model the label stays null.
            if ((dirtyFlags & 0x51L) != 0 && graphViewModel != null) {
                // read graphViewModel.replayLabel
                graphViewModelReplayLabel = graphViewModel.getReplayLabel();
            }
        }
        // 0x62 covers the command model object, its field 351 and full refresh. 0x42 narrows this
        // to object or full refresh for the two command rows.
        if ((dirtyFlags & 0x62L) != 0) {
            if ((dirtyFlags & 0x42L) != 0) {

                    // Rows ask for commands 1 and 2, each with a second argument of 0. A null
                    // model leaves both rows with null title and value and visibility GONE.
                    if(viewModel != null) {
                        // read viewModel.getLabelForCommand(1)
                        firstCommandLabel = viewModel.getLabelForCommand(1, 0);
                        // read viewModel.getLabelForCommand(2)
                        secondCommandLabel = viewModel.getLabelForCommand(2, 0);
                        // read viewModel.getValueForCommand(2)
                        secondCommandValue = viewModel.getValueForCommand(2, 0);
                        // read viewModel.getValueForCommand(1)
                        firstCommandValue = viewModel.getValueForCommand(1, 0);
                        // read viewModel.getVisibilityForCommand(2)
                        secondCommandVisible = viewModel.getVisibilityForCommand(2, 0);
                        // read viewModel.getVisibilityForCommand(1)
                        firstCommandVisible = viewModel.getVisibilityForCommand(1, 0);
                    }

                if (secondCommandVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
                if (firstCommandVisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }

                secondCommandVisibility = ((secondCommandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                firstCommandVisibility = ((firstCommandVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read on any 0x62 hit; a null model hides the export button.
            if (viewModel != null) {
                // read viewModel.graphExportable
                viewModelGraphExportable = viewModel.isGraphExportable();
            }
            if (viewModelGraphExportable) {
                    dirtyFlags |= 0x100000L;
            }
            else {
                    dirtyFlags |= 0x80000L;
            }
            exportButtonVisibility = ((viewModelGraphExportable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only when the full-refresh bit is set, as in the first pass after
        // construction.
        if ((dirtyFlags & 0x40L) != 0) {
            this.buttonExport.setOnClickListener(mCallback21);
            this.mboundView3.setOnClickListener(mCallback19);
            this.mboundView4.setOnClickListener(mCallback20);
        }
        // Each view is written only when its own mask is hit, using the values computed above in
        // this same pass.
        if ((dirtyFlags & 0x62L) != 0) {
            this.buttonExport.setVisibility(exportButtonVisibility);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Pushes title, value and visibility into the included rows; their own binding pass
            // runs through executeBindingsOn below.
            this.mboundView8.setTitle(firstCommandLabel);
            this.mboundView8.setValue(firstCommandValue);
            this.mboundView8.setVisibility(firstCommandVisibility);
            this.mboundView9.setTitle(secondCommandLabel);
            this.mboundView9.setValue(secondCommandValue);
            this.mboundView9.setVisibility(secondCommandVisibility);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            this.mboundView3.setVisibility(startButtonVisibility);
            this.mboundView4.setVisibility(stopButtonVisibility);
            this.textViewLastActivityWarning.setVisibility(lastActivityWarningVisibility);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            this.mboundView6.setVisibility(replayControlsVisibility);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, graphViewModelReplayLabel);
        }
        // Flushes the included bindings after this pass has set their inputs.
        executeBindingsOn(mboundView8);
        executeBindingsOn(mboundView9);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // graphViewModel != null
                boolean graphViewModelJavaLangObjectNull = false;

                com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel graphViewModel = mGraphViewModel;

                graphViewModelJavaLangObjectNull = (graphViewModel) != (null);
                if (graphViewModelJavaLangObjectNull) {


                    graphViewModel.startGraph();
                }
                break;
            }
            case 2: {
                // graphViewModel != null
                boolean graphViewModelJavaLangObjectNull = false;

                com.dorrodor.installer.commands.viewmodel.AccessPointMonitorGraphV2ViewModel graphViewModel = mGraphViewModel;

                graphViewModelJavaLangObjectNull = (graphViewModel) != (null);
                if (graphViewModelJavaLangObjectNull) {


                    graphViewModel.stopGraph();
                }
                break;
            }
            case 3: {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                com.dorrodor.installer.commands.viewmodel.AccessPointMonitorViewModelV2 viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.saveResultsSamplesCsvFile();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
