/*
 * Binds one pending-object row to four nullable inputs: identifier, title, command flag and
 * description. Each setter stores its value, sets its own bit in mDirtyFlags and schedules a
 * rebind. executeBindings later writes only the views whose bits are set. The command flag decides
 * whether the image or the identifier text is shown. An empty title or description hides its text
 * view. Setters and executeBindings share mDirtyFlags under the instance lock.
 */
package com.dorrodor.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorrodor.R;

public class AccessPointPendingObjectItemBindingImpl extends AccessPointPendingObjectItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView3;
    @NonNull
    private final com.dorrodor.common.view.components.SCTextViewNoLineSpacing mboundView4;
    /**
     * Bits: 0x1 identifier, 0x2 title, 0x4 command flag, 0x8 description, 0x10 full refresh.
     * Starting at -1 sets every bit, so nothing is skipped before the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Only the send button is looked up by id, into slot 5; the other views are captured from
        // their layout positions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.button_send, 5);
    }


    public AccessPointPendingObjectItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills six slots: 0 root layout, 1 image, 2 identifier text, 3 title, 4
        // description, 5 send button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private AccessPointPendingObjectItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, so values reach the
        // views only through the setters.
        super(bindingComponent, root, 0
                , (com.dorrodor.common.view.components.FlatButton) bindings[5]
                , (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[2]
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Tags are cleared once each view has been captured in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) bindings[4];
        this.mboundView4.setTag(null);
        this.viewIdentifier.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass sets every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x10 is part of every mask tested in
            // executeBindings, so this one bit refreshes all four view groups.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids return false so the caller knows the variable was not handled; a value of
        // the wrong type fails its cast.
        if (371 == variableId) {
            setIdentifier((java.lang.String) variable);
        } else if (782 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (409 == variableId) {
            setIsCommand((java.lang.Boolean) variable);
        } else if (207 == variableId) {
            setDescription((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setIdentifier(@Nullable java.lang.String Identifier) {
        this.mIdentifier = Identifier;
        synchronized (this) {
            // The bit is set before the rebind is requested so the scheduled pass sees this
            // change; the other setters follow the same order.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(371);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }

    @Override
    public void setIsCommand(@Nullable java.lang.Boolean IsCommand) {
        this.mIsCommand = IsCommand;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(409);
        super.requestRebind();
    }

    @Override
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen under the lock, so a setter running after this point
            // sets its bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String identifier = mIdentifier;
        java.lang.String title = mTitle;
        int boolAccessViewVisibilityAccessViewGoneAccessViewVisible = 0;
        java.lang.Boolean isCommand = mIsCommand;
        java.lang.String description = mDescription;

        java.lang.String identifierJavaLangString = null;
        boolean isCommandBoolean = false;
        int boolAccessViewGoneAccessViewVisibleBooleanIsCommandViewVisibleViewGone = 0;
        boolean titleIsEmpty = false;
        int boolDescriptionIsEmptyViewGoneViewVisible = 0;
        int titleViewVisibilityViewGoneViewVisible = 0;
        boolean descriptionIsEmpty = false;

        if ((dirtyFlags & 0x11L) != 0) {
            // String.valueOf turns a null identifier into the text "null" instead of clearing the
            // view.
            identifierJavaLangString = java.lang.String.valueOf(identifier);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            if (title != null) {
                // A null title leaves titleIsEmpty false, so the title view stays VISIBLE with
                // null text; only "" hides it.
                titleIsEmpty = title.isEmpty();
            }
            if ((dirtyFlags & 0x12L) != 0) {
                if (titleIsEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }


            titleViewVisibilityViewGoneViewVisible = titleIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox maps null to false. For example, true gives image VISIBLE and identifier
            // GONE, while null or false gives the reverse.
            isCommandBoolean = androidx.databinding.ViewDataBinding.safeUnbox(isCommand);
            if ((dirtyFlags & 0x14L) != 0) {
                if (isCommandBoolean) {
                    dirtyFlags |= 0x1100L;
                } else {
                    dirtyFlags |= 0x880L;
                }
            }


            boolAccessViewGoneAccessViewVisibleBooleanIsCommandViewVisibleViewGone = isCommandBoolean ? android.view.View.VISIBLE : android.view.View.GONE;
            boolAccessViewVisibilityAccessViewGoneAccessViewVisible = isCommandBoolean ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x18L) != 0) {

            if (description != null) {
                descriptionIsEmpty = description.isEmpty();
            }
            if ((dirtyFlags & 0x18L) != 0) {
                if (descriptionIsEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }


            boolDescriptionIsEmptyViewGoneViewVisible = descriptionIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }

        // Each group is written only if its own bit or 0x10 is set. After setTitle alone
        // dirtyFlags is 0x2, so only the title view is touched.
        if ((dirtyFlags & 0x14L) != 0) {

            this.mboundView1.setVisibility(boolAccessViewGoneAccessViewVisibleBooleanIsCommandViewVisibleViewGone);

            this.viewIdentifier.setVisibility(boolAccessViewVisibilityAccessViewGoneAccessViewVisible);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView3.setVisibility(titleViewVisibilityViewGoneViewVisible);
            this.mboundView3.setText(title);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView4.setVisibility(boolDescriptionIsEmptyViewGoneViewVisible);
            this.mboundView4.setText(description);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.viewIdentifier.setText(identifierJavaLangString);
        }
    }
}
