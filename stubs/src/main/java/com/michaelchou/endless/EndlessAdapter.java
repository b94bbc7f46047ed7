// Stand-in for the vendored cwac-endless EndlessAdapter (not served on Maven Central): wraps a ListAdapter and appends a pending row that loads more, or a done row.
package com.michaelchou.endless;

import android.content.Context;
import android.database.DataSetObserver;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

public abstract class EndlessAdapter extends BaseAdapter {
    private final Context context;
    private final ListAdapter wrapped;
    private final int pendingResource;
    private final int doneResource;
    private final int viewTypeCount;
    private boolean keepOnAppending;
    private boolean done;
    private boolean loading;
    private boolean runInBackground = true;

    public EndlessAdapter(Context context, ListAdapter wrapped, int pendingResource, int doneResource,
                          int viewTypeCount, boolean keepOnAppending) {
        this.context = context;
        this.wrapped = wrapped;
        this.pendingResource = pendingResource;
        this.doneResource = doneResource;
        this.viewTypeCount = viewTypeCount;
        this.keepOnAppending = keepOnAppending;
        wrapped.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onInvalidated() {
                notifyDataSetInvalidated();
            }
        });
    }

    protected abstract boolean cacheInBackground() throws Exception;

    protected abstract void appendCachedData();

    public void setRunInBackground(boolean runInBackground) {
        this.runInBackground = runInBackground;
    }

    public void stopAppending() {
        keepOnAppending = false;
        done = true;
        notifyDataSetChanged();
    }

    public void restartAppending() {
        keepOnAppending = true;
        done = false;
        notifyDataSetChanged();
    }

    public void onDataReady() {
        loading = false;
        appendCachedData();
        notifyDataSetChanged();
    }

    private boolean hasFooter() {
        return keepOnAppending || done && !wrapped.isEmpty();
    }

    private boolean isFooter(int position) {
        return position == wrapped.getCount();
    }

    @Override
    public int getCount() {
        return wrapped.getCount() + (hasFooter() ? 1 : 0);
    }

    @Override
    public boolean isEmpty() {
        return wrapped.isEmpty();
    }

    @Override
    public Object getItem(int position) {
        return isFooter(position) ? null : wrapped.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return isFooter(position) ? -1 : wrapped.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? IGNORE_ITEM_VIEW_TYPE : wrapped.getItemViewType(position);
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount == -1 ? wrapped.getViewTypeCount() : viewTypeCount;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return !isFooter(position) && wrapped.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (!isFooter(position)) {
            return wrapped.getView(position, convertView, parent);
        }
        if (!keepOnAppending) {
            return LayoutInflater.from(context).inflate(doneResource, parent, false);
        }
        // This stub inflates the footer row on every call and uses the loading flag to avoid
        // starting a second load. cwac-endless keeps one pending view and starts loading only when
        // it first creates that view.
        if (!loading) {
            loading = true;
            if (runInBackground) {
                new AppendTask().execute();
            } else {
                try {
                    if (!cacheInBackground()) {
                        keepOnAppending = false;
                    }
                } catch (Exception e) {
                    keepOnAppending = false;
                }
            }
        }
        return LayoutInflater.from(context).inflate(pendingResource, parent, false);
    }

    private class AppendTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                return cacheInBackground();
            } catch (Exception e) {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean more) {
            if (!more) {
                keepOnAppending = false;
            }
            onDataReady();
        }
    }
}
