package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.q_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.util.ArrayList;

public class StickerFragment extends q_2 {

    public ArrayList items;
    public int[] intItems;


    @Override
    public final void o(Bundle savedInstanceState) {
        super.o(savedInstanceState);

        // Without a bundle, both items and intItems stay null.
        if (null != t) {
            // "type" must be set whenever the bundle exists, because equals is called on it. Both
            // kinds use the key "someInt".
            if (this.t.getString("type").equals("intArray")){
                intItems = this.t.getIntArray("someInt");

            }else {
                items = this.t.getParcelableArrayList("someInt");
            }
        }

    }

    @Override
    public final View p(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.sticker_recycleview);
        // Three columns.
        recyclerView.setLayoutManager(new GridLayoutManager(3));
        recyclerView.setHasFixedSize(true);
        ConnectivityManager cm = (ConnectivityManager) g().getSystemService(Context.CONNECTIVITY_SERVICE);


        // When online, mode 1 shows items. When offline, mode 2 shows intItems if present.
        // Otherwise a toast is shown and no adapter is set.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()){
            ItemAdapter itemAdapter = new ItemAdapter(1);
            itemAdapter.context = g();
            itemAdapter.source = items;
            recyclerView.setAdapter(itemAdapter);
        }else if (intItems != null){
            ItemAdapter itemAdapter = new ItemAdapter(2);
            itemAdapter.context = A();
            itemAdapter.source =intItems;

            recyclerView.setAdapter(itemAdapter);
        }else {
            Toast.makeText(A(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }


        return view;
    }


}
