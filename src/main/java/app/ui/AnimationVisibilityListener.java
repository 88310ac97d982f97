/*
 * Sets MainActivity's fabsLayout visibility when the observed animation ends, picking the value
 * from the state fixed at construction; start and repeat events change nothing.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;

/**
 * When an animation ends, sets activity.fabsLayout visibility by state. States 0 and 1 leave it
 * visible; any other value makes it INVISIBLE, which keeps its layout space.
 */
public final class AnimationVisibilityListener implements Animation.AnimationListener {
    public final MainActivity activity;
    /**
     * Never changes after construction, so one listener gives the same result every time; for
     * example, state 2 always hides the layout at the end.
     */
    public final int state;

    public AnimationVisibilityListener(MainActivity activity, int state) {
        this.state = state;
        this.activity = activity;

    }

    private final void onShowStart(Animation animation) {
    }

    private final void onShowRepeat(Animation animation) {
    }

    private final void onRevealStart(Animation animation) {
    }

    private final void onRevealRepeat(Animation animation) {
    }

    private final void onHideStart(Animation animation) {
    }

    private final void onHideRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Visibility changes only at the end, so while the animation runs the layout keeps
        // whatever visibility it had before.
        switch (state) {
            case 0:
                activity.fabsLayout.setVisibility(View.VISIBLE);
                return;
            case 1:
                activity.fabsLayout.setVisibility(View.VISIBLE);
                return;
            default:
                activity.fabsLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        // Every case falls through to an empty body, so repeats have no effect for any state.
        switch (state) {
            case 0:
            case 1:
            default:
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (state) {
            case 0:
            case 1:
            default:
        }
    }
}
