/*
 * One RecyclerView adapter whose mode picks what the fields hold. In mode 0, items is an ArrayList
 * of bitmaps. In mode 1, items is a String[] of labels and payload is a String[] of font files
 * under assets/fonts. In mode 2, set by the three-argument constructor, items is an Integer[] of
 * drawable ids and payload is the MainActivity that gives screenWidth. The one-argument
 * constructor leaves activity, items and payload for the caller to set. Selection is marked by
 * comparing each position with static selectedColor, static selectedFont or
 * MainActivity.canvasSize, and item clicks go to listeners built with the position and a code.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.MainActivity;
import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.util.ArrayList;

// mode 0 lists gradient colours, mode 1 font presets, other modes cover frames
public final class ThemeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * -1 matches no position, so no colour starts marked. Being static, it is shared by every
     * adapter instance.
     */
    public static int selectedColor = -1;
    /**
     * Font position 0 starts marked as selected.
     */
    public static int selectedFont = 0;
    public MainActivity activity;
    /**
     * Its type depends on mode: an ArrayList for 0, a String[] for 1, and an Integer[] otherwise.
     */
    public Object items;
    public final int mode;
    public Object payload;

    public ThemeAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * Both MainActivity arguments are kept: payload supplies screenWidth for sizing the frames,
     * and activity is used as the Glide context.
     */
    public ThemeAdapter(MainActivity payload, MainActivity activity, Integer[] items) {
        this.mode = 2;
        this.payload = payload;
        this.activity = activity;
        this.items = items;
    }

    /**
     * In mode 1 the count comes from payload, so items must have at least as many labels as there
     * are font files.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.items).size();
            case 1:
                return ((String[]) this.payload).length;
            default:
                return ((Integer[]) this.items).length;
        }
    }

    /**
     * In mode 2 the drawable id itself is the view type, so each distinct id is a separate type;
     * onCreateViewHolder ignores the type and inflates the same layout.
     */
    @Override
    public int getItemViewType(int i) {
        switch (this.mode) {
            case 2:
                return ((Integer[]) this.items)[i];
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * Each branch sets the selection marker both on and off, because holders are recycled and
     * would otherwise keep a stale marker.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder colorHolder = holder;
                (( ColorViewHolder) colorHolder).colorImage.setImageBitmap((Bitmap) ((ArrayList) this.items).get(i));
                (( ColorViewHolder) colorHolder).colorImage.setOnClickListener( new ItemClickListener(this, i, 0));
                // Matches the colour position stored in the static selectedColor.
                if (selectedColor == i) {
                    (( ColorViewHolder) colorHolder).selectedImage.setVisibility(View.VISIBLE);
                    return;
                } else {
                    (( ColorViewHolder) colorHolder).selectedImage.setVisibility(View.GONE);
                    return;
                }
            case 1:
                FontViewHolder textHolder = (FontViewHolder) holder;
                textHolder.label.setText(((String[]) this.items)[i]);
                // The typeface is loaded from assets on every bind; for example, payload[2] =
                // "x.ttf" reads "fonts/x.ttf".
                textHolder.label.setTypeface(Typeface.createFromAsset(this.activity.getResources().getAssets(), "fonts/" + ((String[]) this.payload)[i]));
                textHolder.label.setTextSize(18.0f);
                // Click code 1 marks this as a font click; frames use 3 below.
                textHolder.label.setOnClickListener(new ClickHandler(this, i, 1));
                if (selectedFont == i) {
                    textHolder.previewImage.setImageResource(R.drawable.done_2);
                    textHolder.previewImage.setBackgroundResource(R.drawable.selected_ok);
                    return;
                }
                // Resource id 0 clears both the background and the image.
                textHolder.previewImage.setBackgroundResource(0);
                textHolder.previewImage.setImageResource(0);
                return;
            default:
                CoverFrameViewHolder frameHolder = (CoverFrameViewHolder) holder;
                frameHolder.themeImage.setVisibility(View.VISIBLE);
                Glide.with(this.activity).load(((Integer[]) this.items)[i]).centerCrop().into(frameHolder.themeImage);
                frameHolder.container.setOnClickListener(new ClickHandler(this, i, 3));
                // canvasSize is compared with the position, so it holds the index of the selected
                // frame.
                if (MainActivity.canvasSize == i) {
                    frameHolder.selectedImage.setImageResource(R.drawable.done_2);
                    frameHolder.selectedImage.setBackgroundResource(R.drawable.selected_ok);
                    return;
                }
                frameHolder.selectedImage.setImageResource(0);
                frameHolder.selectedImage.setBackgroundResource(0);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        switch (this.mode) {
            case 0:
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gradient_color_items, viewGroup, false);
                ColorViewHolder colorHolder = new ColorViewHolder(inflate);
                colorHolder.colorImage = (ImageView) inflate.findViewById(R.id.color_holding_image);
                colorHolder.selectedImage = (ImageView) inflate.findViewById(R.id.selected_image);
                return colorHolder;
            case 1:
                // This mode inflates with activity as the context, so activity must be set before
                // the list is shown.
                LayoutInflater textInflater = LayoutInflater.from(this.activity);
                View textItemView = textInflater.inflate(R.layout.text_pre_items, viewGroup, false);
                FontViewHolder textHolder = new FontViewHolder(textItemView);
                textHolder.label = (TextView) textItemView.findViewById(R.id.textpresets_item);
                textHolder.previewImage = (ImageView) textItemView.findViewById(R.id.selected_image);
                CardView textCardView = (CardView) textItemView.findViewById(R.id.item);
                return textHolder;
            default:
                LayoutInflater frameInflater = LayoutInflater.from(viewGroup.getContext());
                View frameItemView = frameInflater.inflate(R.layout.cover_frames_main_adaptrer, viewGroup, false);
                CoverFrameViewHolder frameHolder = new CoverFrameViewHolder(frameItemView);
                frameHolder.container = (RelativeLayout) frameItemView.findViewById(R.id.rel);
                frameHolder.themeImage = (ImageView) frameItemView.findViewById(R.id.theme_img);
                frameHolder.selectedImage = (ImageView) frameItemView.findViewById(R.id.selected);
                CardView frameCardView = (CardView) frameItemView.findViewById(R.id.cardView);
                // Each frame card is a square one fifth of screenWidth, for example 216 px on a
                // 1080 px wide screen.
                frameCardView.getLayoutParams().height = ((MainActivity) this.payload).screenWidth / 5;
                frameCardView.getLayoutParams().width = ((MainActivity) this.payload).screenWidth / 5;
                return frameHolder;
        }
    }
}
