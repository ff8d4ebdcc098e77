/*
 * Stand-in for the maker's recipes server (recipes.example:8080, /examples/recipeinfo/<food>): the
 * recipes of stubs/data/recipes.txt whose food or name holds the asked food, in the XML RecipeActivity
 * parses (<recipe> with recipe_name, recipe_url, recipe_description and recipe_image).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

class RecipesHandler implements HttpHandler {

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getRawPath();
		String key = URLDecoder.decode(path.substring(path.lastIndexOf('/') + 1), StandardCharsets.UTF_8).trim()
				.toLowerCase();
		StringBuilder out = new StringBuilder();
		for (String[] recipe : StandInServer.rows("recipes.txt")) {
			if (!key.isEmpty() && (recipe[0].toLowerCase().contains(key) || recipe[1].toLowerCase().contains(key))) {
				out.append("<recipe><recipe_name>").append(RssHandler.xml(recipe[1])).append("</recipe_name><recipe_url>")
						.append(RssHandler.xml(recipe[2])).append("</recipe_url><recipe_description>")
						.append(RssHandler.xml(recipe[3])).append("</recipe_description><recipe_image>")
						.append(RssHandler.xml(recipe[4])).append("</recipe_image></recipe>");
			}
		}
		StandInServer.reply(exchange, 200, "text/xml", "<?xml version=\"1.0\"?><recipes>" + out + "</recipes>");
	}
}
