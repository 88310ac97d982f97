// Stand-in for AdMob's client utilities object.
package com.google.android.gms.internal.ads;

public class eo0 {
}
