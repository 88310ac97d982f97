/*
 * Shows the song list in a RecyclerView backed by the static songs list, which SongListCallback
 * also fills. onCreateView builds the adapter and a progress dialog the user cannot cancel. When
 * the list is empty it shows the dialog and either sends a Volley request (if a network is
 * connected) or falls back to loadLocalSongs, which reads cloudSongsDir. Because the list is
 * static, a new fragment instance finds it non-empty and reuses its entries without loading.
 * onPause stops and releases the adapter's MediaPlayer.
 */
package app.ui;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

public class SongsFragment extends Fragment {
    /**
     * Static, so it outlives each fragment; the adapter holds this same list as its items, so
     * changes show after notifyDataSetChanged.
     */
    public static final ArrayList songs = new ArrayList<>();
    public static SongsFragment instance;
    /**
     * Raw JSON of the last song list response, written by SongListCallback after it parses the
     * list.
     */
    public static String cachedSongsJson;
    public RingtoneAdapter adapter;
    public LinearLayout noAudiosLayout;
    public Dialog progressDialog;
    /**
     * Fetched with a GET in onCreateView only when the song list is empty and a network is
     * connected.
     */
    public final String songsUrl = SplashScreen.baseUrl + "v0/b/YOUR_PROJECT_ID.appspot.com/o/default%20songs%2Fdefault%20songs.txt?alt=media&token=YOUR_DOWNLOAD_TOKEN";

    /**
     * Replaces the shared list with one AudioItem per file in cloudSongsDir, using the absolute
     * path and the file name, then refreshes the adapter and dismisses the dialog.
     */
    public final void loadLocalSongs(){
        songs.clear();
        try {
            File[] listFiles = new File(SplashScreen.cloudSongsDir.getAbsolutePath()).listFiles();
            // A null array (directory missing or unreadable) leaves the list empty and the empty
            // view as it was.
            if (listFiles != null) {
                if (listFiles.length != 0) {
                    this.noAudiosLayout.setVisibility(View.GONE);
                    for (File file : listFiles) {
                        songs.add(new AudioItem(file.getAbsolutePath(), file.getName()));
                    }
                } else {
                    this.noAudiosLayout.setVisibility(View.VISIBLE);
                }
            }
            // Needs the adapter that onCreateView sets; any exception here is caught and the
            // dialog is then left showing.
            this.adapter.notifyDataSetChanged();
            Dialog dialog = this.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                this.progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.fragment_default, viewGroup, false);
        try {
            RecyclerView recyclerView = inflate.findViewById(R.id.default_recyeclerView);
            this.noAudiosLayout = inflate.findViewById(R.id.no_audios);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ArrayList arrayList = songs;
            AppCompatActivity activity = (AppCompatActivity) getActivity();
            RingtoneAdapter ringtoneAdapter = new RingtoneAdapter(0);
            // -1 is also the value onPause restores after stopping playback.
            ringtoneAdapter.selectedPosition = -1;
            // The adapter shares the static list rather than a copy, so the loaders only need to
            // call notifyDataSetChanged afterwards.
            ringtoneAdapter.items = arrayList;
            ringtoneAdapter.context = activity;
            this.adapter = ringtoneAdapter;
            recyclerView.setAdapter(ringtoneAdapter);
            // The dialog has no title, a transparent background and the progress_lyt content, and
            // cannot be cancelled, so it stays until a loader or the error callback dismisses it.
            Dialog dialog = new Dialog(requireContext(), R.style.Custom_Dialog);
            this.progressDialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = this.progressDialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawable(ResourcesCompat.getDrawable(requireActivity().getResources(), R.color.transparent, null));
            this.progressDialog.setContentView(R.layout.progress_lyt);
            this.progressDialog.setCancelable(false);
            // Loading happens only when the shared list is empty.
            if (arrayList.size() == 0) {
                if (this.progressDialog != null && !this.progressDialog.isShowing()) {
                    this.progressDialog.show();
                }
                boolean isOnline = false;
                try {
                    // "connectivity" is the Context.CONNECTIVITY_SERVICE name. If this throws,
                    // isOnline stays false and the local files are used instead.
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) getActivity().getSystemService("connectivity")).getActiveNetworkInfo();
                    isOnline = activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.isConnectedOrConnecting();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isOnline) {
                    // Two separate instances take the success and error roles.
                    SongListCallback responseListener = new SongListCallback(this);
                    SongListCallback errorListener = new SongListCallback(this);
                    // Method 0 is Volley's GET; a null body means nothing is sent.
                    JsonArrayRequest request = new JsonArrayRequest(0, this.songsUrl, null, responseListener, errorListener);
                    // A new request queue is created on each call.
                    Volley.newRequestQueue(requireContext()).add(request);
                    return inflate;
                }
                this.loadLocalSongs();
                return inflate;
            }
            return inflate;
        } catch (Exception e2) {
            e2.printStackTrace();
            return inflate;
        }
    }

    /**
     * Stops and releases the adapter's player and clears the selection, so audio does not keep
     * playing while the fragment is paused.
     */
    @Override
    public final void onPause() {
        super.onPause();
        try {
            RingtoneAdapter ringtoneAdapter = this.adapter;
            MediaPlayer mediaPlayer = ringtoneAdapter.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                ringtoneAdapter.selectedPosition = -1;
                ringtoneAdapter.notifyDataSetChanged();
                // Clearing the reference means a later pause skips the released player instead of
                // calling stop on it again.
                ringtoneAdapter.player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
