// Stand-in for AdMob's request parcel factory as the background load task sees it.
package app.ads.client;

import android.content.Context;

public class RequestParcels {
    public static Object create(Context context, AdRequestData request) {
        return request;
    }
}
