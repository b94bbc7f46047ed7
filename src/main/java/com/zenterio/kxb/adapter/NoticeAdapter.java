/*
 * Binds home-page notice rows: messagetype picks the title and how the text is built, and
 * createtime is shown as sent.
 */
package com.zenterio.kxb.adapter;

import android.support.annotation.LayoutRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenterio.kxb.R;
import com.zenterio.kxb.http.response.WGetNewHomePageResp;

/** Short notice rows of the home page: kind (by messagetype 1-4), text and time. */
public class NoticeAdapter extends BaseQuickAdapter<WGetNewHomePageResp.WMatchNoticListsBean, BaseViewHolder> {

    public NoticeAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, WGetNewHomePageResp.WMatchNoticListsBean item) {
        String title;
        String content;
        switch (item.getMessagetype()) {
            case 1:
                title = "竞赛通知";
                // Types 1 and 2 build the text from the match name, and type 2 also adds the group
                // name; type 3 and the default show content as sent.
                content = "“" + item.getMname() + "”电子参赛证已发放";
                break;
            case 2:
                title = "竞赛晋级";
                content = "恭喜晋级“" + item.getMname() + "”-" + item.getGname();
                break;
            case 3:
                title = "调课通知";
                content = item.getContent();
                break;
            // Every type other than 1 to 3, not only 4, lands here with the attendance title.
            default:
                title = "考勤通知";
                content = item.getContent();
                break;
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, item.getCreatetime());
    }
}
