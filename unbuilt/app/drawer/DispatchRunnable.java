// unreached library cases of app/drawer/DispatchRunnable
import actions.PendingAction;

import adclient.AdEventListener;
import adclient.AdLoaderStub;
import adclient.AdManagerStub;
import adclient.InitializationStub;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.f0_2;
import androidx.fragment.app.m_2;
import androidx.lifecycle.y_2;
import androidx.work.Worker;

import api.ApiClient;
import com.bumptech.glide.n_2;
import com.google.android.gms.internal.ads.al;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.g3_2;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import dragging.DragHelper;

import drawables.AnimatingDrawable;

import java.io.IOException;
import java.util.Collections;
import listeners.TextColorListener;

import logging.AdLog;

import refresh.RefreshController;

import rpc.RpcCallback;
import rpc.RpcChannel;
import rpc.RpcRequest;

import services.AdRequestSource;
import services.ClientConnection;
import services.SettleTracker;
import services.SignInHandler;

import status.ConnectionStatus;

import tasks.QueuedTask;

import views.BitmapCarouselView;

import widgets.OverflowPresenter;
import widgets.StateAwareView;

import work.WorkResult;

    /**
     * Fixes kind 17 and keeps only target, so an instance built here always runs case 17.
     */
    public DispatchRunnable(AdRequestSource source, g3_2 target) {
        this.kind = 17;
        this.target = target;
    }

    // Hands the pending value over to the target and resets it to the "not set" marker.
    private final void dispatchPendingValue() {
        Object pending;
        // Reading f and resetting it to y_2.k in one block under lock a means a second run sees
        // the marker rather than the same value; e is called after the lock is released.
        synchronized (((y_2) target).a) {
            pending = ((y_2) target).f;
            ((y_2) target).f = y_2.k;
        }
        ((y_2) target).e(pending);
    }

            case 0:
                {
                    // Lets the drawer peek out of its edge and cancels touches on the children once.
                    DrawerDragCallback callback = (DrawerDragCallback) this.target;
                    // The peek position leaves edgeSize pixels of the drawer on screen. For a left
                    // drawer 300 wide with edgeSize 20 it is -300 + 20 = -280, and for a right
                    // drawer in a layout 1080 wide it is 1080 - 20 = 1060; gravity 3 and 5 are
                    // Gravity.LEFT and Gravity.RIGHT.
                    int edgeSize = callback.dragHelper.edgeSize;
                    int gravity = callback.gravity;
                    boolean leftEdge = gravity == 3;
                    DrawerLayout drawerLayout = callback.drawer;
                    View drawerView;
                    int peekLeft;
                    if (leftEdge) {
                        drawerView = drawerLayout.e(3);
                        peekLeft = (drawerView != null ? -drawerView.getWidth() : 0) + edgeSize;
                    } else {
                        drawerView = drawerLayout.e(5);
                        peekLeft = drawerLayout.getWidth() - edgeSize;
                    }
                    // The slide happens only for a drawer that has not yet reached the peek
                    // position and whose h(...) is 0; a drawer already at or past it is left
                    // alone.
                    if (drawerView != null
                            && (leftEdge && drawerView.getLeft() < peekLeft || !leftEdge && drawerView.getLeft() > peekLeft)
                            && drawerLayout.h(drawerView) == 0) {
                        DrawerLayoutParams layoutParams = (DrawerLayoutParams) drawerView.getLayoutParams();
                        callback.dragHelper.smoothSlideViewTo(drawerView, peekLeft, drawerView.getTop());
                        layoutParams.isPeeking = true;
                        drawerLayout.invalidate();
                        // The drawer on the opposite edge, if there is one, is passed to b with
                        // true.
                        View otherDrawer = drawerLayout.e(gravity == 3 ? 5 : 3);
                        if (otherDrawer != null) {
                            drawerLayout.b(otherDrawer, true);
                        }
                        // F keeps the cancel from being sent more than once; action 3 is
                        // MotionEvent.ACTION_CANCEL, and the event is recycled after every child
                        // has received it.
                        if (!drawerLayout.F) {
                            long now = SystemClock.uptimeMillis();
                            MotionEvent cancelEvent = MotionEvent.obtain(now, now, 3, 0.0F, 0.0F, 0);
                            int childCount = drawerLayout.getChildCount();
                            for (int index = 0; index < childCount; index++) {
                                drawerLayout.getChildAt(index).dispatchTouchEvent(cancelEvent);
                            }
                            cancelEvent.recycle();
                            drawerLayout.F = true;
                        }
                    }
                    return;
                }
            case 2:
                {
                    BitmapCarouselView carousel = (BitmapCarouselView) this.target;
                    // The index wraps to 0 once it reaches frameCount, so with 3 frames it runs 1,
                    // 2, 0, 1 and so on.
                    if (++carousel.frameIndex >= carousel.frameCount) {
                        carousel.frameIndex = 0;
                    }
                    carousel.currentFrame = (Bitmap) carousel.frames.get(carousel.frameIndex);
                    // The matrix is built only once, from the frame chosen on the first run, and
                    // measureFrame runs before width and height are read. The scale is half the
                    // mean of the two scales, so 1.0 and 1.0 give 0.5; a 400 by 400 frame has its
                    // pivot at (100, 100), and with viewSize 800 the translation is 200 - 100 =
                    // 100 on each axis.
                    if (!carousel.matrixInitialized) {
                        carousel.matrixInitialized = true;
                        Matrix matrix = carousel.frameMatrix;
                        matrix.reset();
                        carousel.halfDiagonal = Math.hypot(carousel.currentFrame.getWidth(),
                                carousel.currentFrame.getHeight()) / 2.0;
                        carousel.measureFrame();
                        int width = carousel.currentFrame.getWidth();
                        int height = carousel.currentFrame.getHeight();
                        carousel.frameWidth = width;
                        float scale = (carousel.widthScale + carousel.heightScale) / 4.0F;
                        int pivotX = width / 4;
                        int pivotY = height / 4;
                        matrix.postScale(scale, scale, pivotX, pivotY);
                        int offset = carousel.viewSize / 4;
                        matrix.postTranslate(offset - pivotX, offset - pivotY);
                    }
                    System.gc();
                    carousel.postInvalidate();
                    // Each run posts frameRunnable again on frameHandler with a 150 ms delay.
                    carousel.frameHandler.postDelayed(carousel.frameRunnable, 150L);
                    return;
                }
            case 3:
                {
                    // The timeout reaches the callback as an IOException with message TIMEOUT; the
                    // warning is logged only when onError returns true.
                    IOException timeout = new IOException("TIMEOUT");
                    if (((RpcCallback) this.target).onError(timeout)) {
                        Log.w("Rpc", "No response");
                    }
                    return;
                }
            case 4:
                /**
                 * The request is read and dispatched while the channel's lock is held, so dispatch
                 * runs under it; a null request does nothing.
                 */
                synchronized (((RpcChannel) this.target).lock) {
                    RpcRequest request = (RpcRequest) ((RpcChannel) this.target).request;
                    if (request != null) {
                        request.dispatch();
                    }
                }
                return;
            case 5:
                androidx.fragment.app.e_2 transition = (androidx.fragment.app.e_2) this.target;
                transition.o.endViewTransition(transition.p);
                transition.q.d();
                return;
            case 6:
                m_2 fragment = (m_2) this.target;
                fragment.g0_3.onDismiss(fragment.o0_3);
                return;
            case 7:
                ((f0_2) this.target).x(true);
                return;
            case 8:
                dispatchPendingValue();
                return;
            case 9:
                /**
                 * k is cleared before p() runs, so p sees it as false.
                 */
                androidx.viewpager2.adapter.c_2 adapter = (androidx.viewpager2.adapter.c_2) this.target;
                adapter.k = false;
                adapter.p();
                return;
            case 12:
                {
                    // performClick runs the end icon's click handling, and
                    // jumpDrawablesToCurrentState then skips any drawable state animation.
                    View endIcon = ((TextInputLayout) this.target).q.u;
                    endIcon.performClick();
                    endIcon.jumpDrawablesToCurrentState();
                    return;
                }
            case 13:
                {
                    n_2 request = (n_2) this.target;
                    request.q.b(request);
                    return;
                }
            case 14:
                ((ClientConnection) this.target).handleConnection();
                return;
            case 15:
                {
                    ApiClient client = ((ClientConnection) ((TextColorListener) this.target).connection).client;
                    // The message is built from the runtime class name, so a subclass of ApiClient
                    // reports its own name.
                    client.disconnect(client.getClass().getName().concat(" disconnecting because it was signed out."));
                    return;
                }
            case 16:
                ((SignInHandler) this.target).listener.onConnectionResult(new ConnectionStatus(4));
                return;
            case 17:
                // Always fails with a NullPointerException.
                throw null;
            /**
             * Cases 18 to 20 do nothing when no listener is set, and a RemoteException from the
             * listener is logged as a warning rather than rethrown; cases 18 and 19 report failure
             * code 1.
             */
            case 18:
                {
                    AdEventListener listener = ((AdManagerStub) this.target).loader.listener;
                    if (listener != null) {
                        try {
                            listener.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
            case 19:
                {
                    AdEventListener listener = ((AdLoaderStub) this.target).listener;
                    if (listener != null) {
                        try {
                            listener.onAdFailedToLoad(1);
                        } catch (RemoteException e) {
                            AdLog.warn("Could not notify onAdFailedToLoad event.", e);
                        }
                    }
                    return;
                }
            case 20:
                {
                    al listener = ((InitializationStub) this.target).listener;
                    if (listener != null) {
                        try {
                            listener.L1(Collections.emptyList());
                        } catch (RemoteException e) {
                            AdLog.warn("Could not notify onComplete event.", e);
                        }
                    }
                    return;
                }
            /**
             * The null check is on the remote itself, and a RemoteException from E(1) is logged as
             * an error.
             */
            case 21:
                {
                    fr remote = (fr) this.target;
                    if (remote != null) {
                        try {
                            remote.E(1);
                        } catch (RemoteException e) {
                            AdLog.error("#007 Could not call remote method.", e);
                        }
                    }
                    return;
                }
            case 22:
                {
                    // scheduled is cleared first; while continueSettling returns true the same
                    // targetState is scheduled again, and once it stops, G(targetState) runs only
                    // when behavior.Z is 2.
                    SettleTracker tracker = (SettleTracker) this.target;
                    tracker.scheduled = false;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) tracker.behavior;
                    DragHelper dragHelper = behavior.a0;
                    if (dragHelper != null && dragHelper.continueSettling()) {
                        tracker.scheduleSettling(tracker.targetState);
                    } else if (behavior.Z == 2) {
                        behavior.G(tracker.targetState);
                    }
                    return;
                }
            case 23:
                {
                    AnimatingDrawable drawable = (AnimatingDrawable) this.target;
                    drawable.animate(true);
                    drawable.invalidateSelf();
                    return;
                }
            case 24:
                ((PendingAction) this.target).perform();
                return;
            case 25:
                {
                    // Any Throwable from doWork, Errors included, goes to s.fail; s.complete is
                    // reached only when doWork returns.
                    Worker worker = (Worker) this.target;
                    try {
                        WorkResult result = worker.doWork();
                        worker.s.complete(result);
                    } catch (Throwable e) {
                        worker.s.fail(e);
                    }
                    return;
                }
            case 26:
                QueuedTask task = (QueuedTask) this.target;
                Thread.currentThread();
                task.execute();
                return;
            case 27:
                ((RefreshController) this.target).refresh();
                return;
            case 28:
                {
                    // pendingState is cleared before drawableStateChanged runs, so that call sees
                    // no pending state.
                    StateAwareView stateView = (StateAwareView) this.target;
                    stateView.pendingState = null;
                    stateView.drawableStateChanged();
                    return;
                }
            /**
             * Handles each kind without its own case (1, 10, 11 and any number above 28); the
             * overflow menu is shown only when both the menu view and its presenter exist.
             */
            default:
                {
                    ActionMenuView menuView = ((Toolbar) this.target).o;
                    if (menuView != null) {
                        OverflowPresenter presenter = menuView.H;
                        if (presenter != null) {
                            presenter.showOverflowMenu();
                        }
                    }
                    return;
                }
