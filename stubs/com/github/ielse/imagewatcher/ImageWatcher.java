// Stand-in for com.github.ielse.imagewatcher.ImageWatcher (an image pager viewer, not served by any
// registry): a FrameLayout holding a ViewPager of the given Uris. Listener types: LoadCallback (told
// when a page's image is handed to the loader) and OnStateChangedListener (open/close state).
package com.github.ielse.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    /** Told each time the image of a page is handed to the loader. */
    public interface LoadCallback {
        void onLoad(ImageView view, Uri uri, int position);
    }

    /** Told of state changes: 3 when the viewer opens, 4 when it closes. */
    public interface OnStateChangedListener {
        void onStateChanged(ImageWatcher watcher, ImageView view, int position, Uri uri, int state);

        /** Told of the open (fraction 1) and close (fraction 0) transition of the viewed page. */
        void onStateChangeProgress(ImageWatcher watcher, ImageView view, int position, Uri uri, float fraction, int state);
    }

    /** Loads a Uri into an ImageView. */
    public interface Loader {
        void load(Context context, Uri uri, ImageView target);
    }

    private static final int STATE_OPENED = 3;
    private static final int STATE_CLOSED = 4;

    private final ViewPager pager;
    private final List<Uri> imageUris = new ArrayList<>();
    private Loader loader;
    private LoadCallback loadCallback;
    private OnStateChangedListener stateListener;
    private int errorImageRes;
    private ImageView clickedView;
    private boolean showing;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setFocusable(true);
        setFocusableInTouchMode(true);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        pager.setAdapter(new UriPagerAdapter());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setLoadCallback(LoadCallback callback) {
        loadCallback = callback;
    }

    /** Shown on a page until its loader replaces it, so it stays when a load fails; 0 for none. */
    public void setErrorImageRes(int resId) {
        errorImageRes = resId;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListener = listener;
    }

    public void addOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pager.addOnPageChangeListener(listener);
    }

    /** Opens on the page of the clicked thumbnail (its key in thumbs, else the first key). */
    public void show(ImageView clicked, SparseArray<ImageView> thumbs, List<Uri> uris) {
        int index = thumbs.indexOfValue(clicked);
        int position = index >= 0 ? thumbs.keyAt(index) : (thumbs.size() > 0 ? thumbs.keyAt(0) : 0);
        imageUris.clear();
        imageUris.addAll(uris);
        clickedView = clicked;
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(Math.max(0, Math.min(position, imageUris.size() - 1)), false);
        showing = true;
        setVisibility(VISIBLE);
        bringToFront();
        requestFocus();
        notifyState(STATE_OPENED, 1f);
    }

    public boolean isShowing() {
        return showing;
    }

    public List<Uri> getImageUris() {
        return imageUris;
    }

    /** Drops the viewed image; the viewer closes when none is left. */
    public void removeCurrentImage() {
        if (imageUris.isEmpty()) {
            return;
        }
        imageUris.remove(pager.getCurrentItem());
        pager.getAdapter().notifyDataSetChanged();
        if (imageUris.isEmpty()) {
            close();
        }
    }

    /** Closes the viewer if it is open; true when it was. */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        close();
        return true;
    }

    /** While open, the back key closes the viewer instead of reaching the activity. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (showing && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                close();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private void close() {
        notifyState(STATE_CLOSED, 0f);
        showing = false;
        setVisibility(GONE);
    }

    private void notifyState(int state, float fraction) {
        if (stateListener == null) {
            return;
        }
        int position = pager.getCurrentItem();
        Uri uri = position < imageUris.size() ? imageUris.get(position) : null;
        stateListener.onStateChangeProgress(this, clickedView, position, uri, fraction, state);
        stateListener.onStateChanged(this, clickedView, position, uri, state);
    }

    private class UriPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView page = new ImageView(container.getContext());
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (errorImageRes != 0) {
                page.setImageResource(errorImageRes);
            }
            Uri uri = imageUris.get(position);
            if (loader != null) {
                loader.load(container.getContext(), uri, page);
            }
            if (loadCallback != null) {
                loadCallback.onLoad(page, uri, position);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
