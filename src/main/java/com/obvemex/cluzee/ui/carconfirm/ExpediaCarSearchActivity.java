/*
 * Collects the inputs for a car rental search (an airport, a pickup date/time, a dropoff date/time
 * and a car class) and starts ExpediaCarListActivity with them. onCreate gives each of the four
 * input fields its own click listener class built with this activity. showAirportDialog,
 * showCarClassDialog and showDateTimePicker open the choosers, and setAirportCode and setCarClass
 * write a chosen label into its field. A speech prompt started by speak puts its text into a
 * separate field through onActivityResult. submit checks the four fields in a fixed order, turns
 * the class label into a one-letter code and passes everything on as string extras, while onStart
 * and onStop make FlurryAgent calls that use an install id kept in the default shared preferences.
 */
package com.obvemex.cluzee.ui.carconfirm;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.obvemex.cluzee.ui.CluzeeHomeActivity;
import com.obvemex.cluzee.ui.DateTimePicker;
import com.obvemex.cluzee.ui.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Keeps the search inputs in the layout's EditText views rather than in fields, so every method
 * that needs a value looks its view up again by id.
 */
public class ExpediaCarSearchActivity extends Activity {

	/**
	 * Builds a dialog without a title bar from the date_time_dialog layout and wires its Set,
	 * Cancel and Reset buttons to listener objects that each get this activity. pickerKind is not
	 * read here; it only travels to CarDateTimeSetListener, so any meaning it has lives in that
	 * listener.
	 */
	void showDateTimePicker(int pickerKind) {
		// A new Dialog is made on every call, so opening the picker twice builds two separate
		// dialogs, each with its own listeners and picker state.
		final Dialog dateTimeDialog = new Dialog(this);
		RelativeLayout dateTimeDialogView = (RelativeLayout)getLayoutInflater().inflate(R.layout.date_time_dialog, null);
		// The picker and buttons are looked up in the inflated dialog view, not in the activity,
		// because they belong to the dialog's layout and the activity's findViewById searches only
		// its own content view.
		final DateTimePicker dateTimePicker = (DateTimePicker)dateTimeDialogView.findViewById(R.id.DateTimePicker);
		Button setDateTime = (Button)dateTimeDialogView.findViewById(R.id.SetDateTime);
		// The Set listener receives the picker, pickerKind and the dialog together, while Reset
		// gets only the picker and Cancel only the dialog. Any change to which button may close
		// the dialog has to go through these constructor arguments.
		setDateTime.setOnClickListener(new CarDateTimeSetListener(this,dateTimePicker,pickerKind,dateTimeDialog));
		Button cancelDialog = (Button)dateTimeDialogView.findViewById(R.id.CancelDialog);
		cancelDialog.setOnClickListener(new CarDialogCancelListener(this,dateTimeDialog));
		Button resetDateTime = (Button)dateTimeDialogView.findViewById(R.id.ResetDateTime);
		resetDateTime.setOnClickListener(new CarDateTimeResetListener(this,dateTimePicker));
		// Shows the time in 12-hour form with AM/PM instead of the 24-hour clock.
		dateTimePicker.setIs24HourView(false);
		// requestWindowFeature must come before setContentView, because Android throws an
		// AndroidRuntimeException when a window feature is requested after content has been added.
		// Swapping these two lines would crash as the dialog opens.
		dateTimeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dateTimeDialog.setContentView(dateTimeDialogView);
		dateTimeDialog.show();
	}
	String placeholder = "";
	/**
	 * Pads a number to at least two characters with a leading zero, as used for date and time
	 * parts. 7 gives "07", 12 gives "12" and 123 stays "123". Any value under 10 gets the zero,
	 * negatives included.
	 */
	public String padTwoDigits(int nonpadded) {
		if (nonpadded < 10) {
			return "0" + nonpadded;
		} else {
			return "" + nonpadded;
		}
	}
	
	/**
	 * Returns a per-install identifier stored under the "InstallId" key in the default shared
	 * preferences, creating it on first use so that later calls and later launches get the same
	 * value. If the preferences or their editor are null, it returns "UNKNOWN" and stores nothing,
	 * so the next call tries again.
	 */
	public String getInstallId(Context ctx) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
		if (prefs == null) {
			return "UNKNOWN";
		}
		
		// Checking contains first means a stored id is returned as is and never regenerated.
		if (prefs.contains("InstallId")) {
			return prefs.getString("InstallId", "UNKNOWN");
		}
		
		SharedPreferences.Editor editor = prefs.edit();
		if (editor == null) {
			return "UNKNOWN";
		}
		
		Random r = new Random();
		
		// nextInt(99999999) yields 0 through 99999998 with no zero padding, so ids differ in
		// length. For example, 4217 gives "ID4217" and 12345678 gives "ID12345678".
		String id = "ID"+r.nextInt(99999999);
		editor.putString("InstallId", id);
		// commit writes synchronously and its boolean result is ignored. If the write does not
		// succeed, this id is still returned, but the key stays absent and the next call generates
		// a different one.
		editor.commit();
		return id;
	}
	
	/**
	 * Shows a list dialog of the eight class labels. The listener is given the same strings as a
	 * separate array in the same order, so an index into the shown list points at the matching
	 * entry there.
	 */
	public void showCarClassDialog() {
		// These labels must match, ignoring case, the strings that submit converts to class
		// letters. A label changed here without the same change in submit would be sent as "L".
		CharSequence[] locationLabels = new CharSequence[]{"M - Mini", "E - Economy", "C - Compact", "I - Intermediate", "S - Standard", "F - Full Size", "P - Premium", "L - Luxury"};
		String[] locations = new String[]{"M - Mini", "E - Economy", "C - Compact", "I - Intermediate", "S - Standard", "F - Full Size", "P - Premium", "L - Luxury"};
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Select Class");
	    CarLocationPickListener theListener = new CarLocationPickListener(this,locations);
	    builder.setItems(locationLabels, theListener);
	    AlertDialog alert = builder.create();
	    alert.show();	
	}
	
	/**
	 * Writes the given text into the carclass field that submit reads later. It expects one of the
	 * class labels, such as "C - Compact", because submit maps only those labels to their letters
	 * and turns anything else into "L".
	 */
	public void setCarClass(String loc) {
		EditText location = (EditText)findViewById(R.id.carclass);
		location.setText(loc);
	}

	/**
	 * Opens CityListDialog over a fixed list of labels, each starting with a three-letter code
	 * followed by the airport, city and state. An airport serving several cities appears once per
	 * city, as DFW does for Dallas and for Fort Worth.
	 */
	public void showAirportDialog() {
		String[] airportLabels = new String[]{"ABE ( Lehigh Valley International Airport, Allentown - PA )",
"ABE ( Lehigh Valley International Airport, Easton - PA )",
"ABE ( Lehigh Valley International Airport, Bethlehem - PA )",
"ABI ( Abilene Municipal Airport, Abilene - TX )",
"ABQ ( Albuquerque International Airport, Albuquerque - NM )",
"ABR ( Aberdeen Municipal Airport, Aberdeen - SD )",
"ABY ( Dougherty County Airport, Albany - GA )",
"ACK ( Nantucket Memorial Airport, Nantucket - MA )",
"ACT ( Waco Municipal Airport, Waco - TX )",
"ACV ( Arcata Airport, Arcata - CA )",
"ACY ( Atlantic City International Airport, Atlantic City - NJ )",
"ADQ ( Kodiak Airport, Kodiak - AK )",
"AEX ( Alexandria International Airport, Alexandria - LA )",
"AGS ( Bush Field, Augusta - GA )",
"AHN ( Athens Airport, Athens - GA )",
"AIA ( Alliance Airport, Alliance - NE )",
"AIY ( Bader Field, Atlantic City - NJ )",
"AKN ( King Salmon Airport, King Salmon - AK )",
"ALB ( Albany Airport, Albany - NY )",
"ALM ( Alamogordo Municipal Airport, Alamogordo - NM )",
"ALO ( Waterloo Airport, Waterloo - IA )",
"ALS ( Alamosa Municipal Airport, Alamosa - CO )",
"ALW ( Walla Walla Airport, Walla Walla - WA )",
"AMA ( Amarillo International Airport, Amarillo - TX )",
"ANC ( Anchorage International Airport, Anchorage - AK )",
"ANI ( Aniak Airport, Aniak - AK )",
"AOO ( Altoona Airport, Martinsburg - PA )",
"AOO ( Altoona Airport, Altoona - PA )",
"APF ( Naples Airport, Naples - FL )",
"APN ( Alpena County Regional Airport, Alpena - MI )",
"ART ( Watertown Airport, Watertown - NY )",
"ASE ( Aspen Airport, Aspen - CO )",
"ATL ( William B. Hartsfield International Airport, Atlanta - GA )",
"ATW ( Outagamie County Airport, Appleton - WI )",
"ATY ( Watertown Airport, Watertown - SD )",
"AUG ( Augusta Airport, Augusta - ME )",
"AUS ( Austin-Bergstrom International Airport, Austin - TX )",
"AVL ( Asheville Municipal Airport, Asheville - NC )",
"AVL ( Asheville Municipal Airport, Hendersonville - NC )",
"AVP ( Wilkes-Barre International Airport, Wilkes-Barre - PA )",
"AVP ( Wilkes-Barre International Airport, Scranton - PA )",
"AZO ( Battle Creek International Airport, Kalamazoo - MI )",
"BDL ( Bradley International Airport, Hartford - CT )",
"BDL ( Bradley International Airport, Windsor Locks - CT )",
"BDL (Bradley International Airport, Springfield - MA)",
"BED (Hanscom Field, Bedford - MA)",
"BET (Bethel Airport, Bethel - AK)",
"BFD (Bradford Airport, Bradford - PA)",
"BFF (Scotts Bluff County Airport, Scottsbluff - NE)",
"BFL (Meadows Field, Bakersfield - CA)",
"BGM (Binghamton Airport, Johnson City - NY)",
"BGM (Binghamton Airport, Binghamton - NY)",
"BGM (Binghamton Airport, Endicott - NY)",
"BGR (Bangor International Airport, Bangor - ME)",
"BHB (Bar Harbor Airport, Bar Harbour - ME)",
"BHM (Birmingham Airport, Birmingham - AL)",
"BIL (Billings Airport, Billings - MT)",
"BIS (Bismarck Airport, Bismarck - ND)",
"BJI (Bemidji Airport, Bemidji - MN)",
"BKW (Beckley Airport, Beckley - WV)",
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
"BTM (Butte Airport, Butte - MT)",
"BTR (Ryan Airport, Baton Rouge - LA)",
"BTV (Burlington International Airport, Burlington - VT)",
"BUF (Greater Buffalo International Airport, Buffalo - NY)",
"BUR (Burbank Airport, Burbank - CA)",
"BWI (Balt./Wash. International Airport, Baltimore - MD)",
"BWI (Balt./Wash. International Airport, Washington - DC)",
"BZN (Gallatin Field, Bozeman - MT)",
"CAE (Columbia Metropolitan Airport, Columbia - SC)",
"CAK (Akron/Canton Regional Airport, Akron/Canton - OH)",
"CDC (Cedar City Airport, Cedar City - UT)",
"CDR (Chadron Airport, Chadron - NE)",
"CDV (Mudhole Smith Airport, Cordova - AK)",
"CEC (Mc Namara Field, Crescent City - CA)",
"CEZ (Montezuma County Airport, Cortez - CO)",
"CGI (Cape Girardeau Airport, Cape Girardeau - MO)",
"CHA (Lovell Field, Chattanooga - TN)",
"CHI (Chicago FSS, Chicago - IL)",
"CHO (Albemarle Airport, Charlottesville - VA)",
"CHS (Charleston International Airport, Charleston - SC)",
"CIC (Chico Airport, Chico - CA)",
"CID (Cedar Rapids Airport, Cedar Rapids - IA)",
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
"CWA (Central Wisconsin Airport, Wausau - WI)",
"CYS (Cheyenne Airport, Cheyenne - WY)",
"DAB (Daytona Beach Regional Airport, Daytona Beach - FL)",
"DAL (Love Field, Dallas - TX)",
"DAY (James Cox Dayton International Airport, Dayton - OH)",
"DBQ (Dubuque Municipal Airport, Dubuque - IA)",
"DCA (Ronald Reagan National Airport, Washington - DC)",
"DDC (Dodge City Municipal Airport, Dodge City - KS)",
"DEC (Decatur Airport, Decatur - IL)",
"DEN (Denver International Airport, Denver - CO)",
"DFW (Dallas International Airport, Dallas - TX)",
"DFW (Dallas International Airport, Fort Worth - TX)",
"DHN (Dothan Airport, Dothan - AL)",
"DIK (Dickinson Airport, Dickinson - ND)",
"DLG (Dillingham Municipal Airport, Dillingham - AK)",
"DLH (Duluth International Airport, Duluth - MN)",
"DRO (La Plata Airport, Durango - CO)",
"DSM (Des Moines Airport, Des Moines - IA)",
"DTT (Metropolitan Area, Detroit - MI)",
"DTW (Wayne County Airport, Detroit - MI)",
"DUJ (Jefferson County Airport, Dubois - PA)",
"DUT (Emergency Field, Dutch Harbor - AK)",
"EAR (Kearney Airport, Kearney - NE)",
"EAT (Pangborn Field, Wenatchee - WA)",
"EAU (Eau Claire Airport, Eau Claire - WI)",
"EFD (Ellington Field, Houston - TX)",
"EGE (Eagle County Airport, Vail/Eagle - CO)",
"EKO (Elko Airport, Elko - NV)",
"ELD (Goodwin Field, El Dorado - AR)",
"ELM (Elmira Regional Airport, Corning - NY)",
"ELM (Elmira Regional Airport, Elmira - NY)",
"ELP (El Paso International Airport, El Paso - TX)",
"ELY (Yelland Airport, Ely - NV)",
"ENA (Kenai Airport, Kenai - AK)",
"ERI (Erie International Airport, Erie - PA)",
"ESC (Delta County Airport, Escanaba - MI)",
"EUG (Eugene Airport, Eugene - OR)",
"EVV (Dress Regional Airport, Evansville - IN)",
"EWB (New Bedford Airport, New Bedford - MA)",
"EWB (New Bedford Airport, Fall River - MA)",
"EWN (Simmons Nott Airport, New Bern - NC)",
"EWR (Newark International Airport, Newark - NJ)",
"EYW (Key West International Airport, Key West - FL)",
"FAI (Fairbanks International Airport, Fairbanks - AK)",
"FAR (Hector Field, Fargo - ND)",
"FAT (Fresno Air Terminal, Fresno - CA)",
"FAY (Fayetteville Municipal Airport, Fayetteville - NC)",
"FCA (Glacier National Park Airport, Kalispell - MT)",
"FKL (Chess-Lambertin Airport, Franklin - PA)",
"FLG (Pulliam Field, Flagstaff - AZ)",
"FLL (Ft. Lauderdale International Airport, Fort Lauderdale - FL)",
"FLO (Florence Airport, Florence - SC)",
"FMN (Farmington Municipal Airport, Farmington - NM)",
"FMY (Page Field, Fort Myers - FL)",
"FNT (Bishop Airport, Flint - MI)",
"FOD (Fort Dodge Airport, Fort Dodge - IA)",
"FRD (Friday Harbor Airport, Friday Harbor - WA)",
"FSD (Sioux Falls Regional Airport (Jo Foss Field), Sioux Falls - SD)",
"FSM (Fort Smith Municipal Airport, Fort Smith - AR)",
"FWA (Fort Wayne Municipal Airport/Baer Field, Fort Wayne - IN)",
"FYV (Fayetteville Municipal Airport (Drake Field), Fayetteville - AR)",
"GAL (Galena Airport, Galena - AK)",
"GCC (Campbell County Airport, Gillette - WY)",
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
"GLH (Greenville Airport, Greenville - MS)",
"GLV (Golovin Airport, Golovin - AK)",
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
"GUC (Gunnison Airport, Gunnison - CO)",
"GUP (Senator Clark Airport, Gallup - NM)",
"HAR (Harrisburg Skyport, Harrisburg - PA)",
"HDN (Yampa Valley Airport, Hayden - CO)",
"HGR (Wash. County Regional Airport, Hagerstown - MD)",
"HHH (Hilton Head Airport, Hilton Head - SC)",
"HIB (Chisholm Airport, Hibbing - MN)",
"HIB (Chisholm Airport, Chisholm - MN)",
"HLN (Helena Airport, Helena - MT)",
"HNH (Hoonah Airport, Hoonah - AK)",
"HNL (Honolulu International Airport, Honolulu - HI)",
"HNM (Hana Airport, Hana - HI)",
"HNS (Haines Municipal Airport, Haines - AK)",
"HOM (Homer Airport, Homer - AK)",
"HON (Howes Airport, Huron - SD)",
"HOT (Memorial Field, Hot Springs - AR)",
"HOU (Hobby Airport, Houston - TX)",
"HPB (Hooper Bay Airport, Hooper Bay - AK)",
"HPN (Westchester County Airport, Westchester County - NY)",
"HRL (Valley International Airport, Harlingen - TX)",
"HRO (Boone County Airport, Harrison - AR)",
"HSV (Huntsville International Airport, Huntsville - AL)",
"HTS (Tri-State/Milton Airport, Huntington - WV)",
"HTS (Tri-State/Milton Airport, Ashland - KY)",
"HVN (New Haven Airport, New Haven - CT)",
"HVR (Havre City County Airport, Havre - MT)",
"HYA (Barnstable Airport, Hyannis - MA)",
"HYS (Hays Municipal Airport, Hays - KS)",
"IAD (Dulles International Airport, Washington - DC)",
"IAH (George Bush Intercontinental Airport, Houston - TX)",
"ICT (Mid-Continent Airport, Wichita - KS)",
"IDA (Fanning Field, Idaho Falls - ID)",
"IFP (Laughlin Bullhead International Airport, Bullhead City - AZ)",
"IGM (Kingman Airport, Kingman - AZ)",
"ILE (Killeen Municipal Airport, Killeen - TX)",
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
"ITH (Tompkins County Airport, Ithaca - NY)",
"ITO (Hilo International Airport, Hilo - HI)",
"IWD (Gogebic County Airport, Ironwood - MI)",
"IYK (Kern County Airport, Inyokern - CA)",
"JAC (Jackson Hole Airport, Jackson - WY)",
"JAN (Jackson International Airport, Jackson - MS)",
"JAX (Jacksonville International Airport, Jacksonville - FL)",
"JFK (John F. Kennedy International Airport, New York - NY)",
"JHM (Kapalua Airport, Kapalua - HI)",
"JHW (Jamestown Airport, Jamestown - NY)",
"JLN (Joplin Airport, Joplin - MO)",
"JMS (Jamestown Airport, Jamestown - ND)",
"JNU (Juneau International Airport, Juneau - AK)",
"JST (Cambria County Airport, Johnstown - PA)",
"KCG (Fisheries Airport, Chignik - AK)",
"KCL (Lagoon Airport, Chignik - AK)",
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
"LBF (Lee Bird Field, North Platte - NE)",
"LBL (Liberal Municipal Airport, Liberal - KS)",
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
"MBS (Tri City Airport, Bay City - MI)",
"MBS (Tri City Airport, Saginaw - MI)",
"MCE (Merced Municipal Airport, Merced - CA)",
"MCI (Kansas City International Airport, Kansas City - MO)",
"MCK (Mc Cook Airport, Mccook - NE)",
"MCN (Lewis B. Wilson Airport, Macon - GA)",
"MCO (Orlando International Airport, Orlando - FL)",
"MCW (Mason City Airport, Mason City - IA)",
"MDT (Harrisburg International Airport, Harrisburg - PA)",
"MDW ( Midway Airport, Chicago - IL )",
"MEI (Key Field, Meridian - MS)",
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
"MLI (Quad-City Airport, Moline - IL)",
"MLS (Miles City Municipal Airport, Miles City - MT)",
"MLU (Monroe Municipal Airport, Monroe - LA)",
"MOB (Mobile Municipal Airport, Mobile - AL)",
"MOD (Modesto Municipal Airport, Modesto - CA)",
"MOT (Minot International Airport, Minot - ND)",
"MQT (Sawyer International Airport, Marquette - MI)",
"MRY (Monterey Peninsula Airport, Monterey - CA)",
"MRY (Monterey Peninsula Airport, Carmel - CA)",
"MSL (Muscle Shoals Airport, Muscle Shoals - AL)",
"MSL (Muscle Shoals Airport, Florence - AL)",
"MSL (Muscle Shoals Airport, Sheffield - AL)",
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
"NYC (Metropolitan Area, New York - NY)",
"NYC (Metropolitan Area, New York City - NY)",
"OAJ (Albert J Ellis Airport, Jacksonville - NC)",
"OAK (Metropolitan Oakland International Airport, Oakland - CA)",
"OFK (Stefan Field, Norfolk - NE)",
"OGG (Kahului Airport, Kahului Maui - HI)",
"OGS (Ogdensburg Airport, Ogdensburg - NY)",
"OKC (Will Rogers Airport, Oklahoma City - OK)",
"OMA (Eppley Airfield, Omaha - NE)",
"OME (Nome Airport, Nome - AK)",
"ONT (Ontario International Airport, Ontario - CA)",
"ORD ( O'Hare International Airport, Chicago - IL )",
"ORF (Norfolk International Airport, Norfolk - VA)",
"ORH (Worcester Airport, Worcester - MA)",
"OSH (Wittman Field, Oshkosh - WI)",
"OTH (North Bend Airport, North Bend - OR)",
"OTZ (Kotzebue Airport, Kotzebue - AK)",
"OWB (Daviess County Airport, Owensboro - KY)",
"OXR (Oxnard Airport, Oxnard - CA)",
"OXR (Oxnard Airport, Ventura - CA)",
"PAH (Barkley Regional Airport, Paducah - KY)",
"PBI (West Palm Beach International Airport, West Palm Beach - FL)",
"PDT (Pendleton Airport, Pendleton - OR)",
"PDX (Portland International Airport, Portland - OR)",
"PFN (Bay County Airport, Panama City - FL)",
"PGA (Page Airport, Page - AZ)",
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
"PIH (Pocatello Airport, Pocatello - ID)",
"PIP (Pilot Point Airport, Pilot Point - AK)",
"PIR (Pierre Airport, Pierre - SD)",
"PIT (Pittsburgh International Airport, Pittsburgh - PA)",
"PKB (Wood County Airport, Marietta - OH)",
"PKB (Wood County Airport, Parkersburg - WV)",
"PLB (Clinton County Airport, Plattsburgh - NY)",
"PLN (Emmet County Airport, Pellston - MI)",
"PNC (Ponca City Airport, Ponca City - OK)",
"PNS (Pensacola Regional Airport, Pensacola - FL)",
"PQI (Presque Isle Municipal Airport, Presque Isle - ME)",
"PRC (Prescott Airport, Prescott - AZ)",
"PSC (Tri-Cities Airport, Pasco - WA)",
"PSG (Petersburg Municipal Airport, Petersburg - AK)",
"PSP (Palm Springs Municipal Airport, Palm Springs - CA)",
"PUB (Pueblo Memorial Airport, Pueblo - CO)",
"PUW (Moscow Regional Airport, Pullman - WA)",
"PVC (Provincetown Airport, Provincetown - MA)",
"PVD (Theodore Francis Airport, Providence - RI)",
"PWM (Portland International Jetport, Portland - ME)",
"RAP (Rapid City Regional Airport, Rapid City - SD)",
"RDD (Redding Airport, Redding - CA)",
"RDG (Reading Municipal Airport/Spaatz Field, Reading - PA)",
"RDM (Roberts Field, Redmond - OR)",
"RDM (Roberts Field, Bend - OR)",
"RDU (Raleigh/Durham Airport, Durham - NC)",
"RDU (Raleigh/Durham Airport, Raleigh/Durham - NC)",
"RHI (Oneida County Airport, Rhinelander - WI)",
"RIC (Richmond International Airport (Byrd Field), Richmond - VA)",
"RIW (Riverton Airport, Riverton - WY)",
"RKD (Knox County Regional Airport, Rockland - ME)",
"RKS (Sweetwater County Airport, Rock Springs - WY)",
"RNO (Reno/Tahoe International Airport, Reno - NV)",
"ROA (Roanoke Municipal Airport, Roanoke - VA)",
"ROC (Monroe County Airport, Rochester - NY)",
"ROW (Industrial Airport, Roswell - NM)",
"RST (Rochester Municipal Airport, Rochester - MN)",
"RSW (Southwest Florida Regional Airport, Fort Myers - FL)",
"RUI (Ruidoso Municipal Airport, Ruidoso - NM)",
"RUT (Rutland Airport, Rutland - VT)",
"SAF (Santa Fe Airport, Santa Fe - NM)",
"SAN (San Diego International Airport, San Diego - CA)",
"SAT (San Antonio International Airport, San Antonio - TX)",
"SAV (Savannah International Airport, Savannah - GA)",
"SBA (Santa Barbara Municipal Airport, Santa Barbara - CA)",
"SBN (South Bend Regional, South Bend - IN)",
"SBP (County Airport, San Luis Obispo - CA)",
"SBY (Wicomico County Airport, Salisbury-Ocean City - MD)",
"SCE (University Park Airport, State College - PA)",
"SCK (Stockton Airport, Stockton - CA)",
"SDF (Standiford Field, Louisville - KY)",
"SEA (Seattle/Tacoma International Airport, Seattle - WA)",
"SFB (Central Florida Regional Airport, Orlando - FL)",
"SFB (Central Florida Regional Airport, Sanford - FL)",
"SFO (SFO International Airport, San Francisco - CA)",
"SGF (Springfield-Branson Regional Airport, Springfield - MO)",
"SGU (Saint George Municipal Airport, Saint George - UT)",
"SHD (Shenandoah Valley Airport, Staunton - VA)",
"SHR (Sheridan Airport, Sheridan - WY)",
"SHV (Shreveport Regional Airport, Shreveport - LA)",
"SIT (Sitka Airport, Sitka - AK)",
"SJC (San Jose Municipal Airport, San Jose - CA)",
"SJT (Mathis Field, San Angelo - TX)",
"SLC (Salt Lake City International Airport, Salt Lake City - UT)",
"SLK (Adirondack Airport, Saranac Lake - NY)",
"SLN (Salina Airport, Salina - KS)",
"SMF (Sacramento Metropolitan Airport, Sacramento - CA)",
"SMX (Santa Maria Public  Airport, Santa Maria - CA)",
"SNA (John Wayne International Airport, Santa Ana - CA)",
"SPI (Capital Airport, Springfield - IL)",
"SPS (Sheppard Air Force Base, Wichita Falls - TX)",
"SRQ (Bradenton Airport, Sarasota - FL)",
"SRQ (Bradenton Airport, Bradenton - FL)",
"STC (St. Cloud Municipal Airport, Saint Cloud - MN)",
"STL (Lambert-St. Louis International Airport, St Louis - MO)",
"STS (Sonoma County Airport, Santa Rosa - CA)",
"SUN (Sun Valley Airport, Sun Valley - ID)",
"SUN (Sun Valley Airport, Hailey - ID)",
"SUX (Sioux Gateway Airport, Sioux City - IA)",
"SWF (Stewart Airport, Newburgh - NY)",
"SWF (Stewart Airport, Poughkeepsie - NY)",
"SYR (Hancock International Airport, Syracuse - NY)",
"TBN (Forney Army Air Field, Fort Leonard Wood - MO)",
"TEX (Telluride Airport, Telluride - CO)",
"TLH (Tallahassee Municipal Airport, Tallahassee - FL)",
"TOL (Express Airport, Toledo - OH)",
"TPA (Tampa International Airport, Tampa - FL)",
"TRI (Tri-Cities Regional, Johnson City - TN)",
"TRI (Tri-Cities Regional, Kingsport - TN)",
"TRI (Tri-Cities Regional, Bristol - VA)",
"TSM (Taos Airport, Taos - NM)",
"TTN (Mercer County Airport, Trenton - NJ)",
"TUL (Tulsa International Airport, Tulsa - OK)",
"TUP (Lemons Municipal Airport, Tupelo - MS)",
"TUS (Tucson International Airport, Tucson - AZ)",
"TVC (Traverse City Airport, Traverse City - MI)",
"TVF (Thief River Falls Regional Airport, Thief River Falls - MN)",
"TWF (Twin Falls City County Airport, Twin Falls - ID)",
"TXK (Texarkana Municipal Airport, Texarkana - AR)",
"TYR (Pounds Field, Tyler - TX)",
"TYS (Mc Ghee Tyson Airport, Knoxville - TN)",
"UCA (Oneida County Airport, Utica - NY)",
"UIN (Quincy Municipal Airport, Quincy - IL)",
"VCT (County-Foster Airport, Victoria - TX)",
"VDZ (Valdez Municipal Airport, Valdez - AK)",
"VEL (Vernal Airport, Vernal - UT)",
"VIS (Visalia Airport, Visalia - CA)",
"VLD (Valdosta Regional Airport, Valdosta - GA)",
"VPS (Ft. Walton Beach Airport, Valparaiso - FL)",
"WDG (Enid Woodring Municipal Airport, Enid - OK)",
"WRL (Worland Airport, Worland - WY)",
"XNA (Northwest Arkansas Regional Airport, Fayetteville - AR)",
"YAK (Yakutat Airport, Yakutat - AK)",
"YKM (Yakima Air Terminal, Yakima - WA)",
"YNG (Youngstown Airport, Youngstown - OH)",
"YUM (Yuma International Airport, Yuma - AZ)"};
		// Holds the bare three-letter codes in label order. A code repeats wherever a label list
		// names the same airport for several cities; for example, ABE appears three times just as
		// its label does.
		String[] airportCodes = new String[]{"ABE", 
"ABE", 
"ABE", 
"ABI",
"ABQ",
"ABR",
"ABY",
"ACK",
"ACT",
"ACV",
"ACY",
"ADQ",
"AEX",
"AGS",
"AHN",
"AIA",
"AIY",
"AKN",
"ALB",
"ALM",
"ALO",
"ALS",
"ALW",
"AMA",
"ANC",
"ANI",
"AOO",
"AOO",
"APF",
"APN",
"ART",
"ASE",
"ATL",
"ATW",
"ATY",
"AUG",
"AUS",
"AVL",
"AVL",
"AVP",
"AVP",
"AZO",
"BDL",
"BDL",
"BDL",
"BED",
"BET",
"BFD",
"BFF",
"BFL",
"BGM",
"BGM",
"BGM",
"BGR",
"BHB",
"BHM",
"BIL",
"BIS",
"BJI",
"BKW",
"BKX",
"BLF",
"BLF",
"BLI",
"BMI",
"BNA",
"BOI",
"BOS",
"BPT",
"BQK",
"BRD",
"BRL",
"BRO",
"BRW",
"BTM",
"BTR",
"BTV",
"BUF",
"BUR",
"BWI",
"BWI",
"BZN",
"CAE",
"CAK",
"CDC",
"CDR",
"CDV",
"CEC",
"CEZ",
"CGI",
"CHA",
"CHI",
"CHO",
"CHS",
"CIC",
"CID",
"CIU",
"CKB",
"CLD",
"CLE",
"CLL",
"CLM",
"CLT",
"CMH",
"CMI",
"CMX",
"CNY",
"COD",
"COS",
"COU",
"CPR",
"CRP",
"CRW",
"CSG",
"CVG",
"CVN",
"CWA",
"CYS",
"DAB",
"DAL",
"DAY",
"DBQ",
"DCA",
"DDC",
"DEC",
"DEN",
"DFW",
"DFW",
"DHN",
"DIK",
"DLG",
"DLH",
"DRO",
"DSM",
"DTT",
"DTW",
"DUJ",
"DUT",
"EAR",
"EAT",
"EAU",
"EFD",
"EGE",
"EKO",
"ELD",
"ELM",
"ELM",
"ELP",
"ELY",
"ENA",
"ERI",
"ESC",
"EUG",
"EVV",
"EWB",
"EWB",
"EWN",
"EWR",
"EYW",
"FAI",
"FAR",
"FAT",
"FAY",
"FCA",
"FKL",
"FLG",
"FLL",
"FLO",
"FMN",
"FMY",
"FNT",
"FOD",
"FRD",
"FSD",
"FSM",
"FWA",
"FYV",
"GAL",
"GCC",
"GCK",
"GCN",
"GDV",
"GEG",
"GFK",
"GGG",
"GGG",
"GGG",
"GGW",
"GJT",
"GLH",
"GLV",
"GNV",
"GON",
"GON",
"GPT",
"GPZ",
"GRB",
"GRI",
"GRR",
"GSO",
"GSO",
"GSP",
"GSP",
"GTF",
"GTR",
"GUC",
"GUP",
"HAR",
"HDN",
"HGR",
"HHH",
"HIB",
"HIB",
"HLN",
"HNH",
"HNL",
"HNM",
"HNS",
"HOM",
"HON",
"HOT",
"HOU",
"HPB",
"HPN",
"HRL",
"HRO",
"HSV",
"HTS",
"HTS",
"HVN",
"HVR",
"HYA",
"HYS",
"IAD",
"IAH",
"ICT",
"IDA",
"IFP",
"IGM",
"ILE",
"ILI",
"ILM",
"IMT",
"IND",
"INL",
"IPL",
"IPL",
"IPT",
"IRK",
"ISN",
"ISP",
"ITH",
"ITO",
"IWD",
"IYK",
"JAC",
"JAN",
"JAX",
"JFK",
"JHM",
"JHW",
"JLN",
"JMS",
"JNU",
"JST",
"KCG",
"KCL",
"KOA",
"KTN",
"LAF",
"LAN",
"LAR",
"LAS",
"LAW",
"LAX",
"LBB",
"LBE",
"LBF",
"LBL",
"LCH",
"LEB",
"LEB",
"LEB",
"LEX",
"LFT",
"LFT",
"LGA",
"LGB",
"LIH",
"LIT",
"LMT",
"LNK",
"LNS",
"LNY",
"LRD",
"LSE",
"LWB",
"LWS",
"LWT",
"LYH",
"MAF",
"MBL",
"MBS",
"MBS",
"MBS",
"MCE",
"MCI",
"MCK",
"MCN",
"MCO",
"MCW",
"MDT",
"MDW",
"MEI",
"MEM",
"MFE",
"MFE",
"MFR",
"MGM",
"MGW",
"MHK",
"MHT",
"MIA",
"MKC",
"MKE",
"MKG",
"MKK",
"MKL",
"MLB",
"MLI",
"MLS",
"MLU",
"MOB",
"MOD",
"MOT",
"MQT",
"MRY",
"MRY",
"MSL",
"MSL",
"MSL",
"MSN",
"MSO",
"MSP",
"MSS",
"MSY",
"MTJ",
"MVY",
"MWA",
"MWH",
"MYR",
"NYC",
"NYC",
"OAJ",
"OAK",
"OFK",
"OGG",
"OGS",
"OKC",
"OMA",
"OME",
"ONT",
"ORD",
"ORF",
"ORH",
"OSH",
"OTH",
"OTZ",
"OWB",
"OXR",
"OXR",
"PAH",
"PBI",
"PDT",
"PDX",
"PFN",
"PGA",
"PGV",
"PHF",
"PHF",
"PHF",
"PHL",
"PHO",
"PHX",
"PIA",
"PIB",
"PIE",
"PIE",
"PIH",
"PIP",
"PIR",
"PIT",
"PKB",
"PKB",
"PLB",
"PLN",
"PNC",
"PNS",
"PQI",
"PRC",
"PSC",
"PSG",
"PSP",
"PUB",
"PUW",
"PVC",
"PVD",
"PWM",
"RAP",
"RDD",
"RDG",
"RDM",
"RDM",
"RDU",
"RDU",
"RHI",
"RIC",
"RIW",
"RKD",
"RKS",
"RNO",
"ROA",
"ROC",
"ROW",
"RST",
"RSW",
"RUI",
"RUT",
"SAF",
"SAN",
"SAT",
"SAV",
"SBA",
"SBN",
"SBP",
"SBY",
"SCE",
"SCK",
"SDF",
"SEA",
"SFB",
"SFB",
"SFO",
"SGF",
"SGU",
"SHD",
"SHR",
"SHV",
"SIT",
"SJC",
"SJT",
"SLC",
"SLK",
"SLN",
"SMF",
"SMX",
"SNA",
"SPI",
"SPS",
"SRQ",
"SRQ",
"STC",
"STL",
"STS",
"SUN",
"SUN",
"SUX",
"SWF",
"SWF",
"SYR",
"TBN",
"TEX",
"TLH",
"TOL",
"TPA",
"TRI",
"TRI",
"TRI",
"TSM",
"TTN",
"TUL",
"TUP",
"TUS",
"TVC",
"TVF",
"TWF",
"TXK",
"TYR",
"TYS",
"UCA",
"UIN",
"VCT",
"VDZ",
"VEL",
"VIS",
"VLD",
"VPS",
"WDG",
"WRL",
"XNA",
"YAK",
"YKM",
"YNG",
"YUM"};
	    // Only the labels are handed to the dialog. setAirportCode, which takes such a label,
	    // relies on every one of them beginning with its three-letter code, including the few
	    // written with a space after the parenthesis.
	    CityListDialog dialog = new CityListDialog(this,airportLabels);
	    dialog.show();
	}
	
	/**
	 * Keeps only the first three characters, so "DFW (Dallas International Airport, Fort Worth -
	 * TX)" puts "DFW" in the airport field. A string shorter than three characters makes substring
	 * throw StringIndexOutOfBoundsException.
	 */
	public void setAirportCode(String code) {
		EditText airport = (EditText)findViewById(R.id.name);
		airport.setText(code.substring(0,3));
	}

	/**
	 * Starts the home screen and then finishes this activity, so pressing Back from home does not
	 * return to this search form.
	 */
	public void goHome(View view) {
		Intent myIntent = new Intent(this,CluzeeHomeActivity.class);
    	startActivity(myIntent);	
    	this.finish();
	}
   
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	// 1234 is the request code that speak passes to startActivityForResult, so only results of
    	// that speech prompt are handled here. A cancelled prompt comes back with a code other
    	// than RESULT_OK and leaves the field unchanged.
    	if (requestCode == 1234 && resultCode == Activity.RESULT_OK) {
    		// Recognition results are ordered with the most likely match first, so get(0) takes
    		// the best guess. This step relies on the returned list holding at least one entry.
    		ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
    		// The spoken text goes into the field with id edit, which is not one of the four
    		// fields that submit reads, so speech alone does not fill in the search.
    		EditText textInput = (EditText)findViewById(R.id.edit);
    		textInput.setText(results.get(0));
    	}
    	// super is called for every result, handled here or not, so other request codes still
    	// reach the base class.
    	super.onActivityResult(requestCode, resultCode, data);
    }
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields can only be found after setContentView. Before it, the activity has no view
        // hierarchy and findViewById returns null, which would make the setOnClickListener calls
        // below throw.
        setContentView(R.layout.expediacar);
        EditText airport = (EditText)findViewById(R.id.name);
        // Each field gets its own listener class built with this activity. The pickup field has id
        // phone and the dropoff field has id address, the same ids submit reads them by.
        airport.setOnClickListener(new CarSearchClickListener(this));
        EditText carclass = (EditText)findViewById(R.id.carclass);
        carclass.setOnClickListener(new CarSearchClickListener2(this));
        EditText pickup = (EditText)findViewById(R.id.phone);
        pickup.setOnClickListener(new CarSearchFirstTabListener(this));
        EditText dropoff = (EditText)findViewById(R.id.address);
        dropoff.setOnClickListener(new CarSearchSecondTabListener(this));    
    }
    
    @Override
    protected void onStart() {
    	super.onStart();
    	// The install id is read, or created on the first run, every time the activity becomes
    	// visible. It is handed to FlurryAgent before the call that takes this activity and the
    	// key string.
    	String id = getInstallId(this);
    	FlurryAgent.b(true);
    	FlurryAgent.a( false );
    	FlurryAgent.b(id);
        FlurryAgent.a(this, "YOUR_FLURRY_API_KEY");
        FlurryAgent.a("Car");
    }
    
    @Override
    protected void onStop() {
    	super.onStop();
        // Passes this activity to FlurryAgent once it is no longer visible, matching the call in
        // onStart that also takes the activity. Both calls come after their super calls.
        FlurryAgent.a(this);
    }

	/**
	 * Launches the platform speech recognizer in free-form mode with a prompt, and the text
	 * returns in onActivityResult. The 1234 here and the one checked there must stay equal. If no
	 * app handles ACTION_RECOGNIZE_SPEECH, startActivityForResult throws
	 * ActivityNotFoundException.
	 */
	public void speak(View view) {
		Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
    	intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
    	intent.putExtra(RecognizerIntent.EXTRA_PROMPT, "Cluzee is listening..");
    	startActivityForResult(intent, 1234);
	}

	/**
	 * Validates the four fields in order (airport, pickup, dropoff, class). It shows a long toast
	 * for the first one that is missing and returns without starting anything, so the user sees
	 * one message per attempt.
	 */
	public void submit(View view) {
		EditText airport = (EditText)findViewById(R.id.name);
		EditText pickup = (EditText)findViewById(R.id.phone);
		EditText dropoff = (EditText)findViewById(R.id.address);
		EditText carclass = (EditText)findViewById(R.id.carclass);
		
		// A field counts as missing when its view is absent, its text is null, or the text is
		// empty or only whitespace. For example, "   " fails isNotBlank and triggers the airport
		// message.
		if (airport == null || airport.getText() == null || !org.apache.commons.lang3.StringUtils.isNotBlank(airport.getText().toString()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(airport.getText().toString()) ) {
			Toast.makeText(this, "Please select valid city/airport", Toast.LENGTH_LONG).show();
			return;
		}

		// Pickup is checked only after the airport passes, so when both are empty the user sees
		// just the airport message.
		if (pickup == null || pickup.getText() == null || !org.apache.commons.lang3.StringUtils.isNotBlank(pickup.getText().toString()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(pickup.getText().toString()) ) {    			
			Toast.makeText(this, "Please select valid pickup date/time", Toast.LENGTH_LONG).show();
			return;
		}
		
		if (dropoff == null || dropoff.getText() == null || !org.apache.commons.lang3.StringUtils.isNotBlank(dropoff.getText().toString()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(dropoff.getText().toString()) ) {    			
			Toast.makeText(this, "Please select valid dropoff date/time", Toast.LENGTH_LONG).show();
			return;
		}
		
		// Class is checked last. Text that passes here but matches none of the labels below still
		// goes through and becomes "L".
		if (carclass == null || carclass.getText() == null || !org.apache.commons.lang3.StringUtils.isNotBlank(carclass.getText().toString()) || !org.apache.commons.lang3.StringUtils.isNotEmpty(carclass.getText().toString()) ) {    			
			Toast.makeText(this, "Please select valid car type", Toast.LENGTH_LONG).show();
			return;
		}
		
		// At this point every field holds non-blank text, and each value is sent as it is,
		// including any spaces around it.
		String city = airport.getText().toString();
		String pickupt = pickup.getText().toString();
		String dropofft = dropoff.getText().toString();
		String classport = carclass.getText().toString();
		// className starts as "L", so the "L - Luxury" label and any text not matched by the seven
		// tests below both map to "L". Matching ignores case, so "c - compact" gives "C", while
		// "Compact" alone gives "L".
		String className = "L";
		if (classport.equalsIgnoreCase("M - Mini")) { className = "M"; }
		else if (classport.equalsIgnoreCase("E - Economy")) { className = "E"; }
		else if (classport.equalsIgnoreCase("C - Compact")) { className = "C"; }
		else if (classport.equalsIgnoreCase("I - Intermediate")) { className = "I"; }
		else if (classport.equalsIgnoreCase("S - Standard")) { className = "S"; }
		else if (classport.equalsIgnoreCase("F - Full Size")) { className = "F"; }
		else if (classport.equalsIgnoreCase("P - Premium")) { className = "P"; }
		
		// The list activity receives everything as strings under the keys city, pickupdate,
		// dropoffdate and classcode. The dates are the text shown in the pickup and dropoff
		// fields, not parsed values, and city holds whatever the airport field shows.
		Intent myIntent = new Intent(this,ExpediaCarListActivity.class);
		myIntent.putExtra("city",city);
		myIntent.putExtra("pickupdate",pickupt);
		myIntent.putExtra("dropoffdate",dropofft);
		myIntent.putExtra("classcode",className);
		this.startActivity(myIntent);
	}
}
