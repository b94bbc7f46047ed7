/*
 * Header for a match news item: it inflates its own layout and shows the publishing organization's
 * logo and name, the publish time, the title, and a list of content blocks parsed from a JSON
 * string. setData stores the response and either fills the header or hides it. The toLook click
 * handler reads that stored response at click time to open the organization's home page. Content
 * blocks are built as one inflated row per parsed bean, and each row hides its empty parts.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.activity.OrgHomePageActivity;
import com.zenterio.kxb.bean.MatchNewsContentBean;
import com.zenterio.kxb.http.response.WGetMatchNewsInfoResp;
import com.zenterio.kxb.manager.ImageLoader;
import com.zenterio.kxb.util.JsonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MatchNewsDetailHeadView extends LinearLayout {

    /**
     * Every constructor runs initView, so the bound fields are ready as soon as the view exists.
     */
    public MatchNewsDetailHeadView(Context context) {
        super(context);
        initView(context);
    }

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.to_look)
    TextView toLook;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.content_parent)
    LinearLayout contentParent;
    @BindView(R.id.parent)
    LinearLayout parent;
    private Context context;

    public MatchNewsDetailHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MatchNewsDetailHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With attachToRoot true, inflate adds the layout under this view and returns this view, so
     * ButterKnife binds this view's fields; binding has to come before toLook is used, since it is
     * null until then.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.headview_match_news_detail, this, true);
        ButterKnife.bind(view);
        toLook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click before setData, or after setData(null), does nothing.
                if (info == null) {
                    return;
                }
                Intent intent = new Intent(MatchNewsDetailHeadView.this.context,OrgHomePageActivity.class);
                // The organization's uid is passed under the "extra_id" key.
                intent.putExtra("extra_id",info.getUid());
                MatchNewsDetailHeadView.this.context.startActivity(intent);
            }
        });
    }

    /**
     * Last response given to setData; the toLook handler reads it only when clicked, so a click
     * always uses the latest data.
     */
    private WGetMatchNewsInfoResp info;

    public void setData(WGetMatchNewsInfoResp resp){
        this.info = resp;
        // A null response hides the whole header instead of clearing each field.
        if (resp!=null){
            parent.setVisibility(VISIBLE);
            ImageLoader.displayImage(resp.getOrgLogo(),avatar,ImageLoader.getOptions());
            name.setText(resp.getOrgName());
            time.setText("发布时间："+resp.getCreateTime());
            title.setText(resp.getTitle());
            setMatchNewsContent(resp.getContenet());
        }else {
            parent.setVisibility(GONE);
        }
    }

    private void setMatchNewsContent(String s) {
        // The string is parsed as a JSON array of content beans; a null or empty result hides the
        // container and adds no rows.
        List<MatchNewsContentBean> list = JsonUtils.parseArray(s,MatchNewsContentBean.class);
        if (list==null||list.size() ==0){
            contentParent.setVisibility(GONE);
            return;
        }
        contentParent.setVisibility(VISIBLE);
        // Rows are appended to contentParent, and children added by an earlier call are not
        // removed here. Example: three beans give three rows, and a bean with only an image shows
        // just its image.
        for (MatchNewsContentBean bean :list){
            // Inflated with no parent, then attached by addView below.
            View view = LayoutInflater.from(context).inflate(R.layout.item_match_info_know,null);
            TextView title = view.findViewById(R.id.title);
            TextView content = view.findViewById(R.id.content);
            ImageView image = view.findViewById(R.id.image);
            title.setText(bean.getTitle());
            content.setText(bean.getContent());
            title.setVisibility(TextUtils.isEmpty(bean.getTitle())?GONE:VISIBLE);
            content.setVisibility(TextUtils.isEmpty(bean.getContent())?GONE:VISIBLE);
            if (TextUtils.isEmpty(bean.getImage())){
                image.setVisibility(GONE);
            }else {
                image.setVisibility(VISIBLE);
                ImageLoader.displayImage(bean.getImage(),image,ImageLoader.getOptions());
            }
            contentParent.addView(view);
        }
    }

}
