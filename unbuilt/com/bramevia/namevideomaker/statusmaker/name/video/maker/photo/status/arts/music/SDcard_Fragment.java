/*
 * Builds the list of device music tracks from the system media store and shows it with
 * SDcardAdapter, or a "no audios" view when the list is empty. onCreateView must fetch the content
 * resolver before getMusicFiles runs, because the query uses it. The adapter exists only once the
 * view is created. onPause stops any preview through the adapter.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.AudioTrim.MusicData;

import java.util.ArrayList;

public class SDcard_Fragment extends Fragment {

    private static Fragment fragment;
    public SDcardAdapter sdcardAdapter;
    private RecyclerView sdcard_recyelrView;
    private TextView no_audios;
    private ContentResolver contentResolver;

    /**
     * Reads the ID, title, path, display name and duration of every entry flagged as music, sorted
     * by title, and keeps only tracks whose path passes isAudioFile and whose duration is not
     * zero.
     */
    private ArrayList<MusicData> getMusicFiles() {
        String[] mediaPlayerMusic = new String[]{
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.DURATION,
        };

        String where = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String sortOrder = MediaStore.Audio.Media.TITLE + " ASC";
        ArrayList<MusicData> musicFiles = new ArrayList<>();
        Cursor query = this.contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, mediaPlayerMusic, where, null, sortOrder);
        // A null cursor returns an empty list and leaves the empty-state view as the layout set
        // it.
        if (query != null) {
            int _Id = query.getColumnIndex(MediaStore.Audio.Media._ID);
            int _title = query.getColumnIndex(MediaStore.Audio.Media.TITLE);
            int _display_name = query.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME);
            int _data = query.getColumnIndex(MediaStore.Audio.Media.DATA);
            int _duration = query.getColumnIndex(MediaStore.Audio.Media.DURATION);

            while (query.moveToNext()) {
                String path = query.getString(_data);
                if (isAudioFile(path)) {
                    MusicData musicData = new MusicData();
                    musicData.setTrack_Id(query.getLong(_Id));
                    musicData.setTrack_Title(query.getString(_title));
                    musicData.setTrack_data(path);
                    musicData.setTrack_duration(query.getLong(_duration));
                    musicData.setTrack_displayName(query.getString(_display_name));
                    // Every track starts with the play icon; the adapter swaps it for play2 or
                    // pause2 when it binds the row.
                    musicData.setPlayButtonImg(R.drawable.play);
                    if (musicData.getTrack_duration() != 0) {
                        musicFiles.add(musicData);
                    }
                }
            }
            query.close();
            // Toggled only after the scan, so an empty result shows the empty-state text and hides
            // it otherwise.
            this.no_audios.setVisibility(musicFiles.size() == 0 ? View.VISIBLE : View.GONE);
        }
        return musicFiles;
    }

    /**
     * Matches by the path's ending, case-sensitively, so "song.MP3" or ".m4a" files are left out
     * and empty or null paths are rejected.
     */
    private boolean isAudioFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        return path.endsWith(".mp3") || path.endsWith(".mp4");
    }

    /**
     * Returns one shared instance, created on first call and reused afterwards unless it is still
     * added to an earlier screen.
     */
    public static Fragment newInstance() {
        if (fragment == null || fragment.isAdded()) {
            fragment = new SDcard_Fragment();
        }
        return fragment;
    }

    /**
     * Needs onCreateView to have run first, since the adapter is created there.
     */
    public void change() {
        sdcardAdapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_s_dcard_, container, false);
        sdcard_recyelrView = view.findViewById(R.id.sd_card_recyclerView);
        no_audios = view.findViewById(R.id.no_audios);
        contentResolver = getActivity().getContentResolver();
        sdcard_recyelrView.setLayoutManager(new LinearLayoutManager(getActivity()));
        sdcardAdapter = new SDcardAdapter(getActivity(), getMusicFiles());
        sdcard_recyelrView.setAdapter(sdcardAdapter);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the preview player so playback stops when this screen goes into the background.
        sdcardAdapter.stop();
    }
}
