// Stand-in for AdMob's request parcel factory: the request as sent to the loader.
package client;

import android.content.Context;

public class RequestParcelFactory {
    public static Object create(Context context, RequestData request) {
        return request;
    }
}
