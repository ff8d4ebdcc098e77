/*
 * Fetches nearby business listings from a remote XML feed over HTTP and turns each one into a
 * YelpBusiness. Each public method builds its query differently: by coordinates, by a free-text
 * location, or by coordinates with a restaurant filter. Each then parses the response into a DOM
 * tree and walks every paid_listings block before every organic_listings block, copying fields
 * from each listing into a new item. The attribution field is shared state across the three
 * methods. Each method resets it on entry, sets it from each paid block, stamps it on the paid
 * items, and may finally append it as a separate featured badge item.
 */
package com.obvemex.cluzee.ui;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

import com.obvemex.cluzee.util.GeoLookup;

/**
 * Every method here starts from a new result list and clears attribution. Only urlHelper and the
 * last attribution value carry over from one call to the next on the same instance.
 */
public class ResultFetcher {

	/**
	 * Used only to pass each assembled query string through encodeSpaces before that string is
	 * turned into a URL.
	 */
	GeoLookup urlHelper = new GeoLookup();
	/**
	 * Each fetch method resets this on entry and each paid_listings block overwrites it. After
	 * parsing, it decides whether a trailing badge item is added. If a response holds several paid
	 * blocks, every paid item keeps the text that was current when it was built, but the badge
	 * item carries the last block's text.
	 */
	String attribution = "";

	/**
	 * Queries by coordinates and returns paid items first, then organic items, then at most one
	 * badge item. The auto flag only decides whether &auto_imp=1 is sent. Coordinates go in
	 * through Double.toString, so 40.7 becomes "40.7" and 0.0001 becomes "1.0E-4". The uuid
	 * appears twice, as uid and as devid. No network, parse or data error reaches the caller: each
	 * one is printed, and the list built so far is returned.
	 */
	public ArrayList<YelpBusiness> fetchListings(double latitude,
			double longitude, String category, boolean auto, String uuid) {
		// Filled in place and returned even when parsing stops early. A caller can therefore
		// receive only the items that were completed before a failure.
		ArrayList<YelpBusiness> listings = new ArrayList<YelpBusiness>();
		// Cleared first so that a badge from an earlier call on this instance cannot appear in
		// this result. When the request itself fails, it stays empty and no badge item is added.
		attribution = "";
		InputStream response;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// the feed comes over plain http, so external entities are never resolved
			try {
				// Both features sit in the same try block, so if this first call throws, the
				// second one is never attempted.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// parser without these features
			}
			// A ParserConfigurationException thrown here falls through to the last catch block,
			// and the method returns an empty list.
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom;
			// The two branches build the same query, with the same fixed n=20 and v=1.1 values.
			// They differ only in the trailing &auto_imp=1 parameter.
			if(auto){
				// openStream connects right away. An unreachable host, or an HTTP error status,
				// raises an IOException that is caught at the bottom, and the method then returns
				// an empty list with no badge.
				response = new URL(
						urlHelper
								.encodeSpaces("http://local.xad.com/rest/local?k=YOUR_XAD_API_KEY"
										+ "&uid="+uuid+"&lat="
										+ latitude
										+ "&long="
										+ longitude
										+ "&i="
										+ category
										+ "&n=20&&v=1.1&devid="+uuid
										+"&auto_imp=1")).openStream();
			} else{
				// category and uuid are joined into the query unchanged, and only the whole string
				// goes through encodeSpaces.
				response = new URL(
						urlHelper
								.encodeSpaces("http://local.xad.com/rest/local?k=YOUR_XAD_API_KEY"
										+ "&uid="+uuid+"&lat="
										+ latitude
										+ "&long="
										+ longitude
										+ "&i="
										+ category
										+ "&n=20&&v=1.1&devid="+uuid)).openStream();
			}

			// Malformed XML throws a SAXException here. It is caught below, so the method returns
			// an empty list.
			dom = db.parse(response);
			Element doc = dom.getDocumentElement();
			// Merges adjacent text nodes across the whole tree. This lets every later
			// getChildNodes().item(0).getNodeValue() read an element's full text instead of a
			// fragment, so it must run before any field is read.
			dom.getDocumentElement().normalize();

			// Matches paid_listings at any depth, in document order. If there is no such block,
			// the list is empty and parsing goes straight to the organic section.
			NodeList paid_list = dom.getElementsByTagName("paid_listings");
			if (paid_list != null && paid_list.getLength() > 0) {
				for (int i = 0; i < paid_list.getLength(); i++) {

					Node node = paid_list.item(i);

					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						// Takes the first text element inside the first attribution element, and
						// reads that element's first child. If either element is missing or the
						// text is empty, a NullPointerException stops all parsing. No listing from
						// this block or any later block is then read.
						attribution = ((Element) ((Element) e
								.getElementsByTagName("attribution").item(0))
								.getElementsByTagName("text").item(0))
								.getChildNodes().item(0).getNodeValue();

						// Add the "Paid" listing info within each entry in
						// paid_listings
						NodeList nodelist = e
								.getElementsByTagName("listing");
						// listing is matched at any depth under this paid block, and the listings
						// are visited in document order.
						for (int j = 0; j < nodelist.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// Apart from the badge item, this flag is how the result tells a paid
							// item (true) from an organic one (false).
							business.closed = true;
							// Set before the element check, from the attribution just read for
							// this block.
							business.setBadge(attribution);

							Node node2 = nodelist.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;

								// getAttribute returns an empty string rather than null when l_id
								// is absent, so setAddress always receives a non-null value.
								String id = e2.getAttribute("l_id");
								business.setAddress(id);

								// Unlike the other fields, name is required. A listing with no
								// name element, or an empty one, throws and ends the whole parse.
								// The &amp; replacement runs last so that an already-escaped
								// entity is decoded only once. For example, "A &amp;lt; B" becomes
								// "A &lt; B", not "A < B".
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
										
								business.setAlias(businessName);

								// The first s_name found anywhere under the listing supplies the
								// image URL. If an s_name element is present but empty, its first
								// child is null and the whole parse stops.
								NodeList image = e2
										.getElementsByTagName("s_name");
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								// The first s_num supplies the photo URL in the same way. Without
								// one, the item keeps whatever photo URL YelpBusiness starts with.
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// Feed values are stored through setters whose names differ from
								// the tag names. The city goes into the phone slot, the state into
								// url, the zip into categories, dist into rating, click into price
								// and phone into ratingUrl. Readers of YelpBusiness must use the
								// same mapping.
								NodeList city = e2.getElementsByTagName("city");
								// getTextContent joins the text of all descendants, so markup
								// nested inside city does not cut off part of the value the way a
								// first-child read would.
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										// An element that is present but empty gives an empty
										// string here.
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								// state, zip, s_desc, click and phone below all read the first
								// child node's value. If one of these elements is present but
								// empty, that child is null, and the resulting
								// NullPointerException ends parsing for every remaining listing.
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								// dist must parse as a double. "1.25" gives 1.25, but text such as
								// "1.2 mi" throws NumberFormatException, which the last catch
								// block handles. This listing and all later ones are then dropped.
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								// The first s_desc becomes the item's snippet. If the listing has
								// none, the snippet is left unset.
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								// lat and long are parsed like dist, so non-numeric text ends the
								// parse. A listing without them keeps whatever coordinates
								// YelpBusiness starts with.
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										double listingLatitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(listingLatitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double listingLongitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(listingLongitude);
									}
								}
								// Every url element under the listing is checked, not just the
								// first, and each match overwrites the one before it. With two url
								// elements typed business, the second one's display text is the
								// one kept.
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											// When type is absent, getAttribute returns an empty
											// string, so an untyped url fails the comparison
											// below. The comparison ignores case, so "Business"
											// matches too.
											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													// Only the first display inside a matching url is
													// read. A matching url with no display leaves the
													// website as it was.
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								// Collects the text of every cat element, in document order.
								// Because a fresh list is passed to setPhotos for each listing, a
								// listing with no cat still gets an empty list. An empty cat
								// element ends the parse like the other fields.
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									ArrayList<String> photoList = new ArrayList<String>();
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									// Each listing gets its own list, so items never share a photo
									// list.
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}
								
								// phone is matched at any depth under the listing, so the first
								// one in document order is used wherever it sits.
								NodeList ratingList = e2
										.getElementsByTagName("phone");
								if (ratingList != null) {
									Element subRating = ((Element) ratingList
											.item(0));

									if (subRating != null) {
										String rating = subRating
												.getChildNodes().item(0)
												.getNodeValue();
										business.setRatingUrl(rating);
										
									}
								}
								
								
								// A reviews list is only set when a review element exists.
								// Otherwise the item keeps whatever reviews value YelpBusiness
								// starts with.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								// Only item(0) of this list is used, and any further review
								// elements are skipped.
								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										// Each review field is stored through a PlaceInfo setter
										// whose name differs from the tag. author goes into
										// address, date into phone, rating into distance, title
										// into name and desc into website. Anything that reads the
										// review list must use this mapping.
										PlaceInfo review = new PlaceInfo();
										
										// author, date, rating, title and desc are searched only
										// inside this review element, not elsewhere in the
										// listing.
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// rating must be numeric. "4" gives 4.0, but "four"
												// throws NumberFormatException, which stops the
												// whole parse and discards this listing.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										// When the list is set, it always holds exactly one
										// PlaceInfo.
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// An item is added only after every field has been read. A listing
								// that throws partway through never appears, while items added
								// before it stay in the result.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

			// add organic/free listings to listings list.
			NodeList nodelist = dom.getElementsByTagName("organic_listings");
			// Organic blocks are walked only after every paid block. The result order is therefore
			// paid items, then organic items, then the optional badge item.
			if (nodelist != null && nodelist.getLength() > 0) {
				for (int i = 0; i < nodelist.getLength(); i++) {

					Node node = nodelist.item(i);
					
					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						NodeList nodelist2 = e.getElementsByTagName("listing");
						for (int j = 0; j < nodelist2.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// Organic items never get a badge, so only paid items carry the
							// attribution text.
							business.closed = false;
							
							Node node2 = nodelist2.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;
								String id = e2.getAttribute("l_id");
								// The organic block reads the same tags into the same setters as
								// the paid block. A change to one of the six listing blocks in
								// this class must be copied to the other five.
								business.setAddress(id);

								// Organic listings also require a non-empty name. The &amp;
								// replacement is done last so double-escaped text is decoded only
								// one level.
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
								business.setAlias(businessName);

								NodeList image = e2
										.getElementsByTagName("s_name");
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// As with paid items, city is read with getTextContent, so an
								// empty city gives an empty string instead of ending the parse.
								NodeList city = e2.getElementsByTagName("city");
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										// A non-numeric dist here ends the parse. Every paid item
										// and every organic item completed before it is still
										// returned.
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										double listingLatitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(listingLatitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double listingLongitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(listingLongitude);
									}
								}
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									// Each matching url overwrites the website, so the last url
									// typed business that has a display wins.
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									ArrayList<String> photoList = new ArrayList<String>();
									// One entry per cat element, in document order. An empty cat
									// stops parsing.
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}

								NodeList ratingList = e2
										.getElementsByTagName("phone");
										// phone goes into ratingUrl, as it does in the paid block.
										if (ratingList != null) {
										Element subRating = ((Element) ratingList
												.item(0));

										if (subRating != null) {
											String rating = subRating
													.getChildNodes().item(0)
													.getNodeValue();
											business.setRatingUrl(rating);

										}
									}
								
								
								// Created for every listing, but handed to the item only when the
								// listing has a review element.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										PlaceInfo review = new PlaceInfo();
										
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// Same numeric rule as for paid items: non-numeric
												// rating text ends the parse for everything that
												// remains.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// Organic items are appended after all paid items and before the
								// badge item.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

		} catch (IOException e) {
			// Failures are only printed here. The caller cannot tell a failed request from a
			// response with no listings, since both return an empty list.
			e.printStackTrace();

		} catch (SAXException e) {
			// Malformed XML ends up here. Nothing is kept when the failure happens during parse,
			// because the tree was never built.
			e.printStackTrace();
		} catch (Exception e) {
			// Catches NullPointerException from a missing or empty required element, and
			// NumberFormatException from dist, lat, long or rating. Any items completed before
			// that point are returned.
			e.printStackTrace();
		}
		// isNotBlank already rejects null, an empty string and whitespace-only text, so the badge
		// item is added exactly when attribution has a non-whitespace character. The check runs
		// after the catch blocks, so a paid block that set attribution before a later failure
		// still produces the badge.
		if (attribution != null && org.apache.commons.lang3.StringUtils.isNotBlank(attribution)
				&& org.apache.commons.lang3.StringUtils.isNotEmpty(attribution)) {
			// The badge item carries only featured set to true and the attribution text. No other
			// field of the item is set here.
			YelpBusiness badge = new YelpBusiness();
			badge.featured = true;
			badge.setBadge(attribution);
			// Appended after every listing, so each result ends with at most one badge item.
			listings.add(badge);
		}

		return listings;

	}

	/**
	 * Parses the response the same way as fetchListings, but sends the caller's location string as
	 * loc instead of coordinates. There is no auto flag, so &auto_imp=1 is always sent. As with
	 * the coordinate methods, errors are printed, and a list of whatever was read is returned.
	 */
	public ArrayList<YelpBusiness> fetchListingsByLocation(String location,
			String category, String uuid) {
		// Returned as it stands if any step below throws.
		ArrayList<YelpBusiness> listings = new ArrayList<YelpBusiness>();
		// Reset so this call's badge depends only on this response.
		attribution = "";
		InputStream response;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// the feed comes over plain http, so external entities are never resolved
			try {
				// If this first feature call throws, the second is skipped, because both share one
				// try block.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// parser without these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom;

			// location and category are joined into the query as given, and the whole string then
			// goes through encodeSpaces. A network failure here returns an empty list.
			response = new URL(
					urlHelper
							.encodeSpaces("http://local.xad.com/rest/local?k=YOUR_XAD_API_KEY"
									+ "&uid="+uuid+"&loc="
									+ location
									+ "&i="
									+ category
									+ "&n=20&&v=1.1&devid="+uuid
									+"&auto_imp=1")).openStream();
			

			// A SAXException from malformed XML leaves the list empty.
			dom = db.parse(response);
			Element doc = dom.getDocumentElement();
			// Must run before the reads below, so that each element's first child holds its whole
			// text.
			dom.getDocumentElement().normalize();

			// An empty match means the response has no paid block, and only organic listings can
			// be returned.
			NodeList paid_list = dom.getElementsByTagName("paid_listings");
			if (paid_list != null && paid_list.getLength() > 0) {
				for (int i = 0; i < paid_list.getLength(); i++) {

					Node node = paid_list.item(i);

					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						// A paid block without attribution/text, or with empty text, throws here.
						// Parsing then stops before any of this block's listings are read.
						attribution = ((Element) ((Element) e
								.getElementsByTagName("attribution").item(0))
								.getElementsByTagName("text").item(0))
								.getChildNodes().item(0).getNodeValue();

						// Add the "Paid" listing info within each entry in
						// paid_listings
						NodeList nodelist = e
								.getElementsByTagName("listing");
						for (int j = 0; j < nodelist.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// Marks paid items. Organic items below are set to false.
							business.closed = true;
							business.setBadge(attribution);

							Node node2 = nodelist.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;

								// An absent l_id yields an empty string, never null.
								String id = e2.getAttribute("l_id");
								business.setAddress(id);

								// name is required here too. A missing or empty name element
								// aborts all remaining parsing, and &amp; is decoded last.
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
										
								business.setAlias(businessName);

								// A missing s_name leaves the image URL unset, while an empty
								// s_name ends the parse.
								NodeList image = e2
										.getElementsByTagName("s_name");
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// city tolerates an empty element because getTextContent returns
								// text rather than reading a first child.
								NodeList city = e2.getElementsByTagName("city");
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								// "0.8" parses to 0.8. Any non-numeric dist ends parsing for all
								// remaining listings.
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										// Named latitude here because this method has no
										// coordinate parameters. The other two methods hold the
										// same value in listingLatitude, so it does not clash with
										// their parameter.
										double latitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(latitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double longitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(longitude);
									}
								}
								// Scans every url. The last one typed business that has a display
								// sets the website.
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								// Builds a new list for each listing from all cat texts, so even a
								// listing without cat gets an empty list.
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									ArrayList<String> photoList = new ArrayList<String>();
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}
								
								// The first phone in document order goes into ratingUrl.
								NodeList ratingList = e2
										.getElementsByTagName("phone");
								if (ratingList != null) {
									Element subRating = ((Element) ratingList
											.item(0));

									if (subRating != null) {
										String rating = subRating
												.getChildNodes().item(0)
												.getNodeValue();
										business.setRatingUrl(rating);
										
									}
								}
								
								
								// Set on the item only when a review element exists.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										// Fields are copied with the same tag-to-setter mapping
										// described for fetchListings.
										PlaceInfo review = new PlaceInfo();
										
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// Non-numeric review rating text throws
												// NumberFormatException and ends the parse.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										// The list holds just this one review.
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// Added only once every field has been read without throwing.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

			// add organic/free listings to listings list.
			NodeList nodelist = dom.getElementsByTagName("organic_listings");
			// Organic blocks follow all paid blocks, so organic items come after paid items in the
			// result.
			if (nodelist != null && nodelist.getLength() > 0) {
				for (int i = 0; i < nodelist.getLength(); i++) {

					Node node = nodelist.item(i);
					
					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						NodeList nodelist2 = e.getElementsByTagName("listing");
						for (int j = 0; j < nodelist2.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// Organic items get no badge, and closed is set to false.
							business.closed = false;
							
							Node node2 = nodelist2.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;
								String id = e2.getAttribute("l_id");
								business.setAddress(id);

								// Organic listings also need a non-empty name element. Missing or
								// empty text throws here and ends parsing.
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
								business.setAlias(businessName);

								NodeList image = e2
										.getElementsByTagName("s_name");
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// getTextContent lets an empty city pass as an empty string.
								NodeList city = e2.getElementsByTagName("city");
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										// A non-numeric dist stops parsing. Items completed before
										// it are kept.
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										// Named latitude here, since this method has no parameter
										// of that name.
										double latitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(latitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double longitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(longitude);
									}
								}
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									// Later matches overwrite earlier ones, so the last business
									// url that has a display wins.
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									// One entry per cat element, in document order.
									ArrayList<String> photoList = new ArrayList<String>();
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}

								// phone is stored through setRatingUrl, matching the paid block.
								NodeList ratingList = e2
										.getElementsByTagName("phone");
								if (ratingList != null) {
									Element subRating = ((Element) ratingList
											.item(0));

									if (subRating != null) {
										String rating = subRating
												.getChildNodes().item(0)
												.getNodeValue();
										business.setRatingUrl(rating);
										
									}
								}
								
								// Handed to the item only if a review element is found.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										// Uses the same tag-to-setter mapping as every other
										// review block in this class.
										PlaceInfo review = new PlaceInfo();
										
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// Review rating text must be numeric, or the whole
												// parse ends here.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// An organic item is appended only after all its fields are read.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

		} catch (IOException e) {
			// A network failure lands here and returns an empty list without a badge.
			e.printStackTrace();

		} catch (SAXException e) {
			// Malformed XML lands here, before any listing has been read.
			e.printStackTrace();
		} catch (Exception e) {
			// Catches missing or empty required elements and non-numeric numbers. Items completed
			// before the failure are returned.
			e.printStackTrace();
		}
		// True only when attribution holds a non-whitespace character. It is checked after the
		// catch blocks, so a badge set before a failure is still added.
		if (attribution != null && org.apache.commons.lang3.StringUtils.isNotBlank(attribution)
				&& org.apache.commons.lang3.StringUtils.isNotEmpty(attribution)) {
			// The trailing badge item, with featured set to true and the attribution text as its
			// badge.
			YelpBusiness badge = new YelpBusiness();
			badge.featured = true;
			badge.setBadge(attribution);
			listings.add(badge);
		}

		// Order is paid items, then organic items, then the optional badge item.
		return listings;

	}

	/**
	 * Matches fetchListings step for step, except that both query variants add f_cat=Restaurants.
	 * auto again only controls &auto_imp=1. Coordinates go in through Double.toString, for example
	 * -122.4 as "-122.4". Errors are printed, and the items read so far are returned.
	 */
	public ArrayList<YelpBusiness> fetchRestaurantListings(double latitude,
			double longitude, String category, boolean auto, String uuid) {
		// Returned even when parsing stops early.
		ArrayList<YelpBusiness> listings = new ArrayList<YelpBusiness>();
		// Cleared on entry, because the field is shared with the other two fetch methods.
		attribution = "";
		InputStream response;
		try {
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			// the feed comes over plain http, so external entities are never resolved
			try {
				// Skipped if the previous setFeature call throws.
				dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
				dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (ParserConfigurationException ignored) {
				// parser without these features
			}
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document dom;
			// The two branches differ only in the trailing &auto_imp=1.
			if(auto){
				response = new URL(
						urlHelper
								.encodeSpaces("http://local.xad.com/rest/local?k=YOUR_XAD_API_KEY"
										+ "&uid="+uuid+"&lat="
										+ latitude
										+ "&long="
										+ longitude
										+ "&i="
										+ category
										+ "&f_cat=Restaurants&n=20&v=1.1&devid="+uuid
										+"&auto_imp=1")).openStream();
			} else{
				// The non-auto query: same parameters, including f_cat=Restaurants, without
				// auto_imp.
				response = new URL(
						urlHelper
								.encodeSpaces("http://local.xad.com/rest/local?k=YOUR_XAD_API_KEY"
										+ "&uid="+uuid+"&lat="
										+ latitude
										+ "&long="
										+ longitude
										+ "&i="
										+ category
										+ "&f_cat=Restaurants&n=20&v=1.1&devid="+uuid)).openStream();
			}

			// Malformed XML throws here and yields an empty list.
			dom = db.parse(response);
			Element doc = dom.getDocumentElement();
			// Merges split text nodes so that each first-child read below sees the element's full
			// text.
			dom.getDocumentElement().normalize();

			// With no paid block, only organic items and no badge can result.
			NodeList paid_list = dom.getElementsByTagName("paid_listings");
			if (paid_list != null && paid_list.getLength() > 0) {
				for (int i = 0; i < paid_list.getLength(); i++) {

					Node node = paid_list.item(i);
					
					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						// Missing attribution/text, or empty text, throws here and ends all
						// parsing.
						attribution = ((Element) ((Element) e
								.getElementsByTagName("attribution").item(0))
								.getElementsByTagName("text").item(0))
								.getChildNodes().item(0).getNodeValue();

						// Add the "Paid" listing info within each entry in
						// paid_listings
						NodeList nodelist = e
								.getElementsByTagName("listing");
						// Visits every listing under this paid block, at any depth, in document
						// order.
						for (int j = 0; j < nodelist.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// Paid items are true here, organic items false.
							business.closed = true;
							business.setBadge(attribution);

							Node node2 = nodelist.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;

								// An absent l_id gives an empty string.
								String id = e2.getAttribute("l_id");
								business.setAddress(id);

								// A missing or empty name aborts the remaining parse. Decoding
								// &amp; last keeps "&amp;gt;" as "&gt;".
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
								business.setAlias(businessName);

								NodeList image = e2
										.getElementsByTagName("s_name");
								// The first s_name text becomes the image URL. An empty s_name
								// ends the parse.
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// The only field read with getTextContent, so an empty city gives
								// an empty string rather than an exception.
								NodeList city = e2.getElementsByTagName("city");
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								// dist must be numeric. Text like "n/a" throws and drops this and
								// every later listing.
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										double listingLatitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(listingLatitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double listingLongitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(listingLongitude);
									}
								}
								// Every url is checked, and the last one typed business with a
								// display wins.
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								// Each listing gets its own list of all cat texts, which may be
								// empty.
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									ArrayList<String> photoList = new ArrayList<String>();
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}
								
								// The first phone under the listing goes into ratingUrl.
								NodeList ratingList = e2
										.getElementsByTagName("phone");
								if (ratingList != null) {
									Element subRating = ((Element) ratingList
											.item(0));

									if (subRating != null) {
										String rating = subRating
												.getChildNodes().item(0)
												.getNodeValue();
										business.setRatingUrl(rating);
										
									}
								}
								
								
								// Passed to the item only when a review element exists.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										// Copied with the same tag-to-setter mapping as in
										// fetchListings.
										PlaceInfo review = new PlaceInfo();
										
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// Non-numeric review rating text ends parsing.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										// The list holds just one review.
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// Added only after all fields are read.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

			// add organic/free listings to listings list.
			NodeList nodelist = dom.getElementsByTagName("organic_listings");
			// Organic blocks are walked after all paid blocks.
			if (nodelist != null && nodelist.getLength() > 0) {
				for (int i = 0; i < nodelist.getLength(); i++) {

					Node node = nodelist.item(i);
					
					if (node.getNodeType() == Node.ELEMENT_NODE) {

						Element e = (Element) node;
						NodeList nodelist2 = e.getElementsByTagName("listing");
						for (int j = 0; j < nodelist2.getLength(); j++) {
							YelpBusiness business = new YelpBusiness();
							// No badge is set for organic items.
							business.closed = false;
							
							Node node2 = nodelist2.item(j);
							if (node2.getNodeType() == Node.ELEMENT_NODE) {

								Element e2 = (Element) node2;
								String id = e2.getAttribute("l_id");
								business.setAddress(id);

								// Organic listings also require non-empty name text. A missing or
								// empty name throws and ends parsing.
								String businessName = ((Element) e2
										.getElementsByTagName("name").item(0))
										.getChildNodes().item(0)
										.getNodeValue()
										.replace("&lt;", "<")
										.replace("&gt;", ">")
										.replace("&quot;", "\"")
										.replace("&apos;", "'")
										.replace("&amp;", "&");
								business.setAlias(businessName);

								NodeList image = e2
										.getElementsByTagName("s_name");
								Element subImage = ((Element) image.item(0));
								if (subImage != null) {
									String url = subImage.getChildNodes()
											.item(0).getNodeValue();
									business.setImageUrl(url);
								}
								NodeList image2 = e2
										.getElementsByTagName("s_num");
								if (image2 != null) {
									Element subImage2 = ((Element) image2
											.item(0));
									if (subImage2 != null) {
										String url2 = subImage2
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPhotoUrl(url2);
									}
								}
								// getTextContent tolerates an empty city.
								NodeList city = e2.getElementsByTagName("city");
								if (city != null) {
									Element subCity = ((Element) city.item(0));
									if (subCity != null) {
										String cityName = subCity.getTextContent();
										business.setPhone(cityName);
									}
								}
								NodeList state = e2
										.getElementsByTagName("state");
								
								if (state != null) {
									Element subState = ((Element) state.item(0));
									if (subState != null) {
										String stateName = subState
												.getChildNodes().item(0)
												.getNodeValue();
										business.setUrl(stateName);
									}
								}
								NodeList zipCode = e2
										.getElementsByTagName("zip");
								if (zipCode != null) {
									Element subZip = ((Element) zipCode.item(0));
									if (subZip != null) {
										String zipName = subZip
												.getChildNodes().item(0)
												.getNodeValue();
										business.setCategories(zipName);
									}
								}
								NodeList dist = e2
										.getElementsByTagName("dist");
								if (dist != null) {
									Element subDist = ((Element) dist.item(0));
									if (subDist != null) {
										// A non-numeric dist ends the parse. Earlier items are
										// kept.
										double distance = Double.parseDouble(subDist
												.getChildNodes().item(0)
												.getNodeValue());
										business.setRating(distance);
									}
								}
								NodeList snippet = e2
										.getElementsByTagName("s_desc");
								if (snippet != null) {
									Element subDesc = ((Element) snippet.item(0));
									if (subDesc != null) {
										String desc = subDesc
												.getChildNodes().item(0)
												.getNodeValue();
										business.setSnippet(desc);
									}
								}
								NodeList lat = e2
										.getElementsByTagName("lat");
								if (lat != null) {
									Element subLat = ((Element) lat.item(0));
									if (subLat != null) {
										double listingLatitude = Double.parseDouble(subLat
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLatitude(listingLatitude);
									}
								}
								NodeList lng = e2
										.getElementsByTagName("long");
								if (lng != null) {
									Element subLng = ((Element) lng.item(0));
									if (subLng != null) {
										double listingLongitude = Double.parseDouble(subLng
												.getChildNodes().item(0)
												.getNodeValue());
										business.setLongitude(listingLongitude);
									}
								}
								NodeList website = e2
										.getElementsByTagName("url");
								// listing website - the url element whose "type"
								// attribute is "business"
								if (website != null) {
									// The last business url that has a display sets the website.
									for (int k = 0; k < website.getLength(); k++) {
										Node subWeb = website.item(k);
										if (subWeb != null
												&& subWeb.getNodeType() == Node.ELEMENT_NODE) {
											Element w = (Element) subWeb;

											if (w.getAttribute("type") != null) {
												if (w.getAttribute("type")
														.equalsIgnoreCase(
																"business")) {
													NodeList webDisplay = w
															.getElementsByTagName("display");
													if (webDisplay != null) {
														Element w2 = (Element) webDisplay
																.item(0);
														if (w2 != null) {
															String url2 = w2
																	.getChildNodes()
																	.item(0)
																	.getNodeValue();
															business.setWebsite(url2);
														}

													}
												}
											}
										}
									}
								}
								NodeList multimedia = e2
										.getElementsByTagName("cat");
								if (multimedia != null) {
									// A fresh list per listing, filled from every cat element.
									ArrayList<String> photoList = new ArrayList<String>();
									for (int m = 0; m < multimedia.getLength(); m++) {
										Element media = (Element) multimedia
												.item(m);
										if (media != null) {
											String url = media.getChildNodes()
													.item(0).getNodeValue();
											photoList.add(url);
										}

									}
									business.setPhotos(photoList);
								}

								NodeList clickUrl = e2
										.getElementsByTagName("click");
								if (clickUrl != null) {
									Element subClick = ((Element) clickUrl
											.item(0));
									if (subClick != null) {
										String click = subClick
												.getChildNodes().item(0)
												.getNodeValue();
										business.setPrice(click);
									}
								}

								NodeList ratingList = e2
										.getElementsByTagName("phone");
										// phone goes into ratingUrl, as in the paid block.
										if (ratingList != null) {
										Element subRating = ((Element) ratingList
												.item(0));

										if (subRating != null) {
											String rating = subRating
													.getChildNodes().item(0)
													.getNodeValue();
											business.setRatingUrl(rating);

										}
									}
								
								
								// Set on the item only when a review exists.
								ArrayList<PlaceInfo> reviewList = new ArrayList<PlaceInfo>();

								NodeList reviewDouble =  e2
										.getElementsByTagName("review");
								if (reviewDouble != null) {
									// only the first review is read
									Element subReview = ((Element) reviewDouble.item(0));
									if (subReview != null) {
										PlaceInfo review = new PlaceInfo();
										
										NodeList reviewAuthor = subReview.getElementsByTagName("author");
										if(reviewAuthor != null){
											Element subAuthor = ((Element) reviewAuthor.item(0));
											if(subAuthor != null){
												String author = subAuthor.getChildNodes().item(0).getNodeValue();
												review.setAddress(author);
											}
										}

										NodeList reviewDate = subReview
												.getElementsByTagName("date");
										if (reviewDate != null) {
											Element subDate = ((Element) reviewDate.item(0));
											if (subDate != null) {
												String text = subDate.getChildNodes()
														.item(0).getNodeValue();
												review.setPhone(text);
					
											}
										}
										NodeList reviewRating = subReview.getElementsByTagName("rating");
										if(reviewRating != null){
											Element subRating = ((Element) reviewRating.item(0));
											if(subRating != null){
												// Non-numeric rating text throws and stops all
												// remaining parsing.
												double rating = Double.parseDouble(subRating
														.getChildNodes().item(0).getNodeValue());
												review.setDistance(rating);
											}
										}
										NodeList reviewTitle = subReview.getElementsByTagName("title");
										if(reviewTitle != null){
											Element subTitle = ((Element) reviewTitle.item(0));
											if(subTitle != null){
												String title = subTitle.getChildNodes().item(0).getNodeValue();
												review.setName(title);
											}
										}
										NodeList reviewExcerpt = subReview.getElementsByTagName("desc");
										if(reviewExcerpt != null){
											Element subDesc = ((Element) reviewExcerpt.item(0));
											if(subDesc != null){
												String desc = subDesc.getChildNodes().item(0).getNodeValue();
												review.setWebsite(desc);
											}
										}
										
										reviewList.add(review);
										business.setReviews(reviewList);
									}
								}
								
								// Organic items follow every paid item in the result.
								listings.add(business);
							}// end for if business nodelist

						}// end for loop adding list to listings

					}

				}

			}

		} catch (IOException e) {
			// A network failure returns an empty list with no badge.
			e.printStackTrace();

		} catch (SAXException e) {
			// Malformed XML returns an empty list.
			e.printStackTrace();
		} catch (Exception e) {
			// Missing or empty required elements and non-numeric numbers end up here. Completed
			// items are kept.
			e.printStackTrace();
		}
		// Adds the badge only when attribution has a non-whitespace character. This still happens
		// if parsing failed after a paid block had set it.
		if (attribution != null && org.apache.commons.lang3.StringUtils.isNotBlank(attribution)
				&& org.apache.commons.lang3.StringUtils.isNotEmpty(attribution)) {
			// Carries only featured and the attribution text.
			YelpBusiness badge = new YelpBusiness();
			badge.featured = true;
			badge.setBadge(attribution);
			listings.add(badge);
		}

		// Order is paid items, then organic items, then the optional badge item.
		return listings;

	}

}
