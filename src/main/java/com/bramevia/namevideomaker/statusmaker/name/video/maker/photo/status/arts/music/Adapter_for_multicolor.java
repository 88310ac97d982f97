/*
 * Lists multicolour images from an array of drawable ids. Tapping one stores it as the static
 * selection, sends the holder's current absolute adapter position to MainActivity.multicolor,
 * rebinds every row and then calls refreshBoth(4). The mark is drawn by giving one ImageView both
 * a background and an image, and cleared by setting both to 0.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces.RefreshAdapter;

public class Adapter_for_multicolor extends RecyclerView.Adapter<Adapter_for_multicolor.MyviewHolder> {
    public Context context;
    public int[] colorResIds;
    /**
     * Starts at -1 so that no row is marked before a tap; it is static, so the choice is shared by
     * every instance.
     */
    public static int selectedPosition = -1;
    public int selected_item;


    public RefreshAdapter refreshListener;



    public Adapter_for_multicolor(Context context, int[] colorResIds,RefreshAdapter refreshListener) {
        this.context = context;
        this.colorResIds = colorResIds;
        this.refreshListener =refreshListener;

    }

    @Override
    public int getItemCount() {
        return colorResIds.length;
    }
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.image.setImageResource(colorResIds[position]);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The stored selection uses the position captured at bind time, while the value
                // passed to MainActivity is read from the holder when the tap happens.
                selectedPosition = position;

                BitmapFactory.decodeResource(context.getResources(), colorResIds[position]);
                int clickedPosition = holder.getAbsoluteAdapterPosition();
                ((MainActivity) context).multicolor(clickedPosition);
                // The rows are rebound before refreshBoth(4) is called, so this list already shows
                // the new mark when the listener runs.
                notifyDataSetChanged();
                refreshListener.refreshBoth(4);

            }
        });

        // Show the selection mark only on the selected item
        if (selectedPosition == position) {

            // The selected row gets a background and a tick image on the same view.
            holder.selectedMark.setBackgroundResource(R.drawable.selected_ok);
            holder.selectedMark.setImageResource(R.drawable.done_2);

        } else {
            // Resource id 0 clears both the background and the image; this is needed because a
            // recycled holder still carries the mark of the row it last showed.
            holder.selectedMark.setBackgroundResource(0);
            holder.selectedMark.setImageResource(0);

        }




    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.multicolor_item, parent, false);


        return new MyviewHolder(view);
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {

        public ImageView selectedMark,image;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.bg_images);
            selectedMark = itemView.findViewById(R.id.selected_image_bg);


        }
    }
}
