package com.bumptech.glide;

import android.content.Context;

// dp to px
public final class d_2 {
    public static int n(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
