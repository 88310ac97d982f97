package app.navigation;

import com.google.android.material.navigation.NavigationView;

import drawer.DrawerListener;

/**
 * Keeps a reference to the NavigationView it was created for.
 */
public final class NavigationViewWrapper implements DrawerListener {

    /**
     * Final and set once, so each wrapper stays bound to the view it was built with.
     */
    public final NavigationView navigationView;

    public NavigationViewWrapper(final NavigationView navigationView) {
        this.navigationView = navigationView;
    }
}
