/*
 * Caches view lookups by id for either a View root or an Activity. For a View, the cache lives in
 * the view's tag, so any holder wrapping the same view reuses it. For an Activity, the cache lives
 * in this holder. The setters all go through findView.
 */
package com.zaltaren.driver.view.holder;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ViewHolder {
    private View view;
    private Activity activity;
    /**
     * Used only when the holder wraps an activity.
     */
    private SparseArray<View> views;

    public <T extends View> T findView(int id) {
        if (activity == null) {
            //避免重新绑定view，提高效率
            SparseArray<View> viewSparseArray = (SparseArray<View>) view.getTag();
            if (viewSparseArray == null) {
                viewSparseArray = new SparseArray<View>();
                view.setTag(viewSparseArray);
            }
            View cacheView = viewSparseArray.get(id);
            if (cacheView == null) {
                cacheView = view.findViewById(id);
                // A lookup that finds nothing stores null. SparseArray returns null for it, so the
                // next call searches again.
                viewSparseArray.put(id, cacheView);
            }
            return (T) cacheView;
        } else {
            if (views == null) views = new SparseArray<>();
            View cacheView = views.get(id);
            if (cacheView == null) {
                cacheView = activity.findViewById(id);
                views.put(id, cacheView);
            }
            return (T) cacheView;
        }
    }


    public void setText(int id, CharSequence text) {
        // Only this overload checks for a missing view. The other setters assume the id exists in
        // the layout.
        if (findView(id) != null) {
            TextView textView = findView(id);
            textView.setText(text);
        }

    }


    /**
     * Chosen at compile time for Spanned arguments, so Spanned text takes this path with no null
     * check.
     */
    public void setText(int id, Spanned text) {
        TextView textView = findView(id);
        textView.setText(text);
    }


    public void setImageResource(int id, int resId) {
        ImageView imageView = findView(id);
        imageView.setImageResource(resId);
    }


    public void setImageBitmap(int id, Bitmap bitmap) {
        ImageView imageView = findView(id);
        imageView.setImageBitmap(bitmap);
    }

    public void setImageDrawable(int id, Drawable drawable) {
        ImageView imageView = findView(id);
        imageView.setImageDrawable(drawable);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = findView(viewId);
        view.setOnClickListener(listener);
    }

    public ViewHolder(View view) {
        this.view = view;
    }

    public ViewHolder(Activity activity) {
        this.activity = activity;
    }

    /**
     * Drops the activity cache and both roots, but a cache held in a view's tag stays on that
     * view. Any later call on this holder has no root to search.
     */
    public void recycle() {
        if (views != null) {
            views.clear();
            views = null;
        }
        this.view = null;
        this.activity = null;
    }

    public void setTextColor(int resourceId, int color) {
        TextView textView = findView(resourceId);
        textView.setTextColor(color);
    }

    public void setVisibility(int btnViewId,int visibility) {
        findView(btnViewId).setVisibility(visibility);
    }
}
