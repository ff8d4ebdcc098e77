/*
 * Builds a fixed, in-memory directory of airline contact entries and shows it as a list screen.
 * When the screen is created, the layout is inflated, its list view is looked up, and 319 entries,
 * each a label, a phone string and a web address string, are appended one by one to a new
 * ArrayList. That one list object is then passed both to an AirlineListAdapter, which backs the
 * rows, and to an AirlineItemClickListener, which handles taps, so both get the same entries in
 * the same positions. Apart from the list view field, no state outlives the call: the list is
 * rebuilt from literals each time the activity is created.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.obvemex.cluzee.ui.ContactEntry;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that owns the directory list view; it keeps no copy of the entries itself, because the
 * data lives in a local list that only the adapter and click listener receive.
 */
public class AirlineDirectoryActivity extends Activity {
	/**
	 * Assigned once in onCreate, after the content view is set; before that it is null, so any use
	 * earlier in the lifecycle would throw.
	 */
	private ListView directoryList;
	String placeholder = "";
	
	/**
	 * Does all setup in a fixed order: base-class init, layout inflation, view lookup, building
	 * the data, then wiring the adapter and the click listener. The bundle is passed up to the
	 * base class but nothing is read from it, so the entries come from the literals below on every
	 * creation. This includes recreation after a configuration change, which redoes all 319
	 * appends.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The framework requires the base onCreate to run; an activity that skips it throws when
		// created. It runs first so the base setup is done before the layout is set.
		super.onCreate(savedInstanceState);
		// Must come before the findViewById call below: until this layout is inflated that lookup
		// returns null, and the later setAdapter call would then fail with a NullPointerException.
		setContentView(R.layout.airlinedirectory);
		
		// The cast assumes the view with this id in the inflated layout is a ListView. Any other
		// widget type there throws ClassCastException here. A layout without the id leaves the
		// field null.
		directoryList = (ListView) findViewById(R.id.ListView02);
		
		// Adding data
		List<ContactEntry> data = new ArrayList<ContactEntry>();
		
        // Each entry has the same three-string shape: a display label that, as here, ends in a
        // parenthesized code, then a phone string, then a web address string. These add calls fix
        // the list positions, because nothing in this method sorts, filters or deduplicates the
        // list.
        data.add(new ContactEntry("ANA (NH)", "+1 800 235 9262", "http://www.ana.co.jp/asw/wws/us/e/"));
        data.add(new ContactEntry("Adria Airways (JP)", "+386 1 369 10 10", "http://www.dragonair.com/")); 
        data.add(new ContactEntry("Aegean Airlines (A3)", "+30 210 6261 000", "http://en.aegeanair.com/Default.aspx")); 
        data.add(new ContactEntry("Aer Arann (RE)", "+353 8182 10210", "http://www.aerarann.ie/")); 
        data.add(new ContactEntry("Aer Lingus (EI)", "+1 800 474 7424", "http://www.aerlingus.com/cgi-bin/obel01im1/bookonline/index.jsp")); 
        // Phone strings are free text, not pure digits: this one mixes letters into the number.
        // Code that dials or checks it cannot assume the string holds only digits, spaces and a
        // leading plus.
        data.add(new ContactEntry("Aero Galapagos (2K)", "+1 888 7AE ROGA", "http://www.aerogal.com.ec/website/index.php?idioma=1")); 
        data.add(new ContactEntry("AeroSur (5L)", "+591 3 3367400", "http://www.aerosur.com/")); 
        data.add(new ContactEntry("Aeroflot (SU)", "+8 800 333 5555", "http://www.aeroflot.ru/cms/en/booking")); 
        data.add(new ContactEntry("Aerolineas Argentinas (AR)", "+1 800 333 0276", "http://www.aerolineas.com.ar/arg/main.asp?idSitio=US&idIdioma=en")); 
        data.add(new ContactEntry("Aeromar (VW)", "+1 877 237 6627", "http://www.aeromar.us/")); 
        data.add(new ContactEntry("Aeromexico (AM)", "+1 800 237 6639", "http://www.aeromexico.com/en_us")); 
        // No country code here, and the area code is in parentheses; the phone field follows no
        // single format, so each value is stored exactly as written.
        data.add(new ContactEntry("Aeropelican Pty (OT)", "(02) 49 289 600", "http://www.aeropelican.com.au/")); 
        data.add(new ContactEntry("Aerosvit Airlines (VV)", "+1 888 661 1620", "http://www.aerosvit.com/")); 
        data.add(new ContactEntry("Afriqiyah Airways (8U)", "+218 21 444 97 34", "http://www.afriqiyah.aero/")); 
        // Entries with no known number pass an empty string rather than null, and every entry in
        // this list passes a literal for each field, so a reader of the phone field should test
        // for emptiness rather than for null.
        data.add(new ContactEntry("Aigle Azur (ZI)", "", "http://www.aigle-azur.fr/")); 
        data.add(new ContactEntry("Air Algerie (AH)", "+213 21 65 33 40", "http://www.airalgerie.dz/")); 
        data.add(new ContactEntry("Air Alps (A6)", "+43 6 0039 06 222", "http://www.airalps.at/")); 	
        data.add(new ContactEntry("Air Astana (KC)", "+1 888 855 1557", "http://www.airastana.com/uk/gb")); 
        data.add(new ContactEntry("Air Austral (UU)", "+33 0262 931 010", "http://www.air-austral.com/en/home.html")); 
        data.add(new ContactEntry("Air Baltic (BT)", "+371 67006006", "http://www.airbaltic.de/public/index.html?language=1")); 
        data.add(new ContactEntry("Air Berlin (AB)", "+49 180 173 7800", "http://www.airberlin.com/")); 
        data.add(new ContactEntry("Air Botswana Corp (BP)", "+1 800 518 7781", "http://www.airbotswana.co.bw/")); 
        data.add(new ContactEntry("Air Burkina (2J)", "+226 50 49 23 23", "http://www.air-burkina.com/")); 
        data.add(new ContactEntry("Air Canada (AC)", "+1 888 247 2262", "http://www.aircanada.com/en/us/home.html")); 
        data.add(new ContactEntry("Air Caraibes (TX)", "+1 877 772 1005", "http://www.aircaraibes-usa.com/")); 
        data.add(new ContactEntry("Air China (CA)", "+1 800 982 8802", "http://www.airchina.com/")); 
        data.add(new ContactEntry("Air Choice One (3E)", "+1 866 435 9847", "http://www.miat.com/?mlang=eng")); 
        // No leading plus, unlike most entries: the digits start straight away, so a country code
        // cannot be read off the front of this string.
        data.add(new ContactEntry("Air Dolomiti (EN)", "80 001 3366", "http://www.airdolomiti.it/en/")); 
        data.add(new ContactEntry("Air Europa (UX)", "+1 800 238 7672", "http://www.aireuropa.com/en/default.html")); 
        data.add(new ContactEntry("Air France (AF)", "+1 800 237 2747", "http://www.airfrance.us/")); 
        data.add(new ContactEntry("Air Greenland (GL)", "+299 34 3434", "http://www.airgreenland.com/forside/?new_language=1")); 
        // A number written without any country code, in local form; it is kept as text and not
        // rewritten into international form.
        data.add(new ContactEntry("Air Guyane Express (3S)", "0594 350 300", "http://www.airguyane.com/")); 
        data.add(new ContactEntry("Air India (AI)", "+1 800 223 7776", "http://home.airindia.in/")); 
        data.add(new ContactEntry("Air India IC (IC)", "+1 866 435 9422", "http://indian-airlines.nic.in/")); 
        data.add(new ContactEntry("Air Italy (I9)", "+356 2364 5300", "http://www.airitaly.eu/index.php?lang=uk&ml=uk")); 
        data.add(new ContactEntry("Air Jamaica (JM)", "+1 800 523 5585", "http://www.airjamaica.com/")); 
        data.add(new ContactEntry("Air Macau (NX)", "+886 2 2717 0377", "http://en.airmacau.com.mo/")); 
        data.add(new ContactEntry("Air Malawi (QM)", "+265 1 820 811", "http://www.airmalawi.com/")); 
        data.add(new ContactEntry("Air Mali (I5)", "+33 1 55 28 99 89", "http://www.camaero.com/")); 
        data.add(new ContactEntry("Air Malta (KM)", "+1 866 357 4155", "http://www.airtransat.com/")); 
        data.add(new ContactEntry("Air Mauritius (MK)", "+1 800 537 1182", "http://www.airmauritius.com/")); 
        data.add(new ContactEntry("Air Moldova (9U)", "+373 22 830 830", "http://www.airmoldova.md/home-en/")); 
        data.add(new ContactEntry("Air Namibia (SW)", "+1 646 467 9671", "http://www.airnamibia.com.na/")); 
        data.add(new ContactEntry("Air New Zealand (NZ)", "+1 800 262 1234", "http://www.airnewzealand.com/default.htm")); 
        data.add(new ContactEntry("Air Nigeria (VK)", "+234 1 460 0505", "http://www.myairnigeria.com/")); 
        data.add(new ContactEntry("Air Niugini Pty (PX)", "+1 949 752 5440", "http://bookings.airniugini.com.pg/itd/itd/ComplexAir")); 
        data.add(new ContactEntry("Air One (AP)", "+39 06 4888 0069", "http://www.flyairone.it/")); 
        data.add(new ContactEntry("Air Pacific Ltd. (FJ)", "+1 800 227 4446", "http://www.airpacific.com/")); 
        data.add(new ContactEntry("Air Seychelles (HM)", "+1 310 670 7302", "http://www.airseychelles.net/")); 
        data.add(new ContactEntry("Air Tahiti (VT)", "+689 86 42 42", "http://www.welcomeair.com/")); 
        data.add(new ContactEntry("Air Tahiti Nui (TN)", "+1 877 824 4846", "http://www.airtahitinui-usa.com/")); 
        data.add(new ContactEntry("Air Tanzania (TC)", "+255 22211 8411", "http://www.airtanzania.com/")); 
        data.add(new ContactEntry("Air Transat (TS)", "+1 866 847 1112", "http://www.airmalta.com/")); 
        // Another empty phone string; several more appear further down, so empty phone values are
        // a normal case in this data, not an exception.
        data.add(new ContactEntry("Air Uganda (U7)", "", "http://www.air-uganda.com/")); 
        data.add(new ContactEntry("AirAsia (AK)", "", "http://www.airasia.com/"));
        data.add(new ContactEntry("AirTran (FL)", "+1 800 247 8726", "http://airtran.mobiata.com/m/"));
        data.add(new ContactEntry("Aircalin (SB)", "", "http://us.aircalin.com/billet-noumea.php?cc=USA")); 
        data.add(new ContactEntry("Airlinair (A5)", "", "http://www.airlinair.com/")); 
        data.add(new ContactEntry("Airlines PNG (CG)", "+675 321 3400", "http://www.apng.com/")); 
        data.add(new ContactEntry("Airnorth Regional (TL)", "+61 8 8920 4000", "http://www.airnorth.com.au/")); 
        data.add(new ContactEntry("Airzena Georgian (A9)", "", "http://www.airzena.com/")); 
        data.add(new ContactEntry("Alaska Airlines (AS)", "+1 800 252 7522", "http://www.alaskaair.com/")); 
        data.add(new ContactEntry("Albanian Airlines (LV)", "+355 4 22 351 62", "http://www.albanianair.com/")); 
        data.add(new ContactEntry("Alitalia (AZ)", "+1 800 223 5730", "http://www.alitalia.com/us_en/?no")); 
        data.add(new ContactEntry("Allegiant Air (G4)", "+1 888 594 6937", "http://www.allegiantair.com/")); 
        data.add(new ContactEntry("American Airlines (AA)", "+1 800 433 7300", "http://www.aa.com/homepage.do?locale=en_US&pref=true")); 
        data.add(new ContactEntry("Arik Air (W3)", "0 8444 822324", "http://www.sata.pt/en")); 
        data.add(new ContactEntry("Arkefly (OR)", "0900 2753359", "http://www.arkefly.com/")); 
        data.add(new ContactEntry("Arkia Israel (IZ)", "+972 3 6902210", "http://www.arkia.com/")); 
        data.add(new ContactEntry("Armavia (U8)", "", "http://www.armavia.aero/index/index/lang/en")); 
        data.add(new ContactEntry("Aserca Airlines (R7)", "+58 212 953 3004", "http://www.asercaairlines.com/")); 
        data.add(new ContactEntry("Asiana Airlines (OZ)", "+1 800 227 4262", "http://us.flyasiana.com/")); 
        data.add(new ContactEntry("Athens Airways (ZF)", "+30 210 6696 600", "http://www.athensairways.com/cgi-bin/airkiosk/I7/181002i?ZF=2&LANG=EN")); 
        data.add(new ContactEntry("Atlant-Soyuz Airlines (7B)", "+8 495 436 70 45", "http://www.atlant-soyuz.ru/en/?switch_site=1")); 
        data.add(new ContactEntry("Atlantic Airways (RC)", "+298 34 1000", "http://www.atlantic.fo/")); 
        data.add(new ContactEntry("Atlasjet (KK)", "+90 212 663 20 00", "http://www.atlasjet.com/AtlasjetWeb/atlasjet.kk?lang=EN")); 
        data.add(new ContactEntry("Aurigny Air (GR)", "+44 1481 822 886", "http://www.aurigny.com/")); 
        data.add(new ContactEntry("Austrian Airlines (OS)", "+1 800 843 0002", "http://www.aua.com/us/eng")); 
        data.add(new ContactEntry("Avianca Aerovias (AV)", "+1 800 284 2622", "http://www.avianca.com/inicio/navegacion/comprar/home.htm?idioma=EN&pais=US&CheckPortada=NO")); 
        data.add(new ContactEntry("Azerbaijan Airlines (J2)", "+994 12 598 88 80", "http://www.azal.az/")); 
        // The plus is followed by a space before the country digits, so a check for a plus
        // directly followed by a digit would not match this string.
        data.add(new ContactEntry("B&H Airlines (JA)", "+ 387 33 703 855", "http://www.bhairlines.ba/english/")); 
        data.add(new ContactEntry("Bahamasair (UP)", "+1 800 222 4262", "http://www.bahamasair.com/")); 
        data.add(new ContactEntry("Bangkok Airways (PG)", "+1 866 BAN GKOK", "http://www.bangkokair.com/")); 
        data.add(new ContactEntry("Bearskin Airlines (JV)", "+1 800 465 2327", "http://www.bearskinairlines.com/")); 
        data.add(new ContactEntry("Belavia (B2)", "+1 631 661 6779", "http://www.airastana.com/uk/gb")); 
        data.add(new ContactEntry("Berjaya Air Bhd (J8)", "+60 3 7846 6828", "http://www.berjaya-air.com/")); 
        data.add(new ContactEntry("Binter Canarias (NT)", "+34 902 391 392", "http://www.bintercanarias.com/")); 
        // The digits here are grouped with a period rather than spaces, so the separators inside
        // phone strings vary as well as the prefixes.
        data.add(new ContactEntry("Blue Panorama Air (BV)", "+39 06.98956666", "http://www.air.bg/en/")); 
        data.add(new ContactEntry("Blue1 (KF)", "+358 20 585 6240", "http://www.blue1.com/")); 
        // Placement here follows a case-insensitive reading of the label. A plain String sort is
        // case-sensitive and would move this lowercase-initial label, and the next one, after
        // every label that starts with a capital letter.
        data.add(new ContactEntry("bmi (BD)", "+1 800 788 0555", "http://www.flybmi.com/bmi/en-us/")); 
        data.add(new ContactEntry("bmibaby (WW)", "+44 870 264 2229", "http://www.bmibaby.com/")); 
        data.add(new ContactEntry("British Airways (BA)", "+1 800 247 9297", "http://www.britishairways.com/travel/home/public/en_us")); 
        data.add(new ContactEntry("Brussels Airlines (SN)", "+1 516 740 5200", "http://www.brusselsairlines.us/en_us/home/default.aspx")); 
        data.add(new ContactEntry("Bulgaria Air (FB)", "+1 888 462 8542", "http://www.air.bg/en/")); 
        data.add(new ContactEntry("CCM Airlines (XK)", "+33 4 9529 0509", "http://www.aircorsica.com/")); 
        data.add(new ContactEntry("Calm Air Intl (MO)", "+1 800 839 2256", "http://www.calmair.com/")); 
        // Starts with the country digit but with no plus sign, while many other entries with the
        // same leading digit carry a plus; both forms occur in the list side by side.
        data.add(new ContactEntry("Canadian North (5T)", "1 867 873 4484", "http://www.canadiannorth.com/")); 
        data.add(new ContactEntry("Cape Air (9K)", "+1 800 352 0714", "http://www.flycapeair.com/")); 
        data.add(new ContactEntry("Caribbean Airlines (BW)", "+1 868 625 7200", "http://www.caribbean-airlines.com/")); 
        // The plus sits inside parentheses together with the country code, one more shape that any
        // parsing of the phone field would have to accept.
        data.add(new ContactEntry("Carpatair (V3)", "+(40) 256 300 900", "http://www.carpatair.com/EN")); 
        data.add(new ContactEntry("Cathay Pacific (CX)", "+1 800 233 2742", "http://www.cathaypacific.com/cpa/en_US/homepage")); 
        data.add(new ContactEntry("Cayman Airways (KX)", "+1 800 252 2746", "http://www.caymanairways.com/")); 
        data.add(new ContactEntry("Central Connect Airlines (3B)", "+ 420 597471466", "http://www.flycca.eu/index.php?lang=eng")); 
        data.add(new ContactEntry("Central Mountain (9M)", "+1 888 865 8585", "http://www.flycma.com/")); 
        data.add(new ContactEntry("China Airlines (CI)", "+1 800 227 5118", "http://www.china-airlines.com/en/index.htm")); 
        data.add(new ContactEntry("China Eastern Air (MU)", "+1 626 583 1500", "http://www.flychinaeastern.us/")); 
        data.add(new ContactEntry("China Southern (CZ)", "+1 323 653 8088", "http://www.csair.com/en/index.asp")); 
        data.add(new ContactEntry("Cimber Sterling (QI)", "+45 70 10 12 18", "http://www.cimber.dk/sw15040.asp")); 
        data.add(new ContactEntry("Cirrus Airlines (C9)", "+49 6893 8004 40", "http://www.cirrus-airlines.de/")); 
        data.add(new ContactEntry("City Airline (CF)", "+46 31 600385", "http://www.cityairline.com/")); 
        // This label holds two parenthesized groups, and the carrier code is the last one. Code
        // that took the first pair of parentheses would get three letters instead of the
        // two-character code at the end.
        data.add(new ContactEntry("CityJet (VLM) (VG)", "+32 3287 80 80", "http://www.cityjet.com/")); 
        data.add(new ContactEntry("Co Donbassaero (7D)", "", "http://www.donbass.aero/")); 
        data.add(new ContactEntry("Condor (DE)", "+1 800 364 1667", "http://www.condor.com/tcf-us/index.jsp")); 
        // This address already holds a percent-encoded character, so encoding the string again
        // before use would turn each percent sign into a new escape and change the address.
        data.add(new ContactEntry("Continental Airlines (CO)", "+1 800 523 3273", "http://www.contenental.com/web/en%2DUS/")); 
        data.add(new ContactEntry("Conviasa (V0)", "", "http://www.conviasa.aero/")); 
        // Letters again replace part of the number, here as whole words after the area code, so
        // the digit count of the string is not the digit count of the number.
        data.add(new ContactEntry("Copa Airlines (CM)", "+1 800 FLY COPA", "http://www.copaair.com/")); 
        data.add(new ContactEntry("Corsairfly (SS)", "+33 820 04 20 42", "http://www.corsairfly.com/")); 
        data.add(new ContactEntry("Croatia Airlines (OU)", "+385 1 6676555", "http://www.croatiaairlines.com/en")); 
        data.add(new ContactEntry("Cyprus Airways (CY)", "+1 718 267 6882", "http://www.cyprusairways.com/main/default.aspx")); 
        data.add(new ContactEntry("Czech Airlines (OK)", "+1 800 223 2365", "http://usa.czechairlines.com/en/portal/homepage/us_homepage.htm")); 
        data.add(new ContactEntry("Danish Air (DX)", "", "http://www.dat.dk/")); 
        // Codes are not letters only: this one begins with the digit zero, followed by a letter.
        data.add(new ContactEntry("Darwin Airlines (0D)", "+800 177 177 77", "http://www.darwinairline.com/indexc.php?nfl=")); 
        data.add(new ContactEntry("Delta (DL)", "+1 800 221 1212", "http://mobile.delta.com")); 
        data.add(new ContactEntry("Dnieproavia (Z6)", "", "http://www.dniproavia.com/index.php?lang=en")); 
        // Uses a plus and country code followed by a parenthesized area code, another mix of the
        // styles seen above.
        data.add(new ContactEntry("Donavia (D9)", "+7 (863) 200 19 19", "http://www.aeroflot-don.ru/?language=en")); 
        data.add(new ContactEntry("Dragonair (KA)", "+1 800 233 2742", "http://www.adria.si/en/index.cp2")); 
        data.add(new ContactEntry("Dutch Antilles (9H)", "+599 717 0808", "http://www.flydae.com/")); 
        data.add(new ContactEntry("EVA Air (BR)", "+1 800 695 1188", "http://www.evaair.com/html/b2c/english/")); 
        // A parenthesized zero sits between the country code and the rest of the number; it is
        // stored as written together with the parentheses.
        data.add(new ContactEntry("Eastern Airways (T3)", "+44 (0)1652 680 600", "http://www.easternairways.com/")); 
        data.add(new ContactEntry("easyJet (U2)", "+44 871 244 2366", "http://www.easyjet.com/")); 
        data.add(new ContactEntry("Egypt Air (MS)", "+1 800 334 6787", "http://www.egyptair.com/English/Pages/default.aspx")); 
        data.add(new ContactEntry("El Al Israel Air (LY)", "+1 800 223 6700", "http://www.elal.co.il/ELAL/English/States/USA/")); 
        data.add(new ContactEntry("Emirates (EK)", "+1 800 777 3999", "http://www.emirates.com/usa/index.asp")); 
        data.add(new ContactEntry("Era Aviation (7H)", "+1 800 866 8394", "http://www.miat.com/?mlang=eng")); 
        data.add(new ContactEntry("Estonian Air (OV)", "+1 800 397 1354", "http://www.estonian-air.ee/")); 
        data.add(new ContactEntry("Ethiopian Air (ET)", "+1 703 572 6809", "http://www.ethiopianairlines.com/")); 
        data.add(new ContactEntry("Etihad Airways (EY)", "+1 888 8 ETIHAD", "http://www.etihadairways.com/sites/etihad/us/en/home/pages/home.aspx")); 
        // A local number with no country code and no plus, like the form a few entries earlier.
        data.add(new ContactEntry("Eurostar (9F)", "08432 186 186", "http://www.eurostar.com/")); 
        data.add(new ContactEntry("Finnair (AY)", "+1 800 950 5000", "http://www.finnair.com/us")); 
        data.add(new ContactEntry("Finncomm (FC)", "+358 9 4243 2000", "http://www.fc.fi/")); 
        data.add(new ContactEntry("First Air (7F)", "+1 800 267 1247", "http://www.firstair.ca/")); 
        // This code is two digits, so the parenthesized code may be all digits, all letters, or a
        // mix of both.
        data.add(new ContactEntry("Fly Thomas Cook (94)", "+44 871 230 2406", "http://book.flythomascook.com/")); 	
        data.add(new ContactEntry("Flybaboo (F7)", "+41 22 717 8530", "http://www.flybaboo.com/")); 
        data.add(new ContactEntry("Flybe (BE)", "+44 1392 268 500", "http://www.flybe.com/")); 
        data.add(new ContactEntry("Frontier (F9)", "+1 800 432 1359", "http://www.frontierairlines.com/")); 
        data.add(new ContactEntry("Gabon Airlines (GY)", "", "http://www.gabonairlines.com/")); 
        data.add(new ContactEntry("Garuda Indonesia (GA)", "+1 212 279 0756", "http://www.garuda-indonesia.com/")); 
        data.add(new ContactEntry("Germanwings (4U)", "+44 906 294 1918", "http://www.germanwings.com/index.en.shtml")); 
        data.add(new ContactEntry("Gol Linhas Aereas (G3)", "+55 11 5504 4410", "http://www.voegol.com/")); 
        data.add(new ContactEntry("Golden Air (DC)", "+46 (0)520 825 00", "http://www.goldenair.se/mainmenu/book.aspx")); 
        data.add(new ContactEntry("Great Lakes Airlines (ZK)", "+1 800 554 5111", "http://www.flygreatlakes.com/")); 
        data.add(new ContactEntry("Gulf Air (GF)", "+1 888 359 4853", "http://www.gulfair.com/English/Pages/default.aspx")); 
        data.add(new ContactEntry("Hainan Airlines (HU)", "+1 888 688 8813", "http://www.hainanair.us/")); 
        data.add(new ContactEntry("Hawaiian Airlines (HA)", "+1 800 367 5320", "http://www.hawaiianair.com/")); 
        data.add(new ContactEntry("Helvetic Airways (2L)", "+41 44 270 85 08", "http://www.helvetic.com/en/Default.aspx")); 
        // Empty phone string again; with an empty value, only the label and the address carry any
        // information for this entry.
        data.add(new ContactEntry("Hong Kong Airlines (HX)", "", "http://www.hongkongairlines.com/")); 
        data.add(new ContactEntry("HongKong Express (UO)", "+852 3151 1888", "http://www.hongkongexpress.com/")); 
        data.add(new ContactEntry("Iberia (IB)", "+1 800 772 4642", "http://www.iberia.com/")); 
        data.add(new ContactEntry("Iceland Express (91)", "+1 866 512 8364", "http://www.sbairlines.com/")); 
        data.add(new ContactEntry("Icelandair (FI)", "+1 800 223 5500", "http://www.icelandair.com/")); 
        data.add(new ContactEntry("Indigo (6E)", "+1 800 180 3838", "http://book.goindigo.in/skylights/cgi-bin/skylights.cgi")); 
        data.add(new ContactEntry("Insel Air (7I)", "+599 9 888 0444", "http://www.liatairline.com/")); 
        data.add(new ContactEntry("InterSky Luftfahrt (3L)", "", "http://www.intersky.biz/")); 
        data.add(new ContactEntry("Iran Air (IR)", "+44 207 408 0768", "http://www.valuair.com.sg/")); 
        data.add(new ContactEntry("Island Air (WP)", "+1 800 652 6541", "http://www.islandair.com/")); 
        data.add(new ContactEntry("Islas Airways (IF)", "+34 902 477 478", "http://www.islasairways.com/")); 
        data.add(new ContactEntry("Israir Airlines (6H)", "", "http://www.israirairlines.com/")); 
        // The same phone string is used by the next two entries as well. The list keeps all three,
        // because each add appends unconditionally and no step compares entries.
        data.add(new ContactEntry("JAL Express (JC)", "+1 800 525 3663", "http://www.ar.jal.com/en/")); 
        data.add(new ContactEntry("JALways (JO)", "+1 800 525 3663", "http://www.jalways.co.jp/")); 
        data.add(new ContactEntry("Japan Airlines (JL)", "+1 800 525 3663", "http://www.ar.jal.com/en/")); 
        data.add(new ContactEntry("Japan Transocean (NU)", "+81 0570 025 071", "http://www.jal.co.jp/jta/")); 
        data.add(new ContactEntry("Jat Airways (JU)", "+1 212 689 1677", "http://www.jat.com/")); 
        data.add(new ContactEntry("Jet Air (O2)", "+48 22 846 86 61", "http://www.jetair.pl/booking.jsp?agentUserId=3011&menuId=12")); 
        data.add(new ContactEntry("Jet Airways (9W)", "+1 877 835 9538", "http://www.jetairways.com/en/US/Home.aspx")); 
        data.add(new ContactEntry("Jet2 (LS)", "+44 207 170 0737", "http://www.jet2.com/")); 
        data.add(new ContactEntry("Jet4you (8J)", "+212 65 666 777", "http://www.jet4you.com/static/en-GB/index.html")); 
        data.add(new ContactEntry("JetBlue Airways (B6)", "+1 800 538 2583", "http://www.jetblue.com/")); 
        data.add(new ContactEntry("JetLink Express (J0)", "(020) 8021444", "http://www.jetlink.co.ke/")); 
        data.add(new ContactEntry("JetLite (S2)", "+91 3030 2020", "http://www.jetlite.com/")); 
        // The same phone string appears in the next entry and again further down, so equal phone
        // values do not mean that entries are the same.
        data.add(new ContactEntry("Jetstar (JQ)", "+1 866 397 8170", "http://www.jetstar.com/"));
        data.add(new ContactEntry("Jetstar Asia (3K)", "+1 866 397 8170", "http://www.jetstarasia.com/")); 
        data.add(new ContactEntry("KLM Royal Dutch (KL)", "+1 800 225 2525", "http://www.klm.com/travel/nl_en/index_default.html")); 
        data.add(new ContactEntry("Kavminvodyavia (KV)", "", "http://www.kmvavia.ru/")); 
        data.add(new ContactEntry("Kenmore Air (M5)", "+1 866 435 9524", "http://www.kenmoreair.com/")); 
        data.add(new ContactEntry("Kenya Airways (KQ)", "+1 866 536 9224", "http://www.kenya-airways.com/")); 
        data.add(new ContactEntry("Kingfisher Air (IT)", "+91 124 284 4700", "http://www.flykingfisher.com/")); 
        data.add(new ContactEntry("Korean Air (KE)", "+1 800 438 5000", "http://www.koreanair.com/")); 
        data.add(new ContactEntry("Kuwait Airways (KU)", "+1 800 458 9248", "http://www.kuwait-airways.com/")); 
        data.add(new ContactEntry("LACSA (LR)", "+1 800 225 2272", "http://www.taca.com/index.asp")); 
        data.add(new ContactEntry("LAM Mocambique (TM)", "+258 1 465 809", "http://www.lam.co.mz/")); 
        // The four entries from here on share one phone string, and three of them share the same
        // address too, so the label is what tells them apart.
        data.add(new ContactEntry("LAN Airlines (LA)", "+1 866 435 9526", "http://www.lan.com/index.html")); 
        data.add(new ContactEntry("LAN Argentina (4M)", "+1 866 435 9526", "http://www.lan.com/index-en-us.html")); 
        data.add(new ContactEntry("LAN Ecuador (XL)", "+1 866 435 9526", "http://www.lan.com/index.html")); 
        data.add(new ContactEntry("LAN Peru (LP)", "+1 866 435 9526", "http://www.lan.com/index.html")); 
        data.add(new ContactEntry("LIAT (LI)", "+1 888 844 5428", "http://www.liatairline.com/")); 
        data.add(new ContactEntry("LOT Polish Air (LO)", "+1 212 789 0970", "http://www.lot.com/web/lot/home")); 
        data.add(new ContactEntry("Lao Airlines (QV)", "+856 21 254 096", "http://www.laoairlines.com/")); 
        data.add(new ContactEntry("Libyan Airlines (LN)", "", "http://www.ln.aero/")); 
        data.add(new ContactEntry("Livingston (LM)", "+39 02 39192552", "http://www.livingstonair.it/")); 
        data.add(new ContactEntry("Lufthansa (LH)", "+1 800 399 5838", "http://www.lufthansa.com/online/portal/lh/us")); 
        data.add(new ContactEntry("Luxair (LG)", "+352 2456 4343", "http://www.luxair.lu/")); 
        data.add(new ContactEntry("MIAT Mongolian (OM)", "+976 11 328268", "http://www.miat.com/?mlang=eng")); 
        data.add(new ContactEntry("Mahan Airlines (W5)", "+98 21 440 70020", "http://www.mahan.aero/home.asp?lang=en-us")); 
        data.add(new ContactEntry("Malaysia Airlines (MH)", "+1 800 552 9264", "http://www.malaysiaairlines.com/us/en/home.aspx")); 
        data.add(new ContactEntry("Malev Hungarian (MA)", "+1 800 223 6884", "http://www.malev.com/")); 
        data.add(new ContactEntry("Malmo Aviation (TF)", "+46 771 55 00 10", "http://www.malmoaviation.se/o.o.i.s/1076")); 
        data.add(new ContactEntry("Mandarin Airlines (AE)", "+886 2 2717 1230", "http://www.mandarin-airlines.com/en/exfile_index.htm")); 
        data.add(new ContactEntry("Manx2 (NM)", "+44 0871 200 0440", "http://manx2.com/")); 
        data.add(new ContactEntry("Martinair (MP)", "+1 800 627 8462", "http://www.martinair.com/")); 
        data.add(new ContactEntry("MasAir (M7)", "+52 55 786 9555", "http://www.masair.com/english/masair.php")); 
        data.add(new ContactEntry("Mauritania Airways (YD)", "", "http://www.fly-mauritaniaairways.com/")); 
        data.add(new ContactEntry("Meridiana (IG)", "+39 0789 52 682", "http://www.meridiana.it/")); 
        // The label begins with a lowercase word yet sits among entries whose labels start with M,
        // so positions follow hand placement, not any sort key over the label text. Like an entry
        // further up, it also holds two parenthesized groups, with the code last.
        data.add(new ContactEntry("go! (Mesa Airlines) (92)", "+1 800 637 2910", "http://www.iflygo.com/")); 
        data.add(new ContactEntry("Middle E. AirLiban (ME)", "+1 212 244 6850", "http://www.mea.com.lb/")); 
        data.add(new ContactEntry("Midwest (YX)", "+1 800 452 2022", "http://www.midwestairlines.com/")); 
        data.add(new ContactEntry("go! Mokulele (MW)", "+1 866 260 7070", "http://www.mokuleleairlines.com/")); 
        data.add(new ContactEntry("Moldavian Airlines (2M)", "+373 22 549 339", "http://www.mdv.md/")); 
        data.add(new ContactEntry("Monarch Airlines (ZB)", "+44 8719 40 50 40", "http://www.monarch.co.uk/")); 
        data.add(new ContactEntry("Montenegro Air (YM)", "+382 20 1 9804", "http://www.montenegroairlines.com/")); 
        data.add(new ContactEntry("Myanmar Intl (8M)", "+95 1 255 260", "http://www.maiair.com/")); 
        data.add(new ContactEntry("Nas Air (XY)", "+966 9200 01234", "http://www.flynas.com/")); 
        data.add(new ContactEntry("NextJet (2N)", "+46 (0) 771 90 00 90", "http://www.nextjet.se/English/Default.asp")); 
        data.add(new ContactEntry("Nordavia (5N)", "+7 800 200 00 55", "http://www.nordavia.ru/")); 
        data.add(new ContactEntry("Norwegian (DY)", "+47 21 490 015", "http://www.norwegian.no/sw7127.asp")); 
        data.add(new ContactEntry("Nouvelle Ivoire (VU)", "+225 20 25 14 00", "http://www.airivoire.com/")); 
        data.add(new ContactEntry("OLT (OL)", "+49 1805 658 659", "http://www.olt.de/index.php?id=2&L=1")); 
        data.add(new ContactEntry("Olympic Air (OA)", "+30 210 35 50 500", "http://www.olympicair.com/Home.aspx?a_id=549")); 
        data.add(new ContactEntry("Oman Air (WY)", "+968 24531111", "http://www.omanair.aero/")); 
        data.add(new ContactEntry("OpenSkies (EC)", "+1 866 581 3596", "http://www.flyopenskies.com/en/home.html")); 
        data.add(new ContactEntry("Orenair (R2)", "+8 800 700 00 56", "http://www.orenair.ru/?eng=1")); 
        data.add(new ContactEntry("Pacific Coastal (8P)", "+1 800 663 2872", "http://www.pacific-coastal.com/")); 
        data.add(new ContactEntry("Pacific Wings (LW)", "+1 888 575 4546", "http://www.pacificwings.com/")); 
        data.add(new ContactEntry("Pakistan Intl Air (PK)", "+1 800 578 6786", "http://www.piac.com.pk/")); 
        data.add(new ContactEntry("Pegasus Airlines (PC)", "0 845 0848 980", "http://www.flypgs.com/en")); 
        data.add(new ContactEntry("Penair (KS)", "+1 800 448 4226", "http://www.penair.com/")); 
        data.add(new ContactEntry("Philippine Air (PR)", "+1 800 435 9725", "http://www.philippineairlines.com/")); 
        data.add(new ContactEntry("Pluna (PU)", "+598 2 9021414", "http://www.flypluna.com/")); 
        data.add(new ContactEntry("Porter Airlines (PD)", "+1 888 619 8622", "http://www.flyporter.com/")); 
        // The country digit again has no plus before it; a reader that relies on a leading plus to
        // find international numbers would pass over it.
        data.add(new ContactEntry("Provincial Air (PB)", "1 800 563 2800", "http://www.provincialairlines.ca/bookonline5.asp")); 
        data.add(new ContactEntry("Public Charters (P1)", "+1 877 359 7595", "http://www.publiccharters.com/")); 
        data.add(new ContactEntry("Qantas Airways (QF)", "+1 800 227 4500", "http://www.qantas.com.au/travel/airlines/home/us/en")); 
        data.add(new ContactEntry("Qatar Airways (QR)", "+1 877 777 2827", "http://www.qatarairways.com/us/en/homepage.html")); 
        data.add(new ContactEntry("Rex (ZL)", "+61 2 6393 5550", "http://www.rex.com.au/")); 
        data.add(new ContactEntry("Robin Hood (RH)", "+43316 29 29 66", "http://www.robinhood.aero/")); 
        data.add(new ContactEntry("Rossiya (FV)", "+7 495 995 2025", "http://www.rossiya-airlines.com/en")); 
        data.add(new ContactEntry("Royal Air Maroc (AT)", "+1 800 344 6726", "http://www.royalairmaroc.com/Marchand/Eng/Home.jsp")); 
        data.add(new ContactEntry("Royal Brunei Air (BI)", "+1 673 224 2222", "http://www.bruneiair.com/")); 
        data.add(new ContactEntry("Royal Jordanian (RJ)", "+1 800 223 0470", "http://www.rj.com/")); 
        data.add(new ContactEntry("Rwandair Express (WB)", "+250 575 757", "http://www.rwandair.com/")); 
        data.add(new ContactEntry("Ryanair (FR)", "+44 871 246 0000", "http://www.ryanair.com/")); 
        data.add(new ContactEntry("S7 Airlines (S7)", "+7 495 777 99 99", "http://www.s7.ru/en")); 
        data.add(new ContactEntry("SAS (SK)", "+1 800 221 2350", "http://www.flysas.com/en/us/?WT.ac=United States")); 
        data.add(new ContactEntry("SAT Airlines (HZ)", "", "http://www.satairlines.ru/")); 
        // This entry and the next share both the phone string and the address and differ only in
        // the label, so positions, not field values, are what distinguish such entries.
        data.add(new ContactEntry("SATA Air Acores (SP)", "+1 800 762 9995", "http://www.sata.pt/en")); 
        data.add(new ContactEntry("SATA International (S4)", "+1 800 762 9995", "http://www.sata.pt/en")); 
        data.add(new ContactEntry("SWISS (LX)", "+1 877 359 7947", "http://www.swiss.com/web/EN/Pages/index.aspx?1281465960810&Country=US")); 
        // Country code with a plus, followed by a parenthesized zero and a space, another of the
        // mixed styles kept exactly as written.
        data.add(new ContactEntry("Safi Airways (4Q)", "+971 (0)4 295 1040", "http://www.safiairways.aero/")); 
        data.add(new ContactEntry("Santa Barbara Air (S3)", "+1 866 213 2457", "http://www.sbairlines.com/")); 
        data.add(new ContactEntry("Saudi Arabian Air (SV)", "+1 800 472 8342", "http://www.saudiairlines.com/")); 
        data.add(new ContactEntry("SeaPort Airlines (K5)", "1 888 573 2767", "http://www.airmoldova.md/home-en/")); 
        // Empty phone string; the entry still takes up one position like any other, so the list
        // size includes entries without a number.
        data.add(new ContactEntry("Sevenair (UG)", "", "http://www.sevenair.com.tn/")); 
        data.add(new ContactEntry("Shandong Airlines (SC)", "+86 2531 95777", "http://www.shandongair.com.cn/")); 
        data.add(new ContactEntry("Shenzhen Airlines (ZH)", "+86 755 8881 4023", "http://www.shenzhenair.com/")); 
        data.add(new ContactEntry("Sichuan Airlines (3U)", "+86 28 8539 3949", "http://www.scal.com.cn/")); 
        data.add(new ContactEntry("SilkAir (MI)", "+65 6223 8888", "http://www.silkair.com/")); 
        data.add(new ContactEntry("Singapore Air (SQ)", "+1 800 742 3333", "http://www.singaporeair.com/saa/en_UK/index.jsp")); 
        data.add(new ContactEntry("Skyways Express (JZ)", "+46 771 95 95 00", "http://www.skyways.se/en/Book-flight/")); 
        data.add(new ContactEntry("SmartWings (QS)", "+420 255 700 827", "http://www.smartwings.com/")); 
        data.add(new ContactEntry("Solomon Airlines (IE)", "+1 310 670 7302", "http://www.solomonairlines.com.au/")); 
        data.add(new ContactEntry("South African (SA)", "+1 800 722 9675", "http://www.flysaa.com/redir.html")); 
        data.add(new ContactEntry("Southwest (WN)", "+1 800 435 9792", "http://www.southwest.com/")); 
        data.add(new ContactEntry("Spanair (JK)", "+1 888 545 5757", "http://www.spanair.com/en-gb/")); 
        data.add(new ContactEntry("Spirit Airlines (NK)", "+1 800 772 7117", "http://www.spiritair.com/")); 
        data.add(new ContactEntry("SriLankan Airlines (UL)", "+1 877 915 2652", "http://www.srilankan.aero/")); 
        data.add(new ContactEntry("Sudan Airways Co (SD)", "+249 183 243 718", "http://www.sudanair.com/")); 
        data.add(new ContactEntry("Sun Country Air (SY)", "+1 800 359 6786", "http://www.suncountry.com/")); 
        // Uses a double-zero international prefix in place of a plus; later entries use the same
        // style, some with a space after the zeros.
        data.add(new ContactEntry("Sun d'Or (2U)", "00972 3 9714183", "http://www.sundor.co.il/sundor/init.do?LANG=EN")); 
        data.add(new ContactEntry("SunExpress (XQ)", "", "http://www.sunexpress.com.tr/")); 
        data.add(new ContactEntry("Surinam Airways (PY)", "+1 800 327 6864", "http://www.slm.firm.sr/")); 
        data.add(new ContactEntry("TACV (VR)", "+49 89 5525 3313", "http://www.tacv.de/")); 
        data.add(new ContactEntry("TAM Airlines Paraguay (PZ)", "", "http://www.tam.com.br/")); 
        data.add(new ContactEntry("TAM Linhas Aereas (JJ)", "+1 888 2FLY TAM", "http://www.tam.com.br/b2c/jsp/default.jhtml")); 
        data.add(new ContactEntry("TAP Portugal (TP)", "+1 800 221 7370", "http://www.flytap.com/USA/en/")); 
        // Double-zero prefix again, this time split from the country digits by a space, so even
        // this style varies.
        data.add(new ContactEntry("TUIfly (X3)", "00 49 511 2200 4713", "http://www.tuifly.com/en/index.html")); 
        data.add(new ContactEntry("Taca Intl Air (TA)", "+1 800 400 TACA", "http://www.taca.com/index.asp")); 
        data.add(new ContactEntry("Tarom (RO)", "+1 877 359 8276", "http://www.tarom.ro/en/")); 
        data.add(new ContactEntry("Thai Airways (TG)", "+1 800 426 5204", "http://www.thaiairwaysusa.com/")); 
        data.add(new ContactEntry("Thomson Airways (BY)", "+44 871 231 4787", "http://flights.thomson.co.uk/en/index.html")); 
        data.add(new ContactEntry("TransAsia Corp (GE)", "+886 2 2972 4599", "http://www.tna.com.tw/")); 
        data.add(new ContactEntry("Transaero Airlines (UN)", "+7 495 788 80 80", "http://www.transaero.ru/en/index.html")); 
        data.add(new ContactEntry("Tunisair (TU)", "+216 71 941 285", "http://www.tunisair.com.tn/")); 
        data.add(new ContactEntry("Turkish Airlines (TK)", "+1 800 874 8875", "http://www.thy.com/en-US/index.aspx")); 
        // A further double-zero variant, with the prefix joined to the country digits and no space
        // between them.
        data.add(new ContactEntry("Twin Jet (T7)", "0033 892 707 737", "http://www.twinjet.fr/lggb/index.php")); 
        data.add(new ContactEntry("US Airways (US)", "+1 800 428 4322", "http://www.usairways.com/")); 
        data.add(new ContactEntry("USA3000 (U5)", "+1 877 872 3000", "http://www.usa3000.com/")); 
        data.add(new ContactEntry("UUNI Air (B7)", "+886 2 2518 5166", "http://www.uniair.com.tw/")); 
        data.add(new ContactEntry("Ukraine Intl Air (PS)", "+1 800 876 0114", "http://flyuia.com/")); 
        // The address ends in a fragment after a hash sign; like every address here, it is kept
        // verbatim in the string.
        data.add(new ContactEntry("United Airlines (UA)", "+1 800 864 8331", "http://mobile.united.com/#frmNewHome")); 
        data.add(new ContactEntry("Ural Airlines (U6)", "+7 343 345 36 45", "http://www.uralairlines.com/")); 
        data.add(new ContactEntry("Uzbekistan Airways (HY)", "+998 71 140 0200", "http://www.uzairways.com/")); 
        data.add(new ContactEntry("V Australia (VA)", "+1 800 444 0260", "http://www.vaustralia.com.au/")); 
        data.add(new ContactEntry("Valuair Ltd. (VF)", "+1 866 397 8170", "http://www.valuair.com.sg/")); 
        data.add(new ContactEntry("Vanuatu (NF)", "+1 800 677 4277", "http://www.airvanuatu.com/")); 
        data.add(new ContactEntry("Viking Hellas (VQ)", "+46 8 5179 5163", "http://www.flyviking.gr/")); 
        data.add(new ContactEntry("Virgin America (VX)", "+1 877 359 8474", "http://www.virginamerica.com/va/search.do?method=landingFlight")); 
        data.add(new ContactEntry("Virgin Atlantic (VS)", "+1 800 821 5438", "http://www.virgin-atlantic.com/en/us/index.jsp?y=8&x=17")); 
        data.add(new ContactEntry("Virgin Blue (DJ)", "+61 7 3295 2296", "http://www.virginblue.com.au/")); 
        data.add(new ContactEntry("Vladivostok Air (XF)", "+7 4232 307 000", "http://www.vladavia.ru/en/index.html")); 
        data.add(new ContactEntry("Volaris (Y4)", "+1 866 988 3527", "http://www.volaris.com.mx/Inicio.aspx?culture=en-US")); 
        data.add(new ContactEntry("Vueling Airlines (VY)", "+34 93 378 78 78", "http://www.vueling.com/")); 
        data.add(new ContactEntry("Wataniya Airways (KW)", "+965 24379999", "http://www.wataniyaairways.com/")); 
        data.add(new ContactEntry("Welcome Air (2W)", "+43 512 295296 300", "http://www.welcomeair.com/")); 
        data.add(new ContactEntry("WestJet (WS)", "+1 877 929 8646", "http://www.westjet.com/")); 
        data.add(new ContactEntry("Wideroe (WF)", "+47 81001200", "http://www.wideroe.no/?language=en")); 
        data.add(new ContactEntry("Windward Is Intl (WM)", "+1 888 255 6889", "http://www.fly-winair.com/")); 
        data.add(new ContactEntry("Wizz Air (W6)", "+48 22 351 9499", "http://www.wizzair.com/")); 
        data.add(new ContactEntry("XL Airways France (SE)", "+33 892 23 13 00", "http://fr.xl.com/")); 
        data.add(new ContactEntry("Yakutia Airlines (R3)", "+8 800 100 75 77", "http://www.yakutia.aero/en/index.php")); 
        // The last of the 319 appends. After it the finished list is passed unchanged first to the
        // adapter and then to the click listener, and the adapter is set on the list view before
        // the listener is registered.
        data.add(new ContactEntry("Yemenia Yemen (IY)", "+1 718 797 0906", "http://www.yemenia.com/"));

              
		// Creating adapter for airline list
		AirlineListAdapter adapter = new AirlineListAdapter(this, data);
		
		// Assigning adapter to listview
		directoryList.setAdapter(adapter);
		
        // ListView Item Click Listener
        directoryList.setOnItemClickListener(new AirlineItemClickListener(this, data));
	
	}
}
