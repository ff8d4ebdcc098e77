/*
 * Holds one business row for the restaurant lists. The constructor fixes the text fields, the
 * review count and the coordinates. The load tasks then set two drawables afterward, the photo and
 * the star image. Apart from those setters and the public attribution flag, nothing changes after
 * construction.
 */
package com.obvemex.cluzee.ui;

import android.graphics.drawable.Drawable;

public class YelpRestaurant
{                    
	       private String name;      
	       private String address;       
	       private String alias;      
	       private String imageUrl;
	       /**
	        * True only for the attribution row that the load tasks append last; the adapter then
	        * reads no other field.
	        */
	       public boolean attribution;
	       private Drawable image;
	       private int reviewCount;
	       private String placeholder;
	       private double rating;
	       private Drawable ratingImage;
	       private String phone;
	       private String url;
	       /**
	        * Kept as text; the load tasks store Double.toString of the parsed coordinates here.
	        */
	       private String latitude;
	       private String longitude;     
	       /**
	        * Comma-joined category titles, such as "Thai, Noodles", or an empty string.
	        */
	       private String categories;

 
	public String getCategories() {
		return categories;
	}

	public void setImage(Drawable image) {
		this.image = image;
	}
	
	public String getLatitude() {
		return latitude;
	}
	
	public void setRatingImage(Drawable image) {
		this.ratingImage = image;
	}

	public String getLongitude() {
		return longitude;
	}

	public String getPhone() {
		return phone;
	}

	public String getUrl() {
		return url;
	}

	public int getReviewCount() {
		return reviewCount;
	}    
	
	public YelpRestaurant(String name, String address, String alias,
			int reviewCount, String type, String imageUrl, String phone,
			String url, String latitude, String longitude, String category, double rating) {
		this.name 		= name;
		this.address 	= address;
		this.alias 		= alias;
		this.reviewCount 	= reviewCount;
		this.placeholder = type;
		this.imageUrl	= imageUrl;
		this.rating = rating;
		this.phone = phone;
		this.url = url;
		this.latitude = latitude;
		this.longitude = longitude;
		this.categories = category;
	}

	public String getName() {
		return name;
	}

	public String getAddress() {
		return address;
	}

	public Drawable getImage() {
		return image;
	}
	
	public Drawable getRatingImage() {
		return ratingImage;
	}

}
