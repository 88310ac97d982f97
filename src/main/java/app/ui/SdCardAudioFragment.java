/*
 * Builds a list of music files from the device media store when the view is created and shows it
 * through a RingtoneAdapter, showing a text view instead when nothing qualifies. A row is kept
 * only if its file path ends in .mp3 or .mp4 and its duration is nonzero. onPause stops and
 * releases any player the adapter holds and clears the selection.
 */
package app.ui;

import android.content.ContentResolver;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import app.ringtone.AudioFileInfo;

import java.util.ArrayList;

public class SdCardAudioFragment extends Fragment {
    public static SdCardAudioFragment instance;
    public RecyclerView recyclerView;
    public RingtoneAdapter adapter;

    public TextView emptyText;
    public ContentResolver resolver;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_s_dcard_, group, false);

        this.recyclerView = view.findViewById(R.id.sd_card_recyclerView);
        this.emptyText = view.findViewById(R.id.no_audios);
        this.resolver = getActivity().getContentResolver();

        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        AppCompatActivity activity = (AppCompatActivity) this.getActivity();
        ArrayList<AudioFileInfo> ringtones = new ArrayList();
        // Only rows with is_music nonzero are returned, sorted by title; the projection lists the
        // five columns read below.
        Cursor cursor = resolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_id", "title", "_data", "_display_name", "duration"}, "is_music != 0", null, "title ASC");
        // A null cursor skips both the scan and the empty-text update, and the adapter gets an
        // empty list.
        if (cursor != null) {
            int idIndex = cursor.getColumnIndex("_id");
            int titleIndex = cursor.getColumnIndex("title");
            int displayNameIndex = cursor.getColumnIndex("_display_name");
            int dataIndex = cursor.getColumnIndex("_data");
            int durationIndex = cursor.getColumnIndex("duration");
            while (cursor.moveToNext()) {
                String dataPath = cursor.getString(dataIndex);
                // Only mp3 and mp4 files are listed
                if (!TextUtils.isEmpty(dataPath) && (dataPath.endsWith(".mp3") || dataPath.endsWith(".mp4"))) {
                    AudioFileInfo audioFileInfo = new AudioFileInfo();
                    cursor.getLong(idIndex);
                    cursor.getString(titleIndex);
                    audioFileInfo.name = dataPath;
                    audioFileInfo.lengthMillis = cursor.getLong(durationIndex);
                    audioFileInfo.path = cursor.getString(displayNameIndex);
                    audioFileInfo.bitrate = R.drawable.play;
                    // Entries reporting a zero duration are dropped even when the extension
                    // matches.
                    if (audioFileInfo.lengthMillis != 0L) {
                        ringtones.add(audioFileInfo);
                    }
                }
            }
            cursor.close();

            // Decided from the filtered list, so a cursor holding only non-matching rows still
            // shows the empty text.
            if (ringtones.size() == 0) {
                emptyText.setVisibility(View.VISIBLE);
            } else {
                emptyText.setVisibility(View.GONE);
            }
        }
        RingtoneAdapter adapter1 = new RingtoneAdapter(2);
        // -1 marks no row as selected; onPause() restores this value after stopping playback.
        adapter1.selectedPosition = -1;
        adapter1.context = activity;
        adapter1.items = ringtones;
        adapter = adapter1;
        recyclerView.setAdapter(adapter1);

        return view;
    }

    @Override
    public final void onPause() {
        // Does nothing when no player exists; adapter is set in onCreateView, so this assumes the
        // view was created.
        super.onPause();
        MediaPlayer player = adapter.player;
        if (player != null) {
            player.stop();
            // A released player cannot be used again, so the adapter's reference is cleared below
            // and a later onPause sees null.
            player.release();
            adapter.selectedPosition = -1;
            // Redraws every row so that none still appears selected.
            adapter.notifyDataSetChanged();
            adapter.player = null;
        }
    }

}
