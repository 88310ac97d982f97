/*
 * Pre-draw listener with two modes. Mode 0 holds a CoordinatorLayout and asks it to recheck its
 * child views before every draw. Mode 1 holds a weak reference to a ViewSizeTracker. Once both the
 * width and height of the tracker's view resolve, it passes the size to every waiting callback,
 * unregisters the tracker's pre-draw listener and clears the callback list. Both modes return
 * true, so drawing always goes ahead.
 */
package coordinator;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import request.SizedRequest;
import target.SizeCallback;
import target.ViewSizeTracker;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ViewTargetPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
	public final int mode;
	public final Object target;

	@Override
	public final boolean onPreDraw() {
		switch (this.mode) {
			case 0:
				((CoordinatorLayout) target).onChildViewsChanged(0);
				return true;
			default:
				if (Log.isLoggable("ViewTarget", 2)) {
					Log.v("ViewTarget", "OnGlobalLayoutListener called attachStateListener=" + this);
				}
				// The weak reference lets the tracker be collected while this listener is still
				// registered; a collected tracker turns the call into a no-op.
				ViewSizeTracker tracker = (ViewSizeTracker) ((WeakReference) target).get();
				if (tracker != null) {
					ArrayList arrayList = tracker.callbacks;
					if (!arrayList.isEmpty()) {
						View view = tracker.view;
						int paddingRight = view.getPaddingRight();
						int paddingLeft = view.getPaddingLeft();
						ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
						int i = 0;
						// Width is resolved from the view's width, the layout width (0 without
						// layout params) and the horizontal padding; height is resolved the same
						// way with vertical padding.
						int a = tracker.resolveDimension(view.getWidth(), layoutParams != null ? layoutParams.width : 0, paddingRight + paddingLeft);
						int paddingBottom = view.getPaddingBottom();
						int paddingTop = view.getPaddingTop();
						ViewGroup.LayoutParams layoutParams2 = view.getLayoutParams();
						if (layoutParams2 != null) {
							i = layoutParams2.height;
						}
						int a2 = tracker.resolveDimension(view.getHeight(), i, paddingBottom + paddingTop);
						// Notify and detach only once both dimensions are known.
						if ((a > 0 || a == Integer.MIN_VALUE) && (a2 > 0 || a2 == Integer.MIN_VALUE)) {
							// Integer.MIN_VALUE passes the check as well as any positive size.
							// Callbacks are iterated over a copy, so changes to the list during
							// the loop do not break iteration.
							Iterator it = new ArrayList(arrayList).iterator();
							while (it.hasNext()) {
								((SizedRequest) ((SizeCallback) it.next())).onSizeResolved(a, a2);
							}
							ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
							// removeOnPreDrawListener may only be called on a live observer, so a
							// dead observer is skipped, but the tracker's state is still cleared.
							if (viewTreeObserver.isAlive()) {
								viewTreeObserver.removeOnPreDrawListener(tracker.preDrawListener);
							}
							tracker.preDrawListener = null;
							arrayList.clear();
						}
					}
				}
				return true;
		}
	}

	public ViewTargetPreDrawListener(ViewSizeTracker tracker) {
		this.mode = 1;
		this.target = new WeakReference(tracker);
	}

	public ViewTargetPreDrawListener(CoordinatorLayout coordinatorLayout) {
		this.mode = 0;
		this.target = coordinatorLayout;
	}
}
