// Stand-in for the vivo ads SDK: a native express ad's view, one solid colour of the size asked for.
package com.vivo.mobilead.unified.nativead;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

public class VivoNativeExpressView extends FrameLayout {

    VivoNativeExpressView(Context context, int widthDp, int heightDp) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        setMinimumWidth(Math.round(widthDp * density));
        setMinimumHeight(Math.round(heightDp * density));
        setBackgroundColor(Color.rgb(0x2E, 0x7D, 0x32));
    }

    public void destroy() {
        setBackground(null);
    }
}
