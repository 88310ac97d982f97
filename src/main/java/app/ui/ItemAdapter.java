package app.ui;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.StartPage;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.VideoShare;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.exit_adds.ExitAddsActivity;

import java.util.ArrayList;

import ads.AdViewHolder;
import ads.DataItem;
import stickers.StickerItem;

/**
 * Adapter shared by several lists: 0 = promo ads on the start page, 1 = sticker list,
 * 2 = drawable grid, 3 = promo ads on the share screen, 4 = exit ads.
 */
public final class ItemAdapter extends s1.z_2 {
    /**
     * Picks which cast every method applies. source is a StartPage for 0, an
     * ArrayList<StickerItem> for 1, an int[] for 2, a VideoShare for 3 and an ExitAddsActivity for
     * 4 or any other value.
     */
    public final int type;
    public Object source;
    /**
     * Holds DisplayMetrics for types 0, 3 and 4. For types 1 and 2 it is cast to h.f_2 for
     * inflating and image loading.
     */
    public Object context;

    /**
     * Leaves source and context null, so the caller must set both before the list asks for a
     * count, a view or a bind.
     */
    public ItemAdapter(int type) {
        this.type = type;
    }

    /**
     * Screen metrics are read once here. Icon sizes in g() therefore stay fixed at the width seen
     * at construction.
     */
    public ItemAdapter(VideoShare app) {
        type = 3;
        source= app;
        context = app.getResources().getDisplayMetrics();
    }

    public ItemAdapter(ExitAddsActivity context) {
        type = 4;
        this.source = context;
        this.context = context.getResources().getDisplayMetrics();
    }

    public ItemAdapter(StartPage adapter) {
        type = 0;
        source = adapter;
        context = ((StartPage)source).getResources().getDisplayMetrics();
    }

    /**
     * Any type other than 0 to 3 falls through to exitAds, so such a type with another kind of
     * source throws ClassCastException.
     */
    @Override
    public final int a() {
        switch (type) {
            case 0:
                return ((StartPage)source).mainAds.size();
            case 1:
                return ((ArrayList)source).size();
            case 2:
                return ((int[])source).length;
            case 3:
                return ((VideoShare)source).promoAds.size();
            case 4:
            default:
                return ((ExitAddsActivity)source).exitAds.size();
        }
    }

    @Override
    public final s1.w0_2 g(ViewGroup parent, int viewType) {
        switch (type)
        {
            case 0:
                // Inflates into parent with attachToRoot false, so the list itself attaches the
                // view.
                View view=  LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                FontViewHolder holder = new FontViewHolder(view);
                ImageView img = view.findViewById(R.id.ad_image);
                holder.previewImage = img;
                holder.label = view.findViewById(R.id.ad_text);
                // Square icon one sixth of the screen width, e.g. 1080 px wide gives 180 px.
                img.getLayoutParams().width = ((DisplayMetrics) context).widthPixels / 6;
                img.getLayoutParams().height = ((DisplayMetrics) context).widthPixels / 6;
                return holder;

            case 1:
                // Types 1 and 2 inflate with context rather than parent's context, so context must
                // be set for them.
                view = LayoutInflater.from((h.f_2) context).inflate(R.layout.sticker_list_item, parent, false);
                ThumbnailViewHolder thumbHolder = new ThumbnailViewHolder(view);
                thumbHolder.thumbnail = view.findViewById(R.id.imageview);
                return thumbHolder;

            case 2:
                view = LayoutInflater.from((h.f_2) context).inflate(R.layout.sticker_list_item, parent, false);
                ImageViewHolder2 imageHolder = new ImageViewHolder2(view);
                imageHolder.thumbnail = view.findViewById(R.id.imageview);
                return imageHolder;

            case 3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                TextHolder2 holder1 = new TextHolder2(view);
                img = view.findViewById(R.id.ad_image);
                holder1.thumbnail = img;
                holder1.titleText = view.findViewById(R.id.ad_text);
                img.getLayoutParams().width = (int) ((DisplayMetrics) context).widthPixels / 6;
                img.getLayoutParams().height = (int) ((DisplayMetrics) context).widthPixels /6;
                return holder1;

            case 4:
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pramotional_ad_item, parent, false);
                AdViewHolder adHolder = new AdViewHolder(view);
                // All three animations are loaded each time a holder is created. At most one is
                // attached, chosen by the checks below.
                Animation slideup = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.rtilt);
                Animation bounce = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.bounce1);
                Animation zoomanim = AnimationUtils.loadAnimation(((ExitAddsActivity)source).getApplicationContext(), R.anim.bounce1);
                img = view.findViewById(R.id.ad_image);
                adHolder.image = img;
                adHolder.label = view.findViewById(R.id.ad_text);
                // Exit ads use a larger square, e.g. 1080 / 4.5 = 240 px, truncated by the cast.
                img.getLayoutParams().width = (int) (((DisplayMetrics) context).widthPixels / 4.5f);
                img.getLayoutParams().height = (int) (((DisplayMetrics) context).widthPixels / 4.5f);
                // tiltFlag 0 wins over bounceFlag, which wins over zoomFlag. If none matches, no
                // animation is set and the activity colours stay as they were.
                if (((ExitAddsActivity)source).tiltFlag == 0) {
                    img.setAnimation(slideup);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                } else if (((ExitAddsActivity)source).bounceFlag == 1) {
                    img.setAnimation(bounce);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                } else if (((ExitAddsActivity)source).zoomFlag == 1) {
                    img.setAnimation(zoomanim);
                    ((ExitAddsActivity)source).primaryDarkView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimarydark));
                    ((ExitAddsActivity)source).primaryView.setBackgroundColor(((ExitAddsActivity)source).getResources().getColor(R.color.tealcolorprimary));
                }
                return adHolder;

        }
    }


    @Override
    public final void f(s1.w0_2 holder, int position) {
         switch (type)
        {
            case 0:
                FontViewHolder fhold = (FontViewHolder)holder;
                // mainAds must hold DataItem entries, or the cast throws.
                DataItem current1 = (DataItem) ((StartPage)source).mainAds.get(position);
                com.bumptech.glide.b_2.f(((StartPage)source).getApplicationContext()).m(current1.imageUrl).x(fhold.previewImage);
                fhold.label.setText(current1.title);
                fhold.previewImage.setOnClickListener(new DialogActionListener(this, 4, current1));
                return;

            case 1:
                // The index comes from vhholder.b(), not from position, and the whole holder is
                // passed to the click listener.
                ThumbnailViewHolder vhholder = (ThumbnailViewHolder)holder;
                ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.f((h.f_2)context)
	                .m(((ArrayList<StickerItem>)source).get(vhholder.b()).imageUrl)
	                .i(R.drawable.loading))
	                .x(vhholder.thumbnail);
                vhholder.thumbnail.setOnClickListener(new DialogActionListener(this, 5, vhholder));
                return;

            case 2:
                ImageViewHolder2 ivhholder = (ImageViewHolder2)holder;
                ((com.bumptech.glide.l_2) ((com.bumptech.glide.l_2) com.bumptech.glide.b_2.f((h.f_2)context).l(((int[])source)[position])
                        .d(s3.k_2.b))
                        .i(R.drawable.loading))
                        .x(ivhholder.thumbnail);
                // The listener keeps the position from this bind.
                ivhholder.thumbnail.setOnClickListener(new ItemClickListener(this, position, 1));
                return;
            case 3:
                TextHolder2 tmholder = (TextHolder2) holder;
                DataItem current = (DataItem) ((VideoShare)source).promoAds.get(position);
                com.bumptech.glide.b_2.f(((VideoShare)source).getApplicationContext()).m(current.imageUrl).x(tmholder.thumbnail);
                tmholder.titleText.setText(current.title);
                tmholder.thumbnail.setOnClickListener(new ItemActionListener2(this, 2, current));
                return;

            case 4:
            default:
                AdViewHolder cholder = (AdViewHolder)holder;
                DataItem cu = (DataItem) ((ExitAddsActivity)source).exitAds.get(position);
                com.bumptech.glide.b_2.f(((ExitAddsActivity)source).getApplicationContext()).m(cu.imageUrl).x(cholder.image);
                // Only exit-ad labels are forced to white.
                cholder.label.setTextColor(((ExitAddsActivity)source).getResources().getColor(R.color.white));
                cholder.label.setText(cu.title);
                cholder.image.setOnClickListener(new ItemActionListener2(this, 4, cu));
                return;

        }
    }
}
