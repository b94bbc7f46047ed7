/*
 * Plain data holder for one block of match news: a title, its text and a single image URL. Fields
 * stay null until their setters run.
 */
package com.zenterio.kxb.bean;

/** One block of a match news text: title, text and image URL. */
public class MatchNewsContentBean {
    private String title;
    private String content;
    private String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
