/*
 * Binds a comment row: avatar, nickname, time, text, reply count, and attached images. The number
 * of image URLs picks the layout. With none, both image areas are hidden; with one, only the
 * single large view shows it; with two or more, the three-slot strip shows the first three and
 * hides unused slots. All images load through ImageLoader, with separate options for the avatar.
 */
package com.zenterio.kxb.adapter

import android.support.annotation.LayoutRes
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenterio.kxb.R
import com.zenterio.kxb.http.response.WorklessonCommentListResp
import com.zenterio.kxb.manager.ImageLoader

class WorkCommentAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, o1: Any) {
        convertItem(helper,o1 as WorklessonCommentListResp.CommentInfolistBean)
    }

    protected fun convertItem(
            helper: BaseViewHolder,
            item: WorklessonCommentListResp.CommentInfolistBean
    ){
        val avatar = helper.getView<ImageView>(R.id.avatar)
        // The avatar uses head options, while attached images use the general options.
        ImageLoader.displayImage(item.headImg, avatar, ImageLoader.getHeadOptions())
        helper.setText(R.id.name,item.nickName)
        helper.setText(R.id.tv_time,item.commentTime)
        helper.setText(R.id.content,item.contentBean.content)
        val img1 = helper.getView<ImageView>(R.id.iv_album_item_1)
        val img2 = helper.getView<ImageView>(R.id.iv_album_item_2)
        val img3 = helper.getView<ImageView>(R.id.iv_album_item_3)
        val multiImgsLayout = helper.getView<LinearLayout>(R.id.layout_multi_imgs)
        val singleImg = helper.getView<ImageView>(R.id.iv_album_item_single)
        val urls = item.contentBean.image
        val imageViews = arrayOf(img1, img2, img3)
        // The visibility of both image areas is set in every branch, because a recycled row may
        // still show the previous comment's layout.
        if (urls.isEmpty()) {
            multiImgsLayout!!.visibility = View.GONE
            singleImg.visibility = View.GONE
        } else if (urls.size == 1) {
            multiImgsLayout!!.visibility = View.GONE
            singleImg.visibility = View.VISIBLE
            ImageLoader.displayImage(urls[0], singleImg, ImageLoader.getOptions())
        } else {
            multiImgsLayout!!.visibility = View.VISIBLE
            singleImg.visibility = View.GONE
            var j = 0
            // Each of the three slots is handled. For example, two URLs leave slots 0 and 1
            // visible and slot 2 gone, and URLs past the third are never shown.
            while (j < 3) {
                // Any pending load for the slot is cancelled first, so a load started for an
                // earlier row cannot land in this reused view.
                com.zenterio.kxb.manager.ImageLoader.getInstance().cancelDisplayTask(imageViews[j])
                if (j < urls.size) {
                    ImageLoader.displayImage(urls[j], imageViews[j], ImageLoader.getOptions())
                    imageViews[j].visibility = View.VISIBLE
                    // Every visible thumbnail carries the whole URL list under the album_urls tag
                    // key, not only its own URL.
                    imageViews[j].setTag(R.id.album_urls, urls)
                } else {
                    imageViews[j].visibility = View.GONE
                }
                j++
            }
        }
        // toString makes the reply count render as text rather than be read as a string resource
        // id.
        helper.setText(R.id.tv_comment,item.replycount.toString())
    }
}
