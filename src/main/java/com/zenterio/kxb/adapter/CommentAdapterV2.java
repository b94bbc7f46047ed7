/*
 * Shows a list of comments. Each row has the poster's avatar, name and time, the text, a star
 * rating, three 1-to-5 scores shown as styled labels, a like counter and zero to three images.
 * Rows are recycled: getView inflates a layout once, binds a ViewHolder through ButterKnife, keeps
 * the holder in the view's tag and rebinds it for each item. Tapping the like counter sends a
 * request and flips the item's like state when a result arrives. Tapping an image reads the tags
 * getView set on it and opens AlbumActivity at that image. Data only grows through addData until
 * removeAllData empties it.
 */
package com.zenterio.kxb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.R;
import com.zenterio.kxb.UserSession;
import com.zenterio.kxb.activity.AlbumActivity;
import com.zenterio.kxb.http.ApiClient;
import com.zenterio.kxb.http.RxUtils;
import com.zenterio.kxb.http.request.WClassCommentGiveupReq;
import com.zenterio.kxb.http.response.RESTResult;
import com.zenterio.kxb.http.response.WGetCommentListRespV2;
import com.zenterio.kxb.manager.ImageLoaderManager;
import com.zenterio.kxb.views.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapterV2 extends BaseAdapter {

    private final Context context;
    /**
     * Null until the first addData; getCount treats null as zero rows.
     */
    private List<WGetCommentListRespV2.ItemBean> items;

    public CommentAdapterV2(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public WGetCommentListRespV2.ItemBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever addData or removeAllData changes
        // the list.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ViewHolder viewHolder;

        // On the first use of this row view, inflate and bind it, and set the per-view tags that
        // never change between items.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_commentv2, parent, false);
            viewHolder = new ViewHolder(convertView);
            // Each tryst image gets its index as the album start position. The second image gets
            // 1, so tapping it opens the album at the second url.
            for (int i = 0; i < viewHolder.tryst_image.length; i++) {
                viewHolder.tryst_image[i].setTag(R.id.album_position, i);
            }
            // The single image always opens the album at its only url, index 0.
            viewHolder.single_image.setTag(R.id.album_position, 0);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Everything below is set for each item, because a recycled row still shows the last item
        // that was bound to it.
        final WGetCommentListRespV2.ItemBean item = getItem(position);
        viewHolder.time.setText(item.getCommentTime());
        viewHolder.name.setText(item.getNickName());
        // A missing content bean gives empty text rather than leaving the previous row's text in
        // place.
        viewHolder.content.setText(item.getContentBean() != null ? item.getContentBean().getContent() : "");
        viewHolder.ratingbarSynthesize.setStar(item.getStar());

        // Scores 1 and 2 use the gray style, 3 the yellow style, and 4 and 5 the red style. Any
        // other score sets nothing, so the label keeps whatever the last item bound to this row
        // set.
        switch (item.getShizi()) {
            case 1:
                viewHolder.tvTeachers.setText("师资很差");
                viewHolder.tvTeachers.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvTeachers.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                viewHolder.tvTeachers.setText("师资失望");
                viewHolder.tvTeachers.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvTeachers.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                viewHolder.tvTeachers.setText("师资一般");
                viewHolder.tvTeachers.setBackgroundResource(R.drawable.bg_text_yellow_t90);
                viewHolder.tvTeachers.setTextColor(Color.parseColor("#FFC740"));
                break;
            case 4:
                viewHolder.tvTeachers.setText("师资满意");
                viewHolder.tvTeachers.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvTeachers.setTextColor(Color.parseColor("#FF4840"));
                break;
            case 5:
                viewHolder.tvTeachers.setText("师资超赞");
                viewHolder.tvTeachers.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvTeachers.setTextColor(Color.parseColor("#FF4840"));
                break;
            default:
                break;
        }


        // Same 1-to-5 mapping as the teacher label, applied to the service label.
        switch (item.getFuwu()) {
            case 1:
                viewHolder.tvService.setText("服务很差");
                viewHolder.tvService.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvService.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                viewHolder.tvService.setText("服务失望");
                viewHolder.tvService.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvService.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                viewHolder.tvService.setText("服务一般");
                viewHolder.tvService.setBackgroundResource(R.drawable.bg_text_yellow_t90);
                viewHolder.tvService.setTextColor(Color.parseColor("#FFC740"));
                break;
            case 4:
                viewHolder.tvService.setText("服务满意");
                viewHolder.tvService.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvService.setTextColor(Color.parseColor("#FF4840"));
                break;
            case 5:
                viewHolder.tvService.setText("服务超赞");
                viewHolder.tvService.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvService.setTextColor(Color.parseColor("#FF4840"));
                break;
            default:
                break;
        }
        // getJiaoxue's value drives the environment label, using the same mapping.
        switch (item.getJiaoxue()) {
            case 1:
                viewHolder.tvEnvironment.setText("环境很差");
                viewHolder.tvEnvironment.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvEnvironment.setTextColor(Color.parseColor("#999999"));
                break;
            case 2:
                viewHolder.tvEnvironment.setText("环境失望");
                viewHolder.tvEnvironment.setBackgroundResource(R.drawable.bg_text_gray_t90);
                viewHolder.tvEnvironment.setTextColor(Color.parseColor("#999999"));
                break;
            case 3:
                viewHolder.tvEnvironment.setText("环境一般");
                viewHolder.tvEnvironment.setBackgroundResource(R.drawable.bg_text_yellow_t90);
                viewHolder.tvEnvironment.setTextColor(Color.parseColor("#FFC740"));
                break;
            case 4:
                viewHolder.tvEnvironment.setText("环境满意");
                viewHolder.tvEnvironment.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvEnvironment.setTextColor(Color.parseColor("#FF4840"));
                break;
            case 5:
                viewHolder.tvEnvironment.setText("环境超赞");
                viewHolder.tvEnvironment.setBackgroundResource(R.drawable.bg_text_red);
                viewHolder.tvEnvironment.setTextColor(Color.parseColor("#FF4840"));
                break;
            default:
                break;
        }

        // Concatenating with "" turns the int count into text. Passing a bare int to setText would
        // be read as a resource id.
        viewHolder.tvZan.setText(item.getShotcount() + "");
        if (item.isIsdianzan()) {
            // Bounds must be set by hand, because setCompoundDrawables draws nothing without them,
            // unlike the WithIntrinsicBounds variant.
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_red);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_empty);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
        }

        // A new listener is set on every bind so that it captures this item and this holder,
        // replacing the listener a recycled row carried from its last item.
        viewHolder.tvZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request carries the current account and this comment's id. The same call is
                // sent for both like and unlike, and the item's local flag decides which way the
                // display flips.
                WClassCommentGiveupReq req = new WClassCommentGiveupReq();
                req.setAccid(UserSession.getAccountId());
                req.setCommentid(item.getId());
                ApiClient.getRestMethod()
                        .WGetClassCommentGiveupRequest(req)
                        .compose(RxUtils.io_main())
                        .subscribe(new Consumer<RESTResult>() {
                            @Override
                            public void accept(RESTResult restResult) throws Exception {
                                // Toggle the like state locally once the request succeeds
                                if (item.isIsdianzan()) {
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_empty);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
                                    item.setIsdianzan(false);
                                    // Unliking lowers the count by one, so 7 becomes 6, and a
                                    // later like brings it back to 7.
                                    item.setShotcount(item.getShotcount() - 1);
                                    viewHolder.tvZan.setText(item.getShotcount() + "");
                                } else {
                                    Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_zan_red);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
                                    item.setIsdianzan(true);
                                    item.setShotcount(item.getShotcount() + 1);
                                    viewHolder.tvZan.setText(item.getShotcount() + "");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // On error nothing changes, so the icon and count keep their values
                            // from before the tap.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
            }
        });


        ImageLoaderManager.displayImage(item.getHeadImg(), viewHolder.avatar, ImageLoaderManager.getOptions());
        // A missing content bean, a missing image list and an empty list all hide both image
        // areas.
        if (item.getContentBean() == null || item.getContentBean().getImage() == null || item.getContentBean().getImage().size() <= 0) {
            viewHolder.single_image.setVisibility(View.GONE);
            viewHolder.several_image.setVisibility(View.GONE);
        } else {
            List<String> imgUrls = item.getContentBean().getImage();
            int count = imgUrls.size();
            // Exactly one url uses the larger single image; two or more use the row of three.
            if (count == 1) {
                viewHolder.single_image.setVisibility(View.VISIBLE);
                viewHolder.several_image.setVisibility(View.GONE);
                ImageLoaderManager.displayImage(imgUrls.get(0), viewHolder.single_image, ImageLoaderManager.getOptions());
                // album_urls holds the list the album will open. The plain tag holds the comment
                // id.
                viewHolder.single_image.setTag(R.id.album_urls, imgUrls);
                viewHolder.single_image.setTag(item.getId());
            } else {
                viewHolder.single_image.setVisibility(View.GONE);
                viewHolder.several_image.setVisibility(View.VISIBLE);
                // The loop always walks all three slots, so slots past count are hidden. With two
                // urls, slots 0 and 1 show and slot 2 is hidden. Urls past the third are not shown
                // in the row but still reach the album through the tag.
                for (int idx = 0; idx < 3; idx++) {
                    ImageLoader.getInstance().cancelDisplayTask(viewHolder.tryst_image[idx]);
                    if (idx < count) {
                        ImageLoaderManager.displayImage(imgUrls.get(idx), viewHolder.tryst_image[idx], ImageLoaderManager.getOptions());
                        viewHolder.tryst_image[idx].setVisibility(View.VISIBLE);
                        viewHolder.tryst_image[idx].setTag(R.id.album_urls, imgUrls);
                        viewHolder.tryst_image[idx].setTag(item.getId());
                    } else {
                        viewHolder.tryst_image[idx].setVisibility(View.GONE);
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Notifies only when something was removed; a null or already empty list leaves the view
     * alone.
     */
    public void removeAllData() {
        if (items != null && items.size() > 0) {
            items.clear();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Appends to the existing rows rather than replacing them. list must not be null, since addAll
     * would throw.
     */
    public void addData(List<WGetCommentListRespV2.ItemBean> list) {
        if (items == null) {
            items = new ArrayList<>();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The class is an inner class, not static, so onImageClick can reach the adapter's
     * albumClickListener.
     */
    class ViewHolder {
        @BindView(R.id.avatar)
        CircleImageView avatar;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindViews({R.id.tryst_image_1, R.id.tryst_image_2, R.id.tryst_image_3})
        ImageView[] tryst_image;
        @BindView(R.id.several_image)
        LinearLayout several_image;
        @BindView(R.id.single_image)
        ImageView single_image;
        @BindView(R.id.ratingbar_synthesize)
        RatingBar ratingbarSynthesize;
        @BindView(R.id.tv_teachers)
        TextView tvTeachers;
        @BindView(R.id.tv_environment)
        TextView tvEnvironment;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.tv_zan)
        TextView tvZan;
        @BindView(R.id.img_daodian)
        ImageView imgDaoDian;

        ViewHolder(View view) {
            // Fills the fields from view through CommentAdapterV2$ViewHolder_ViewBinding, which
            // also wires the image clicks.
            ButterKnife.bind(this, view);
        }

        /**
         * Every id listed in the annotation goes to albumClickListener. The switch repeats the
         * ids, so an id added to the annotation but not to the switch does nothing.
         */
        @OnClick({R.id.tryst_image_1, R.id.tryst_image_2, R.id.tryst_image_3, R.id.single_image})
        public void onImageClick(View v) {
            switch (v.getId()) {
                case R.id.tryst_image_1:
                case R.id.tryst_image_2:
                case R.id.tryst_image_3:
                case R.id.single_image:
                    albumClickListener.onClick(v);
                    break;
            }
        }
    }

    /**
     * A single listener serves all rows: it reads what to show from the clicked view's tags rather
     * than from a row position.
     */
    public View.OnClickListener albumClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both tags are set in getView: the position once at inflation, and the url list on
            // each bind that shows images.
            int position = (int) v.getTag(R.id.album_position);
            ArrayList<String> images = (ArrayList<String>) v.getTag(R.id.album_urls);
            AlbumActivity.startAlbumActivity(context, images, position);
        }
    };

    /**
     * Shows a long toast for the view it is set on.
     */
    public View.OnClickListener zanClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Toast.makeText(context, "赞", Toast.LENGTH_LONG).show();
            TextView textView = v.findViewById(R.id.tv_zan);
        }
    };
}
