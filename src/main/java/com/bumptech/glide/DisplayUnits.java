/*
 * Converts a dp count to pixels by multiplying by display density and rounding to the nearest int.
 */
package com.bumptech.glide;

import android.content.Context;

public final class DisplayUnits {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
