/*
 * Draws a triangle pointing up or down that spans the full view bounds, filled with one color and
 * then partly outlined. draw picks three corner points from the direction, fills the closed path,
 * and reuses the same Paint for the outline, so the outline keeps the fill color unless a stroke
 * color is set. The two setColor overloads each reset the other form, so either a WLColorInterface
 * read at draw time or a plain color int is in effect, never both.
 */
package com.dorrodor.common.view.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.brivemex.common.whitelabel.model.style.WLColors;
import com.dorrodor.R;
import com.dorrodor.utils.SCColor;

public class ArrowView extends View {

    public enum Arrow {
        Up, Down
    }

    private Arrow arrow = Arrow.Up;

    private @Nullable WLColors.WLColorInterface color = SCColor.scPrimary;
    private @Nullable WLColors.WLColorInterface strokeColor = null;

    /**
     * -1 means unset; draw reads these only when the matching interface color is null.
     */
    private int colorId = -1;
    private int strokeColorId = -1;

    public ArrowView(Context context) {
        super(context);
    }

    public ArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ArrowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        Point p1, p2, p3;

        // For a 20x10 view, Up gives apex (10,0) with base corners (20,10) and (0,10); Down gives
        // (0,0), (20,0) and apex (10,10).
        if(this.arrow == Arrow.Up) {
            p1 = new Point(getWidth()/2, 0);
            p2 = new Point(getWidth(), getHeight());
            p3 = new Point(0, getHeight());
        } else { // Down
            p1 = new Point(0, 0);
            p2 = new Point(getWidth(), 0);
            p3 = new Point(getWidth()/2, getHeight());
        }

        //Fill

        int color = 0;

        // When neither source is set, the fill stays 0, which is fully transparent.
        if(this.color != null) {
            color = this.color.get();
        } else if(colorId != -1) {
            color = colorId;
        }

        Paint paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias( true );

        Path path = new Path();
        path.setFillType(Path.FillType.EVEN_ODD);
        path.moveTo(p1.x, p1.y);
        path.lineTo(p2.x, p2.y);
        path.lineTo(p3.x, p3.y);
        path.lineTo(p1.x, p1.y);
        path.close();

        canvas.drawPath(path, paint);

        // Stroke (keeps the fill color when no stroke color is set)
        if(this.strokeColor != null) paint.setColor(this.strokeColor.get());
        else if(strokeColorId != -1) paint.setColor(strokeColorId);

        paint.setStyle(Paint.Style.STROKE);
        // Twice the divider_height dimension, in pixels.
        paint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.divider_height) * 2);
        paint.setAntiAlias( true );

        // Left open with no return to p1, so only p1 to p3 and p3 to p2 are stroked: for Up that
        // is the left side and the base, for Down both slanted sides.
        Path pathStroke = new Path();
        pathStroke.setFillType(Path.FillType.EVEN_ODD);
        pathStroke.moveTo(p1.x, p1.y);
        pathStroke.lineTo(p3.x, p3.y);
        pathStroke.lineTo(p2.x, p2.y);

        canvas.drawPath(pathStroke, paint);
    }

    public void setArrow(Arrow arrow) {
        this.arrow = arrow;
    }

    public void setColor(@ColorInt int color, @ColorInt int strokeColor) {
        this.colorId = color;
        this.strokeColorId = strokeColor;

        this.color = null;
        this.strokeColor = null;
    }

    /**
     * A null fill here leaves the fill transparent, since colorId is reset to -1; a null stroke
     * keeps the fill color.
     */
    public void setColor(WLColors.WLColorInterface color, WLColors.WLColorInterface strokeColor) {
        this.color = color;
        this.strokeColor = strokeColor;

        this.colorId = -1;
        this.strokeColorId = -1;
    }
}
