/*
 * Stand-in for the maker's nutrition servers: a food search (nutrition-server.example,
 * /examples/nutritioninfo/<query>: the foods whose name holds the query, each with a one-line
 * summary), a food's full nutrition by id (nutrition.example, /examples/nutritioninfoid/<id>) and a
 * food's serving by name (nutrition-host.example, /examples/nutritioninfo/<food>), all from
 * stubs/data/foods.txt and in the XML the app parses.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

class NutritionHandler implements HttpHandler {

	static final String[] TAGS = { "food_id", "food_name", "serving_description", "metric_serving_amount",
			"metric_serving_unit", "calories", "carbohydrate", "protein", "fat", "saturated_fat",
			"polyunsaturated_fat", "monounsaturated_fat", "trans_fat", "cholesterol", "sodium", "potassium", "fiber",
			"sugar", "vitamin_a", "vitamin_c", "calcium", "iron" };

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String key = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8).trim()
				.toLowerCase();
		String host = exchange.getRequestURI().getHost();
		StringBuilder out = new StringBuilder();
		for (String[] food : StandInServer.rows("foods.txt")) {
			String name = food[1].toLowerCase();
			if (path.contains("/nutritioninfoid/") && food[0].equals(key)) {
				out.append("<food>");
				for (int i = 0; i < TAGS.length; i++) {
					out.append('<').append(TAGS[i]).append('>').append(RssHandler.xml(food[i])).append("</").append(TAGS[i])
							.append('>');
				}
				out.append("</food>");
			} else if ("nutrition-host.example".equals(host) && name.equals(key)) {
				out.append("<serving><calories>").append(food[5]).append("</calories><protein>").append(food[7])
						.append("</protein></serving>");
			} else if ("nutrition-server.example".equals(host) && !key.isEmpty() && name.contains(key)) {
				out.append("<food><food_id>").append(food[0]).append("</food_id><food_name>").append(RssHandler.xml(food[1]))
						.append("</food_name><food_description>Per ").append(food[3]).append(food[4]).append(" - Calories: ")
						.append(food[5]).append("kcal | Protein: ").append(food[7]).append("g | Fat: ").append(food[8])
						.append("g | Carbs: ").append(food[6]).append("g</food_description></food>");
			}
		}
		StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><foods>" + out + "</foods>");
	}
}
