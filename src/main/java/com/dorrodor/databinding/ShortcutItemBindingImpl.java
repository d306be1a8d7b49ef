/*
 * Binds the five views of shortcut_item to the seven bindable variables through a dirty-bit
 * scheme. Each setter stores its value in the inherited field, ORs its own bit into mDirtyFlags
 * under the lock, notifies the property id and requests a rebind. executeBindings later takes and
 * clears the bits, derives text and tint colors from lightMode and applyTint, and touches only the
 * views whose inputs changed. The constructor ends with invalidateAll, so the first pass applies
 * every variable.
 */
package com.dorrodor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.dorrodor.R;
import com.dorrodor.common.view.components.ReColorImageView;
import com.dorrodor.common.view.components.SCTextViewNoLineSpacing;
import com.dorrodor.utils.SCColor;

public class ShortcutItemBindingImpl extends ShortcutItemBinding {
    /**
     * Both null: the layout has no included layouts and no views looked up by id.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // Bits 0x1-0x40 mark changed variables, 0x80 requests a full rebind
    private long mDirtyFlags = -1L;
    /**
     * Filled from mapBindings slots 0 to 4 in the order the five views were tagged.
     */
    private final CardView mboundView0;
    private final LinearLayoutCompat mboundView1;
    private final SCTextViewNoLineSpacing mboundView2;
    private final SCTextViewNoLineSpacing mboundView3;
    private final ReColorImageView mboundView4;

    public ShortcutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 5 is the number of bound views, matching the five slots read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ShortcutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        mboundView0 = (CardView) bindings[0];
        // Clearing each tag once the view is mapped leaves the views' tags free.
        mboundView0.setTag((Object) null);
        mboundView1 = (LinearLayoutCompat) bindings[1];
        mboundView1.setTag((Object) null);
        mboundView2 = (SCTextViewNoLineSpacing) bindings[2];
        mboundView2.setTag((Object) null);
        mboundView3 = (SCTextViewNoLineSpacing) bindings[3];
        mboundView3.setTag((Object) null);
        mboundView4 = (ReColorImageView) bindings[4];
        mboundView4.setTag((Object) null);
        // Links the root view to this binding so later bind() calls on it find this instance.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 128 is in every mask tested in executeBindings, so one full
            // pass refreshes every view.
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    /**
     * True whenever any bit remains, including the lone 128 set by invalidateAll.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ids match those passed to notifyPropertyChanged below; an unknown id returns false. A
     * null variable for backgroundColor, lightMode or applyTint throws NullPointerException when
     * unboxed.
     */
    public boolean setVariable(int variableId, Object variable) {
        if (364 == variableId) {
            setIcon((Drawable) variable);
            return true;
        } else if (73 == variableId) {
            setBackgroundColor((int) variable);
            return true;
        } else if (457 == variableId) {
            setLightMode((boolean) variable);
            return true;
        } else if (782 == variableId) {
            setTitle((String) variable);
            return true;
        } else if (579 == variableId) {
            setOnClick((View.OnClickListener) variable);
            return true;
        } else if (61 == variableId) {
            setApplyTint((boolean) variable);
            return true;
        } else if (759 != variableId) {
            return false;
        } else {
            setSubtitle((String) variable);
            return true;
        }
    }

    /**
     * The field is written before the bit is set, so a pass that sees the bit also reads the new
     * value.
     */
    public void setIcon(Drawable Icon) {
        mIcon = Icon;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(364);
        super.requestRebind();
    }

    public void setBackgroundColor(int BackgroundColor) {
        mBackgroundColor = BackgroundColor;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }

    public void setLightMode(boolean LightMode) {
        mLightMode = LightMode;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(457);
        super.requestRebind();
    }

    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(782);
        super.requestRebind();
    }

    public void setOnClick(View.OnClickListener OnClick) {
        mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 16L;
        }
        notifyPropertyChanged(579);
        super.requestRebind();
    }

    public void setApplyTint(boolean ApplyTint) {
        mApplyTint = ApplyTint;
        synchronized (this) {
            mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public void setSubtitle(String Subtitle) {
        mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(759);
        super.requestRebind();
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing the flags under the lock lets setters called during this pass set
            // fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Drawable icon = mIcon;
        int backgroundColor = mBackgroundColor;
        boolean lightMode = mLightMode;
        String title = mTitle;
        View.OnClickListener onClick = mOnClick;
        boolean applyTint = mApplyTint;
        String subtitle = mSubtitle;
        int subtitleColor2 = 0;
        int titleColor2 = 0;
        // 132 is 128 | 4, so text colors are recomputed on a full rebind or a lightMode change.
        if ((dirtyFlags & 132) != 0) {
            if ((dirtyFlags & 132) != 0) {
                if (lightMode) {
                    dirtyFlags |= 33280;
                } else {
                    dirtyFlags |= 16640;
                }
            }
            if ((dirtyFlags & 4096) != 0) {
                if (lightMode) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            // lightMode true gives scWhite for both texts; false gives scPrimary for the subtitle
            // and scPrimaryDarker for the title.
            subtitleColor2 = lightMode ? getColorFromResource(mboundView3, R.color.scWhite) : getColorFromResource(mboundView3, R.color.scPrimary);
            titleColor2 = lightMode ? getColorFromResource(mboundView2, R.color.scWhite) : getColorFromResource(mboundView2, R.color.scPrimaryDarker);
        }
        boolean applyNotTint = false;
        int noTint;
        // 164 is 128 | 32 | 4; bit 4096 is set only when applyTint is true, and that bit gates the
        // tint color below.
        if ((dirtyFlags & 164) != 0) {
            boolean applyNotTint2 = !applyTint;
            if ((dirtyFlags & 164) != 0) {
                if (applyNotTint2) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            applyNotTint = applyNotTint2;
        }
        int noTint2 = 0;
        // The tint comes from SCColor rather than resources: scWhite in light mode,
        // scPrimaryDarker otherwise.
        if ((dirtyFlags & 4096) != 0) {
            if ((dirtyFlags & 132) != 0) {
                if (lightMode) {
                    dirtyFlags |= 33280;
                } else {
                    dirtyFlags |= 16640;
                }
            }
            if ((4096 & dirtyFlags) != 0) {
                if (lightMode) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if (lightMode) {
                noTint2 = SCColor.scWhite.get();
            } else {
                noTint2 = SCColor.scPrimaryDarker.get();
            }
        }
        // Example: applyTint true, lightMode false, flags 32 gives noTint scPrimaryDarker; with
        // applyTint false, noTint is 0.
        if (((dirtyFlags & 164) != 0) && !applyNotTint) {
            noTint = noTint2;
        } else {
            noTint = 0;
        }
        if ((dirtyFlags & 130) != 0) {
            // 130 is 128 | 2; the int color is turned into a drawable for the background.
            ViewBindingAdapter.setBackground(mboundView1, Converters.convertColorToDrawable(backgroundColor));
        }
        if ((dirtyFlags & 144) != 0) {
            // 144 is 128 | 16; the listener sits on the inner layout, not on the card.
            mboundView1.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 136) != 0) {
            // 136 is 128 | 8.
            mboundView2.setText(title);
        }
        if ((dirtyFlags & 132) != 0) {
            // Uses the colors from the 132 block above, so both run under the same condition.
            mboundView2.setTextColor(titleColor2);
            mboundView3.setTextColor(subtitleColor2);
        }
        if ((dirtyFlags & 192) != 0) {
            // 192 is 128 | 64.
            mboundView3.setText(subtitle);
        }
        if ((dirtyFlags & 129) != 0) {
            // 129 is 128 | 1.
            ImageViewBindingAdapter.setImageDrawable(mboundView4, icon);
        }
        if ((dirtyFlags & 164) != 0) {
            // Reruns when applyTint, lightMode or a full rebind is flagged, since the tint depends
            // on both variables.
            ReColorImageView.setSrcAtopTintColor(mboundView4, noTint);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
