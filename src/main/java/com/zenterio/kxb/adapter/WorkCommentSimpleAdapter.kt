/*
 * Binds a comment row without a reply count: avatar, nickname, time, text, and up to three images.
 * An empty image list hides both image areas. Exactly one URL goes to the large single view. Two
 * or more fill a strip of three thumbnails, and slots without a URL are hidden. Images load
 * through ImageLoader, with head options for the avatar and general options for the rest.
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

class WorkCommentSimpleAdapter(@LayoutRes layoutResId: Int) : BaseQuickAdapter<Any, BaseViewHolder>(layoutResId) {

    override fun convert(helper: BaseViewHolder, o1: Any) {
        // The cast throws ClassCastException if the data holds any other type.
        convertItem(helper,o1 as WorklessonCommentListResp.CommentInfolistBean)
    }

    protected fun convertItem(
            helper: BaseViewHolder,
            item: WorklessonCommentListResp.CommentInfolistBean
    ){
        val avatar = helper.getView<ImageView>(R.id.avatar)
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
        // Both image areas get an explicit visibility in each case, so a reused row cannot keep
        // the layout of the comment it showed before.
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
            // The loop always visits three slots. With four URLs, the fourth is dropped; with
            // three, all slots show.
            while (j < 3) {
                // Cancelling the slot's pending load before starting a new one keeps a slow
                // earlier request from overwriting this row's image.
                com.zenterio.kxb.manager.ImageLoader.getInstance().cancelDisplayTask(imageViews[j])
                if (j < urls.size) {
                    ImageLoader.displayImage(urls[j], imageViews[j], ImageLoader.getOptions())
                    imageViews[j].visibility = View.VISIBLE
                    // The full URL list, not just this slot's URL, is attached to the view under
                    // the album_urls tag key.
                    imageViews[j].setTag(R.id.album_urls, urls)
                } else {
                    imageViews[j].visibility = View.GONE
                }
                j++
            }
        }
    }
}
