/*
 * Runs the input screen for a one-way flight search: origin, destination, fare class and departure
 * date/time are gathered in text fields and sent as string extras to ExpediaFlightListActivity
 * when submit is tapped. onCreate inflates the layout and gives each tappable field a listener
 * object built with this activity. The activity offers public methods that open the pickers (an
 * airport list, a fare-class list and a date-time dialog) and methods that write chosen values
 * back into the fields; the list dialogs hand their listeners a code array that lines up by
 * position with the labels shown. Speech input is a round trip: speak starts recognition with
 * request code 1234 and onActivityResult accepts only that code.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;

/**
 * Each view lookup here depends on onCreate having set the expediaoneway layout first, because
 * findViewById searches the current content view and returns null before one is set.
 */
public class ExpediaOnewayFlightSearchActivity extends Activity {
	/**
	 * Starts as an empty string, so any reader gets "" rather than null until it is assigned; no
	 * method in this class reads or assigns it.
	 */
	String	pendingText	= "";
	
	/*
	 * The method which creates /shows Date and time picker 
	 */
	final void showDateTimePicker() {
		// A plain Dialog rather than an AlertDialog, so the inflated layout supplies all content,
		// including the buttons. It is final because it is captured by the confirm and cancel
		// listeners below.
		final Dialog d = new Dialog(this);		
		// Inflated with a null parent, so the root view gets no layout params from a container;
		// the dialog receives it later through setContentView. The cast assumes the layout's root
		// is a RelativeLayout and throws ClassCastException if it is not.
		final RelativeLayout dateTimeView = (RelativeLayout) this.getLayoutInflater().inflate(
		        R.layout.date_time_dialog, null);
		// Found inside dateTimeView, not the activity, because the picker lives in the dialog's
		// layout and an activity-level findViewById would not reach it.
		final DateTimePicker dateTimePicker = (DateTimePicker) dateTimeView.findViewById(R.id.DateTimePicker);
		// The set button's listener gets the activity, the picker and the dialog, so it has
		// everything it needs to read the chosen value, deliver it to the screen and close the
		// dialog.
		Button set = (Button) dateTimeView.findViewById(R.id.SetDateTime);
		set.setOnClickListener(new DateTimeConfirmListener(this, dateTimePicker, d));
		// The cancel listener gets the activity and the dialog but not the picker, so it cannot
		// read the chosen date or time.
		Button cancel = (Button) dateTimeView.findViewById(R.id.CancelDialog);
		cancel.setOnClickListener(new DateTimeCancelListener(this, d));
		// The reset listener gets the activity and the picker but not the dialog, so it has no
		// direct handle for closing it.
		Button reset = (Button) dateTimeView.findViewById(R.id.ResetDateTime);
		reset.setOnClickListener(new DateTimeResetListener(this, dateTimePicker));
		// Puts the picker in 12-hour mode; this runs on every call because each call builds a new
		// picker from the layout.
		dateTimePicker.setIs24HourView(false); //set the dateTimePicker to 12 hours
		// Must come before setContentView: Android throws an AndroidRuntimeException if a window
		// feature is requested after content has been added.
		d.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		d.setContentView(dateTimeView);		
		// show returns at once; the chosen value arrives later through the button listeners wired
		// above, not through this method.
		d.show();
	}
	
	/*
	 * Formats a number as two digits, padding with a leading zero
	 */
	public String formatTwoDigits(int value) {
		// Pads values 0 to 9 with a leading zero. The char '0' plus a String concatenates, so 7
		// gives "07" and 12 goes to the else branch and gives "12". A negative value also takes
		// this branch, so -3 gives "0-3".
		if (value < 10)
			return '0' + String.valueOf(value);
		else
			return String.valueOf(value);
	}
	
	/*
	 * Sets the origin (0) or destination field to the given location
	 */
	public void setLocationField(String location, int s) {
		// Only 0 selects the origin field; every other value, whether 1, 2 or -1, writes to the
		// destination field. Each call replaces the field's text rather than appending.
		if (s == 0)
			((EditText) this.findViewById(R.id.origin)).setText(location);
		else
			((EditText) this.findViewById(R.id.destination)).setText(location);
	}

	/*
	 * 	Shows a list for the user to select an airport/city
	 */
	public void showAirportPicker(int s) {
		
		// Display labels for the picker. Each starts with a three-letter code, then the airport
		// and the city and state. One code can appear on several rows, one per city served: ABE
		// fills rows 0 to 2 for Allentown, Easton and Bethlehem. The dialog shows the rows in this
		// order.
		final CharSequence[] items = { "ABE (Lehigh Valley International Airport, Allentown - PA)",
		        "ABE (Lehigh Valley International Airport, Easton - PA)",
		        "ABE (Lehigh Valley International Airport, Bethlehem - PA)",
		        "ABI (Abilene Municipal Airport, Abilene - TX)", "ABQ (Albuquerque International Airport, Albuquerque - NM)",
		        "ABR (Aberdeen Municipal Airport, Aberdeen - SD)",
		        "ABY (Dougherty County Airport, Albany - GA)",
		        "ACK (Nantucket Memorial Airport, Nantucket - MA)", "ACT (Waco Municipal Airport, Waco - TX)",
		        "ACV (Arcata Airport, Arcata - CA)",
		        "ACY (Atlantic City International Airport, Atlantic City - NJ)",
		        "ADQ (Kodiak Airport, Kodiak - AK)",
		        "AEX (Alexandria International Airport, Alexandria - LA)", "AGS (Bush Field, Augusta - GA)",
		        "AHN (Athens Airport, Athens - GA)", "AIA (Alliance Airport, Alliance - NE)",
		        "AIY (Bader Field, Atlantic City - NJ)", "AKN (King Salmon Airport, King Salmon - AK)",
		        "ALB (Albany Airport, Albany - NY)",
		        "ALM (Alamogordo Municipal Airport, Alamogordo - NM)",
		        "ALO (Waterloo Airport, Waterloo - IA)",
		        "ALS (Alamosa Municipal Airport, Alamosa - CO)",
		        "ALW (Walla Walla Airport, Walla Walla - WA)",
		        "AMA (Amarillo International Airport, Amarillo - TX)",
		        "ANC (Anchorage International Airport, Anchorage - AK)", "ANI (Aniak Airport, Aniak - AK)",
		        "AOO (Altoona Airport, Martinsburg - PA)", "AOO (Altoona Airport, Altoona - PA)",
		        "APF (Naples Airport, Naples - FL)",
		        "APN (Alpena County Regional Airport, Alpena - MI)",
		        "ART (Watertown Airport, Watertown - NY)", "ASE (Aspen Airport, Aspen - CO)",
		        "ATL (William B. Hartsfield International Airport, Atlanta - GA)",
		        "ATW (Outagamie County Airport, Appleton - WI)",
		        "ATY (Watertown Airport, Watertown - SD)", "AUG (Augusta Airport, Augusta - ME)",
		        "AUS (Austin-Bergstrom International Airport, Austin - TX)",
		        "AVL (Asheville Municipal Airport, Asheville - NC)",
		        "AVL (Asheville Municipal Airport, Hendersonville - NC)",
		        "AVP (Wilkes-Barre International Airport, Wilkes-Barre - PA)",
		        "AVP (Wilkes-Barre International Airport, Scranton - PA)",
		        "AZO (Battle Creek International Airport, Kalamazoo - MI)",
		        "BDL (Bradley International Airport, Hartford - CT)",
		        "BDL (Bradley International Airport, Windsor Locks - CT)",
		        "BDL (Bradley International Airport, Springfield - MA)", "BED (Hanscom Field, Bedford - MA)",
		        "BET (Bethel Airport, Bethel - AK)", "BFD (Bradford Airport, Bradford - PA)",
		        "BFF (Scotts Bluff County Airport, Scottsbluff - NE)",
		        "BFL (Meadows Field, Bakersfield - CA)", "BGM (Binghamton Airport, Johnson City - NY)",
		        "BGM (Binghamton Airport, Binghamton - NY)", "BGM (Binghamton Airport, Endicott - NY)",
		        "BGR (Bangor International Airport, Bangor - ME)",
		        "BHB (Bar Harbor Airport, Bar Harbour - ME)", "BHM (Birmingham Airport, Birmingham - AL)",
		        "BIL (Billings Airport, Billings - MT)", "BIS (Bismarck Airport, Bismarck - ND)",
		        "BJI (Bemidji Airport, Bemidji - MN)", "BKW (Beckley Airport, Beckley - WV)",
		        "BKX (Brookings Airport, Brookings - SD)",
		        "BLF (Mercer County Airport, Princeton - WV)",
		        "BLF (Mercer County Airport, Bluefield - WV)",
		        "BLI (Bellingham Airport, Bellingham - WA)",
		        "BMI (Bloomington-Normal Airport, Bloomington-Normal - IL)",
		        "BNA (Nashville Metropolitan Airport, Nashville - TN)",
		        "BOI (Boise Air Terminal (Gowen Field), Boise - ID)",
		        "BOS (Logan International Airport, Boston - MA)",
		        "BPT (Jefferson County Airport, Beaumont - TX)",
		        "BQK (Glynco Jetport, Brunswick - GA)",
		        "BRD (Crow Wing County Airport, Brainerd - MN)",
		        "BRL (Burlington Airport, Burlington - IA)",
		        "BRO (South Padre Island International Airport, Brownsville - TX)",
		        "BRW (Wiley Post/Will Rogers Memorial Airport, Barrow - AK)",
		        "BTM (Butte Airport, Butte - MT)", "BTR (Ryan Airport, Baton Rouge - LA)",
		        "BTV (Burlington International Airport, Burlington - VT)",
		        "BUF (Greater Buffalo International Airport, Buffalo - NY)",
		        "BUR (Burbank Airport, Burbank - CA)",
		        "BWI (Balt./Wash. International Airport, Baltimore - MD)",
		        "BWI (Balt./Wash. International Airport, Washington - DC)",
		        "BZN (Gallatin Field, Bozeman - MT)", "CAE (Columbia Metropolitan Airport, Columbia - SC)",
		        "CAK (Akron/Canton Regional Airport, Akron/Canton - OH)",
		        "CDC (Cedar City Airport, Cedar City - UT)", "CDR (Chadron Airport, Chadron - NE)",
		        "CDV (Mudhole Smith Airport, Cordova - AK)",
		        "CEC (Mc Namara Field, Crescent City - CA)",
		        "CEZ (Montezuma County Airport, Cortez - CO)",
		        "CGI (Cape Girardeau Airport, Cape Girardeau - MO)",
		        "CHA (Lovell Field, Chattanooga - TN)", "CHI (Chicago FSS, Chicago - IL)",
		        "CHO (Albemarle Airport, Charlottesville - VA)",
		        "CHS (Charleston International Airport, Charleston - SC)",
		        "CIC (Chico Airport, Chico - CA)", "CID (Cedar Rapids Airport, Cedar Rapids - IA)",
		        "CIU (Chippewa County Airport, Sault Ste Marie - MI)",
		        "CKB (Benedum Airport, Clarksburg - WV)",
		        "CLD (Carlsbad Airport, Carlsbad - CA)",
		        "CLE (Hopkins International Airport, Cleveland - OH)",
		        "CLL (Easterwood Field, College Station - TX)",
		        "CLM (Fairchild International Airport, Port Angeles - WA)",
		        "CLT (Douglas Airport, Charlotte - NC)",
		        "CMH (Port Columbus International Airport, Columbus - OH)",
		        "CMI (Willard University Airport, Champaign - IL)",
		        "CMX (Houghton County Airport, Hancock - MI)",
		        "CNY (Canyonlands Field, Moab - UT)",
		        "COD (Yellowstone Regional Airport, Cody/Yellowstone - WY)",
		        "COS (Peterson Field, Colorado Springs - CO)",
		        "COU (Columbia Regional Airport, Columbia - MO)",
		        "CPR (Casper Airport, Casper - WY)",
		        "CRP (Corpus Christi International Airport, Corpus Christi - TX)",
		        "CRW (Yeager Airport, Charleston - WV)",
		        "CSG (Metropolitan Area, Columbus - GA)",
		        "CVG (Cincinnati/Northern Kentucky Airport, Cincinnati - OH)",
		        "CVN (Clovis Municipal Airport, Clovis - NM)",
		        "CWA (Central Wisconsin Airport, Wausau - WI)", "CYS (Cheyenne Airport, Cheyenne - WY)",
		        "DAB (Daytona Beach Regional Airport, Daytona Beach - FL)", "DAL (Love Field, Dallas - TX)",
		        "DAY (James Cox Dayton International Airport, Dayton - OH)",
		        "DBQ (Dubuque Municipal Airport, Dubuque - IA)",
		        "DCA (Ronald Reagan National Airport, Washington - DC)",
		        "DDC (Dodge City Municipal Airport, Dodge City - KS)",
		        "DEC (Decatur Airport, Decatur - IL)",
		        "DEN (Denver International Airport, Denver - CO)",
		        "DFW (Dallas International Airport, Dallas - TX)",
		        "DFW (Dallas International Airport, Fort Worth - TX)",
		        "DHN (Dothan Airport, Dothan - AL)", "DIK (Dickinson Airport, Dickinson - ND)",
		        "DLG (Dillingham Municipal Airport, Dillingham - AK)",
		        "DLH (Duluth International Airport, Duluth - MN)",
		        "DRO (La Plata Airport, Durango - CO)", "DSM (Des Moines Airport, Des Moines - IA)",
		        "DTT (Metropolitan Area, Detroit - MI)",
		        "DTW (Wayne County Airport, Detroit - MI)", "DUJ (Jefferson County Airport, Dubois - PA)",
		        "DUT (Emergency Field, Dutch Harbor - AK)", "EAR (Kearney Airport, Kearney - NE)",
		        "EAT (Pangborn Field, Wenatchee - WA)",
		        "EAU (Eau Claire Airport, Eau Claire - WI)",
		        "EFD (Ellington Field, Houston - TX)",
		        "EGE (Eagle County Airport, Vail/Eagle - CO)", "EKO (Elko Airport, Elko - NV)",
		        "ELD (Goodwin Field, El Dorado - AR)",
		        "ELM (Elmira Regional Airport, Corning - NY)",
		        "ELM (Elmira Regional Airport, Elmira - NY)",
		        "ELP (El Paso International Airport, El Paso - TX)", "ELY (Yelland Airport, Ely - NV)",
		        "ENA (Kenai Airport, Kenai - AK)",
		        "ERI (Erie International Airport, Erie - PA)",
		        "ESC (Delta County Airport, Escanaba - MI)", "EUG (Eugene Airport, Eugene - OR)",
		        "EVV (Dress Regional Airport, Evansville - IN)",
		        "EWB (New Bedford Airport, New Bedford - MA)",
		        "EWB (New Bedford Airport, Fall River - MA)", "EWN (Simmons Nott Airport, New Bern - NC)",
		        "EWR (Newark International Airport, Newark - NJ)",
		        "EYW (Key West International Airport, Key West - FL)",
		        "FAI (Fairbanks International Airport, Fairbanks - AK)",
		        "FAR (Hector Field, Fargo - ND)",
		        "FAT (Fresno Air Terminal, Fresno - CA)",
		        "FAY (Fayetteville Municipal Airport, Fayetteville - NC)",
		        "FCA (Glacier National Park Airport, Kalispell - MT)",
		        "FKL (Chess-Lambertin Airport, Franklin - PA)", "FLG (Pulliam Field, Flagstaff - AZ)",
		        "FLL (Ft. Lauderdale International Airport, Fort Lauderdale - FL)",
		        "FLO (Florence Airport, Florence - SC)",
		        "FMN (Farmington Municipal Airport, Farmington - NM)",
		        "FMY (Page Field, Fort Myers - FL)", "FNT (Bishop Airport, Flint - MI)",
		        "FOD (Fort Dodge Airport, Fort Dodge - IA)",
		        "FRD (Friday Harbor Airport, Friday Harbor - WA)",
		        "FSD (Sioux Falls Regional Airport (Jo Foss Field), Sioux Falls - SD)",
		        "FSM (Fort Smith Municipal Airport, Fort Smith - AR)",
		        "FWA (Fort Wayne Municipal Airport/Baer Field, Fort Wayne - IN)",
		        "FYV (Fayetteville Municipal Airport (Drake Field), Fayetteville - AR)",
		        "GAL (Galena Airport, Galena - AK)", "GCC (Campbell County Airport, Gillette - WY)",
		        "GCK (Garden City Municipal Airport, Garden City - KS)",
		        "GCN (National Park Airport, Grand Canyon - AZ)",
		        "GDV (Dawson Community Airport, Glendive - MT)",
		        "GEG (Spokane International Airport, Spokane - WA)",
		        "GFK (Grand Forks Airport, Grand Forks - ND)",
		        "GGG (Gregg County Airport, Kilgore - TX)",
		        "GGG (Gregg County Airport, Longview - TX)",
		        "GGG (Gregg County Airport, Gladewater - TX)",
		        "GGW (Glasgow International Airport, Glasgow - MT)",
		        "GJT (Walker Field, Grand Junction - CO)",
		        "GLH (Greenville Airport, Greenville - MS)", "GLV (Golovin Airport, Golovin - AK)",
		        "GNV (J R Alison Municipal Airport, Gainesville - FL)",
		        "GON (Groton-New London Airport, New London - CT)",
		        "GON (Groton-New London Airport, Groton - CT)",
		        "GPT (Biloxi Regional Airport, Gulfport - MS)",
		        "GPZ (Grand Rapids Airport, Grand Rapids - MN)",
		        "GRB (Austin-Straubel Field, Green Bay - WI)",
		        "GRI (Grand Island Airport, Grand Island - NE)",
		        "GRR (Kent County International Airport, Grand Rapids - MI)",
		        "GSO (Piedmont Triad International Airport, High Point - NC)",
		        "GSO (Piedmont Triad International Airport, Greensboro/High Point - NC)",
		        "GSP (Greenville-Spartanburg Airport, Greer - SC)",
		        "GSP (Greenville-Spartanburg Airport, Greenville - SC)",
		        "GTF (Great Falls International Airport, Great Falls - MT)",
		        "GTR (Golden Triangle Regional Airport, Columbus - MS)",
		        "GUC (Gunnison Airport, Gunnison - CO)", "GUP (Senator Clark Airport, Gallup - NM)",
		        "HAR (Harrisburg Skyport, Harrisburg - PA)", "HDN (Yampa Valley Airport, Hayden - CO)",
		        "HGR (Wash. County Regional Airport, Hagerstown - MD)",
		        "HHH (Hilton Head Airport, Hilton Head - SC)",
		        "HIB (Chisholm Airport, Hibbing - MN)", "HIB (Chisholm Airport, Chisholm - MN)",
		        "HLN (Helena Airport, Helena - MT)", "HNH (Hoonah Airport, Hoonah - AK)",
		        "HNL (Honolulu International Airport, Honolulu - HI)",
		        "HNM (Hana Airport, Hana - HI)", "HNS (Haines Municipal Airport, Haines - AK)",
		        "HOM (Homer Airport, Homer - AK)", "HON (Howes Airport, Huron - SD)",
		        "HOT (Memorial Field, Hot Springs - AR)", "HOU (Hobby Airport, Houston - TX)",
		        "HPB (Hooper Bay Airport, Hooper Bay - AK)",
		        "HPN (Westchester County Airport, Westchester County - NY)",
		        "HRL (Valley International Airport, Harlingen - TX)",
		        "HRO (Boone County Airport, Harrison - AR)",
		        "HSV (Huntsville International Airport, Huntsville - AL)",
		        "HTS (Tri-State/Milton Airport, Huntington - WV)",
		        "HTS (Tri-State/Milton Airport, Ashland - KY)", "HVN (New Haven Airport, New Haven - CT)",
		        "HVR (Havre City County Airport, Havre - MT)", "HYA (Barnstable Airport, Hyannis - MA)",
		        "HYS (Hays Municipal Airport, Hays - KS)",
		        "IAD (Dulles International Airport, Washington - DC)",
		        "IAH (George Bush Intercontinental Airport, Houston - TX)",
		        "ICT (Mid-Continent Airport, Wichita - KS)",
		        "IDA (Fanning Field, Idaho Falls - ID)",
		        "IFP (Laughlin Bullhead International Airport, Bullhead City - AZ)",
		        "IGM (Kingman Airport, Kingman - AZ)", "ILE (Killeen Municipal Airport, Killeen - TX)",
		        "ILI (Iliamna Airport, Iliamna - AK)",
		        "ILM (New Hanover County Airport, Wilmington - NC)",
		        "IMT (Ford Airport, Iron Mountain - MI)",
		        "IND (Indianapolis International Airport, Indianapolis - IN)",
		        "INL (Falls International Airport, International Falls - MN)",
		        "IPL (Imperial County Airport, Imperial - CA)",
		        "IPL (Imperial County Airport, El Centro - CA)",
		        "IPT (Lycoming County Airport, Williamsport - PA)",
		        "IRK (Kirksville Municipal Airport, Kirksville - MO)",
		        "ISN (Sloulin Field International Airport, Williston - ND)",
		        "ISP (Long Island MacArthur Airport, Islip - NY)",
		        "ITH (Tompkins County Airport, Ithaca - NY)", "ITO (Hilo International Airport, Hilo - HI)",
		        "IWD (Gogebic County Airport, Ironwood - MI)",
		        "IYK (Kern County Airport, Inyokern - CA)",
		        "JAC (Jackson Hole Airport, Jackson - WY)",
		        "JAN (Jackson International Airport, Jackson - MS)",
		        "JAX (Jacksonville International Airport, Jacksonville - FL)",
		        "JFK (John F. Kennedy International Airport, New York - NY)",
		        "JHM (Kapalua Airport, Kapalua - HI)", "JHW (Jamestown Airport, Jamestown - NY)",
		        "JLN (Joplin Airport, Joplin - MO)", "JMS (Jamestown Airport, Jamestown - ND)",
		        "JNU (Juneau International Airport, Juneau - AK)",
		        "JST (Cambria County Airport, Johnstown - PA)",
		        "KCG (Fisheries Airport, Chignik - AK)", "KCL (Lagoon Airport, Chignik - AK)",
		        "KOA (Keahole Airport, Kona - HI)",
		        "KTN (Ketchikan International Airport, Ketchikan - AK)",
		        "LAF (Purdue University Airport, Lafayette - IN)",
		        "LAN (Capital City Airport, Lansing - MI)",
		        "LAR (General Brees Field, Laramie - WY)",
		        "LAS (McCarran International Airport, Las Vegas - NV)",
		        "LAW (Lawton Municipal Airport, Lawton - OK)",
		        "LAX (Los Angeles International Airport, Los Angeles - CA)",
		        "LBB (Lubbock International Airport, Lubbock - TX)",
		        "LBE (Westmoreland County Airport, Latrobe - PA)",
		        "LBF (Lee Bird Field, North Platte - NE)", "LBL (Liberal Municipal Airport, Liberal - KS)",
		        "LCH (Lake Charles Municipal Airport, Lake Charles - LA)",
		        "LEB (Lebanon Regional Airport, Lebanon - NH)",
		        "LEB (Lebanon Regional Airport, White River - VT)",
		        "LEB (Lebanon Regional Airport, Hanover - NH)",
		        "LEX (Blue Grass Airport, Lexington - KY)",
		        "LFT (Lafayette Regional Airport, Lafayette - LA)",
		        "LFT (Lafayette Regional Airport, New Iberia - LA)",
		        "LGA (La Guardia Airport, New York - NY)",
		        "LGB (Long Beach Municipal Airport, Long Beach - CA)",
		        "LIH (Kauai Island Airport, Kauai Island - HI)",
		        "LIT (Little Rock Regional Airport, Little Rock - AR)",
		        "LMT (Kingsley Field, Klamath Falls - OR)",
		        "LNK (Lincoln Municipal Airport, Lincoln - NE)",
		        "LNS (Lancaster Airport, Lancaster - PA)",
		        "LNY (Lanai Airport, Lanai City - HI)",
		        "LRD (Laredo International Airport, Laredo - TX)",
		        "LSE (La Crosse Municipal Airport, La Crosse - WI)",
		        "LWB (Greenbrier Valley Airport, Lewisburg - WV)",
		        "LWS (Nez Perce County Regional Airport, Lewiston - ID)",
		        "LWT (Lewistown Municipal Airport, Lewistown - MT)",
		        "LYH (Preston-Glenn Field, Lynchburg - VA)",
		        "MAF (Odessa Regional Airport, Midland - TX)",
		        "MBL (Blacker Airport, Manistee - MI)",
		        "MBS (Tri City Airport, Midland - MI)",
		        "MBS (Tri City Airport, Bay City - MI)", "MBS (Tri City Airport, Saginaw - MI)",
		        "MCE (Merced Municipal Airport, Merced - CA)",
		        "MCI (Kansas City International Airport, Kansas City - MO)",
		        "MCK (Mc Cook Airport, Mccook - NE)",
		        "MCN (Lewis B. Wilson Airport, Macon - GA)",
		        "MCO (Orlando International Airport, Orlando - FL)",
		        "MCW (Mason City Airport, Mason City - IA)",
		        "MDT (Harrisburg International Airport, Harrisburg - PA)",
		        "MDW (Midway Airport, Chicago - IL)", "MEI (Key Field, Meridian - MS)",
		        "MEM (Memphis International Airport, Memphis - TN)",
		        "MFE (Miller International Airport, Mcallen - TX)",
		        "MFE (Miller International Airport, Mission - TX)",
		        "MFR (Jackson County Airport, Medford - OR)",
		        "MGM (Dannelly Field, Montgomery - AL)",
		        "MGW (Morgantown Airport, Morgantown - WV)",
		        "MHK (Manhattan Municipal Airport, Manhattan - KS)",
		        "MHT (Manchester Municipal Airport, Manchester - NH)",
		        "MIA (Miami International Airport, Miami - FL)",
		        "MKC (Kansas City Downtown Municipal Airport, Kansas City - MO)",
		        "MKE (General Mitchell Airport, Milwaukee - WI)",
		        "MKG (Muskegon Airport, Muskegon - MI)",
		        "MKK (Molokai Airport, Hoolehua - HI)",
		        "MKL (Mckellar Airport, Jackson - TN)",
		        "MLB (Melbourne International Airport, Melbourne - FL)",
		        "MLI (Quad-City Airport, Moline - IL)", "MLS (Miles City Municipal Airport, Miles City - MT)",
		        "MLU (Monroe Municipal Airport, Monroe - LA)", "MOB (Mobile Municipal Airport, Mobile - AL)",
		        "MOD (Modesto Municipal Airport, Modesto - CA)",
		        "MOT (Minot International Airport, Minot - ND)",
		        "MQT (Sawyer International Airport, Marquette - MI)",
		        "MRY (Monterey Peninsula Airport, Monterey - CA)",
		        "MRY (Monterey Peninsula Airport, Carmel - CA)",
		        "MSL (Muscle Shoals Airport, Muscle Shoals - AL)",
		        "MSL (Muscle Shoals Airport, Florence - AL)", "MSL (Muscle Shoals Airport, Sheffield - AL)",
		        "MSN (Dane County Regional Airport, Madison - WI)",
		        "MSO (Johnson-Bell Field, Missoula - MT)",
		        "MSP (St Paul International Airport, Minneapolis - MN)",
		        "MSS (Richards Field, Massena - NY)",
		        "MSY (Louis Armstrong International Airport, New Orleans - LA)",
		        "MTJ (Montrose County Airport, Montrose - CO)",
		        "MVY (Martha's Vineyard Airport, Martha's Vineyard - MA)",
		        "MWA (Williamson County Airport, Marion - IL)",
		        "MWH (Grant County Airport, Moses Lake - WA)",
		        "MYR (Myrtle Beach International Airport, Myrtle Beach - SC)",
		        "NYC (Metropolitan Area, New York - NY)", "NYC (Metropolitan Area, New York City - NY)",
		        "OAJ (Albert J Ellis Airport, Jacksonville - NC)",
		        "OAK (Metropolitan Oakland International Airport, Oakland - CA)",
		        "OFK (Stefan Field, Norfolk - NE)",
		        "OGG (Kahului Airport, Kahului Maui - HI)",
		        "OGS (Ogdensburg Airport, Ogdensburg - NY)",
		        "OKC (Will Rogers Airport, Oklahoma City - OK)", "OMA (Eppley Airfield, Omaha - NE)",
		        "OME (Nome Airport, Nome - AK)",
		        "ONT (Ontario International Airport, Ontario - CA)",
		        "ORD (O'Hare International Airport, Chicago - IL)",
		        "ORF (Norfolk International Airport, Norfolk - VA)",
		        "ORH (Worcester Airport, Worcester - MA)", "OSH (Wittman Field, Oshkosh - WI)",
		        "OTH (North Bend Airport, North Bend - OR)",
		        "OTZ (Kotzebue Airport, Kotzebue - AK)",
		        "OWB (Daviess County Airport, Owensboro - KY)", "OXR (Oxnard Airport, Oxnard - CA)",
		        "OXR (Oxnard Airport, Ventura - CA)",
		        "PAH (Barkley Regional Airport, Paducah - KY)",
		        "PBI (West Palm Beach International Airport, West Palm Beach - FL)",
		        "PDT (Pendleton Airport, Pendleton - OR)",
		        "PDX (Portland International Airport, Portland - OR)",
		        "PFN (Bay County Airport, Panama City - FL)", "PGA (Page Airport, Page - AZ)",
		        "PGV (Pitt-Greenville Airport, Greenville - NC)",
		        "PHF (Newport News/Williamsburg Airport, Newport News - VA)",
		        "PHF (Newport News/Williamsburg Airport, Williamsburg - VA)",
		        "PHF (Newport News/Williamsburg Airport, Hampton - VA)",
		        "PHL (Philadelphia International Airport, Philadelphia - PA)",
		        "PHO (Point Hope Airport, Point Hope - AK)",
		        "PHX (Sky Harbor International Airport, Phoenix - AZ)",
		        "PIA (Greater Peoria Airport, Peoria - IL)",
		        "PIB (Hattiesburg-Laurel Regional Airport, Laurel - MS)",
		        "PIE (St. Petersburg International Airport, Clearwater - FL)",
		        "PIE (St. Petersburg International Airport, St Petersburg - FL)",
		        "PIH (Pocatello Airport, Pocatello - ID)", "PIP (Pilot Point Airport, Pilot Point - AK)",
		        "PIR (Pierre Airport, Pierre - SD)",
		        "PIT (Pittsburgh International Airport, Pittsburgh - PA)",
		        "PKB (Wood County Airport, Marietta - OH)",
		        "PKB (Wood County Airport, Parkersburg - WV)",
		        "PLB (Clinton County Airport, Plattsburgh - NY)",
		        "PLN (Emmet County Airport, Pellston - MI)",
		        "PNC (Ponca City Airport, Ponca City - OK)",
		        "PNS (Pensacola Regional Airport, Pensacola - FL)",
		        "PQI (Presque Isle Municipal Airport, Presque Isle - ME)",
		        "PRC (Prescott Airport, Prescott - AZ)", "PSC (Tri-Cities Airport, Pasco - WA)",
		        "PSG (Petersburg Municipal Airport, Petersburg - AK)",
		        "PSP (Palm Springs Municipal Airport, Palm Springs - CA)",
		        "PUB (Pueblo Memorial Airport, Pueblo - CO)", "PUW (Moscow Regional Airport, Pullman - WA)",
		        "PVC (Provincetown Airport, Provincetown - MA)",
		        "PVD (Theodore Francis Airport, Providence - RI)",
		        "PWM (Portland International Jetport, Portland - ME)",
		        "RAP (Rapid City Regional Airport, Rapid City - SD)", "RDD (Redding Airport, Redding - CA)",
		        "RDG (Reading Municipal Airport/Spaatz Field, Reading - PA)",
		        "RDM (Roberts Field, Redmond - OR)", "RDM (Roberts Field, Bend - OR)",
		        "RDU (Raleigh/Durham Airport, Durham - NC)",
		        "RDU (Raleigh/Durham Airport, Raleigh/Durham - NC)",
		        "RHI (Oneida County Airport, Rhinelander - WI)",
		        "RIC (Richmond International Airport (Byrd Field), Richmond - VA)",
		        "RIW (Riverton Airport, Riverton - WY)", "RKD (Knox County Regional Airport, Rockland - ME)",
		        "RKS (Sweetwater County Airport, Rock Springs - WY)",
		        "RNO (Reno/Tahoe International Airport, Reno - NV)",
		        "ROA (Roanoke Municipal Airport, Roanoke - VA)",
		        "ROC (Monroe County Airport, Rochester - NY)",
		        "ROW (Industrial Airport, Roswell - NM)",
		        "RST (Rochester Municipal Airport, Rochester - MN)",
		        "RSW (Southwest Florida Regional Airport, Fort Myers - FL)",
		        "RUI (Ruidoso Municipal Airport, Ruidoso - NM)", "RUT (Rutland Airport, Rutland - VT)",
		        "SAF (Santa Fe Airport, Santa Fe - NM)",
		        "SAN (San Diego International Airport, San Diego - CA)",
		        "SAT (San Antonio International Airport, San Antonio - TX)",
		        "SAV (Savannah International Airport, Savannah - GA)",
		        "SBA (Santa Barbara Municipal Airport, Santa Barbara - CA)",
		        "SBN (South Bend Regional, South Bend - IN)",
		        "SBP (County Airport, San Luis Obispo - CA)",
		        "SBY (Wicomico County Airport, Salisbury-Ocean City - MD)",
		        "SCE (University Park Airport, State College - PA)",
		        "SCK (Stockton Airport, Stockton - CA)", "SDF (Standiford Field, Louisville - KY)",
		        "SEA (Seattle/Tacoma International Airport, Seattle - WA)",
		        "SFB (Central Florida Regional Airport, Orlando - FL)",
		        "SFB (Central Florida Regional Airport, Sanford - FL)",
		        "SFO (SFO International Airport, San Francisco - CA)",
		        "SGF (Springfield-Branson Regional Airport, Springfield - MO)",
		        "SGU (Saint George Municipal Airport, Saint George - UT)",
		        "SHD (Shenandoah Valley Airport, Staunton - VA)",
		        "SHR (Sheridan Airport, Sheridan - WY)",
		        "SHV (Shreveport Regional Airport, Shreveport - LA)",
		        "SIT (Sitka Airport, Sitka - AK)", "SJC (San Jose Municipal Airport, San Jose - CA)",
		        "SJT (Mathis Field, San Angelo - TX)",
		        "SLC (Salt Lake City International Airport, Salt Lake City - UT)",
		        "SLK (Adirondack Airport, Saranac Lake - NY)",
		        "SLN (Salina Airport, Salina - KS)",
		        "SMF (Sacramento Metropolitan Airport, Sacramento - CA)",
		        "SMX (Santa Maria Public  Airport, Santa Maria - CA)",
		        "SNA (John Wayne International Airport, Santa Ana - CA)",
		        "SPI (Capital Airport, Springfield - IL)", "SPS (Sheppard Air Force Base, Wichita Falls - TX)",
		        "SRQ (Bradenton Airport, Sarasota - FL)", "SRQ (Bradenton Airport, Bradenton - FL)",
		        "STC (St. Cloud Municipal Airport, Saint Cloud - MN)",
		        "STL (Lambert-St. Louis International Airport, St Louis - MO)",
		        "STS (Sonoma County Airport, Santa Rosa - CA)",
		        "SUN (Sun Valley Airport, Sun Valley - ID)", "SUN (Sun Valley Airport, Hailey - ID)",
		        "SUX (Sioux Gateway Airport, Sioux City - IA)",
		        "SWF (Stewart Airport, Newburgh - NY)",
		        "SWF (Stewart Airport, Poughkeepsie - NY)",
		        "SYR (Hancock International Airport, Syracuse - NY)",
		        "TBN (Forney Army Air Field, Fort Leonard Wood - MO)",
		        "TEX (Telluride Airport, Telluride - CO)",
		        "TLH (Tallahassee Municipal Airport, Tallahassee - FL)",
		        "TOL (Express Airport, Toledo - OH)", "TPA (Tampa International Airport, Tampa - FL)",
		        "TRI (Tri-Cities Regional, Johnson City - TN)",
		        "TRI (Tri-Cities Regional, Kingsport - TN)",
		        "TRI (Tri-Cities Regional, Bristol - VA)", "TSM (Taos Airport, Taos - NM)",
		        "TTN (Mercer County Airport, Trenton - NJ)",
		        "TUL (Tulsa International Airport, Tulsa - OK)",
		        "TUP (Lemons Municipal Airport, Tupelo - MS)",
		        "TUS (Tucson International Airport, Tucson - AZ)",
		        "TVC (Traverse City Airport, Traverse City - MI)",
		        "TVF (Thief River Falls Regional Airport, Thief River Falls - MN)",
		        "TWF (Twin Falls City County Airport, Twin Falls - ID)",
		        "TXK (Texarkana Municipal Airport, Texarkana - AR)",
		        "TYR (Pounds Field, Tyler - TX)", "TYS (Mc Ghee Tyson Airport, Knoxville - TN)",
		        "UCA (Oneida County Airport, Utica - NY)",
		        "UIN (Quincy Municipal Airport, Quincy - IL)",
		        "VCT (County-Foster Airport, Victoria - TX)",
		        "VDZ (Valdez Municipal Airport, Valdez - AK)", "VEL (Vernal Airport, Vernal - UT)",
		        "VIS (Visalia Airport, Visalia - CA)", "VLD (Valdosta Regional Airport, Valdosta - GA)",
		        "VPS (Ft. Walton Beach Airport, Valparaiso - FL)",
		        "WDG (Enid Woodring Municipal Airport, Enid - OK)",
		        "WRL (Worland Airport, Worland - WY)",
		        "XNA (Northwest Arkansas Regional Airport, Fayetteville - AR)",
		        "YAK (Yakutat Airport, Yakutat - AK)", "YKM (Yakima Air Terminal, Yakima - WA)",
		        "YNG (Youngstown Airport, Youngstown - OH)",
		        "YUM (Yuma International Airport, Yuma - AZ)", };

		// Codes in the same order as the labels, so a tapped position picks its code here:
		// positions 0 to 2 give "ABE", matching the three ABE labels, and position 3 gives "ABI".
		// A label added or removed above needs the same change at the same position here, or every
		// later row reports the wrong code.
		final String[] airporcityVals = { "ABE", "ABE", "ABE", "ABI", "ABQ", "ABR", "ABY", "ACK", "ACT", "ACV", "ACY", "ADQ",
				"AEX", "AGS", "AHN", "AIA", "AIY", "AKN", "ALB", "ALM", "ALO", "ALS", "ALW", "AMA", "ANC", "ANI", "AOO",
				"AOO", "APF", "APN", "ART", "ASE", "ATL", "ATW", "ATY", "AUG", "AUS", "AVL", "AVL", "AVP", "AVP", "AZO",
				"BDL", "BDL", "BDL", "BED", "BET", "BFD", "BFF", "BFL", "BGM", "BGM", "BGM", "BGR", "BHB", "BHM", "BIL",
				"BIS", "BJI", "BKW", "BKX", "BLF", "BLF", "BLI", "BMI", "BNA", "BOI", "BOS", "BPT", "BQK", "BRD", "BRL",
				"BRO", "BRW", "BTM", "BTR", "BTV", "BUF", "BUR", "BWI", "BWI", "BZN", "CAE", "CAK", "CDC", "CDR", "CDV",
				"CEC", "CEZ", "CGI", "CHA", "CHI", "CHO", "CHS", "CIC", "CID", "CIU", "CKB", "CLD", "CLE", "CLL", "CLM",
				"CLT", "CMH", "CMI", "CMX", "CNY", "COD", "COS", "COU", "CPR", "CRP", "CRW", "CSG", "CVG", "CVN", "CWA",
				"CYS", "DAB", "DAL", "DAY", "DBQ", "DCA", "DDC", "DEC", "DEN", "DFW", "DFW", "DHN", "DIK", "DLG", "DLH",
				"DRO", "DSM", "DTT", "DTW", "DUJ", "DUT", "EAR", "EAT", "EAU", "EFD", "EGE", "EKO", "ELD", "ELM", "ELM",
				"ELP", "ELY", "ENA", "ERI", "ESC", "EUG", "EVV", "EWB", "EWB", "EWN", "EWR", "EYW", "FAI", "FAR", "FAT",
				"FAY", "FCA", "FKL", "FLG", "FLL", "FLO", "FMN", "FMY", "FNT", "FOD", "FRD", "FSD", "FSM", "FWA", "FYV",
				"GAL", "GCC", "GCK", "GCN", "GDV", "GEG", "GFK", "GGG", "GGG", "GGG", "GGW", "GJT", "GLH", "GLV", "GNV",
				"GON", "GON", "GPT", "GPZ", "GRB", "GRI", "GRR", "GSO", "GSO", "GSP", "GSP", "GTF", "GTR", "GUC", "GUP",
				"HAR", "HDN", "HGR", "HHH", "HIB", "HIB", "HLN", "HNH", "HNL", "HNM", "HNS", "HOM", "HON", "HOT", "HOU",
				"HPB", "HPN", "HRL", "HRO", "HSV", "HTS", "HTS", "HVN", "HVR", "HYA", "HYS", "IAD", "IAH", "ICT", "IDA",
				"IFP", "IGM", "ILE", "ILI", "ILM", "IMT", "IND", "INL", "IPL", "IPL", "IPT", "IRK", "ISN", "ISP", "ITH",
				"ITO", "IWD", "IYK", "JAC", "JAN", "JAX", "JFK", "JHM", "JHW", "JLN", "JMS", "JNU", "JST", "KCG", "KCL",
				"KOA", "KTN", "LAF", "LAN", "LAR", "LAS", "LAW", "LAX", "LBB", "LBE", "LBF", "LBL", "LCH", "LEB", "LEB",
				"LEB", "LEX", "LFT", "LFT", "LGA", "LGB", "LIH", "LIT", "LMT", "LNK", "LNS", "LNY", "LRD", "LSE", "LWB",
				"LWS", "LWT", "LYH", "MAF", "MBL", "MBS", "MBS", "MBS", "MCE", "MCI", "MCK", "MCN", "MCO", "MCW", "MDT",
				"MDW", "MEI", "MEM", "MFE", "MFE", "MFR", "MGM", "MGW", "MHK", "MHT", "MIA", "MKC", "MKE", "MKG", "MKK",
				"MKL", "MLB", "MLI", "MLS", "MLU", "MOB", "MOD", "MOT", "MQT", "MRY", "MRY", "MSL", "MSL", "MSL", "MSN",
				"MSO", "MSP", "MSS", "MSY", "MTJ", "MVY", "MWA", "MWH", "MYR", "NYC", "NYC", "OAJ", "OAK", "OFK", "OGG",
				"OGS", "OKC", "OMA", "OME", "ONT", "ORD", "ORF", "ORH", "OSH", "OTH", "OTZ", "OWB", "OXR", "OXR", "PAH",
				"PBI", "PDT", "PDX", "PFN", "PGA", "PGV", "PHF", "PHF", "PHF", "PHL", "PHO", "PHX", "PIA", "PIB", "PIE",
				"PIE", "PIH", "PIP", "PIR", "PIT", "PKB", "PKB", "PLB", "PLN", "PNC", "PNS", "PQI", "PRC", "PSC", "PSG",
				"PSP", "PUB", "PUW", "PVC", "PVD", "PWM", "RAP", "RDD", "RDG", "RDM", "RDM", "RDU", "RDU", "RHI", "RIC",
				"RIW", "RKD", "RKS", "RNO", "ROA", "ROC", "ROW", "RST", "RSW", "RUI", "RUT", "SAF", "SAN", "SAT", "SAV",
				"SBA", "SBN", "SBP", "SBY", "SCE", "SCK", "SDF", "SEA", "SFB", "SFB", "SFO", "SGF", "SGU", "SHD", "SHR",
				"SHV", "SIT", "SJC", "SJT", "SLC", "SLK", "SLN", "SMF", "SMX", "SNA", "SPI", "SPS", "SRQ", "SRQ", "STC",
				"STL", "STS", "SUN", "SUN", "SUX", "SWF", "SWF", "SYR", "TBN", "TEX", "TLH", "TOL", "TPA", "TRI", "TRI",
				"TRI", "TSM", "TTN", "TUL", "TUP", "TUS", "TVC", "TVF", "TWF", "TXK", "TYR", "TYS", "UCA", "UIN", "VCT",
				"VDZ", "VEL", "VIS", "VLD", "VPS", "WDG", "WRL", "XNA", "YAK", "YKM", "YNG", "YUM" };

		// Both arrays are rebuilt on each call, so every opening of the picker creates a new
		// dialog instance.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select City / Airport");
		// setItems shows the labels as a tappable list and reports the tapped position to the
		// listener. The listener also gets the code array and s, so the chosen code can be tied to
		// the origin field (s == 0) or the destination field.
		builder.setItems(items, new FareClassClassDialogListener(this, airporcityVals, s));
		// create and show are separate steps, but nothing is changed on the built dialog between
		// them.
		AlertDialog alert = builder.create();
		alert.show();
	}

	/*
	 *  Receives the speech recognition results and shows the first match
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both conditions are needed: 1234 is the code speak passes to startActivityForResult, and
		// RESULT_OK excludes cancelled recognition, where data may hold no results.
		if (requestCode == 1234 && resultCode == RESULT_OK) {
			// The recognizer returns candidate transcriptions, best match first.
			ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Writes into the field with id edit, not into origin or destination; any earlier text
			// in that field is replaced.
			EditText editText = (EditText) findViewById(R.id.edit);
			// Only the first match is used, and get(0) requires the list to hold at least one
			// entry.
			editText.setText(matches.get(0));
		}
		// The parent is called for every result, whether or not it was handled above, and only
		// after this screen's handling has run.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/*
	 *  Sets up the layout and the click listeners of the input fields
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The parent onCreate must run first; an Activity subclass that skips it makes Android
		// throw SuperNotCalledException.
		super.onCreate(savedInstanceState);
		// Sets the layout that every later findViewById in this class relies on; the four listener
		// calls that follow would hit null views if this line came after them.
		setContentView(R.layout.expediaoneway);
		((EditText) findViewById(R.id.origin)).setOnClickListener(new OnewayFlightBMode0ClickListener(this));
		((EditText) findViewById(R.id.destination)).setOnClickListener(new OnewayFlightBMode1ClickListener(this));
		((EditText) findViewById(R.id.fareclass)).setOnClickListener(new FareClassClickListener(this));
		((EditText) findViewById(R.id.departingdatetime)).setOnClickListener(new FlightSearchClickListener(this));		
	}	

	/*
	 * Method which shows fare class options to user    
	 */
	public void selectFareClass() {
		// Labels in display order; each ends with the one-letter code found at the same position
		// in the array below.
		final CharSequence[] items = { "First Class (F)", "Business (B)", "Economy/Coach (Y)" };
		// Index-aligned with items, so position 0 gives "F", 1 gives "B" and 2 gives "Y". Despite
		// its name, this array holds fare codes, not airports.
		final String[] airporcityVals = { "F", "B", "Y" };
		// Built fresh on each call, like the airport picker, so no dialog state carries over
		// between openings.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Select Fare Class");
		// The listener is given the activity and the code array; unlike the airport picker, no
		// field selector is passed, since there is a single fare class field.
		builder.setItems(items, new FareClassDialogListener(this, airporcityVals));
		AlertDialog alert = builder.create();
		// Returns as soon as the dialog is shown; the single-argument overload
		// selectFareClass(String) is the public method that writes a chosen value into the fare
		// class field.
		alert.show();
	}
	
	/*
	 *  Sets the fare class to editext which user has choosen earlier
	 */
	public void selectFareClass(String name) {
		((EditText) findViewById(R.id.fareclass)).setText(name);
	}

	/*
	 * 	Starts the speech recognition activity
	 */
	public void speak(View v) {
		// ACTION_RECOGNIZE_SPEECH hands recording and transcription to the platform's recognizer
		// activity; if no app on the device can handle this intent, startActivityForResult throws
		// ActivityNotFoundException.
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
		// The free-form model suits general dictation rather than short web-search phrases, so
		// whole spoken sentences come back as text.
		intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
		// Text the recognizer shows while it listens.
		intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
		// The request code must match the 1234 checked in onActivityResult, or the result is
		// ignored. The View parameter fits the layout onClick handler form; v itself is not read.
		startActivityForResult(intent, 1234);
	}

	/*
	 * The method to submit the values entered by user into next activity   
	 */
	public void submit(View v) {
		// Values are read when submit is tapped, so they reflect whatever the pickers or the user
		// last put in each field; an untouched field passes an empty string, not null.
		String city = ((EditText) findViewById(R.id.origin)).getText().toString();
		// The destination is read from its own field, which setLocationField fills for any
		// selector other than 0.
		String destination = ((EditText) findViewById(R.id.destination)).getText().toString();
		// The departure value is passed on as the field's raw text; nothing here parses or checks
		// it.
		String depdatetime = ((EditText) findViewById(R.id.departingdatetime)).getText().toString();
		// Always empty, because this screen has no arrival field; it is still sent so the next
		// activity finds the arrdatetime key holding "" rather than missing.
		String arrrdatetime = "";
		// Holds whatever text is in the fare class field, for example a single letter such as "Y"
		// after a pick from the fare class dialog.
		String fareclass = ((EditText) findViewById(R.id.fareclass)).getText().toString();
		// An explicit intent, so the target activity is fixed by class rather than resolved by
		// action.
		Intent intent = new Intent(this, ExpediaFlightListActivity.class);
		// The origin is sent under the key "city", not "origin"; the receiving activity must read
		// this exact key.
		intent.putExtra("city", city);
		intent.putExtra("destination", destination);
		intent.putExtra("depdatetime", depdatetime);
		// The key is "arrdatetime" even though the local variable is spelled arrrdatetime; only
		// the key string reaches the next activity.
		intent.putExtra("arrdatetime", arrrdatetime);
		intent.putExtra("fareclass", fareclass);
		// Starts the list screen without waiting for a result, and this activity stays on the back
		// stack, so pressing back returns to the filled-in form.
		startActivity(intent);
	}
}
