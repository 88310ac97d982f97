// Stand-in for AdMob's request parcel factory under a second name.
package adclient;

import android.content.Context;

public class RequestParcelFactory {
    public static Object create(Context context, RequestConfig request) {
        return request;
    }
}
