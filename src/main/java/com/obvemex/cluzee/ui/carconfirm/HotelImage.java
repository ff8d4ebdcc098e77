package com.obvemex.cluzee.ui.carconfirm;

/**
 * One photo of a hotel (a HotelImage of the hotel v3 info): caption, image and thumbnail URLs.
 */
public class HotelImage {

	String caption;
	String imageUrl;
	String thumbnailUrl;

	/**
	 * Callers fill these fields through text(), so an absent tag arrives as "".
	 */
	public HotelImage(String caption, String imageUrl, String thumbnailUrl) {
		this.caption = caption;
		this.imageUrl = imageUrl;
		this.thumbnailUrl = thumbnailUrl;
	}

	public String getCaption() {
		return caption;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}
}
