/*
 * Header for an organization's home page: it inflates its own layout and binds its widgets, and
 * setData fills in the logo, name and description from a response. hideMatchTitle lets a caller
 * remove the match title row and its divider line together.
 */
package com.zenterio.kxb.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WOrgHomePageInfoResp;
import com.zenterio.kxb.manager.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrgHomePageHeadView extends LinearLayout {

    public OrgHomePageHeadView(Context context) {
        super(context);
        initView(context);
    }

    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.match_title)
    TextView matchTitle;
    @BindView(R.id.match_title_line)
    View matchTitleLine;
    @BindView(R.id.parent)
    LinearLayout parent;
    private Context context;

    public OrgHomePageHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrgHomePageHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so ButterKnife binds this view's
     * annotated fields; setData and hideMatchTitle rely on this having run in a constructor.
     */
    private void initView(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.headview_org_homepage,this,true );
        ButterKnife.bind(view);
    }

    /**
     * resp must be non-null, since it is read without a check. parent is made visible here, which
     * undoes any earlier hiding of the header.
     */
    public void setData(WOrgHomePageInfoResp resp){
        parent.setVisibility(VISIBLE);
        ImageLoader.displayImage(resp.getOrgLogo(),avatar, ImageLoader.getOptions());
        name.setText(resp.getOrgName());
        content.setText(resp.getOrgDescrible());
    }

    /**
     * The title and its divider are hidden together so that no stray line is left behind.
     */
    public void hideMatchTitle(){
        matchTitle.setVisibility(GONE);
        matchTitleLine.setVisibility(GONE);
    }
}
