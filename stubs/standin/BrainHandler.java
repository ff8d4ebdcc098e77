/*
 * Stand-in for the maker's "brain" (<host>.example:8080/examples/cluzeebrainv1/<text> and
 * /examples/brainv1/<text>), which classifies a spoken or typed command. The text (lower-cased,
 * spaces as %20, a '?' or '#' carried into the query or fragment) is matched against the COMMANDS
 * below, in order; the first that matches answers one line
 * FirstPassResults#<Title>#<Detail>#<Location>#<Code>#<Notes>#<Date>#<Status>, where Detail names
 * what the command found (e.g. Query) and Location holds it (the words of the pattern's group),
 * and Status is OK; a third column holding $n is instead the command's fields, each $n the pattern's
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
		{ "(?:search )?(?:on |with |using )?bing (?:for )?(.+)|(?:search )?(.+) on bing", "BingCommand", "Query" },
		{ "(?:search )?(?:on |with |using )?yahoo (?:for )?(.+)|(?:search )?(.+) on yahoo", "YahooCommand", "Query" },
		{ "google (?:for )?(.+)|(?:search )?(.+) on google", "GoogleCommand", "Query" },
		{ "(?:search|look up|lookup)(?: the web| online)?(?: for)? (.+)", "SearchCommand", "Query" },
		{ "(?:show |find |what |which )?(?:the )?movies (?:are )?(?:playing )?(?:nearby|near me|near here|around here|playing)", "MoviesNearbyCommand", "" },
		{ "(?:show |find )?(?:the )?(?:movie )?(?:theaters|theatres|cinemas) (?:nearby|near me|near here|around here)", "TheatersNearbyCommand", "" },
		{ "(?:show |what are )?(?:the )?(?:top (?:ten|10) movies|box office(?: movies)?)", "TopTenMoviesCommand", "" },
		{ "(?:find|buy|get|book) (?:movie )?tickets (?:for|to) (.+)", "FindMovieTicketsForCommand", "Name" },
		{ "movie tickets (?:for|to) (.+)", "MovieTicketsForCommand", "Name" },
		{ "(?:show (?:me )?)?(?:a |the )?map of (.+)", "MapOfCommand", "MapNavigatePlace" },
		{ "(?:navigate|directions|drive|take me|get me) to (.+)", "NavigateToCommand", "MapNavigatePlace" },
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
		{ ".*\\b(?:weather|forecast)\\b.*\\b(today|tonight|tomorrow|weekend)\\b.*", "Dayinstance=$1" },
		{ ".*\\b(?:taxi|cab)\\b.*", "Taxi=true" },
		{ ".*\\b(?:hungry|starving)\\b.*", "Hungry=true" },
		{ "(?:find |show me |i want )?(?:me )?(?:an? |some )?([a-z]+) (?:restaurants?|food)(?: nearby| near me| near here)?", "RestaurantType=$1" },
		{ "(?!.*\\b(?:taxi|cab|restaurants?|food|weather)\\b)(?:find|where is|i need)(?: me)?(?: an?| the| some)?(?: nearest| closest)? (.+?)(?: nearby| near me| near here| around here)?$", "PersonalityResp=LocalBusinessIntent\nLocalBusiness=$1" },
		{ ".*\\bplumber\\b.*", "PersonalityResp=FindPlumberIntent" },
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
			if (m.matches() && command[2].contains("$")) {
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
