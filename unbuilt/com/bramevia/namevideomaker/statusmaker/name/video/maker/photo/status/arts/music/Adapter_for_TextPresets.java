/*
 * Lists font previews: each row shows previewTexts[i] in the font file fontNames[i], loaded from
 * assets/fonts/. Tapping a row sends that file name to MainActivity.apply_font, stores the tap as
 * the static selection and rebinds every row to move the mark. The row count comes from fontNames,
 * so previewTexts must be at least as long.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class Adapter_for_TextPresets extends RecyclerView.Adapter<Adapter_for_TextPresets.MyViewHolder> {
    public Context context;
     public String[] previewTexts;
     public String[] fontNames;



     /**
      * With no initializer it starts at 0, so the first row shows as selected until another row is
      * tapped.
      */
     public static int selectedPosition;
     public Adapter_for_TextPresets(Context context,String[] previewTexts,String[]fontNames){
        this.context =context;
        this.previewTexts =previewTexts;
        this.fontNames =fontNames;



     }
    @Override
    public int getItemCount() {
        // previewTexts is read with the same index, so it throws ArrayIndexOutOfBoundsException if
        // it is shorter than fontNames.
        return fontNames.length;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.label.setText(previewTexts[position]);

        // A typeface is built from assets on every bind; for example, scrolling back to row 3
        // loads fonts/ plus fontNames[3] again, and a name with no matching asset makes
        // createFromAsset throw.
        Typeface typeface = Typeface.createFromAsset(
                context.getResources().getAssets(),
                "fonts/" + fontNames[position]
        );
        holder.label.setTypeface(typeface);
        // The value 18 is read in scaled pixels (sp), the default unit of setTextSize(float).
        holder.label.setTextSize(18);
        holder.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition =position;
                ((MainActivity)context).apply_font(fontNames[position]);
                notifyDataSetChanged();
            }
        });

        // Both branches set image and background, because recycled holders would otherwise keep a
        // stale tick.
        if (selectedPosition == position) {
            holder.selectedMark.setImageResource(R.drawable.done_2);
            holder.selectedMark.setBackgroundResource(R.drawable.selected_ok);
        }
        else {
            holder.selectedMark.setBackgroundResource(0);
            holder.selectedMark.setImageResource(0);
        }

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        View view = LayoutInflater.from(context).inflate(R.layout.text_pre_items, parent, false);


        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public ImageView selectedMark;
        public MyViewHolder(@NonNull final View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.textpresets_item);
            selectedMark = itemView.findViewById(R.id.selected_image);
            CardView item = itemView.findViewById(R.id.item);

        }
    }
}
