/*
 * One click handler serves several StartPage controls, with its behavior chosen by the action code
 * given at construction. Code 0 opens the drawer and 1 dismisses the permission dialog. Code 2
 * requests storage permission and then dismisses the dialog, 3 completes an app update and 4
 * dismisses the dialog and toggles the keyboard. Any other code checks the typed text: when online
 * it requests the video list over the network, and when offline it opens Animations directly. All
 * state is read from StartPage's fields.
 */
package app.ui;

import android.view.Gravity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateManager;

import java.util.ArrayList;

public final class StartPageClickListener2 implements View.OnClickListener {
    // Selects which StartPage control this listener serves.
    public final int action;
    public final StartPage page;

    public StartPageClickListener2(StartPage page, int action) {
        this.action = action;
        this.page = page;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        StartPage startPage = page;
        switch (this.action) {
            case 0:
                DrawerLayout drawerLayout = startPage.drawerLayout;
                // This throws instead of doing nothing when the layout has no drawer on that side.
                drawerLayout.openDrawer(Gravity.START);
                return;
            case 1:
                startPage.permissionDialog.dismiss();
                return;
            case 2:
                if (Build.VERSION.SDK_INT > 29) {
                    ArrayList cachedItems = StartPage.cachedItems;
                    startPage.requestStoragePermission();
                } else {
                    startPage.requestStoragePermission();
                }
                // The dialog is dismissed right after the request is made, whatever the user later
                // answers.
                startPage.permissionDialog.dismiss();
                return;
            case 3:
                AppUpdateManager manager = startPage.appUpdateManager;
                // appUpdateManager can be null, and then the click does nothing.
                if (manager != null) {
                    manager.completeUpdate();
                }
                return;
            case 4:
                Dialog dialog = startPage.permissionDialog;
                // The dialog is dismissed only when it exists and is showing.
                if (dialog != null && dialog.isShowing()) {
                    startPage.permissionDialog.dismiss();
                }
                ((InputMethodManager) startPage.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
            default:
                // Empty text only shows a Snackbar and sends no request. The keyboard toggle after
                // the branch still runs.
                if (startPage.textInput.getText().toString().equals("")) {
                    Snackbar.make(startPage.rootLayout, "Please Enter Text..", Snackbar.LENGTH_LONG).show();
                } else {
                    boolean isConnected = false;
                    // If the connectivity lookup throws, isConnected stays false and the offline
                    // path runs.
                    try {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) startPage.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
                        if (activeNetworkInfo != null) {
                            isConnected = activeNetworkInfo.isConnected();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (isConnected) {
                        Dialog dialog2 = startPage.permissionDialog;
                        if (dialog2 != null && dialog2.isShowing()) {
                            startPage.permissionDialog.dismiss();
                        }
                        startPage.progressDialog.show();
                        String url = SplashScreen.baseUrl;
                        // The StartPageCallback instances with codes 3 and 4 receive the request's
                        // success and error results.
                        StartPageCallback listener = new StartPageCallback(startPage, 3);
                        StartPageCallback errorListener = new StartPageCallback(startPage, 4);
                        // In Volley, method 0 is GET. The URL is SplashScreen.baseUrl followed by
                        // a fixed path.
                        JsonArrayRequest stringRequest = new JsonArrayRequest(0, url + "v0/b/PROJECT_ID.appspot.com/o/NameVideoMaker%2Fjsonfiles%2Fvideos.txt?alt=media&token", null, listener, errorListener);
                        // Each click creates a new request queue for this one request.
                        Volley.newRequestQueue(startPage).add(stringRequest);
                    } else {
                        Dialog dialog3 = startPage.permissionDialog;
                        if (dialog3 != null && dialog3.isShowing()) {
                            startPage.permissionDialog.dismiss();
                        }
                        // Offline, the list is cleared and loadCreations runs. Whatever videoItems
                        // then holds is passed to Animations in a Bundle under "ARRAYLIST",
                        // together with the typed name.
                        ArrayList videoItems = startPage.videoItems;
                        if (videoItems != null) {
                            videoItems.clear();
                        }
                        try {
                            startPage.loadCreations();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        intent = new Intent(startPage, Animations.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", startPage.videoItems);
                        intent.putExtra("BUNDLE", bundle);
                        intent.putExtra("name", startPage.textInput.getText().toString());
                        startPage.startActivity(intent);
                    }
                }
                ((InputMethodManager) startPage.getSystemService("input_method")).toggleSoftInput(1, 0);
                return;
        }
    }
}
