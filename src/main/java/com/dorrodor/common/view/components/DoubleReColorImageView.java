/*
 * Shows images with every pure black and pure white pixel recolored while keeping its alpha.
 * setBackgroundResource loads the resource as a bitmap instead of setting a background and passes
 * it to setImageBitmap, which recolors through replaceColors before handing the copy to the
 * superclass. The replacement colors start as SCColor.scDark for black and SCColor.scPrimary for
 * white and are read only when a bitmap is set.
 */
package com.dorrodor.common.view.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;

import com.brivemex.common.whitelabel.model.style.WLColors;
import com.dorrodor.utils.SCColor;

public class DoubleReColorImageView extends AppCompatImageView {

    private int whiteReplaceColor = SCColor.scPrimary.get();
    private int blackReplaceColor = SCColor.scDark.get();

    public DoubleReColorImageView(Context context) {
        super(context);
    }

    public DoubleReColorImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DoubleReColorImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setBackgroundResource(int resourceId) {
        // The resource becomes the image, not the background. decodeResource returns null for
        // anything it cannot decode, such as a vector, which is then drawn into a bitmap, as
        // replaceColors needs one.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId);
        if (bitmap == null) {
            Drawable drawable = AppCompatResources.getDrawable(getContext(), resourceId);
            // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables without a fixed
            // size, and createBitmap rejects sizes below 1.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            drawable.draw(new Canvas(bitmap));
        }

        setImageBitmap(bitmap);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(replaceColors(bm));
    }

    private Bitmap replaceColors(Bitmap bm) {
        // One int per pixel in row order with a stride equal to the width; a 100x50 bitmap gives
        // 5000 entries.
        int[] oldColors = new int[bm.getHeight() * bm.getWidth()];
        bm.getPixels(oldColors, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());

        for (int i = 0; i < oldColors.length; i++) {
            int color = oldColors[i];
            // Alpha is scaled from 0..255 to 0..1, so 128 becomes about 0.50, then passed with the
            // replacement color to WLColors.colorWithAlpha.
            float alpha = ((float)Color.alpha(color))/255;
            int colorNoAlpha = WLColors.colorWithoutAlpha(color);

            // Only exact matches of the alpha-stripped value with Color.BLACK or Color.WHITE are
            // replaced; grays and near-black anti-aliased edges stay as they are.
            if (colorNoAlpha == Color.BLACK) {
                oldColors[i] = WLColors.colorWithAlpha(alpha, blackReplaceColor);
            } else if (colorNoAlpha == Color.WHITE) {
                oldColors[i] = WLColors.colorWithAlpha(alpha, whiteReplaceColor);
            }
        }

        // The pixels go into a new mutable ARGB_8888 copy, leaving the bitmap passed in unchanged.
        Bitmap newBitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        newBitmap.setPixels(oldColors, 0, bm.getWidth(), 0, 0, bm.getWidth(), bm.getHeight());
        return newBitmap;
    }

    /**
     * Affects only bitmaps set after the call; the image on screen keeps its colors until one is
     * set again.
     */
    public void setBlackReplaceColor(int blackReplaceColor) {
        this.blackReplaceColor = blackReplaceColor;
    }

    public void setWhiteReplaceColor(int whiteReplaceColor) {
        this.whiteReplaceColor = whiteReplaceColor;
    }
}
