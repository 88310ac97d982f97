/*
 * Binds a grid of animation items to the Animations screen. Each row gets a thumbnail and a
 * download overlay that stays visible until a file for the item is found on disk.
 * onCreateViewHolder inflates R.layout.item and fills an AnimationViewHolder. onBindViewHolder
 * loads the thumbnail with Glide, looks for a file named by the item's url under
 * SplashScreen.filesDirPath, and hands card clicks to ItemClickAction with the adapter, holder and
 * position. onDownloadFailed redraws every row so the file check runs again.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid adapter for animation items. getItemCount() reads items.size(), so items must not be null.
 */
public final class AnimationAdapter2 extends RecyclerView.Adapter {
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Animations mContext = activity;
        RelativeLayout imageLayout = null;
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item, parent, false);
        AnimationViewHolder myViewHolder = new AnimationViewHolder(itemView);
        // These ids must exist in R.layout.item, or the holder field stays null and binding fails
        // when thumbnail, cardView or downloadLayout is used.
        myViewHolder.thumbnail = itemView.findViewById(R.id.imageViewMain);
        myViewHolder.animationText = itemView.findViewById(R.id.animation_text);
        myViewHolder.cardView = itemView.findViewById(R.id.cardview);
        myViewHolder.downloadIcon = itemView.findViewById(R.id.download_imag);
        myViewHolder.title = itemView.findViewById(R.id.downloading_text);
        imageLayout = itemView.findViewById(R.id.layy);
        myViewHolder.downloadLayout = itemView.findViewById(R.id.download_lay);
        mContext.getResources().getDisplayMetrics();
        return myViewHolder;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final AnimationViewHolder animationViewHolder = (AnimationViewHolder) holder;
        // Holders are never reused, so each bind fills a freshly created view and no thumbnail or
        // listener carries over from another position.
        animationViewHolder.setIsRecyclable(false);
        final Animations mContext = activity;

       ImageView imageView = animationViewHolder.thumbnail;

        // The first two items use bundled thumbnails.
        if (position == 0) {

            // Positions 0 and 1 ignore the item's localPath and show bundled drawables.
            Glide.with(mContext).load(R.drawable.thumb1).into(imageView);
        } else if (position == 1) {
            Glide.with(mContext).load(R.drawable.thumb2).into(imageView);

        } else {

            // Positions 2 and above load their thumbnail URL, with loading2 shown until it arrives.
            Glide.with(mContext).load(items.get(position).localPath)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.loading2)
                    .into(imageView);

        }

        // Read again on every bind, so the field follows any later change to
        // SplashScreen.filesDirPath.
        directory = SplashScreen.filesDirPath;
        // For example, a filesDirPath of /data/files and a url of a1.mp4 check /data/files/a1.mp4.
        File file = new File(directory + "/" + items.get(position).url);

        // An existing file hides the download overlay and a missing one shows it.
        if (file.exists())
            animationViewHolder.downloadLayout.setVisibility(View.GONE);
        else
            animationViewHolder.downloadLayout.setVisibility(View.VISIBLE);


        // The position is captured at bind time; because holders are not recycled, it stays tied
        // to this view.
        animationViewHolder.cardView.setOnClickListener(new ItemClickAction(this, animationViewHolder, position));

        }
    /**
     * Every bound position reads items.get(position).url, including positions 0 and 1, so the list
     * must be at least as long as the count.
     */
    public ArrayList<SongInfo> items;
    public final String folder ;
    public final Animations activity;
    public String directory;

    /**
     * The list is kept by reference, so getItemCount() reflects later changes to it.
     */
    public AnimationAdapter2(ArrayList<SongInfo> items, Animations mainActivity, String folder) {
        this.items = items;
        this.activity = mainActivity;
        this.folder = folder;

        DisplayMetrics metrics = mainActivity.getResources().getDisplayMetrics();


    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * The data is not changed here; the full redraw reruns the file check so each row's overlay
     * again matches whether its file exists.
     */
    public final void onDownloadFailed() {
        notifyDataSetChanged();
    }

}
