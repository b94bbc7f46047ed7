/*
 * Builds a bottom share sheet in code: a row of three equal-width share targets above a full-width
 * 取消 row, on a white panel. Every entry, the targets and 取消 alike, closes the sheet on click. The
 * setters store the share titles, text, image URL and link on the dialog.
 */
package com.zenterio.kxb.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Share sheet (WeChat friends, WeChat moments, Weibo) holding the share texts, image and link.
 * The Umeng share stand-in reaches no platform, so picking a target only closes the sheet.
 */
public class ShareDialog extends Dialog {
    private String shareTitle;
    private String circleTitle;
    private String shareImageUrl;
    private String shareContent;
    private String shareSinaContent;
    private String targetUrl;

    public ShareDialog(Activity activity) {
        super(activity);
        // Has to run before setContentView, which Android requires for window feature requests.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 14 dp in pixels for every entry's padding; at density 3.0 this is 42 px.
        int pad = (int) (14 * activity.getResources().getDisplayMetrics().density);

        LinearLayout targets = new LinearLayout(activity);
        for (String name : new String[]{"微信好友", "朋友圈", "新浪微博"}) {
            targets.addView(item(activity, name, pad), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(targets);
        root.addView(item(activity, "取消", pad));
        setContentView(root);

        Window window = getWindow();
        // A transparent window background drops the default dialog frame, and bottom gravity with
        // match-parent width makes the white panel span the screen's lower edge.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Shared by all four entries, so each gets the same centered text, padding and dismissing
     * click handler.
     */
    private TextView item(Activity activity, String text, int pad) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setCircleTitle(String circleTitle) {
        this.circleTitle = circleTitle;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareSinaContent(String shareSinaContent) {
        this.shareSinaContent = shareSinaContent;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }
}
