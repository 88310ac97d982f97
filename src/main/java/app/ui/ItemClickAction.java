/*
 * Click handler for one row of AnimationAdapter2. If the item's file already exists under
 * SplashScreen.filesDirPath, MainActivity opens with a SongInfo pointing at that absolute path and
 * the adapter's folder as the name extra. Otherwise a ThumbnailDownloadTask starts when the
 * network is up, or the row's title reports that there is no connection.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;

import java.io.File;

public final class ItemClickAction implements View.OnClickListener {
    public final AnimationAdapter2 owner;
    public final AnimationViewHolder holder;
    public final int position;

    public ItemClickAction(AnimationAdapter2 owner, AnimationViewHolder holder, int position) {
        this.owner = owner;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The item is looked up at click time from the position captured when the listener was
        // made, so that position must still be valid in items.
        SongInfo item = owner.items.get(position);
        File mediaFile = new File(SplashScreen.filesDirPath + "/" + item.url);
        if (mediaFile.exists()) {
            owner.activity.startActivity(new Intent(owner.activity, MainActivity.class)
                    .putExtra("selected_animation", new SongInfo(mediaFile.getAbsolutePath(), item.url, item.localPath))
                    .putExtra("name", owner.folder));
        } else if (owner.activity.isNetworkAvailable()) {
            new ThumbnailDownloadTask(owner, item.title, holder.title, holder.downloadLayout, position, owner.items, holder.animationText, holder.downloadIcon, item.localPath).execute(new Void[0]);
        } else {
            holder.title.setText("No internet Connection.");
        }
    }
}
