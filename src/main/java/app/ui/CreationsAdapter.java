/*
 * RecyclerView adapter for the Creations screen's saved files, optionally mixed with native ad
 * rows. With a positions list, every row comes from it: q5.c_2 entries become ad rows and the rest
 * map through indexlist to an index in files. Without one, rows are simply the files in order.
 * File rows load their thumbnail with Glide and pass the file index to ItemActionListener.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Creations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;

import nativead.NativeAdHolder;

import java.util.ArrayList;

public final class CreationsAdapter extends RecyclerView.Adapter {
    public final ArrayList<String> files;
    public final Creations activity;
    /**
     * Optional row list; when set, it decides both the row count and which rows are ads, and it
     * must line up with indexlist position by position.
     */
    public final ArrayList positions;
    /**
     * At non-ad rows, holds the Integer index into files; entries at ad rows are never read.
     */
    public final ArrayList indexlist;

    public CreationsAdapter(ArrayList<String> files, Creations activity) {
        this(files, activity, null, null);
    }

    public CreationsAdapter(ArrayList<String> files, Creations activity, ArrayList positions, ArrayList indexlist) {
        this.files = files;
        this.activity = activity;
        this.positions = positions;
        this.indexlist = indexlist;
    }

    @Override
    public final int getItemViewType(int position) {
        // The instanceof test alone picks the ad layout, so any other object in positions is
        // treated as a file row.
        if (positions != null && positions.get(position) instanceof q5.c_2) {
            return 1;
        }
        return 0;
    }

    @Override
    public final int getItemCount() {
        return positions != null ? positions.size() : files.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new NativeAdHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.creation_item, parent, false);
        // The thumbnail and delete views are looked up once here and kept on the holder, so
        // binding does not search the view tree.
        DualImageViewHolder holder = new DualImageViewHolder(view);
        holder.thumbnail = view.findViewById(R.id.thumbnail);
        holder.icon = view.findViewById(R.id.delete);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == 1) {
            q5.c_2 nativeAdData = (q5.c_2) positions.get(position);
            NativeAdView nativeAdView = ((NativeAdHolder) holder).adView;
            ((TextView) nativeAdView.getHeadlineView()).setText(nativeAdData.c());
            ((TextView) nativeAdView.getBodyView()).setText(nativeAdData.a());
            ((Button) nativeAdView.getCallToActionView()).setText(nativeAdData.b());
            nativeAdView.setNativeAd(nativeAdData);
            return;
        }
        // Example: positions [file, ad, file] with indexlist holding 1 at index 2 binds row 2 to
        // files.get(1).
        int index = positions != null ? (Integer) indexlist.get(position) : position;
        DualImageViewHolder row = (DualImageViewHolder) holder;
        Glide.with(activity).load(files.get(index)).into(row.thumbnail);
        // Both listeners carry the file index, not the row position; mode 0 goes on the thumbnail
        // and mode 1 on the view with id delete.
        row.thumbnail.setOnClickListener(new ItemActionListener(this, index, 0));
        row.icon.setOnClickListener(new ItemActionListener(this, index, 1));
    }
}
