// unreached library cases of app/ui/AdCallback
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.tj0;
import com.google.android.gms.internal.ads.zm;
    /**
     * Always sets kind 4, so a callback made by this constructor takes the close branch; the
     * adapter parameter is not stored.
     */
    public AdCallback(AbstractAdViewAdapter adapter, n5.j_2 listener) {
        this.kind = 4;
        this.target = listener;
    }

            /**
             * Forwards an open notification to the listener's p object; a RemoteException from
             * that call is only logged, never rethrown to the caller.
             */
            default:
                tj0 listener = (tj0) this.target;
                e6.z_2.d("#008 Must be called on the main UI thread.");
                l5.g_2.d("Adapter called onAdOpened.");
                try {
                    ((zm) listener.p).p();
                } catch (RemoteException e) {
                    l5.g_2.k("#007 Could not call remote method.", e);
                }
                break;
            case 4:
                /**
                 * Same pattern as the default branch, but it forwards a close notification and
                 * takes the listener from obj rather than target.
                 */
                tj0 listener = (tj0) obj;
                e6.z_2.d("#008 Must be called on the main UI thread.");
                l5.g_2.d("Adapter called onAdClosed.");
                try {
                    ((zm) listener.p).c();
                } catch (RemoteException e) {
                    l5.g_2.k("#007 Could not call remote method.", e);
                }
                break;
