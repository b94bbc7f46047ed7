/*
 * Pairs a comment's text with the URLs of its images; the list is stored and returned as given,
 * not copied.
 */
package com.zenterio.kxb.bean;

import java.util.List;

/** Comment text and image URLs, sent as one JSON string. */
public class CommentBean {
    private String content;
    private List<String> image;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }
}
