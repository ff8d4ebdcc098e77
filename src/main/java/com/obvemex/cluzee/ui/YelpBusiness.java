/*
 * Holds one business's listing data in mutable fields with setters and getters, and orders
 * businesses by their distance value, so sorting a list of them puts the smallest distance first.
 * Most string fields start as empty text, but name starts as null. reviews stays null until
 * setReviews is called, while photos starts as an empty list. getRating is the only getter that
 * changes its field's value, rounding it to two decimals.
 */
package com.obvemex.cluzee.ui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class YelpBusiness implements Comparable {
	/**
	 * Orders by distance, fractions included: 3.9 comes after 3.2.
	 */
	public int compareDistance(YelpBusiness other) {

			return Double.compare(this.distance, other.distance);
		}

	     String name = null; 
	     String address = "";
	     String alias = "";
	     double rating;
	     String imageUrl = "";
	     String phone = "";
	     String url = "";
	     double latitude;
	     double longitude;
	     String categories = "";
	     String snippet = "";
	     String hours = "";
	     String price = "";
	     String website = "";
	     /**
	      * closed has no setter, so getClosed returns false unless code in this package assigns
	      * the field directly.
	      */
	     boolean closed = false;
	     String photoUrl = "";
	     String ratingUrl = "";
	     boolean selected = false; 
	     boolean verified = false;
	     /**
	      * featured has no setter either. It is public so callers can assign it directly, and
	      * getFeatured reads it.
	      */
	     public boolean featured = false;
	     /**
	      * Stays 0 until setDistance is called, so unset entries sort ahead of any positive
	      * distance.
	      */
	     double distance = 0;
	     String badge = "";
	     boolean open = false;
	     String tagline = "";
	     boolean attribution = false;
	     String note = "";
	     /**
	      * Null until setReviews runs, so getReviews can return null.
	      */
	     ArrayList<PlaceInfo> reviews;
	     ArrayList<String> photos = new ArrayList<String>();

	     public void setDistance(double distance){
		     this.distance = distance;
	     }

	     public void setNote(String note){
		     this.note = note;
	     }

	     public void setReviews(ArrayList<PlaceInfo> reviews){
		     this.reviews = reviews;
		}

		public void setAttribution(boolean attr){
			this.attribution = attr;
		}

		public boolean  getAttribution(){
	   		return this.attribution;
		}


	     public String getNote() {
	   		return this.note;
		}


		public void setRating(double rating) {
		 	this.rating =  rating;
		}

		public void setName(String name) {
					this.name = name;
			}


		/**
		 * Keeps the caller's list itself, so later changes to that list show through getPhotos.
		 * Passing null replaces the initial empty list with null.
		 */
		public void setPhotos(ArrayList<String> photos) {
					this.photos = photos;
			}

		public void setOpen(boolean open) {
					this.open = open;
			}

		public String getName() {
			return this.name;
			}

		public void setLatitude(double latitude){
				this.latitude = latitude;
		}

		public void setBadge(String badge) {
			 	this.badge =  badge;
			 }

			public void setVerified(boolean verified) {
				this.verified =  verified;
			 }

			/**
			 * The raw Comparable accepts any Object. The cast throws ClassCastException for
			 * anything that is not a YelpBusiness, and a null argument passes the cast but throws
			 * NullPointerException in compareDistance.
			 */
			public int compareTo(Object obj){

					return compareDistance((YelpBusiness)obj);
			}

			public void setLongitude(double longitude){
					this.longitude = longitude;
			}

			public void setAddress(String address){
					this.address = address;
			}

			public boolean getOpen() {
				return this.open;
			}


			public String getBadge() {
						return this.badge;
			}

			public void setAlias(String alias) {
					this.alias =  alias;
			}

	    /**
	     * Rounds through the text pattern "#.##", so 3.456 becomes 3.46 and 2.0 stays 2.0. The
	     * format writes a decimal point, never a comma, so Double.valueOf parses it in any
	     * default locale.
	     */
	    double roundTwoDecimals(double d) {
			  DecimalFormat twoDForm = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
			  return Double.valueOf(twoDForm.format(d));
		}


			public void setImageUrl(String imageUrl) {
					this.imageUrl =  imageUrl;
			}

			public boolean getFeatured() {
					return this.featured;
			}

			public ArrayList<PlaceInfo> getReviews() {
					return reviews;
			}


			public void setPhone(String phone) {
					this.phone =  phone;
			}

			public void setUrl(String url) {
					this.url =  url;
			}

			public boolean getVerified() {
					return this.verified;
			}

			public ArrayList<String> getPhotos() {
					return this.photos;
			}


			public void setCategories(String categories) {
					this.categories =  categories;
			}

			public String getAddress() {
						return this.address;
			}

			public void setSnippet(String snippet) {
						this.snippet =  snippet;
			}

			public String getAlias() {
					return this.alias;
			}

			public void setPrice(String price) {
			 	this.price =  price;
			}

			public String getImageUrl() {
			return this.imageUrl;
				}

			public void setWebsite(String website) {
				this.website =  website;
			}


			public String getPhone() {
				return this.phone;
			}


			public void setPhotoUrl(String photoUrl) {
				this.photoUrl =  photoUrl;
			}

			public String getUrl() {
					return this.url;
			}

			public void setRatingUrl(String ratingUrl) {
					this.ratingUrl =  ratingUrl;
			}


			public String getCategories() {
			return this.categories;
			}

			public double getRating() {
				// Example: a stored 4.333 is returned as 4.33, while the field itself keeps its
				// full precision.
				return roundTwoDecimals(this.rating);
			}

			public String getSnippet() {
				return this.snippet;
			}

			public double getLatitude(){
				return this.latitude;
			}

			public double getLongitude(){
				return this.longitude;
			}

			public boolean getClosed() {
			return this.closed;
				}

			public String getPhotoUrl() {
			return this.photoUrl;
				}

			public String getRatingUrl() {
			return this.ratingUrl;
				}
}
