/*
 * Lists shader images from an array of drawable ids. Tapping one decodes that drawable into a
 * Bitmap and passes it to MainActivity.setShader, stores the tap as the static selection, calls
 * refreshBoth(1) and rebinds every row so the mark moves. The position used on tap is the one
 * captured when the row was bound.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.interfaces.RefreshAdapter;

public class Adapter_for_shaders_images extends RecyclerView.Adapter<Adapter_for_shaders_images.MyviewHolder> {

    public Context context;
    public int[] shaderResIds;
    /**
     * -1 marks no row until the first tap; static, so every instance shares the same selected row.
     */
    public static  int selectedPosition = -1;
    public  int selected_item;
    public RefreshAdapter refreshListener;

    public Adapter_for_shaders_images(Context context, int[] shaderResIds,RefreshAdapter refreshListener) {
        this.context = context;
        this.shaderResIds = shaderResIds;
        this.refreshListener =refreshListener;
    }

    @Override
    public int getItemCount() {
        return shaderResIds.length;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyviewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.image.setImageResource(shaderResIds[position]);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                // The bitmap is decoded afresh on every tap and handed straight to setShader;
                // decodeResource returns null if the resource cannot be decoded as an image.
                Bitmap mybitmap = BitmapFactory.decodeResource(context.getResources(), shaderResIds[position]);
                ((MainActivity) context).setShader(mybitmap);
                // refreshBoth(1) runs before the rebind, so the listener is told about the change
                // first.
                refreshListener.refreshBoth(1);
                notifyDataSetChanged();
            }
        });


        // Both branches write background and image, because a recycled holder would otherwise keep
        // the tick of its previous row.
        if(selectedPosition==position){
           holder.selectedMark.setBackgroundResource(R.drawable.selected_ok);
           holder.selectedMark.setImageResource(R.drawable.done_2);
        }

        else{
            holder.selectedMark.setBackgroundResource(0);
            holder.selectedMark.setImageResource(0);


        }

    }

    @NonNull
    @Override
    public MyviewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bg_images_items, parent, false);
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
