/*
 * Stand-in for the cloud speech engine's TTS server (api.tts-provider.example and
 * dev.tts-provider.example /api/rest, action=convert): the audio for the request's text, computed
 * from it as a WAV (8 kHz, 8-bit mono): 60 ms a character, a tone for each letter or digit (pitched
 * by the character, higher for a female voice, lower for a male one) and silence for the rest. A
 * request without a key or text, or with another action, gets the server's error answer.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;

class SpeechHandler implements HttpHandler {

	static final int RATE = 8000;

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Map<String, String> q = StandInServer.query(exchange);
		String text = q.getOrDefault("text", "");
		if (q.getOrDefault("apikey", "").isEmpty() || text.isBlank() || !"convert".equals(q.get("action"))) {
			StandInServer.reply(exchange, 400, "text/plain", "result=error&code=" + (text.isBlank() ? "100" : "101")
					+ "&message=" + (text.isBlank() ? "Text+is+missing" : "Invalid+key+or+action"));
			return;
		}
		String voice = q.getOrDefault("voice", "usenglishfemale");
		double base = voice.endsWith("female") ? 220 : 110;
		int perChar = RATE * 60 / 1000;
		byte[] pcm = new byte[text.length() * perChar];
		for (int c = 0; c < text.length(); c++) {
			char ch = Character.toLowerCase(text.charAt(c));
			double hz = Character.isLetterOrDigit(ch) ? base * (1 + (ch % 32) / 16.0) : 0;
			for (int n = 0; n < perChar; n++) {
				pcm[c * perChar + n] = (byte) (128 + (hz == 0 ? 0 : 60 * Math.sin(2 * Math.PI * hz * n / RATE)));
			}
		}
		byte[] wav = new byte[44 + pcm.length];
		java.nio.ByteBuffer b = java.nio.ByteBuffer.wrap(wav).order(java.nio.ByteOrder.LITTLE_ENDIAN);
		b.put("RIFF".getBytes()).putInt(36 + pcm.length).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
				.putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(pcm.length).put(pcm);
		exchange.getResponseHeaders().set("Content-Type", "audio/x-wav");
		exchange.sendResponseHeaders(200, wav.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(wav);
		}
	}
}
