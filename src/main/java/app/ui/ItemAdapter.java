/*
 * Feeds several RecyclerViews from one class, with type choosing the data shape, layout and
 * holder. getItemCount, onCreateViewHolder and onBindViewHolder each switch on type and cast
 * source and context to the type's expected classes. The two activity constructors fill source and
 * context for the promo lists. The int-only constructor leaves both null, so the caller must
 * assign them before the list first asks for a count. Tapping a bound image hands a listener the
 * adapter, a mode number and the item or holder.
 */
package app.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import app.moreapps.DataItem;
import d3.StickerItem;

/**
 * Adapter shared by several lists: 0 = promo ads on the start page, 1 = sticker list,
 * 2 = drawable grid, 3 = promo ads on the share screen, 4 = exit ads.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; each of the three switches below reads it.
     */
    public final int type;
    /**
     * A StartPage for type 0, an ArrayList of StickerItem for 1, an int[] of drawable ids for 2,
     * and a VideoShare for 3 and any other type.
     */
    public Object source;
    /**
     * Holds DisplayMetrics for types 0, 3 and 4. For types 1 and 2 it is cast to AppCompatActivity for
     * inflating and image loading.
     */
    public Object context;

    /**
     * Both source and context stay null here, and every branch below casts them, so they must be
     * set first.
     */
    public ItemAdapter(int type) {
        this.type = type;
    }

    /**
     * Screen metrics are read once here. Icon sizes in onCreateViewHolder() therefore stay fixed at the width seen
     * at construction.
     */
    public ItemAdapter(VideoShare app) {
        type = 3;
        source= app;
        context = app.getResources().getDisplayMetrics();
    }

    public ItemAdapter(StartPage adapter) {
        type = 0;
        source = adapter;
        // Reads the metrics through source, which was just set to the same StartPage.
        context = ((StartPage)source).getResources().getDisplayMetrics();
    }

    @Override
    public final int getItemCount() {
        switch (type) {
            case 0:
                return ((StartPage)source).mainAds.size();
            case 1:
                return ((ArrayList)source).size();
            case 2:
                return ((int[])source).length;
            default:
            // The default label shares case 3, so type 4 also counts the VideoShare's promoAds and
            // needs a VideoShare as source.
            case 3:
                return ((VideoShare)source).promoAds.size();
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (type)
        {
            case 0:
                View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                FontViewHolder holder = new FontViewHolder(view);
                ImageView img = view.findViewById(R.id.ad_image);
                holder.previewImage = img;
                holder.label = view.findViewById(R.id.ad_text);
                // The icon is a square one sixth of the screen width, e.g. 1080 px wide gives 180
                // × 180.
                img.getLayoutParams().width = ((DisplayMetrics) context).widthPixels / 6;
                img.getLayoutParams().height = ((DisplayMetrics) context).widthPixels / 6;
                return holder;

            case 1:
                // Types 1 and 2 inflate through the activity held in context rather than the
                // parent's context.
                view = LayoutInflater.from((AppCompatActivity) context).inflate(R.layout.sticker_list_item, parent, false);
                ThumbnailViewHolder thumbHolder = new ThumbnailViewHolder(view);
                thumbHolder.thumbnail = view.findViewById(R.id.imageview);
                return thumbHolder;

            case 2:
                view = LayoutInflater.from((AppCompatActivity) context).inflate(R.layout.sticker_list_item, parent, false);
                ImageViewHolder2 imageHolder = new ImageViewHolder2(view);
                imageHolder.thumbnail = view.findViewById(R.id.imageview);
                return imageHolder;

            default:
            // Falling through here gives type 4 the same TextHolder2 and icon sizing as type 3.
            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                TextHolder2 textHolder = new TextHolder2(view);
                img = view.findViewById(R.id.ad_image);
                textHolder.thumbnail = img;
                textHolder.titleText = view.findViewById(R.id.ad_text);
                img.getLayoutParams().width = ((DisplayMetrics) context).widthPixels / 6;
                img.getLayoutParams().height = ((DisplayMetrics) context).widthPixels /6;
                return textHolder;

        }
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         switch (type)
        {
            case 0:
                FontViewHolder fhold = (FontViewHolder)holder;
                DataItem mainAd = ((StartPage)source).mainAds.get(position);
                // The image loads through the StartPage's application context. The tap listener
                // gets mode 4 and the ad item.
                Glide.with(((StartPage)source).getApplicationContext()).load(mainAd.imageUrl).into(fhold.previewImage);
                fhold.label.setText(mainAd.title);
                fhold.previewImage.setOnClickListener(new DialogActionListener(this, 4, mainAd));
                return;

            case 1:
                // The index comes from the holder's adapter position, not from position, and the
                // whole holder is passed to the click listener.
                ThumbnailViewHolder vhholder = (ThumbnailViewHolder)holder;
                Glide.with((AppCompatActivity)context)
	                .load(((ArrayList<StickerItem>)source).get(vhholder.getAbsoluteAdapterPosition()).imageUrl)
	                .placeholder(R.drawable.loading)
	                .into(vhholder.thumbnail);
                vhholder.thumbnail.setOnClickListener(new DialogActionListener(this, 5, vhholder));
                return;

            case 2:
                ImageViewHolder2 ivhholder = (ImageViewHolder2)holder;
                // Each element is a drawable resource id, loaded with full disk caching and a
                // loading placeholder.
                Glide.with((AppCompatActivity)context).load(((int[])source)[position])
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.loading)
                        .into(ivhholder.thumbnail);
                // The position is fixed when the row is bound. If items shift without a rebind,
                // the listener keeps the old index.
                ivhholder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 1));
                return;
            case 3:
                TextHolder2 tmholder = (TextHolder2) holder;
                // Each promoAds element must be a DataItem for this cast, and its listener gets
                // mode 2.
                DataItem current = (DataItem) ((VideoShare)source).promoAds.get(position);
                Glide.with(((VideoShare)source).getApplicationContext()).load(current.imageUrl).into(tmholder.thumbnail);
                tmholder.titleText.setText(current.title);
                tmholder.thumbnail.setOnClickListener(new ItemActionListener2(this, 2, current));
                return;

        }
    }
}
