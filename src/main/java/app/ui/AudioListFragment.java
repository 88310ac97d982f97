/*
 * Lists the entries of the default songs directory in a RecyclerView and stops playback when the
 * fragment pauses. onCreateView fills audioItems from the directory, then hands that same list
 * object to a RingtoneAdapter, so the adapter shows whatever the loader added. The empty-state
 * TextView must be looked up before loading because the loader changes it. onPause reads the
 * adapter's MediaPlayer, so it relies on onCreateView having created the adapter first.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;
import java.util.ArrayList;

public class AudioListFragment extends Fragment {

    public static AudioListFragment instance;
    public RingtoneAdapter adapter;
    /**
     * Read from SplashScreen.defaultSongsDir when the fragment is constructed, so that field must
     * already be non-null at that point.
     */
    public final String audioDirectory = SplashScreen.defaultSongsDir.getAbsolutePath();
    /**
     * The adapter holds this same list object, so clearing and refilling it here changes what the
     * adapter reads.
     */
    public final ArrayList<AudioItem2> audioItems = new ArrayList<>();
    public TextView emptyView;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_trimmed_, container, false);

        RecyclerView recyclerView = root.findViewById(R.id.trimmed_recyclerview);
        // Must be found before loadAudioFilesFromDirectory runs, since that method sets its
        // visibility and text.
        emptyView = root.findViewById(R.id.no_audios);

        loadAudioFilesFromDirectory(audioDirectory);

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        adapter = new RingtoneAdapter(1);
        // -1 means no row is selected; onPause resets to the same value.
        adapter.selectedPosition = -1;
        adapter.context = activity;
        adapter.items = audioItems;

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        return root;
    }

    /**
     * Clears audioItems, then adds one item per directory entry with its absolute path and the
     * play drawable. A missing directory shows "No such directory", an empty one shows the empty
     * view, and a null listing (as listFiles returns for a path that is not a directory) leaves
     * the list empty and the view unchanged. Exceptions are printed and swallowed, keeping any
     * items already added.
     */
    private void loadAudioFilesFromDirectory(String path) {
        try {
            audioItems.clear();
            File audioDir = new File(path);
            File[] files = audioDir.listFiles();

            if (new File(path).exists()) {
                if (files != null) {
                    if (files.length == 0) {
                        emptyView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        // Every entry is added, subdirectories included, with no filter on file
                        // type.
                        for (File f : files) {
                            AudioItem2 item = new AudioItem2();
                            item.path = f.getAbsolutePath();
                            f.getName();
                            item.resourceId = R.drawable.play;
                            audioItems.add(item);
                        }
                    }
                }
            } else {
                emptyView.setText("No such directory");
                emptyView.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // stop any playing audio and reset the selected row
        try {
            MediaPlayer player = adapter.player;
            if (player != null) {
                player.stop();
                player.release();
                // The row selection is reset and all rows redrawn so none stays shown as selected
                // once the player is gone.
                adapter.selectedPosition = -1;
                adapter.notifyDataSetChanged();
                adapter.player = null;
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
