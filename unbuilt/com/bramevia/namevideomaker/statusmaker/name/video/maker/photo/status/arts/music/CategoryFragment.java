/*
 * Shows a three-column grid of stickers, taken either from a list of sticker URLs or from an int
 * array, each passed in through one of two factory methods. Both factories store their data under
 * the same argument key plus a "type" marker. onCreate reads the marker to restore the matching
 * field, and onCreateView picks the adapter from that field and the current network state.
 */
package com.bramevia.namevideomaker.statusmaker.name.video.maker.photo.status.arts.music;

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

import java.util.ArrayList;

/**
 * Sticker grid page. When online it shows the URL list, if this instance was given one; otherwise
 * it shows the bundled int array, if this instance was given one.
 */
public class CategoryFragment extends Fragment {

    /**
     * Set only when the instance was built with the int array factory; stays null otherwise.
     */
    private int[] stickers;
    /**
     * Set only by the URL list factory; the online adapter is used only when this is non-null.
     */
    private ArrayList<StickersCategories.StickerUrl> stickerUrls;

    /**
     * Needs an attached activity, since it reads the connectivity service through getActivity().
     * No active network counts as offline.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    public static CategoryFragment newInstance(ArrayList<StickersCategories.StickerUrl> stickerUrls) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("someInt", stickerUrls);
        args.putString("type", "ArrayList");
        fragment.setArguments(args);
        return fragment;
    }

    public static CategoryFragment newInstance(int[] stickers) {
        CategoryFragment fragment = new CategoryFragment();
        Bundle args = new Bundle();
        args.putIntArray("someInt", stickers);
        args.putString("type", "intArray");
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Any type other than "intArray" is read as the parcelable list, so at most one of the
            // two fields is filled.
            if (getArguments().getString("type").equals("intArray")) {
                stickers = getArguments().getIntArray("someInt");
            } else {
                stickerUrls = getArguments().getParcelableArrayList("someInt");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.sticker_recycleview);
        // Stickers are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setHasFixedSize(true);
        RecyclerView.Adapter adapter;
        // Online uses the URL adapter when this instance was given URLs. Otherwise it falls back to
        // the bundled stickers only when they are present.
        if (isNetworkConnected() && stickerUrls != null) {
            adapter = new StickerAdapter(getActivity(), stickerUrls);
        } else {
            if (stickers != null)
                adapter = new StickerAdapterOffline(requireActivity(), stickers);
            else {
                // With no usable URLs and no bundled array, the view returns with no adapter, so
                // the grid stays empty.
                Toast.makeText(requireActivity(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
                return view;
            }
        }

        recyclerView.setAdapter(adapter);

        return view;
    }
}
