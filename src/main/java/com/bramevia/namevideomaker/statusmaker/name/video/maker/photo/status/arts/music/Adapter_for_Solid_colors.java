/*
 * Shows a list of colour swatches built from an array of colour resource ids. Tapping a swatch
 * turns that id into an ARGB int through ContextCompat, passes it to the host MainActivity's
 * applyTextColor, calls refreshBoth(3) on the listener and rebinds every row so that only the
 * tapped row shows its mark. The selected row is kept in a static field, so it is shared by all
 * instances and lasts beyond any one adapter.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces.RefreshAdapter;

public class Adapter_for_Solid_colors extends RecyclerView.Adapter<Adapter_for_Solid_colors.MyViewHolder> {
    private final Context context;
    @NonNull
    private final int[] colors;
    /**
     * -1 matches no row, so every mark stays hidden until the first tap; being static, one value
     * is shared by every instance of this adapter.
     */
    public static int current_positon = -1;
    public RefreshAdapter refreshListener;

    public Adapter_for_Solid_colors(Context context, @NonNull int[] resourceIds, RefreshAdapter refreshListener) {
        this.colors = resourceIds;
        this.context = context;
        this.refreshListener = refreshListener;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Each entry serves twice: here as the swatch image, and on tap as the colour id handed to
        // ContextCompat.getColor.
        holder.colorImage.setImageResource(colors[position]);


        holder.colorImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is stored before notifyDataSetChanged so that the rebind sees the
                // new selection; the cast below throws ClassCastException unless the context is a
                // MainActivity.
                current_positon = position;
                int selectedColor = ContextCompat.getColor(context, colors[position]);
                ((MainActivity) context).applyTextColor(selectedColor);
                refreshListener.refreshBoth(3);
                notifyDataSetChanged();
            }
        });
        // Both branches set visibility because holders are reused, and a reused holder would
        // otherwise keep the mark of its previous row.
        if (current_positon == position) {
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.selectedMark.setVisibility(View.GONE);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.solid_color_items, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorImage,selectedMark;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            colorImage = itemView.findViewById(R.id.color_holding_image);
            selectedMark = itemView.findViewById(R.id.selected_image);
            RelativeLayout root = itemView.findViewById(R.id.root);

        }
    }
}
