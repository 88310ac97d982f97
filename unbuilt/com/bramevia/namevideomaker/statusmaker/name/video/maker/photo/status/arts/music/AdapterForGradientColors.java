/*
 * Shows gradient bitmaps taken from a list. Tapping one hands that exact Bitmap to
 * MainActivity.applyGradient_applyshader, records the tap as the static selection, calls
 * refreshBoth(2) and rebinds every row so that only the tapped row shows its mark.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces.RefreshAdapter;

import java.util.ArrayList;

public class AdapterForGradientColors extends RecyclerView.Adapter<AdapterForGradientColors.MyviewHolder> {
    public Context context;


    public RefreshAdapter refreshListener;
    @NonNull public ArrayList<Bitmap> bitmaps;

    /**
     * -1 matches no row, so all marks start hidden; static, so the selection is shared across
     * every instance.
     */
    public static int selectedPosition = -1;
    public AdapterForGradientColors(@NonNull ArrayList<Bitmap> bitmaps, Context context,RefreshAdapter refreshListener) {
        this.bitmaps=bitmaps;
        this.context = context;
        this.refreshListener =refreshListener;

    }
    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, int position) {
        // The list's own Bitmap object is shown as is; the adapter does no scaling or copying.
        holder.colorImage.setImageBitmap(bitmaps.get(position));

        holder.colorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) context).applyGradient_applyshader(bitmaps.get(position));

                // The gradient is applied before the selection is stored, and the stored position
                // then decides the mark when the rows rebind.
                selectedPosition = position;
                refreshListener.refreshBoth(2);
                notifyDataSetChanged();
            }

        });

        // Visibility is set in both branches so that a reused holder cannot keep another row's
        // mark.
        if (selectedPosition == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }


    }



    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This inflates with the parent's context, unlike the other adapters, which use the stored
        // one.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.gradient_color_items, parent, false);


        return new MyviewHolder(view);
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {


        public ImageView colorImage,selectedMark;
        public MyviewHolder(@NonNull View itemView) {
            super(itemView);

            colorImage = itemView.findViewById(R.id.color_holding_image);
            selectedMark = itemView.findViewById(R.id.selected_image);
        }
    }
}
