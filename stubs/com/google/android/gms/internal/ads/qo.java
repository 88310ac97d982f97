// Stand-in for AdMob's native ad implementation; c is the icon image, a the ad engine (x() destroys).
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public abstract class qo extends q5.c_2 {
    public o40 c;
    public Engine a;

    public abstract static class Engine {
        public abstract void x() throws RemoteException;
    }
}
