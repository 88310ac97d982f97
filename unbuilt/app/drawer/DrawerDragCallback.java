/*
 * Handles horizontal dragging of a drawer child of DrawerLayout as a DragHelper callback, using
 * the gravity values 3 (Gravity.LEFT) and 5 (Gravity.RIGHT). Clamping keeps the view between fully
 * hidden and fully shown, and vertical movement is pinned. Each move becomes a visible fraction
 * passed to the layout, and a release settles the view open or closed. dragHelper is not set by
 * the constructor and must be assigned before edge drags, state changes or releases arrive.
 */
package app.drawer;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import callbacks.DragCallback;

import dragging.DragHelper;

public final class DrawerDragCallback extends DragCallback {
    public DragHelper dragHelper;
    public final DrawerLayout drawer;
    public final int gravity;
    public final DispatchRunnable peekRunnable;

    public DrawerDragCallback(DrawerLayout drawerLayout, int gravity) {
        this.drawer = drawerLayout;
        // Posted by scheduleClose with this callback as target and kind 0.
        this.peekRunnable = new DispatchRunnable(this, 0);
        this.gravity = gravity;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int left) {
        DrawerLayout drawerLayout = this.drawer;
        if (drawerLayout.a(view, 3)) {
            // For a 300 px view, left -400 becomes -300 and left 50 becomes 0.
            return Math.max(-view.getWidth(), Math.min(left, 0));
        }
        int width = drawerLayout.getWidth();
        // With a parent 1080 px wide and a view 300 px wide, left is kept within 780..1080.
        return Math.max(width - view.getWidth(), Math.min(left, width));
    }

    @Override
    public final int clampViewPositionVertical(View view, int top) {
        // Returning the current top forbids vertical movement.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        // A view for which n(view) is false gets zero drag range.
        return DrawerLayout.n(view) ? view.getWidth() : 0;
    }

    @Override
    public final void onEdgeDragStarted(int edgeFlags, int pointerId) {
        DrawerLayout drawerLayout = this.drawer;
        View drawerView;
        // Bit 1 of the edge flags looks up e(3); any other flags look up e(5).
        if ((edgeFlags & 1) == 1) {
            drawerView = drawerLayout.e(3);
        } else {
            drawerView = drawerLayout.e(5);
        }
        // The found view is captured for this pointer only when its h() value is 0.
        if (drawerView != null && drawerLayout.h(drawerView) == 0) {
            this.dragHelper.captureChildView(drawerView, pointerId);
        }
    }

    @Override
    public final void scheduleClose() {
        DispatchRunnable runnable = this.peekRunnable;
        DrawerLayout drawerLayout = this.drawer;
        // The runnable runs 160 ms later on the layout's message queue.
        drawerLayout.postDelayed(runnable, 160L);
    }

    @Override
    public final void onViewCaptured(View view, int pointerId) {
        ((DrawerLayoutParams) view.getLayoutParams()).isPeeking = false;
        int otherGravity;
        // Opposite gravity: 3 maps to 5, and any other value maps to 3.
        if (this.gravity == 3) {
            otherGravity = 5;
        } else {
            otherGravity = 3;
        }
        DrawerLayout drawerLayout = this.drawer;
        View otherDrawer = drawerLayout.e(otherGravity);
        if (otherDrawer != null) {
            drawerLayout.b(otherDrawer, true);
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        View view = this.dragHelper.capturedView;
        this.drawer.t(view, state);
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        DrawerLayout drawerLayout;
        int visibleWidth;
        int width = view.getWidth();
        if (this.drawer.a(view, 3)) {
            drawerLayout = this.drawer;
            visibleWidth = left + width;
        } else {
            drawerLayout = this.drawer;
            visibleWidth = drawerLayout.getWidth() - left;
        }
        // Example: left -100 on a 300 px view gives 200/300 ≈ 0.67. On the other side, a parent
        // 1080 px wide with left 880 gives the same value.
        float offset = (float) visibleWidth / width;
        drawerLayout.q(view, offset);
        int visibility;
        if (offset == 0.0f) {
            // 4 is View.INVISIBLE, so a fully hidden drawer stops drawing; 0 is View.VISIBLE.
            visibility = 4;
        } else {
            visibility = 0;
        }
        view.setVisibility(visibility);
        drawerLayout.invalidate();
    }

    @Override
    public final void onViewReleased(View view, float xvel, float yvel) {
        int finalLeft;
        DrawerLayout drawerLayout = this.drawer;
        float slideOffset = ((DrawerLayoutParams) view.getLayoutParams()).slideOffset;
        int width = view.getWidth();
        if (drawerLayout.a(view, 3)) {
            // Moving right, or stationary with more than half showing, opens the view to left 0. A
            // stationary view at exactly 0.5 closes.
            if (xvel > 0.0f || (xvel == 0.0f && slideOffset > 0.5f)) {
                finalLeft = 0;
            } else {
                finalLeft = -width;
            }
        } else {
            int drawerWidth = drawerLayout.getWidth();
            // Mirror case: leftward velocity opens the view to parentWidth minus viewWidth.
            if (xvel < 0.0f || (xvel == 0.0f && slideOffset > 0.5f)) {
                finalLeft = drawerWidth - width;
            } else {
                finalLeft = drawerWidth;
            }
        }
        this.dragHelper.settleCapturedViewAt(finalLeft, view.getTop());
        drawerLayout.invalidate();
    }

    @Override
    public final boolean tryCaptureView(View view, int pointerId) {
        DrawerLayout drawerLayout = this.drawer;
        // Capture needs n(view) true, a match for this callback's gravity, and an h() value of 0.
        if (!DrawerLayout.n(view) || !drawerLayout.a(view, this.gravity) || drawerLayout.h(view) != 0) {
            return false;
        }
        return true;
    }
}
