// Stand-in for the ImageViewer library (the library is not on a registry this build reaches):
// opens ImageViewerActivity, full screen, on the given pictures, each loaded by the given loader.
package com.king.image.imageviewer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.king.image.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageViewer {

    static ImageLoader loader;
    private final ArrayList<String> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int selection, theme, orientation = -1;
    private boolean indicator;

    private ImageViewer(List<?> data) {
        for (Object o : data) images.add(String.valueOf(o));
    }

    public static ImageViewer load(List<?> data) {
        return new ImageViewer(data);
    }

    public static ImageViewer load(String data) {
        return new ImageViewer(Collections.singletonList(data));
    }

    public ImageViewer selection(int position) {
        selection = position;
        return this;
    }

    public ImageViewer indicator(boolean show) {
        indicator = show;
        return this;
    }

    public ImageViewer imageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewer theme(int themeResId) {
        theme = themeResId;
        return this;
    }

    public ImageViewer orientation(int screenOrientation) {
        orientation = screenOrientation;
        return this;
    }

    public void start(Activity activity, View sharedElement) {
        loader = imageLoader;
        // sharedElement is ignored here. The library opens its viewer with a shared-element
        // transition from that view.
        activity.startActivity(new Intent(activity, ImageViewerActivity.class)
                .putStringArrayListExtra("images", images)
                .putExtra("selection", selection)
                .putExtra("indicator", indicator)
                .putExtra("theme", theme)
                .putExtra("orientation", orientation));
    }
}
