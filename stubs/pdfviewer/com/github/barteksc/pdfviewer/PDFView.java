/*
 * Stand-in for the PDF viewer widget (com.github.barteksc:android-pdf-viewer is not served here,
 * and a PDF renderer is not rebuilt): it takes the document's bytes and, once loaded, shows a
 * plain placeholder in their place.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class PDFView extends View {

    private byte[] document;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromBytes(byte[] bytes) {
        return new Configurator(bytes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (document != null) canvas.drawColor(Color.WHITE);
    }

    public class Configurator {
        private final byte[] bytes;

        private Configurator(byte[] bytes) {
            this.bytes = bytes;
        }

        public void load() {
            document = bytes;
            invalidate();
        }
    }
}
