/*
 * Binds a mixed list held by the Animations activity: each entry of its positions list that is a
 * q5.c_2 becomes a row built from R.layout.ad_unified, and every other entry becomes an animation
 * row built from R.layout.item. For an animation row the adapter looks up the row's index in
 * activity.indexlist and uses it to pick a SongInfo from items. It then loads that entry's
 * thumbnail with Glide, shows the download badge while the file is missing on disk, and hands the
 * index to ItemClickListener2 for clicks.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.Animations;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.SplashScreen;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.o40;
import com.google.android.gms.internal.ads.qo;

import nativead.NativeAdHolder;

import java.io.File;
import java.util.ArrayList;

/**
 * RecyclerView adapter over activity.positions, which mixes animation rows and native ad rows.
 * indexlist maps each animation row to its index in items.
 */
public final class AnimationAdapter extends RecyclerView.Adapter {
    /**
     * Animations instance used here as the Glide owner and resource source; DownloadTask also
     * builds its dialog and starts MainActivity from it.
     */
    public final Animations context;
    /**
     * Directory path given at construction; DownloadTask forwards it to MainActivity as the "name"
     * extra.
     */
    public final String name;
    /**
     * Owner of the positions and indexlist lists, which decide the row count, the row type and the
     * item index of each row.
     */
    public final Animations activity;
    /**
     * SongInfo entries addressed by the indexes in activity.indexlist, not by adapter position;
     * DownloadTask replaces an entry in place after a download.
     */
    public ArrayList items;
    public String folderPath;

    public AnimationAdapter(Animations animations, ArrayList list, Animations context, String filesDirPath) {

        activity = animations;
        items = list;
        this.context = context;
        name = filesDirPath;
        context.getResources().getDisplayMetrics();
    }

    @Override
    public final int getItemViewType(int position) {
        // The type comes from the class of the entry at that position, so positions must be the
        // same list that getItemCount sizes.
        if (activity.positions.get(position) instanceof q5.c_2) {
            return 1;
        }

        return 0;
    }

    @Override
    public final int getItemCount() {
        Animations animations = activity;

        // Counts ad rows and animation rows together, since both live in positions.
        return animations.positions.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any type other than 1 gets the animation layout; the lookups below fill the holder so
        // onBindViewHolder can use its fields directly.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
            AnimationHolder holder = new AnimationHolder(view);
            holder.thumbnail = view.findViewById(R.id.imageViewMain);
            TextView title = view.findViewById(R.id.animation_text);
            CardView card = view.findViewById(R.id.cardview);
            holder.card = card;
            ImageView iv = view.findViewById(R.id.download_imag);
            holder.downloadIcon = iv;
            holder.titleText = view.findViewById(R.id.downloading_text);
            RelativeLayout ly = view.findViewById(R.id.layy);
            holder.downloadLayout = view.findViewById(R.id.download_lay);
            context.getResources().getDisplayMetrics();

            return holder;
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ad_unified, parent, false);
            return new NativeAdHolder(view);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderMain, int position) {

        // Recomputed here rather than passed in; 1 means the entry at position is a q5.c_2 and the
        // holder is a NativeAdHolder.
        int listPos = getItemViewType(position);
        Animations animations = activity;
        if (listPos != 1) {
            // indexlist needs an entry at every non-ad position; that index selects the SongInfo
            // in items.
            int initPos = (Integer) animations.indexlist.get(position);
            AnimationHolder animationHolder = (AnimationHolder) holderMain;
            // A holder marked not recyclable is not reused by RecyclerView for another position,
            // so the listener and badge visibility set below stay with this row.
            holderMain.setIsRecyclable(false);
            Animations animationAnim = context;
            // Indexes 0 and 1 show bundled drawables, and any other index loads its
            // SongInfo.localPath; for example, index 5 loads items.get(5).localPath with loading2
            // shown until it arrives.
            if (initPos == 0) {
                Glide.with(animationAnim).load(R.drawable.thumb1).into(animationHolder.thumbnail);
            } else if (initPos == 1) {
                Glide.with(animationAnim).load(R.drawable.thumb2).into(animationHolder.thumbnail);
            } else {
                Glide.with(animationAnim)
                        .load(((SongInfo) items.get(initPos)).localPath)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.loading2).into(animationHolder.thumbnail);
            }

            folderPath = SplashScreen.filesDirPath;
            // This is the same path DownloadTask writes to: the files directory plus the entry's
            // url field. A finished download therefore makes this check succeed on the next bind.
            File file = new File(folderPath + "/" + ((SongInfo) items.get(initPos)).url);
            // Hide the download badge once the animation file is on disk
            if (file.exists()) {
                LinearLayout linearLayout = animationHolder.downloadLayout;
                linearLayout.setVisibility(View.GONE);
            } else {
                LinearLayout linearLayout = animationHolder.downloadLayout;
                linearLayout.setVisibility(View.VISIBLE);
            }
            // The listener receives the index into items, not the adapter position, along with the
            // holder whose views it may change.
            animationHolder.card.setOnClickListener(new ItemClickListener2(this, initPos, holderMain, animationHolder));
        } else {
            q5.c_2 nativeAdData = (q5.c_2) animations.positions.get(position);
            NativeAdView nativeAdView = ((NativeAdHolder) holderMain).adView;
            TextView headline = (TextView) nativeAdView.getHeadlineView();
            headline.setText(nativeAdData.c());
            TextView body = (TextView) nativeAdView.getBodyView();
            body.setText(nativeAdData.a());

            Button cb = (Button) nativeAdView.getCallToActionView();
            cb.setText(nativeAdData.b());
            o40 value = ((qo) nativeAdData).c;
            // Each optional asset below follows one pattern: a null value sets its view INVISIBLE,
            // so it keeps its space in the layout; otherwise the view is filled and made VISIBLE.
            if (value == null) {
                nativeAdView.getIconView().setVisibility(View.INVISIBLE);
            } else {
                ImageView iv = (ImageView) nativeAdView.getIconView();
                iv.setImageDrawable((Drawable) value.q);
                nativeAdView.getIconView().setVisibility(View.VISIBLE);
            }

            if (nativeAdData.d() == null) {
                nativeAdView.getPriceView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getPriceView().setVisibility(View.VISIBLE);
                TextView tt = (TextView) nativeAdView.getPriceView();
                tt.setText(nativeAdData.d());
            }

            if (nativeAdData.f() == null) {
                nativeAdView.getStoreView().setVisibility(View.INVISIBLE);
            } else {
                nativeAdView.getStoreView().setVisibility(View.VISIBLE);
                TextView tt = (TextView) nativeAdView.getStoreView();
                tt.setText(nativeAdData.f());
            }

            if (nativeAdData.e() == null) {
                nativeAdView.getStarRatingView().setVisibility(View.INVISIBLE);
            } else {
                RatingBar gg = (RatingBar) nativeAdView.getStarRatingView();
                gg.setRating(nativeAdData.e().floatValue());
                nativeAdView.getStarRatingView().setVisibility(View.VISIBLE);
            }

            // Called only after every asset view has been populated, passing the same object that
            // supplied the assets.
            nativeAdView.setNativeAd(nativeAdData);
        }

    }

}
