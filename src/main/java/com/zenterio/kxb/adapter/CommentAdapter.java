/*
 * Supplies list rows for comments, each showing an avatar, name, time and text, plus either one
 * large image or up to three thumbnails. Tapping any image opens AlbumActivity at that image's
 * index. Data comes in through addData and removeAllData, and both notify the list of the change.
 * getView reuses rows through a ViewHolder stored in the row's tag. Each image view carries its
 * index and the comment's URL list as keyed tags, which albumClickListener reads back when the
 * image is tapped.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.AlbumActivity;
import com.zenterio.kxb.http.response.WGetCommentListResp;
import com.zenterio.kxb.manager.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Stays null until the first addData; getCount reports 0 while it is null.
     */
    private List<WGetCommentListResp.ItemBean> comments;

    public CommentAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public WGetCommentListResp.ItemBean getItem(int i) {
        // Indexes straight into comments, so it is only valid for positions below getCount.
        return comments.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so the same comment can get a different id after
        // removeAllData followed by addData.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_comment, viewGroup, false);
            viewHolder = new ViewHolder(view);
            // Index tags are set once per inflated row because slot k always shows image k,
            // whichever comment the row is later bound to.
            for (int k = 0; k < viewHolder. tryst_image.length; k++) {
                viewHolder. tryst_image[k].setTag(R.id.album_position, k);
            }
            // The single image is always the first image of its comment's list.
            viewHolder.single_image.setTag(R.id.album_position, 0);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        WGetCommentListResp.ItemBean item = getItem(i);

        viewHolder.time.setText(item.getCommentTime());
        viewHolder.name.setText(item.getNickName());
        viewHolder.content.setText(item.getContentBean() != null ? item.getContentBean().getContent() : "");

        ImageLoader.displayImage(item.getHeadImg(), viewHolder.avatar, ImageLoader.getOptions());
        // With no content, a null image list or an empty one, both image areas are hidden and the
        // method returns early.
        if (item.getContentBean() == null || item.getContentBean().getImage() == null
                || item.getContentBean().getImage().size() <= 0) {
            viewHolder.single_image.setVisibility(View.GONE);
            viewHolder.several_image.setVisibility(View.GONE);
            return view;
        }

        List<String> picthumb = item.getContentBean().getImage();
        int picLength = picthumb.size();
        // Exactly one image uses single_image; two or more use the three-slot grid instead.
        if (picLength == 1) {// 1张图
            viewHolder.single_image.setVisibility(View.VISIBLE);
            viewHolder.several_image.setVisibility(View.GONE);
            ImageLoader.displayImage(picthumb.get(0),viewHolder.single_image, ImageLoader.getOptions());

            viewHolder.single_image.setTag(R.id.album_urls, picthumb);
            // The unkeyed tag holds the comment id and is separate from the keyed album tags.
            viewHolder.single_image.setTag(item.getId());
        } else {
            viewHolder.single_image.setVisibility(View.GONE);
            viewHolder.several_image.setVisibility(View.VISIBLE);

            // The loop always covers three slots. With 2 images, slots 0 and 1 are shown and slot
            // 2 is hidden. With 5 images, only the first three are shown, but every slot's URL tag
            // still holds all 5.
            for (int k = 0; k < 3; k++) {
                // Cancelling a pending load first stops an image requested while this recycled row
                // showed another comment from landing here.
                com.zenterio.kxb.manager.ImageLoader.getInstance().cancelDisplayTask(viewHolder.tryst_image[k]);

                if (k < picLength) {
                    ImageLoader.displayImage(picthumb.get(k),viewHolder. tryst_image[k], ImageLoader.getOptions());
                    viewHolder.tryst_image[k].setVisibility(View.VISIBLE);

                    viewHolder. tryst_image[k].setTag(R.id.album_urls, picthumb);
                    viewHolder. tryst_image[k].setTag(item.getId());
                } else{
                    viewHolder. tryst_image[k].setVisibility(View.GONE);
                }
            }
        }
        return view;
    }

    class ViewHolder {
        @BindView(R.id.avatar) CircleImageView avatar;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.time) TextView time;
        @BindView(R.id.content) TextView content;
        @BindView(R.id.several_image) LinearLayout several_image;
        @BindView(R.id.single_image) ImageView single_image;
        @BindViews({R.id.tryst_image1, R.id.tryst_image2, R.id.tryst_image3}) ImageView[] tryst_image;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        @OnClick({R.id.tryst_image1, R.id.tryst_image2, R.id.tryst_image3, R.id.single_image})
        public void onImageClick(View view) {
            // albumClickListener is the enclosing adapter's field, which this inner class can
            // reach.
            albumClickListener.onClick(view);
        }
    }

    /**
     * Notifies the list only when something was actually removed.
     */
    public void removeAllData() {
        if (comments != null && comments.size() > 0) {
            comments.clear();
            notifyDataSetChanged();
        }
    }

    public void addData(List<WGetCommentListResp.ItemBean> data) {
        if (comments == null) {
            comments = new ArrayList<>();
        }
        // New items are appended after any existing ones; nothing is replaced.
        comments.addAll(data);
        notifyDataSetChanged();
    }

    public View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Every clickable image got this tag when its row was inflated, so the unboxing here
            // has a value to read.
            int position = (int) view.getTag(R.id.album_position);
            // This is the full image list stored during binding, so the album can page past the
            // three thumbnails shown in the row.
            ArrayList<String> imgs = (ArrayList<String>) view.getTag(R.id.album_urls);
            AlbumActivity.startAlbumActivity(context, imgs, position);
        }
    };
}
