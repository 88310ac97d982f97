/*
 * On app start, builds a consent manager over the application context and keeps it in a public
 * field.
 */
package core;

import android.app.Application;

import prefs.ConsentManager;

public class BaseApplication extends Application {
    public ConsentManager consentManager;

    @Override
    public void onCreate() {
        super.onCreate();
        consentManager = ConsentManager.getInstance(this);
    }
}
