// Stand-in for the video and chat SDK (see Webex): the view a call's video is shown in. The
// stand-in's calls carry no pictures, so it shows its background only.
package com.talsavex.androidsdk.phone;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaRenderView extends View {

    public MediaRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
