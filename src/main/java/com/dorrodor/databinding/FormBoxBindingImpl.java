/*
 * Implements the form_box binding: each setter stores its value, marks one bit in mDirtyFlags,
 * sends a property-changed notice and schedules a rebind. executeBindings then recomputes only the
 * view attributes that depend on the marked bits. The enabled flag, the red-border flag and the
 * show-check flag interact: a disabled box gets dimmed colours, a plain background and no check
 * mark, while a red border turns the text and arrow red, disables the Next button and hides the
 * check. Constructor, invalidateAll and executeBindings must run in that order for the first full
 * pass.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.brivemex.common.utils.JWLocalizer;
import com.dorrodor.R;

public class FormBoxBindingImpl extends FormBoxBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Two views have no binding tag, so mapBindings finds them by view id and places them in
        // slots 8 and 9. The other slots, 0 to 7, come from tagged views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.expandable_layout, 8);
        sViewsWithIds.put(R.id.inner_form_layout_container, 9);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat boundLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView boundImage;
    /**
     * Low bits mark which input changed: 0x1 showRedBorder, 0x2 titleLabelResId, 0x4 isEnabled,
     * 0x10 hint, 0x20 showNext, 0x40 showCheck, and 0x80 a full rebind. Higher bits are set only
     * inside executeBindings, on its local copy, to record which side of each condition was taken.
     */
    private long mDirtyFlags = -1L;

    public FormBoxBindingImpl(@Nullable DataBindingComponent root, @NonNull View bindings) {
        // 10 is the slot count, which covers indices 0 to 9, the highest being
        // inner_form_layout_container.
        this(root, bindings, mapBindings(root, bindings, 10, sIncludes, sViewsWithIds));
    }

    private FormBoxBindingImpl(DataBindingComponent root, View bindings, Object[] ids) {
        // Slot mapping, from this call and the setTag calls below: 0 formBox (the root), 1 the box
        // layout, 2 header, 3 check image, 4 title, 5 hint, 6 arrow, 7 Next button, 8 expandable
        // layout, 9 inner container. The 0 means no observable objects, which is why onFieldChange
        // always returns false.
        super(root, bindings, 0, (com.dorrodor.common.view.components.RaisedButton) ids[7], (net.cachapa.expandablelayout.ExpandableLayout) ids[8], (com.dorrodor.common.view.components.FormBoxView) ids[0], (androidx.appcompat.widget.LinearLayoutCompat) ids[9], (android.widget.LinearLayout) ids[2], (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) ids[5], (com.dorrodor.common.view.components.SCTextViewNoLineSpacing) ids[4], (androidx.appcompat.widget.AppCompatImageView) ids[6]);
        this.buttonNext.setTag(null);
        this.formBox.setTag(null);
        this.layoutHeader.setTag(null);
        this.boundLayout = (androidx.appcompat.widget.LinearLayoutCompat) ids[1];
        this.boundLayout.setTag(null);
        this.boundImage = (androidx.appcompat.widget.AppCompatImageView) ids[3];
        this.boundImage.setTag(null);
        this.textViewHint.setTag(null);
        this.textViewTitle.setTag(null);
        this.viewArrow.setTag(null);
        setRootTag(bindings);
        // run bindings
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask that executeBindings applies views under, so a full
            // rebind refreshes every bound attribute.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each generated id goes to its setter, and unknown ids return false. The boolean and int
     * variables are unboxed by the casts, so passing null for one of them throws
     * NullPointerException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (713 == variableId) {
            setShowRedBorder((boolean) variable);
        }
        else if (785 == variableId) {
            setTitleLabelResId((int) variable);
        }
        else if (419 == variableId) {
            setIsEnabled((boolean) variable);
        }
        else if (581 == variableId) {
            setOnNextClicked((android.view.View.OnClickListener) variable);
        }
        else if (359 == variableId) {
            setHint((java.lang.String) variable);
        }
        else if (711 == variableId) {
            setShowNext((boolean) variable);
        }
        else if (708 == variableId) {
            setShowCheck((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowRedBorder(boolean ShowRedBorder) {
        this.mShowRedBorder = ShowRedBorder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(713);
        super.requestRebind();
    }
    public void setTitleLabelResId(int TitleLabelResId) {
        this.mTitleLabelResId = TitleLabelResId;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(785);
        super.requestRebind();
    }
    public void setIsEnabled(boolean IsEnabled) {
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(419);
        super.requestRebind();
    }
    /**
     * Only stores the listener. It sets no dirty bit and requests no rebind.
     */
    public void setOnNextClicked(@Nullable android.view.View.OnClickListener OnNextClicked) {
        this.mOnNextClicked = OnNextClicked;
    }
    public void setHint(@Nullable java.lang.String Hint) {
        this.mHint = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(359);
        super.requestRebind();
    }
    public void setShowNext(boolean ShowNext) {
        this.mShowNext = ShowNext;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(711);
        super.requestRebind();
    }
    public void setShowCheck(boolean ShowCheck) {
        this.mShowCheck = ShowCheck;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(708);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so that a setter called during this pass marks bits
        // for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each value is read into a local once, so the whole pass works from one consistent set of
        // inputs even if a setter runs at the same time.
        boolean showRedBorder = mShowRedBorder;
        int titleLabelResId = mTitleLabelResId;
        boolean isEnabled = mIsEnabled;
        java.lang.String hint = mHint;
        boolean showNext = mShowNext;
        boolean showCheck = mShowCheck;

        // read !showRedBorder
        boolean notShowRedBorder;
        if ((dirtyFlags & 0x81L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Computed only when showRedBorder or a full rebind is pending. Otherwise it stays
            // false until the showCheck branch further down recomputes it.
            notShowRedBorder = !showRedBorder;
        }
        else {
            notShowRedBorder = false;
        }

        // read JWLocalizer.get(titleLabelResId, getRoot().getContext())
        java.lang.String title = (dirtyFlags & 0x82L) != 0
                ? JWLocalizer.get(titleLabelResId, getRoot().getContext(), new Object[0]) : null;

        // Mask 0xc5 covers isEnabled, showRedBorder, showCheck and a full rebind, which are all
        // the inputs of the check-mark and colour logic.
        long enabledCheckFlags = dirtyFlags & 0xc5L;
        if (enabledCheckFlags != 0) {
            if (enabledCheckFlags != 0) {
                dirtyFlags |= isEnabled ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0x85L) != 0) {
                if (isEnabled) {
                        // When enabled, this sets the 0x200000, 0x8000000 and 0x2000000 markers,
                        // which the next block tests to pick normal arrow, hint and title colours.
                        // When disabled, the 0x5104000 markers skip that block.
                        dirtyFlags |= 0xa208000L;
                }
                else {
                        dirtyFlags |= 0x5104000L;
                }
            }
        }

        // read showNext ? View.VISIBLE : View.GONE
        long showNextFlags = dirtyFlags & 0xa0L;
        int nextVisibility;
        if (showNextFlags != 0) {
            if (showNextFlags != 0) {
                dirtyFlags |= showNext ? 0x20000L : 0x10000L;
            }
            // For example, with showNext false and bit 0x20 set, the Next button becomes GONE.
            // When the mask is clear, the 0 below is never applied.
            nextVisibility = showNext ? View.VISIBLE : View.GONE;
        }
        else {
            nextVisibility = 0;
        }

        // colors of the enabled state: red when the border is red, dark otherwise
        int arrowColor;
        int hintColor;
        int titleColor;
        // Enabled path only: each colour is red when showRedBorder is true and scDarker otherwise.
        // For example, enabled with a red border makes the arrow, hint and title all scRed.
        if ((dirtyFlags & 0xa208000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                arrowColor = showRedBorder ? getColorFromResource(this.viewArrow, R.color.scRed)
                        : getColorFromResource(this.viewArrow, R.color.scDarker);
            }
            else {
                arrowColor = 0;
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                hintColor = showRedBorder ? getColorFromResource(this.textViewHint, R.color.scRed)
                        : getColorFromResource(this.textViewHint, R.color.scDarker);
            }
            else {
                hintColor = 0;
            }
            titleColor = (dirtyFlags & 0x2000000L) != 0
                    ? showRedBorder ? getColorFromResource(this.textViewTitle, R.color.scRed)
                    : getColorFromResource(this.textViewTitle, R.color.scDarker) : 0;
        }
        else {
            titleColor = 0;
            arrowColor = 0;
            hintColor = 0;
        }

        // read isEnabled ? showCheck : false
        long showCheckFlags = dirtyFlags & 0xc5L;
        if (showCheckFlags != 0) {
            // A disabled box never shows the check. This overwrites only the local copy; the
            // mShowCheck field keeps its value.
            if (!isEnabled) {
                showCheck = false;
            }
            if (showCheckFlags != 0) {
                dirtyFlags |= showCheck ? 0x2000L : 0x1000L;
            }
        }
        else {
            showCheck = false;
        }

        // background and the dimmed colors of the disabled state
        long backgroundFlags = dirtyFlags & 0x85L;
        Drawable background;
        if (backgroundFlags != 0) {
            boolean redBorder;
            // A disabled box never gets the red border, even if showRedBorder is true. In that
            // case it also uses scDarker60 for the arrow, title and hint, replacing any colours
            // chosen above.
            if (isEnabled) {
                redBorder = showRedBorder;
            }
            else {
                redBorder = false;
            }
            if (!isEnabled) {
                arrowColor = getColorFromResource(this.viewArrow, R.color.scDarker60);
            }
            if (!isEnabled) {
                titleColor = getColorFromResource(this.textViewTitle, R.color.scDarker60);
            }
            if (!isEnabled) {
                hintColor = getColorFromResource(this.textViewHint, R.color.scDarker60);
            }
            if (backgroundFlags != 0) {
                dirtyFlags |= redBorder ? 0x800000L : 0x400000L;
            }
            background = AppCompatResources.getDrawable(this.boundLayout.getContext(),
                    redBorder ? R.drawable.form_box_red_border_background : R.drawable.form_box_background);
        }
        else {
            // Colours reset to 0 here are never applied, because they are written to views only
            // under the same 0x85 mask.
            background = null;
            titleColor = 0;
            arrowColor = 0;
            hintColor = 0;
        }

        // 0x2000 is set only when the check would show. notShowRedBorder must then be current even
        // if showRedBorder itself did not change, such as when only showCheck changed (bit 0x40).
        if ((dirtyFlags & 0x2000L) != 0) {
            if ((dirtyFlags & 0x200000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x2000000L) != 0) {
                if (showRedBorder) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // read !showRedBorder
            notShowRedBorder = !showRedBorder;
        }

        // read showCheck && !showRedBorder ? View.VISIBLE : View.GONE
        long checkVisibilityFlags = dirtyFlags & 0xc5L;
        int checkVisibility;
        if (checkVisibilityFlags != 0) {
            boolean checkShown;
            // The check is visible only when it is shown, the box is enabled and the border is not
            // red. For example, enabled, showCheck true and showRedBorder true gives GONE.
            if (showCheck) {
                checkShown = notShowRedBorder;
            }
            else {
                checkShown = false;
            }
            if (checkVisibilityFlags != 0) {
                dirtyFlags |= checkShown ? 0x80000L : 0x40000L;
            }
            checkVisibility = checkShown ? View.VISIBLE : View.GONE;
        }
        else {
            checkVisibility = 0;
        }

        if ((dirtyFlags & 0x81L) != 0) {
            // Next is disabled while the border is red. The value is always fresh here, because
            // mask 0x81 is the same condition under which it was computed.
            this.buttonNext.setEnabled(notShowRedBorder);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.buttonNext.setVisibility(nextVisibility);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Tapping the header is possible only while the box is enabled.
            this.layoutHeader.setClickable(isEnabled);
        }
        // The background, text colours and arrow tint all derive from isEnabled and showRedBorder,
        // so they are applied together.
        if ((dirtyFlags & 0x85L) != 0) {
            ViewBindingAdapter.setBackground(this.boundLayout, background);
            this.textViewHint.setTextColor(hintColor);
            this.textViewTitle.setTextColor(titleColor);
            // setImageTintList exists only from API 21. On older builds the arrow keeps its
            // untinted image.
            if(getBuildSdkInt() >= 21) {
                this.viewArrow.setImageTintList(Converters.convertColorToColorStateList(arrowColor));
            }
        }
        if ((dirtyFlags & 0xc5L) != 0) {
            this.boundImage.setVisibility(checkVisibility);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // Applied when the hint changed or on a full rebind. A null hint is passed straight to
            // the adapter.
            TextViewBindingAdapter.setText(this.textViewHint, hint);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.textViewTitle, title);
        }
    }
}
