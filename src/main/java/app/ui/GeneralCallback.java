/*
 * One object plays four listener roles, each on a different host held in target. It handles a
 * failed Volley request for Animations and a consent result for SplashScreen through c(). It also
 * takes a picked photo into cropping for MainActivity and switches MusicActiivty's tab fragments.
 * Only c() reads type, so a single class can either handle a consent result itself or forward it
 * to another GeneralCallback.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import crop.CropOptions;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.google.android.material.snackbar.Snackbar;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.CropImage.CropImageActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MusicActiivty;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.google.android.material.navigation.NavigationBarView;

/**
 * Shared callback whose behaviour depends on the type it was created with.
 */
public final class GeneralCallback implements Response.ErrorListener, ActivityResultCallback<Uri>, k8.c_2, NavigationBarView.OnItemSelectedListener {
    /**
     * Selects the branch run by c(). Other methods ignore it and cast target directly, so
     * target must have the type the called method expects.
     */
    public final int type;
    public final Object target;

    public GeneralCallback(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * A failed request closes the progress dialog and makes the more view visible again; without
     * the dismiss the dialog would stay on screen.
     */
    @Override
    public final void onErrorResponse(VolleyError error) { // Animations
        ((Animations) target).progressDialog.dismiss();
        ((Animations) target).more.setVisibility(View.VISIBLE);
        Snackbar.make(((Animations) target).recyclerView,
                "Some thing went wrong try again later", 0).show();
    }

    @Override
    public final void c(i2.b_2 formError) {
        (type == 3 ? this : (GeneralCallback) target).handleConsentUpdate(formError);
    }

    public void handleConsentUpdate(i2.b_2 formError) {
        // A non-null error still leads to loadAds(), so ads load even when the consent step fails.
        // The error's a and b fields are logged after that.
        if (formError != null) {
            System.out.println("enterto consent");
            ((SplashScreen) target).loadAds();

            Log.w("TAGsssssssssssss ", formError.a + ": " + formError.b);
        }
        // This check runs whether or not an error was reported, so when both conditions hold,
        // loadAds() is called twice.
        if (((SplashScreen) target).consentHelper.consentInformation.a()) {
            System.out.println("enterto consent 1");
            SharedPreferences.Editor edit = ((SplashScreen) target).consentInformation.preferences.edit();
            edit.putBoolean("consentGiven", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so the flag is visible before loadAds() runs.
            edit.apply();
            ((SplashScreen) target).loadAds();

        }
    }

    @Override
    public void onActivityResult(Uri result) {
        Uri uri = result;
        // A null result is how the picker reports that nothing was chosen; only the log line runs
        // then.
        if (uri != null) {
            Log.d("PhotoPicker", "Selected URI: " + uri);
            CropOptions mCropOptions = new CropOptions();
            // A 1:1 ratio together with fixAspectRatio keeps the crop box square while the user
            // drags it.
            mCropOptions.aspectRatioX = 1;
            mCropOptions.aspectRatioY = 1;
            mCropOptions.fixAspectRatio = true;
            mCropOptions.showCropOverlay = true;
            mCropOptions.validate();
            mCropOptions.validate();

            Intent intent = new Intent();
            intent.setClass(((MainActivity) target), CropImageActivity.class);
            // The source URI and the options go inside a nested Bundle under
            // CROP_IMAGE_EXTRA_BUNDLE rather than as top-level intent extras.
            Bundle newbundle = new Bundle();
            newbundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", uri);
            newbundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", mCropOptions);
            intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", newbundle);
            ((MainActivity) target).startActivityForResult(intent, 203);

        } else {
            Log.d("PhotoPicker", "No media selected");
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) { // MusicActiivty tabs
        MusicActiivty activity = (MusicActiivty) target;
        if (item.getItemId() == R.id.nav_cloud) {
            // && binds tighter than ||, so the cached fragment is replaced only when it is null,
            // or when it is attached to a different activity. A fragment that is not yet added is
            // reused as is. Any item other than nav_cloud or nav_sdcard falls through to
            // AudioListFragment.
            if (SongsFragment.instance == null || SongsFragment.instance.isAdded() && SongsFragment.instance.getActivity() != activity)
                SongsFragment.instance = new SongsFragment();
            activity.currentFragment = SongsFragment.instance;
        } else if (item.getItemId() == R.id.nav_sdcard) {
            if (SdCardAudioFragment.instance == null || SdCardAudioFragment.instance.isAdded() && SdCardAudioFragment.instance.getActivity() != activity)
                SdCardAudioFragment.instance = new SdCardAudioFragment();
            activity.currentFragment = SdCardAudioFragment.instance;
        } else {
            if (AudioListFragment.instance == null || AudioListFragment.instance.isAdded() && AudioListFragment.instance.getActivity() != activity)
                AudioListFragment.instance = new AudioListFragment();
            activity.currentFragment = AudioListFragment.instance;
        }
        // replace() removes whatever is in the container before showing the chosen fragment.
        // Returning true lets the navigation bar mark the item as selected.
        activity.fragmentManager.beginTransaction().replace(R.id.container, activity.currentFragment, null).commit();
        return true;
    }



}
