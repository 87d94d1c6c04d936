/*
 * Displays one image of a pager page. newInstance stores the image address and the page position
 * in the fragment's arguments Bundle. onCreateView reads the address back from there and hands it
 * to Glide, which loads it into the layout's image view.
 */
package com.elbevio.cloudlearning.englishtools.utills.bigimage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.elbevio.cloudlearning.englishtools.R;

/**
 * One page of the big-image pager: the image at the address it is handed, fitted to the screen.
 */
public class ImageDetailFragment extends Fragment {
    /**
     * These are the argument keys: newInstance writes them, and onCreateView reads them back.
     */
    private static final String ARG_URL = "url";
    private static final String ARG_POSITION = "position";

    public static ImageDetailFragment newInstance(String url, int position) {
        ImageDetailFragment fragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ent_image_detail_fragment, container, false);
        ImageView image = view.findViewById(R.id.image);
        // With no arguments, url stays null and is handed to Glide as it is.
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        Glide.with(this).load(url).into(image);
        return view;
    }
}
