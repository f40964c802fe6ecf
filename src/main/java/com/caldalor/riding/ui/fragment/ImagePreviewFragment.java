/*
 * Displays one image from a URL in a zoomable PhotoView loaded by Universal Image Loader.
 * newInstance stores the URL in the arguments, onCreate reads it back and builds disk-only cache
 * options, onCreateView finds the views and sets a tap listener that closes the activity, and
 * onActivityCreated starts the load. Fragment lifecycle order ensures the URL, options and view
 * all exist before displayImage runs. ImageLoadResultListener then fills bitmap and advances
 * viewSwitcher.
 */
package com.caldalor.riding.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.caldalor.riding.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewFragment extends Fragment
{
    private DisplayImageOptions displayOptions;

    private String imageUrl;

    private PhotoView photoView;

    /**
     * Set by ImageLoadResultListener when loading succeeds; null until then.
     */
    Bitmap bitmap;

    /**
     * Package-private so ImageLoadResultListener can call showNext on success.
     */
    ViewSwitcher viewSwitcher;

    public static ImagePreviewFragment newInstance(String url)
    {
        ImagePreviewFragment fragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putString("extra_image_data", url);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.view_pictures_item, container, false);
        this.photoView = (PhotoView) view.findViewById(R.id.view_picture_item_image);
        this.photoView.getIPhotoViewImplementation().setOnPhotoTapListener(new PhotoTapFinishListener(this));
        viewSwitcher = (ViewSwitcher) view.findViewById(R.id.view_picture_item_switcher);
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ImageLoader.getInstance().displayImage(this.imageUrl, this.photoView, this.displayOptions, new ImageLoadResultListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Missing arguments leave imageUrl null.
        this.imageUrl = getArguments() != null ? getArguments().getString("extra_image_data") : null;
        // Images are cached on disk but not in memory.
        this.displayOptions = new DisplayImageOptions.Builder().cacheInMemory(false).cacheOnDisk(true).build();
    }
}
