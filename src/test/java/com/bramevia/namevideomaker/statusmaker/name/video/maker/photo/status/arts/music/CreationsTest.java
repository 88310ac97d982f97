/*
 * Robolectric tests of the Creations gallery of saved videos, its delete flow, the hand-off to
 * VideoShare, and PreviewActivity's playback and sharing. setUp points public storage at the
 * test's external storage folder, empties the savedVideos folder there, and resets FileProvider's
 * cache. video writes 10-byte files with a chosen modified time so the tests can control list
 * order. row drains the main looper before reading a row, so the list has been laid out.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.CreationsAdapter;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    private File folder;

    @Before
    public void setUp() {
        // FileProvider caches its roots per process, but each Robolectric test has its own storage folder
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        // Makes public directories such as Movies resolve inside this test's external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "Name Video Maker status/savedVideos");
        folder.mkdirs();
        // Removes leftover files so each test starts from an empty list.
        for (File file : folder.listFiles()) {
            file.delete();
        }
    }

    private File video(String name, long modified) throws Exception {
        File file = new File(folder, name);
        Files.write(file.toPath(), new byte[10]);
        // Modified times are in ms; a larger value is newer and sorts earlier.
        file.setLastModified(modified);
        return file;
    }

    private static Creations start() {
        return Robolectric.buildActivity(Creations.class).setup().get();
    }

    private static View row(Creations activity, int position) {
        RecyclerView list = activity.recyclerView;
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsVideosNewestFirstOrShowsTheEmptyView() throws Exception {
        Creations empty = start();
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_images).getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.textempty).getVisibility());
        // With no videos, the empty views show and no adapter is set.
        assertNull(empty.recyclerView.getAdapter());

        File old = video("old.mp4", 1_000_000L);
        File newest = video("newest.mp4", 3_000_000L);
        File middle = video("middle.mp4", 2_000_000L);
        // This file is the newest by time, yet the .txt file is left out. Only the three videos
        // are listed, in the order 3M, 2M, 1M ms.
        video("notes.txt", 4_000_000L);
        Creations activity = start();
        assertEquals(View.GONE, activity.findViewById(R.id.no_images).getVisibility());
        assertEquals(Arrays.asList(newest.getAbsolutePath(), middle.getAbsolutePath(), old.getAbsolutePath()),
                ((CreationsAdapter) activity.recyclerView.getAdapter()).files);
        assertEquals(3, activity.recyclerView.getAdapter().getItemCount());
        // Row 2 exists and is shown, so all three rows are laid out.
        assertTrue(row(activity, 2).isShown());
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowOrKeepsBothOrSaysItFailed() throws Exception {
        File kept = video("kept.mp4", 1_000_000L);
        File gone = video("gone.mp4", 2_000_000L);
        Creations activity = start();

        // Row 0 is gone.mp4, the newer of the two files.
        row(activity, 0).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing no closes the dialog and keeps both the file and its row.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(gone.exists());
        assertEquals(2, activity.recyclerView.getAdapter().getItemCount());

        row(activity, 0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertFalse(gone.exists());
        assertTrue(kept.exists());
        // Choosing yes deletes the file and restarts Creations with CLEAR_TOP instead of updating
        // the list. A new activity built from that intent shows only kept.mp4.
        assertTrue(activity.isFinishing());
        Intent reopened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Creations.class.getName(), reopened.getComponent().getClassName());
        assertTrue((reopened.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        Creations fresh = Robolectric.buildActivity(Creations.class, reopened).setup().get();
        assertEquals(1, fresh.recyclerView.getAdapter().getItemCount());
        assertEquals(kept.getAbsolutePath(), ((CreationsAdapter) fresh.recyclerView.getAdapter()).files.get(0));

        // Removing the file first makes the in-app delete fail. The activity stays open, the row
        // stays, and a view with the failure text appears in the content.
        kept.delete();
        row(fresh, 0).findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(fresh.isFinishing());
        assertEquals(1, fresh.recyclerView.getAdapter().getItemCount());
        ArrayList<View> message = new ArrayList<>();
        fresh.findViewById(android.R.id.content).findViewsWithText(message, "File delete failed", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
    }

    @Test
    public void tapOpensVideoShareWithThePath() throws Exception {
        video("a.mp4", 1_000_000L);
        File b = video("b.mp4", 2_000_000L);
        Creations activity = start();
        // Row 0 is b.mp4, which is newer than a.mp4.
        row(activity, 0).findViewById(R.id.thumbnail).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoShare.class.getName(), share.getComponent().getClassName());
        assertEquals(b.getAbsolutePath(), share.getStringExtra("path"));
    }

    @Test
    public void previewPlaysTheVideoAndSharesItThroughTheProvider() throws Exception {
        File b = video("b.mp4", 2_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class).putExtra("path", b.getAbsolutePath());
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        VideoView player = activity.findViewById(R.id.video_player);
        assertEquals(b.getAbsolutePath(), shadowOf(player).getVideoPath());
        // The player receives the path and starts playing at once.
        assertTrue(player.isPlaying());

        // share is called directly, with null as its view argument.
        activity.share(null);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The chooser wraps the SEND intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The file is sent as a content URI whose authority is the package name plus .provider,
        // not as a file path.
        assertEquals(activity.getPackageName() + ".provider", uri.getAuthority());
    }
}
