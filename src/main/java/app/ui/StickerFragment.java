/*
 * Shows a three-column grid of stickers taken from the fragment arguments, choosing an ItemAdapter
 * mode by connectivity. onCreate reads either an int array or a parcelable list under the key
 * someInt, depending on the type argument. onCreateView uses the list with adapter kind 1 when a
 * network is connected, or the int array with kind 2 when it is not. With neither, it only shows a
 * toast.
 */
package app.ui;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music.R;

import java.util.ArrayList;

public class StickerFragment extends Fragment {

    public ArrayList items;
    public int[] intItems;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != getArguments()) {
            // If arguments exist but carry no type string, getString returns null and this equals
            // call throws.
            if (getArguments().getString("type").equals("intArray")){
                intItems = getArguments().getIntArray("someInt");

            }else {
                // Any type other than intArray reads the list, so at most one of items and
                // intItems is set.
                items = getArguments().getParcelableArrayList("someInt");
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_category, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.sticker_recycleview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);


        // A connected network takes this branch whatever the type argument was.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()){
            ItemAdapter itemAdapter = new ItemAdapter(1);
            itemAdapter.context = getActivity();
            itemAdapter.source = items;
            recyclerView.setAdapter(itemAdapter);
        }else if (intItems != null){
            ItemAdapter itemAdapter = new ItemAdapter(2);
            itemAdapter.context = requireActivity();
            itemAdapter.source =intItems;

            recyclerView.setAdapter(itemAdapter);
        }else {
            // With no connection and no int array, the grid gets no adapter and stays empty.
            Toast.makeText(requireActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
        }


        return view;
    }


}
