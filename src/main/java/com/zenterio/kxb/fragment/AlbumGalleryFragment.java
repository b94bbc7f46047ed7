/*
 * Shows a full-screen, swipeable pager of the image URLs that the host album activity provides. It
 * starts at the activity's chosen position and keeps a "current/total" counter in step with the
 * page. newInstance may hand over the activity directly; otherwise it is taken from getActivity
 * once the activity exists. onCreateView inflates and binds the views, and onActivityCreated then
 * builds the adapter, attaches the page listener and jumps to the start page. Tapping an image, or
 * outside it, leaves the gallery through onHomeAsUpClick.
 */
package com.zenterio.kxb.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.AlbumActivity;
import com.zenterio.kxb.adapter.AlbumGalleryAdapter;
import com.zenterio.kxb.base.BaseFragment;
import com.zenterio.kxb.listener.GalleryClickListener;
import com.zenterio.kxb.widget.TabViewPager;

import java.util.List;

/**
 * The pager's page count and starting page come only from the host activity; nothing is read from
 * fragment arguments or saved state.
 */
public class AlbumGalleryFragment extends BaseFragment {
    /**
     * Set by newInstance. A fragment rebuilt by the system through the empty constructor has
     * it null, and onActivityCreated then takes it from the host activity.
     */
    AlbumActivity activity;
    @BindView(R.id.album_gallery)
    TabViewPager album_gallery;
    @BindView(R.id.num_currentitem)
    TextView numCurrentitem;

    /**
     * Size of the URL list, set once in onActivityCreated and read by the page listener for the
     * counter's total.
     */
    private int pageCount;
    /**
     * Zero-based start page, taken from activity.getPosition().
     */
    private int currentPosition;


    public AlbumGalleryFragment() {

    }

    /**
     * Keeps the activity only as a plain field, so it does not survive the fragment being
     * recreated by the system.
     */
    public static AlbumGalleryFragment newInstance(AlbumActivity activity) {
        AlbumGalleryFragment albumGalleryFragment = new AlbumGalleryFragment();
        albumGalleryFragment.activity = activity;
        return albumGalleryFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_album_gallery, container, false);
        // The binding is stored in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the action bar so the images fill the screen.
        hideActionBar();

        setContentViewStyle(1);

        // Covers the empty-constructor case noted on the activity field; the cast assumes the host
        // is an AlbumActivity.
        if (activity == null) {
            activity = (AlbumActivity) getActivity();
        }
        List<String> urls = activity.getUrls();
        currentPosition = activity.getPosition();
        // When there are no URLs, nothing is set up. The pager keeps no adapter and the counter
        // keeps its layout text.
        if (urls != null) {
            pageCount = urls.size();
            // The counter is one-based: for position 0 and 5 URLs it reads "1/5".
            numCurrentitem.setText((currentPosition + 1) + "/" + pageCount);
            // The adapter receives clickListener, so taps on pages reach the callbacks defined at
            // the bottom of this class.
            AlbumGalleryAdapter adapter = new AlbumGalleryAdapter(context, false,
                    urls, clickListener);
            album_gallery.setAdapter(adapter);
            album_gallery
                    .addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {
                        }

                        // The counter is rewritten from the position passed during scrolling. For
                        // example, position 2 with pageCount 5 shows "3/5".
                        @Override
                        public void onPageScrolled(int position, float positionOffset,
                                                   int positionOffsetPixels) {
                            numCurrentitem.setText((position + 1) + "/"
                                    + pageCount);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
            // The jump comes after setAdapter, because the pager has no pages to select before an
            // adapter is set.
            album_gallery.setCurrentItem(currentPosition);
        }

    }


    /**
     * Created as a field initializer, so it is non-null before onActivityCreated hands it to the
     * adapter. Both callbacks close the gallery, and the clicked position is ignored.
     */
    GalleryClickListener clickListener = new GalleryClickListener() {
        @Override
        public void onScrollItemClick(int pos) {
            onHomeAsUpClick();
        }

        @Override
        public void onOutsideClick() {
            onHomeAsUpClick();
        }
    };
}
