/*
 * Stand-in for the maker's "brain" (<host>.example:8080/examples/cluzeebrainv1/<text> and
 * /examples/brainv1/<text>), which classifies a spoken or typed command. The text (lower-cased,
 * spaces as %20, a '?' or '#' carried into the query or fragment) is matched against the COMMANDS
 * below, in order; the first that matches answers one line
 * FirstPassResults#<Title>#<Detail>#<Location>#<Code>#<Notes>#<Date>#<Status>, where Detail names
 * what the command found (e.g. Query) and Location holds it (the words of the pattern's group),
 * and Status is OK; a third column holding '#' is instead the command's fields, each $n the pattern's
 * n-th group (e.g. the essentials' ToPredicate#$1#SubjectPredicate#$2#...). Text that no command matches answers CanNotRecognizeCommand with the whole
 * text, unless PREDICATES answer it. brainv1 answers an events request as events() says, else the Key=value lines of every
 * PREDICATES row that matches (a later line of the same key wins: a question the brain has no answer of its own for is
 * PersonalityResp=Not Available unless a later row answers it; the currency line comes last of its rows, as its
 * UNIT is read to the end of the reply). A later command is
 * one more row of COMMANDS (or PREDICATES).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class BrainHandler implements HttpHandler {

	/** Pattern of the whole text, the command's title and the name of what its group holds. */
	static final String[][] COMMANDS = {
		{ "(?:search (?:for )?|find |show (?:me )?)?(?:images?|pictures?|photos?) (?:of|for) (.+)|image search(?: (?:for )?(.+))?", "ImageSearchCommand", "Query" },
		{ "(?:search (?:for )?|find |show (?:me )?)?videos? (?:of|for|about) (.+)|video search(?: (?:for )?(.+))?", "VideoSearchCommand", "Query" },
		{ "(?:search (?:for |the )?|find |show (?:me )?)?(?:the )?(?:latest )?news (?:about|on|for) (.+)|news search(?: (?:for )?(.+))?", "NewsSearchCommand", "Query" },
		{ "(?:what(?:'s| is) (?:the )?|check (?:the )?)?flight status(?: (?:of|for) (?:flight )?(.+))?|(?:track|check) flight (.+)", "FlightStatusCommand", "Flight" },
		{ "is (?:the )?(?:flight|airplane) mode (?:on|off)|(?:what(?:'s| is) (?:the )?)?(?:flight|airplane) mode status", "FlightModeCommand", "Mode#Status###" },
		{ "(?:turn |switch )(?:off (?:the )?(?:flight|airplane) mode|(?:the )?(?:flight|airplane) mode off)|(?:flight|airplane) mode off", "FlightModeCommand", "Mode#OFF###" },
		{ "(?:turn |switch )?(?:on )?(?:the )?(?:flight|airplane) mode(?: on)?", "FlightModeCommand", "Mode#ON###" },
		{ "tweet(?: (.+))?|(?:update|post to|post on) (?:my )?twitter(?: status)?(?: (?:to|with|saying) (.+))?|post (.+) (?:to|on) twitter", "TwitterUpdateCommand", "SocialUpdate" },
		{ "(?:update|post to|post on) (?:my )?facebook(?: status)?(?: (?:to|with|saying) (.+))?|post (.+) (?:to|on) facebook", "FacebookUpdateCommand", "SocialUpdate" },
		{ "(?:show |read |open )?(?:me )?(?:my |the )?(?:twitter|tweets)(?: feed| timeline| channel)?", "TwitterChannelCommand", "" },
		{ "(?:send )?(?:a |an )?(?:text message|text|sms|message) (?:to )?(.+?)(?: (?:saying|that says|message) (.+))?", "TextCommand", "ToPredicate#$1###MessagePredicate#$2" },
		{ "call (?:my )?home (?:number|phone)|call my (?:home|house)", "CallHomeCommand", "" },
		{ "call (?:my )?(?:work|office) (?:number|phone)|call my (?:work|office)|call the office", "CallWorkCommand", "" },
		{ "(?:open |show (?:me )?)?(?:the )?airlines? directory|(?:list|show) (?:me )?(?:all )?(?:the )?airlines", "AirlineDirectoryCommand", "" },
		{ "(?:call|contact|phone) (?:the |my |an )?(.+? )?airlines?", "AirlineCommand", "Name" },
		{ "(?:check |call |listen to |play )?(?:my )?voice ?mails?", "VoicemailCommand", "" },
		{ "(?:what(?:'s| is) (?:my |the )?|check (?:my |the )?)?battery(?: level| status| life)?(?: left)?|how much battery(?: do i have)?(?: left| is left)?", "BatteryCommand", "" },
		{ "(?:take|snap) (?:a |me a )?(?:picture|photo|pic|selfie)|camera", "CameraCommand", "" },
		{ "(?:call|order|get|book|hail) (?:me )?(?:a )?(?:taxi|cab)", "TaxiCommand", "" },
		{ "(?:send|order|buy|get) (?:some )?flowers(?: (?:to|for) (.+))?", "FlowersCommand", "Recipient" },
		{ "(?:find |show |get )?(?:me )?(?:a )?recipes? (?:for|of) (.+)|how (?:do i|to|do you) (?:make|cook|bake) (?:a |an |some )?(.+)", "RecipeCommand", "Name" },
		{ "(?:reserve|book) (?:me )?a table(?: .*)?|make (?:a |me a )?(?:restaurant |dinner )?reservation(?: .*)?", "ReserveTableCommand", "" },
		{ "book (?:me )?(?:a )?(?:hotel room|hotel|room)(?: (?:in|at|near) (.+))?", "BookHotelCommand", "City" },
		{ "(?:find|search|show|look for)(?: me)?(?: for)? (?:a |some )?hotels? (?:in|near|at|around) (.+)|hotels (?:in|near) (.+)", "FindHotelsInCommand", "City" },
		{ "rent (?:me )?(?:a )?car(?: (?:in|at|from|near) (.+))?", "RentCarCommand", "City" },
		{ "(?:find |show (?:me )?|i need )?(?:a )?(?:rental cars?|car rentals?)(?: (?:in|at|near) (.+))?", "CarCommand", "City" },
		{ "(?:open |show (?:me )?)?(?:the )?currency (?:converter|conversion|calculator)|convert (?:a )?currency|(?:show |what are )?(?:the )?(?:currency )?exchange rates?", "CurrencyConversionCommand", "" },
		{ "(?:open |show )?(?:the )?tip calculator|(?:calculate|figure out|what(?:'s| is)) (?:the |a )?tip(?: (?:on|for) (.+))?", "TipCalcCommand", "Amount" },
		{ "(?:track|where is|find) (?:my |a |the )?(?:package|parcel|shipment)(?: (.+))?|package tracker", "PackageTrackerCommand", "Number" },
		{ "check ?in(?: (?:at|to|here) ?(.*))?|check me in(?: at (.+))?", "CheckInCommand", "Venue" },
		{ "(?:where are|find|locate|show (?:me )?) (?:all )?my friends|friends? locator", "FriendsLocatorCommand", "" },
		{ "(?:what(?:'s| is) )?(?:near|around) (?:here|me)|(?:find |show (?:me )?|search )?(?:things|places|stuff) (?:near here|nearby|near me|around here)|local search", "FindNearHereCommand", "" },
		{ "(?:show (?:me )?|open )?(?:my )?notes? (?:on (?:the |a )?map|map)", "NoteMapCommand", "" },
		{ "(?:add|take|make|write|new) (?:a )?note(?: (?:saying|that says|to self|that))?(?: (.+))?|note to self (.+)", "AddNoteCommand", "Note" },
		{ "(?:show |open |read |list )?(?:me )?(?:all )?my notes", "NoteCommand", "" },
		{ "(?:add|set|create|new) (?:a )?reminder(?: .*)?|remind me(?: .*)?", "NoteAddCommand", "" },
		{ "(?:show |open )?(?:me )?my (?:trips?|itinerary|travel plans)", "MyTripsCommand", "" },
		{ "(?:what(?:'s| is) )?(?:on )?my (?:schedule|agenda|calendar)(?: today| for today)?|(?:show |read )(?:me )?my (?:schedule|agenda|day)(?: today)?", "PDPSummaryCommand", "" },
		{ "(?:show |read )?(?:me )?(?:the )?(?:latest )?press releases?", "PRCommand", "" },
		{ "(?:show |read |what(?:'s| is) )?(?:me )?(?:my |the |today's )?(?:daily )?(?:horoscope|astrology)(?: for (.+))?", "AstroChannelCommand", "Sign" },
		{ "(?:show |read )?(?:me )?(?:the )?(?:latest )?health (?:news|channel|headlines)", "HealthChannelCommand", "" },
		{ "(?:open |show )?(?:me )?(?:the )?(?:wiki|wikipedia)(?: channel| home| page)?", "WikiChannelCommand", "" },
		{ "(?:show |read )?(?:me )?(?:the )?(?:latest )?travel (?:news|channel|deals|headlines)", "TravelChannelCommand", "" },
		{ "(?:show |read )?(?:me )?(?:the )?(?:latest )?(?:movie|movies|film) (?:news|channel|reviews|headlines)", "MoviesChannelCommand", "" },
		{ "(?:show |check |how(?:'s| is) |what(?:'s| is) )?(?:me )?(?:the )?traffic(?: report| conditions| news| now| today)?(?: like)?", "TrafficChannelCommand", "" },
		{ "(?:open |show )?(?:me )?(?:the )?weather (?:channel|radar|map)", "WeatherChannelCommand", "" },
		{ "(?:show |find )?(?:me )?(?:the |today's )?(?:daily )?deals(?: today| nearby| near me)?", "DealsChannelCommand", "" },
		{ "(?:open |show )?(?:me )?my (?:food |health |calorie )?diary|food diary", "PhpDiaryCommand", "" },
		{ "(?:add|log|record|count) (?:burned )?calories(?: .*)?", "PhpCaloriesCommand", "" },
		{ "(?:i ate|(?:add|log) food|how many calories (?:are )?in) (?:a |an |some )?(.+?)(?: for (?:breakfast|lunch|dinner|a snack))?", "PhpFoodCommand", "Name" },
		{ "(?:i (?:did|went)|(?:add|log) exercise) (?:some )?(.+?)(?: for .+)?", "PhpExerciseCommand", "Name" },
		{ "(?:open |show |start )?(?:my )?(?:personal )?health (?:planner|tracker|manager)", "PhpCommand", "" },
		{ "(?:find |show |search )?(?:me )?(?:(music|arts?|theater|family|sports|popular) )?(?:events|games|shows)(?: (?:in|near|around) [a-z ]+?)?(?: (today|tomorrow|this weekend|next weekend))?", "EventsCommand", "Date#$2#Category#$1#" },
		{ "(?:find |show |search )?(?:me )?concerts(?: (?:in|near|around) [a-z ]+?)?(?: (today|tomorrow|this weekend|next weekend))?", "EventsCommand", "Date#$1#Category#music#" },
		{ "bing|(?:search )?(?:on |with |using )?bing (?:for )?(.+)|(?:search )?(.+) on bing", "BingCommand", "Query" },
		{ "yahoo|(?:search )?(?:on |with |using )?yahoo (?:for )?(.+)|(?:search )?(.+) on yahoo", "YahooCommand", "Query" },
		{ "google|google (?:for )?(.+)|(?:search )?(.+) on google", "GoogleCommand", "Query" },
		{ "(?:search|look up|lookup)(?: the web| online)?(?: for)? (.+)", "SearchCommand", "Query" },
		{ "(?:show |find |what |which )?(?:the )?movies (?:are )?(?:playing )?(?:nearby|near me|near here|around here|playing)", "MoviesNearbyCommand", "" },
		{ "(?:show |find )?(?:the )?(?:movie )?(?:theaters|theatres|cinemas) (?:nearby|near me|near here|around here)", "TheatersNearbyCommand", "" },
		{ "(?:show |what are )?(?:the )?(?:top (?:ten|10) movies|box office(?: movies)?)", "TopTenMoviesCommand", "" },
		{ "(?:find|buy|get|book) (?:movie )?tickets (?:for|to) (.+)", "FindMovieTicketsForCommand", "Name" },
		{ "movie tickets (?:for|to) (.+)", "MovieTicketsForCommand", "Name" },
		{ "(?:buy|order|shop for) (?:a |an |some |me )?(.+)", "BuyCommand", "Name" },
		{ "(?:show (?:me )?)?(?:a |the )?map(?: of (.+))?", "MapOfCommand", "MapNavigatePlace" },
		{ "navigate|directions|(?:navigate|directions|drive|take me|get me) to (.+)", "NavigateToCommand", "MapNavigatePlace" },
		{ "(?:find |show (?:me )?|where are )?(?:a |the )?(?:nearest |nearby )?gas(?: stations?)?(?: nearby| near me| near here| around here| in this area)?", "FindGasStationsCommand", "" },
		{ "(?:find |show (?:me )?|where can i )?(?:a |the )?(?:nearest |nearby )?(?:park|parking)(?: lots?| garages?)?(?: nearby| near me| near here| around here| in this area)?", "FindParkingCommand", "" },
		{ "(?:find |show (?:me )?)?(?:some |a |the )?(?:nearby )?(?:restaurants?|places to eat)(?: nearby| near me| near here| around here| in this area)?", "FindRestaurantCommand", "" },
		{ "(?:find |show (?:me )?)?(?:some |a |an |the )?(.+?) (?:restaurants?|food)(?: nearby| near me| near here| around here| in this area)?", "FindRestaurantCommand", "Category" },
		{ "(?:start |open |go )?(?:hands[ -]?free(?: mode)?|cluzee)", "CluzeeCommand", "" },
		{ "(?:(?:give me|read|start|what is) )?(?:my |the )?(?:daily )?brief(?: me)?|brief me", "DailyBriefCommand", "" },
		{ "(?:show |read |what are )?(?:me )?(?:the )?(?:latest |top )?sports(?: news| headlines| scores)?", "SportsChannelCommand", "" },
		{ "(?:show |read |what are )?(?:me )?(?:the )?(?:latest |top )?(?:news|headlines|news headlines)(?: today)?", "NewsChannelCommand", "" },
		{ "(?:what(?:'s| is) the |how(?:'s| is) the )?weather(?: like)?(?: (?:in|for|at) (.+?))? (?:on )?(today|tomorrow|this weekend|monday|tuesday|wednesday|thursday|friday|saturday|sunday)", "WeatherCommand", "City#$1#Day#$2#" },
		{ "(?:what(?:'s| is) the |how(?:'s| is) the )?weather(?: like)?(?: (?:in|for|at) (.+?))?", "WeatherCommand", "City#$1#Day#today#" },
		{ "(?!.*\\b(?:taxi|cab)s?\\b)(?:find|look for|show me|where is|where are) (?:me )?(?:a |an |the |some )?(.+?)(?: nearby| near me| near here| around here| in this area)?", "FindCommand", "Business" },
		{ "(?:send )?(?:an )?e-?mail (?:to )?(\\S+)(?: (?:about|subject) (.+?))?(?: (?:message|saying) (.+))?", "EmailCommand", "ToPredicate#$1#SubjectPredicate#$2#MessagePredicate#$3" },
		{ "(?:call|dial) (?:number )?(\\+?[0-9][0-9 ()-]*)", "CallCommand", "WherePredicate#Number#PersonPredicate##NumberPredicate#$1" },
		{ "call (?:(.+?) )?(?:at |on )?(?:his |her )?(home|mobile|work)", "CallCommand", "WherePredicate#$2#PersonPredicate#$1#NumberPredicate#" },
		{ "(?:open|launch|start|run)(?: (?:the )?(.+?))?(?: app| application)?", "OpenCommand", "AppName" },
		{ "(?:use|switch to|go to) (?:the )?(.+?)(?: app| application)?", "AppCommand", "Name" },
		{ "(?:show me |read me |read |play |open )?(?:the )?(?:latest )?(?:news|headlines)(?: today)?", "NewsChannelCommand", "" },
		{ "(?:show me |read me |how are |open )?(?:my |the )?stocks(?: today)?", "StocksChannelCommand", "" },
		{ "(?!.*\\byoutube\\b)(?:play|listen to) (?:some |the song |the album |the artist )?(.+)", "MediaCommand", "Query" },
	};

	/** Pattern of the whole text and the Key=value line it answers on brainv1 ($1 is the group). */
	static final String[][] PREDICATES = {
		{ "(?:who|what|what's|when|where|which|how|why)\\b.*", "PersonalityResp=Not Available" },
		{ "where am i(?: now| right now)?|what(?:'s| is) my (?:location|address)", "Where=true" },
		{ "what time is it(?: now)?|what(?:'s| is) the time(?: now)?|(?:tell me )?the time", "PersonalityResp=CurrentTimeIntent" },
		{ "what(?:'s| is) (?:the |today's )?date(?: today)?", "PersonalityResp=CurrentDateIntent" },
		{ "what day is (?:it|today)(?: today)?", "PersonalityResp=CurrentDayIntent" },
		{ "(?:convert |how much is |what is )?([0-9]+(?:\\.[0-9]+)?) ([a-z]{3}) (?:to|in|into) ([a-z]{3})", "PersonalityResp=CurrConvIntent#FROM-$2#TO-$3#UNIT-$1" },
		{ ".*\\b(?:weather|forecast|rain|snow|temperature)\\b.*", "AskWeather=true" },
		{ ".*\\b(?:weather|forecast)\\b.* in ([a-z .]+?)(?: today| tonight| tomorrow| this weekend)?\\??$", "UsCity=$1" },
		{ "(?=.*\\b(?:weather|forecast|rain|snow|sunny|temperature|wear|ride|swimming|sprinklers|heater|beautiful|bad day)\\b).*\\b(today|tonight|tomorrow|weekend)\\b.*", "Dayinstance=$1" },
		{ ".*\\b(?:taxi|cab)\\b.*", "Taxi=true" },
		{ ".*\\b(?:hungry|starving)\\b.*", "Hungry=true" },
		{ "(?:find |show me |i want )?(?:me )?(?:an? |some )?([a-z]+) (?:restaurants?|food)(?: nearby| near me| near here)?", "RestaurantType=$1" },
		{ "(?!.*\\b(?:taxi|cab|restaurants?|food|weather)\\b)(?:find|where is|i need)(?: me)?(?: an?| the| some)?(?: nearest| closest)? (.+?)(?: nearby| near me| near here| around here)?$", "PersonalityResp=LocalBusinessIntent\nLocalBusiness=$1" },
		{ ".*\\bplumber\\b.*", "PersonalityResp=FindPlumberIntent" },
		{ ".*\\b(?:beautiful|nice|lovely|gorgeous|great) day\\b.*", "BeautifulDay=true" },
		{ ".*\\b(?:bad|lousy|nasty|miserable|ugly) day\\b.*", "NotBeautifulDay=true" },
		{ "should i wear (?:a |an |my |some )?(.+?)(?: (?:today|tonight|tomorrow|this weekend))?$", "ShouldWear=true\nWearable=$1" },
		{ "(?:can|could) i wear (?:a |an |my |some )?(.+?)(?: (?:today|tonight|tomorrow|this weekend))?$", "CanShouldIWear=true\nWearable=$1" },
		{ "should i (?:turn on|run|use|switch on) (?:the |my )?(ac|a/c|air conditioning|air conditioner|heater|heating|heat|sprinklers?)(?: .*)?", "ShouldACHeaterSprinklers=true\nUtility=$1" },
		{ "(?:can|should) i ride (?:a |an |my |the )?(.+?)(?: (?:today|tonight|tomorrow|this weekend))?$", "CanShouldIRide=true\nVehicle=$1" },
		{ "(?:can|should) i go (?:swimming|to the beach|for a swim)(?: .*)?", "CanIGoSwimming=true" },
		{ "(?:will|is) it (?:be |going to be )?(?:a )?(sunny|cloudy|windy|stormy|foggy|hot|cold|warm)(?: .*)?", "AskWeather=true\nWeather=$1" },
		{ ".*\\b(?:weather|forecast|time)\\b.* in ([a-z .]+? (?:england|uk|france|germany|italy|spain|japan|china|india|australia|canada|mexico|brazil|russia|ireland|egypt))(?: today| tonight| tomorrow| this weekend)?$", "WorldCities=$1" },
		{ "(?:what time is it|what(?:'s| is) the (?:local )?time) in (.+)", "PersonalityResp=CurrentTimeIntent\nLocation=$1" },
		{ ".*\\b(?:jokes?|make me laugh)\\b.*", "Joke=true" },
		{ "(?:what(?:'s| is) )?my (?:current )?location|(?:share|send) my location", "MyLocation=true" },
		{ "i(?:'m| am| feel)(?: so| a bit| kind of)? (?:gloomy|sad|down|blue|depressed)", "Gloomy=true" },
		{ "(?:let's |i want to |i'd like to |we want to )?(?:eat|have (?:breakfast|lunch|dinner)) at (.+)", "Restaurant=$1" },
		{ ".*\\bmc ?donald'?s\\b.*", "PersonalityResp=McdIntent" },
		{ ".*\\barby'?s\\b.*", "PersonalityResp=ArbyIntent" },
		{ ".*\\b(?:dairy queen|dq)\\b.*", "PersonalityResp=DqIntent" },
		{ ".*\\b(?:kfc|kentucky fried chicken)\\b.*", "PersonalityResp=KfcIntent" },
		{ ".*\\bpanera\\b.*", "PersonalityResp=PaneraIntent" },
		{ ".*\\b(?:fast food|burgers?|fries|drive[- ]thru)\\b.*", "PersonalityResp=FFIntent" },
		{ "(?:where can i (?:get|find)|i'm looking for|i am looking for) .*\\b(?:fast food|burgers?|fries|drive[- ]thru)\\b.*", "PersonalityResp=FindFFIntent" },
		{ ".*\\b(?:bakery|bakeries|pastry|pastries|donuts?|doughnuts?|croissants?)\\b.*", "PersonalityResp=BakeryIntent" },
		{ "(?:where can i (?:get|find|buy)|i'm looking for|i am looking for) .*\\b(?:bakery|bakeries|pastry|pastries|donuts?|doughnuts?|croissants?)\\b.*", "PersonalityResp=FindBakeryIntent" },
		{ ".*\\b(?:sick|ill|unwell|fever|flu|headache)\\b.*", "PersonalityResp=MedicalIntent" },
		{ ".*\\b(?:a|the|my) doctor\\b.*", "PersonalityResp=FindDoctorIntent" },
		{ ".*\\bdoctors\\b.*", "PersonalityResp=FindDoctorsIntent" },
		{ ".*\\b(?:emergency|accident|ambulance)\\b.*", "PersonalityResp=EmergencyIntent" },
		{ ".*\\b(?:i'm|i am|we're|we are|got) lost\\b.*", "PersonalityResp=LostIntent" },
		{ ".*\\b(?:tow truck|tow|broke down|broken down|flat tire)\\b.*", "PersonalityResp=TowIntent" },
		{ ".*\\bflorists?\\b.*", "PersonalityResp=FloristIntent" },
		{ ".*\\bdrug ?stores?\\b.*", "PersonalityResp=DrugStoreIntent" },
		{ ".*\\b(?:department|dept) stores?\\b.*", "PersonalityResp=DeptStoreIntent" },
		{ ".*\\b(?:grocery|groceries|supermarkets?)\\b.*", "PersonalityResp=FindGroceryIntent" },
		{ "(?:you(?:'re| are) (?:so )?(?:great|awesome|amazing|smart|brilliant|wonderful|the best)|good job|well done|nice work|thank you|thanks)(?: cluzee)?", "PersonalityResp=PraiseIntent" },
		{ ".*\\b(?:low on|out of|need) (?:gas|fuel|petrol)\\b.*", "PersonalityResp=FindGasStationIntent" },
		{ "(?:i need|i want|i could use|i'd love) (?:a |some )?coffee.*|.*\\b(?:cafes?|coffee shops?)\\b.*", "PersonalityResp=SearchCafeIntent" },
		{ "(?:i need|i want|i could use|i'd love) (?:a |some )?(?:drinks?|beers?|cocktails?).*|.*\\b(?:bars|pubs?|a bar)\\b.*", "PersonalityResp=SearchBarIntent" },
		{ "(?!(?:find|where|i need|show|what|who|how|is|can|should)\\b)([a-z' ]+?) (?:near me|nearby|around here|close by)$", "PersonalityResp=LocalSearchAug-$1" },
		{ "(?:how (?:do|can) i get|what(?:'s| is) the (?:best |fastest )?way|which way) to (.+)", "PersonalityResp=NavigationAug-$1" },
		{ ".*\\bolympics?\\b.*", "PersonalityResp=OlympicsIntent" },
		{ "wikipedia (?:for |about |on )?(.+)|(?:tell me about |look up )?(.+?) (?:on|from|in) wikipedia", "PersonalityResp=WikipediaIntent-$1$2" },
		{ "(?:watch |play )(.+?) on youtube|youtube (.+)", "PersonalityResp=YoutubeIntent-$1$2" },
		{ "spell (.+)|how (?:do you|do i|to) spell (.+)", "PersonalityResp=SpellIntent-$1$2" },
	};

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String raw = exchange.getRequestURI().getRawPath();
		String rest = raw.substring(raw.indexOf("brainv1/") + "brainv1/".length());
		if (exchange.getRequestURI().getRawQuery() != null) {
			rest += "?" + exchange.getRequestURI().getRawQuery();
		}
		String text = URLDecoder.decode(rest.replace("+", "%2B"), StandardCharsets.UTF_8).trim().toLowerCase().replaceAll("\\s+", " ");
		boolean plain = !raw.contains("/cluzeebrainv1/");
		String events = plain ? events(text) : null;
		StandInServer.reply(exchange, 200, "text/plain", events != null ? events : plain ? predicates(text) : firstPass(text));
	}

	/**
	 * The events answer of brainv1: FirstPassResults#Events#EventsCommand#<Date>#<Location>#<Category>#<Name>#<Topic>#OK
	 * for a text that asks for events, concerts, games or shows (null for any other text).
	 */
	static String events(String text) {
		Matcher m = Pattern.compile("(?:find |show |search )?(?:me )?(?:(music|arts?|theater|family|sports|popular) )?(events|concerts|games|shows)"
				+ "(?: (?:in|near|around) (.+?))?(?: (today|tonight|tomorrow|this weekend|next weekend))?").matcher(text.replaceAll("[?!.]+$", ""));
		if (!m.matches()) {
			return null;
		}
		String kind = m.group(1) != null ? m.group(1) : m.group(2).equals("concerts") ? "music" : m.group(2).equals("games") ? "sports" : m.group(2).equals("shows") ? "theater" : "allevents";
		String date = m.group(4) == null || m.group(4).equals("tonight") ? "Today" : m.group(4).substring(0, 1).toUpperCase() + m.group(4).substring(1);
		return "FirstPassResults#Events#EventsCommand#" + date + "#" + (m.group(3) != null ? m.group(3) : "") + "#" + kind + "#" + m.group(2) + "#events#OK";
	}

	static String firstPass(String text) {
		String words = text.replaceAll("[?!.]+$", "");
		for (String[] command : COMMANDS) {
			Matcher m = Pattern.compile(command[0]).matcher(words);
			if (m.matches() && command[2].contains("#")) {
				String fields = command[2];
				for (int g = m.groupCount(); g >= 1; g--) {
					fields = fields.replace("$" + g, m.group(g) != null ? m.group(g).trim() : "");
				}
				return "FirstPassResults#" + command[1] + "#" + fields + "#OK";
			}
			if (m.matches()) {
				String found = "";
				for (int g = 1; g <= m.groupCount(); g++) {
					found = m.group(g) != null ? m.group(g).trim() : found;
				}
				return "FirstPassResults#" + command[1] + "#" + command[2] + "#" + found + "####OK";
			}
		}
		String lines = predicates(words);
		return !lines.isEmpty() ? lines : "FirstPassResults#CanNotRecognizeCommand#command#" + text + "####OK";
	}

	static String predicates(String text) {
		StringBuilder lines = new StringBuilder();
		for (String[] predicate : PREDICATES) {
			Matcher m = Pattern.compile(predicate[0]).matcher(text.replaceAll("[?!.]+$", ""));
			if (m.matches()) {
				lines.append(m.replaceAll(predicate[1])).append('\n');
			}
		}
		return lines.toString();
	}
}
