/*
 * Runs one of four UI actions on a target object, chosen by kind, and casts target and payload to
 * types that depend on that kind. Kind 0 reports a failed command and kind 1 shows encoding
 * progress on a MainActivity. Kinds 2 and 3 parse a sticker JSON response into the static
 * StartPage.cachedItems list, then either open the Animations screen or fill a StickerActivity's
 * pager and tabs. Android allows view changes only on the main thread, so run is meant to be
 * posted there. A kind outside 0 to 3 does nothing.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StickerActivity;
import com.google.android.gms.internal.ads.ll;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationCompat;

import com.google.android.material.snackbar.Snackbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import d3.AlbumItem;
import d3.StickerItem;
import g9.StateNames;
import l3.CommandResult;
import l3.CommandSession;
import l3.ProgressInfo;
import holder.ActivityHolder;
import callbacks.FfmpegCallback;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: 0 expects an ActivityHolder target and a CommandSession payload,
     * 1 an FfmpegCallback and a ProgressInfo, 2 a StartPage and a JSONObject, and 3 a
     * StickerActivity and a JSONObject. A mismatched pair fails with ClassCastException when run
     * casts it.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                ActivityHolder holder = (ActivityHolder) target;
                MainActivity activity = (MainActivity) holder.activity;
                // On failure any open download dialog is closed, downloadAttempts is reset to 0
                // and a generic snackbar is shown, while the details go only to the log.
                if (activity.downloadDialog != null && activity.downloadDialog.isShowing()) {
                    activity.downloadDialog.dismiss();
                }
                activity.downloadAttempts = 0;
                Snackbar.make(activity.findViewById(android.R.id.content), "Found Unknown issue", Snackbar.LENGTH_LONG).show();
                CommandSession session = (CommandSession) payload;
                CommandResult result = (CommandResult) session;
                int state = result.state;
                ll returnCode = result.returnCode;
                String output = result.output;
                // StateNames.describe turns the numeric state into text for the log line, and
                // returnCode and output are appended as they are.
                Log.d("ContentValues", String.format("Command failed with state %s and rc %s.%s", StateNames.describe(state), returnCode, output));
                return;
            }
            case 1: {
                FfmpegCallback callback = (FfmpegCallback)target;
                MainActivity mainActivity = (MainActivity) callback.activity;
                // spareState cycles 0, 1, 2, 3 and back to 0, so each progress callback shows the
                // next of ".", "..", "..." and an empty string as an animated ellipsis. A value
                // outside 0 to 3 leaves the text unchanged.
                if (mainActivity.spareState == 0) {
                    mainActivity.loadingText.setText(".");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 1) {
                    mainActivity.loadingText.setText("..");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 2) {
                    mainActivity.loadingText.setText("...");
                    mainActivity.spareState++;
                } else if (mainActivity.spareState == 3) {
                    mainActivity.loadingText.setText("");
                    mainActivity.spareState = 0;
                }
                ProgressInfo info = (ProgressInfo)payload;
                // Both values are divided by 1000 before the ratio is taken, using integer
                // division. Example: time 45500 and lastTimestamp 91000 give 45*100/91 = 49. A
                // lastTimestamp below 1000 (unknown or under a second) shows 0.
                long time = MainActivity.lastTimestamp >= 1000 ? ((info.time / 1000) * 100L) / (MainActivity.lastTimestamp / 1000L) : 0;
                mainActivity.percentText.setText(time + "%");
                // The same percentage drives the notification's progress bar out of 100, and
                // notifying again with id 1 replaces the existing notification instead of adding a
                // new one.
                NotificationCompat.Builder notificationBuilder = mainActivity.notificationBuilder;
                notificationBuilder.setProgress(100, (int) time, false);
                mainActivity.notificationManager.notify(1, notificationBuilder.build());
                return;
            }
            case 2: {
                ArrayList cached = StartPage.cachedItems;
                StartPage startPage = (StartPage)target;
                JSONObject jsonObject = (JSONObject) payload;

                // Each object in "stickers" maps album titles to arrays of entries that have a
                // "name". The static cachedItems is refilled with these albums.
                ArrayList albums = StartPage.cachedItems;
                // Clearing first means a second response replaces the list rather than appending
                // to it, which kind 3 does not do.
                albums.clear();
                JSONObject root;
                try {
                    root = new JSONObject(jsonObject.toString());
                    JSONArray stickers = root.getJSONArray("stickers");
                    int i = 0;
                    while (true) {
                        if (!(i < stickers.length())) {
                            break;
                        }
                        // Each key of a group is an album title, and pendingText holds the title
                        // being processed, so after the loop it holds the last title read.
                        JSONObject group = stickers.getJSONObject(i);
                        JSONArray names = group.names();
                        if (names != null) {
                            for (int nameIndex = 0; nameIndex < names.length(); nameIndex++) {
                                startPage.pendingText = names.getString(nameIndex);
                                JSONArray entries = group.getJSONArray(names.getString(nameIndex));
                                ArrayList stickerItems = new ArrayList();
                                for (int entryIndex = 0; entryIndex < entries.length(); entryIndex++) {
                                    stickerItems.add(new StickerItem(entries.getJSONObject(entryIndex).getString("name")));
                                }
                                albums.add(new AlbumItem(startPage.pendingText, stickerItems));
                            }
                        }

                        i++;
                    }
                    // Icons are matched to albums by position, so album n takes icons[n].url. If
                    // icons has fewer entries than albums, getJSONObject throws JSONException,
                    // which is caught below, so the dialog stays open and Animations is not
                    // started.
                    JSONArray icons = root.getJSONArray("icons");
                    for (int albumIndex = 0; albumIndex < albums.size(); albumIndex++) {
                        String iconUrl = icons.getJSONObject(albumIndex).getString("url");
                        AlbumItem albumItem = (AlbumItem) albums.get(albumIndex);
                        albumItem.iconUrl = iconUrl;
                        albums.set(albumIndex, albumItem);
                    }
                    Dialog dialog = startPage.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        startPage.progressDialog.dismiss();
                    }
                    // Animations receives the videoItems list in a Bundle under "ARRAYLIST",
                    // wrapped in the extra "BUNDLE", plus the typed name under "name". The albums
                    // reach it only through the static cachedItems.
                    Intent intent = new Intent(startPage, Animations.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ARRAYLIST", startPage.videoItems);
                    intent.putExtra("BUNDLE", bundle);
                    intent.putExtra("name", startPage.textInput.getText().toString());
                    startPage.startActivity(intent);
                    System.gc();
                } catch (JSONException exception) {
                    exception.printStackTrace();
                }
                return;
            }
            case 3: {
                StickerActivity stickerActivity = (StickerActivity) target;
                JSONObject object = (JSONObject) payload;

                try {
                    JSONObject root = new JSONObject(object.toString());
                    JSONArray stickersArray = root.getJSONArray("stickers");
                    // Parses the same way as kind 2, but albums are appended to
                    // StartPage.cachedItems without clearing it, so any albums already there stay
                    // in front and keep their indexes.
                    for (int i = 0; i < stickersArray.length(); i++) {
                        JSONObject group = stickersArray.getJSONObject(i);
                        JSONArray names = group.names();
                        if (names != null) {
                            for (int nameIndex = 0; nameIndex < names.length(); nameIndex++) {
                                stickerActivity.query = names.getString(nameIndex);
                                JSONArray entries = group.getJSONArray(names.getString(nameIndex));
                                ArrayList stickerItems = new ArrayList();
                                for (int entryIndex = 0; entryIndex < entries.length(); entryIndex++) {
                                    stickerItems.add(new StickerItem(entries.getJSONObject(entryIndex).getString("name")));
                                }
                                StartPage.cachedItems.add(new AlbumItem(stickerActivity.query, stickerItems));
                            }
                        }
                    }
                    JSONArray icons = root.getJSONArray("icons");
                    // This loop covers the whole list, including albums present before this
                    // response, and assigns icons[j] to position j. A list longer than icons
                    // throws JSONException and skips the adapter and the tabs.
                    for (int j = 0; j < StartPage.cachedItems.size(); j++) {
                        String iconUrl = icons.getJSONObject(j).getString("url");
                        AlbumItem albumItem = StartPage.cachedItems.get(j);
                        albumItem.iconUrl = iconUrl;
                        StartPage.cachedItems.set(j, albumItem);
                    }
                    // The pager adapter and the tab loop both read cachedItems, so tab k lines up
                    // with page k as long as the list is not changed between them.
                    ThumbnailPagerAdapter adapter = new ThumbnailPagerAdapter(stickerActivity.getSupportFragmentManager(), stickerActivity.getLifecycle(), StartPage.cachedItems);
                    stickerActivity.viewPager.setAdapter(adapter);
                    for (int k = 0; k < StartPage.cachedItems.size(); k++) {
                        View inflate = (LinearLayout) LayoutInflater.from(stickerActivity).inflate(R.layout.tabview_lay, null);
                        TextView textView = (TextView) inflate.findViewById(R.id.title);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
                        textView.setText(StartPage.cachedItems.get(k).title);

                        // append a tab with the custom view; the first tab added gets selected
                        TabLayout tabLayout = stickerActivity.tabLayout;
                        tabLayout.addTab(tabLayout.newTab().setCustomView(inflate));

                        // A Glide failure is caught per tab, so the tab keeps its title and the
                        // remaining tabs are still built.
                        try {
                            Glide.with(stickerActivity).load(StartPage.cachedItems.get(k).iconUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                    }
                    System.gc();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The dialog is dismissed outside the try, so it closes whether parsing succeeded
                // or failed.
                stickerActivity.progressDialog.dismiss();
                return;
            }
        }
    }
}
