/*
 * Stand-in for the three outside servers the app calls (daily horoscope, long-term horoscope and
 * translation), which can't be had here. One HTTP server on 127.0.0.1 answers their routes from
 * the request's own values: the horoscope is worked out from the sign and the date of the day or
 * period asked; a "translation" is each text marked with the target language.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HoroscopeServer {
    private static final List<String> SIGNS = Arrays.asList("capricorn", "aquarius", "pisces", "aries",
            "taurus", "gemini", "cancer", "leo", "virgo", "libra", "scorpio", "sagittarius");
    private static final String[] MOODS = {"Calm", "Bold", "Curious", "Cheerful", "Thoughtful", "Restless"};
    private static final String[] COLOURS = {"Red", "Blue", "Green", "Gold", "Violet", "Silver", "Orange"};
    private static final String[] ADVICE = {"take the first step", "listen before you speak",
            "finish what you started", "trust an old friend", "rest and gather strength", "say yes to something new"};
    private static final Gson GSON = new Gson();

    /** Starts the server on the given port of 127.0.0.1 (0 for a free one); its base URL is "http://127.0.0.1:" + getAddress().getPort(). */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> answer(exchange, daily(query(exchange))));
        server.createContext("/horoscope/", exchange -> answer(exchange, longTerm(exchange.getRequestURI().getPath().split("/"))));
        server.createContext("/language/translate/v2", exchange -> answer(exchange, translate(exchange)));
        server.start();
        return server;
    }

    /** POST /?sign=aries&day=today, day one of yesterday, today, tomorrow. */
    private static Object daily(Map<String, String> query) {
        String sign = query.get("sign");
        List<String> days = Arrays.asList("yesterday", "today", "tomorrow");
        if (!SIGNS.contains(sign) || !days.contains(query.get("day")))
            return null;
        LocalDate date = LocalDate.now().plusDays(days.indexOf(query.get("day")) - 1);
        int seed = SIGNS.indexOf(sign) * 31 + date.getDayOfYear();
        Map<String, Object> reply = new HashMap<>();
        reply.put("current_date", date.toString());
        reply.put("description", text(sign, "on " + date, seed));
        reply.put("mood", MOODS[seed % MOODS.length]);
        reply.put("color", COLOURS[seed % COLOURS.length]);
        reply.put("compatibility", capitalize(SIGNS.get((seed * 7) % SIGNS.size())));
        reply.put("lucky_number", String.valueOf(seed % 99 + 1));
        return reply;
    }

    /** GET /horoscope/{when}/{sign}, when one of today, week, month, year. */
    private static Object longTerm(String[] path) {
        if (path.length != 4 || !SIGNS.contains(path[3]))
            return null;
        LocalDate date = LocalDate.now();
        String period;
        switch (path[2]) {
            case "today": period = "on " + date; break;
            case "week": period = "in week " + date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) + " of " + date.get(IsoFields.WEEK_BASED_YEAR); break;
            case "month": period = "in " + date.getMonth().getDisplayName(TextStyle.FULL, Locale.UK) + " " + date.getYear(); break;
            case "year": period = "in " + date.getYear(); break;
            default: return null;
        }
        Map<String, Object> reply = new HashMap<>();
        reply.put("sunsign", capitalize(path[3]));
        reply.put("horoscope", text(path[3], period, SIGNS.indexOf(path[3]) * 31 + period.hashCode()));
        return reply;
    }

    /** POST {"q": [...], "source": "en", "target": "de"}: one translation per text, in order. */
    private static Object translate(HttpExchange exchange) {
        JsonObject request = GSON.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
        String target = request == null || !request.has("target") ? null : request.get("target").getAsString();
        // Only the target and q fields are read here: the source field and any key or token are
        // never checked, while the translation service this route imitates refuses requests that
        // carry no credentials. Fields given in the query string instead of a JSON body are also
        // ignored, though that service accepts them there.
        if (!Arrays.asList(Locale.getISOLanguages()).contains(target) || !request.has("q"))
            return null;
        List<Map<String, String>> translations = new ArrayList<>();
        request.getAsJsonArray("q").forEach(text -> {
            Map<String, String> translation = new HashMap<>();
            translation.put("translatedText", "[" + target + "] " + (text.isJsonNull() ? "" : text.getAsString()));
            translations.add(translation);
        });
        Map<String, Object> data = new HashMap<>();
        data.put("translations", translations);
        return Collections.singletonMap("data", data);
    }

    private static String text(String sign, String period, int seed) {
        return capitalize(sign) + " " + period + ": " + ADVICE[Math.floorMod(seed, ADVICE.length)] + ".";
    }

    private static String capitalize(String word) {
        return Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }

    private static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null)
            for (String pair : raw.split("&"))
                query.put(pair.substring(0, Math.max(pair.indexOf('='), 0)), pair.substring(pair.indexOf('=') + 1));
        return query;
    }

    /** A null reply is an unknown sign, period or language: 400. */
    private static void answer(HttpExchange exchange, Object reply) throws IOException {
        byte[] body = (reply == null ? "{\"error\":\"bad request\"}" : GSON.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply == null ? 400 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
