/*
 * Mutable holder for one top-ten feed entry's title, link, description and poster URL, which
 * MoviesTopTenActivity fills and shows in its list. Every field starts as an empty string.
 */
package com.obvemex.cluzee.ui.movies;

public class MovieItem {
    private String title ="";
    private String link ="";
    private String description ="";
    private String imageUrl ="";

    public String getTitle() {
        return title;
    }
    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }
    public void setLink(String link) {
        this.link = link;
    }
    public String getDescription() {
        return description;
    }
    public void setDescription(String description) {
        this.description =description;
    }
    public String getImageUrl() {
        return imageUrl;
    }
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

}
