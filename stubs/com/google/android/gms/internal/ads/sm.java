// Stand-in for AdMob's mediation adapter creator: nothing to create.
package com.google.android.gms.internal.ads;

public class sm {
}
