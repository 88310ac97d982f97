// unreached library cases of app/ringtone/RingEditHandler
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Looper;
import com.google.android.gms.internal.ads.cp0;
import com.google.android.gms.internal.ads.pb1;
import com.google.android.gms.internal.ads.qb1;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
			/**
			 * Branch for instances built with the two-argument constructor, where target is the
			 * codec. message.what picks the action: 0 queues a plain input buffer, 1 queues a
			 * secure input buffer, 2 calls codec.s.c(), and 3 applies a Bundle of parameters. Any
			 * other code is passed to cp0.q with codec.r as an IllegalStateException whose message
			 * is that number. RuntimeExceptions from the codec calls are sent the same way and are
			 * not rethrown.
			 */
			case 1:
				qb1 codec = (qb1) this.target;
				int i = message.what;
				pb1 pending;
				if (i != 0) {
					if (i == 1) {
						pending = (pb1) message.obj;
						int i2 = pending.a;
						MediaCodec.CryptoInfo cryptoInfo = pending.c;
						long j = pending.d;
						int i3 = pending.e;
						try {
							// The lock is the static qb1.v, so secure queueing is serialized
							// across every codec instance, not just this one.
							synchronized (qb1.v) {
								codec.o.queueSecureInputBuffer(i2, 0, cryptoInfo, j, i3);
							}
						} catch (RuntimeException e3) {
							cp0.q(codec.r, e3);
						}
					} else {
						// Codes 2, 3 and unknown ones carry no pb1, so pending stays null and
						// nothing is returned to the pool below.
						pending = null;
						if (i == 2) {
							codec.s.c();
						} else if (i != 3) {
							cp0.q(codec.r, new IllegalStateException(String.valueOf(message.what)));
						} else {
							Bundle bundle = (Bundle) message.obj;
							try {
								codec.o.setParameters(bundle);
							} catch (RuntimeException e4) {
								cp0.q(codec.r, e4);
							}
						}
					}
				} else {
					pending = (pb1) message.obj;
					int i4 = pending.a;
					int i5 = pending.b;
					long j2 = pending.d;
					int i6 = pending.e;
					try {
						codec.o.queueInputBuffer(i4, 0, i5, j2, i6);
					} catch (RuntimeException e5) {
						cp0.q(codec.r, e5);
					}
				}
				// Queued buffers are returned to the shared pool.
				if (pending != null) {
					// qb1.u is a static deque shared by all instances, so adding needs its lock.
					// The pb1 is pooled even when queueing threw, because that exception was
					// already caught.
					ArrayDeque arrayDeque = qb1.u;
					synchronized (arrayDeque) {
						arrayDeque.add(pending);
					}
					return;
				}
				return;
			/**
			 * -1, -2 and -3 are the DialogInterface button codes; the listener in obj gets that
			 * code and the dialog from the weak reference, which is null once the dialog has been
			 * collected. Code 1 dismisses the dialog in obj; other codes are ignored.
			 */
			default:
				int i7 = message.what;
				if (i7 == -3 || i7 == -2 || i7 == -1) {
					((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
					return;
				} else if (i7 == 1) {
					((DialogInterface) message.obj).dismiss();
					return;
				} else {
					return;
				}
	public RingEditHandler() {
		// what 2 routes messages to the default (dialog) branch.
		this.what = 2;
	}


	public RingEditHandler(qb1 codec, Looper looper) {
		// Messages are handled on the given looper's thread.
		super(looper);
		this.what = 1;
		this.target = codec;
	}
