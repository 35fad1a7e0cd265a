/*
 * Stand-in for the game's leaderboard server, which can't be had here. It keeps the submitted
 * times in memory, per game code, and answers the ten fastest.
 *   POST /submit         body: game code, name, country and seconds, tab-separated, on one line
 *   GET  /top?game=CODE  answer: up to ten lines of name, country and seconds, fastest first
 * Start it with: java -cp target/classes leaderboard.LeaderboardServer [port, 8090 if none]
 */
package leaderboard;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeaderboardServer {

    private static final int TOP_COUNT = 10;
    /**
     * Entries of name, country and seconds, by game code.
     */
    private final Map<String, List<String[]>> mEntries = new HashMap<>();
    private final HttpServer mServer;

    public LeaderboardServer(int aPort) throws IOException {
        mServer = HttpServer.create(new InetSocketAddress("localhost", aPort), 0);
        mServer.createContext("/submit", this::Submit);
        mServer.createContext("/top", this::Top);
        mServer.start();
    }

    public int GetPort() {
        return mServer.getAddress().getPort();
    }

    public void Stop() {
        mServer.stop(0);
    }

    private void Submit(HttpExchange aExchange) throws IOException {
        String line = new BufferedReader(new InputStreamReader(aExchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        String[] fields = line == null ? new String[0] : line.split("\t", -1);
        if (fields.length != 4 || !fields[3].matches("\\d{1,9}")) {
            Answer(aExchange, 400, "expected: game, name, country, seconds\n");
            return;
        }
        synchronized (mEntries) {
            mEntries.computeIfAbsent(fields[0], aGame -> new ArrayList<>()).add(new String[]{fields[1], fields[2], fields[3]});
        }
        Answer(aExchange, 200, "");
    }

    private void Top(HttpExchange aExchange) throws IOException {
        String query = aExchange.getRequestURI().getQuery();
        String game = query != null && query.startsWith("game=") ? query.substring(5) : "";
        List<String[]> entries;
        synchronized (mEntries) {
            entries = new ArrayList<>(mEntries.getOrDefault(game, Collections.emptyList()));
        }
        entries.sort(Comparator.comparingInt(aEntry -> Integer.parseInt(aEntry[2])));
        StringBuilder answer = new StringBuilder();
        for (String[] entry : entries.subList(0, Math.min(TOP_COUNT, entries.size()))) {
            answer.append(String.join("\t", entry)).append('\n');
        }
        Answer(aExchange, 200, answer.toString());
    }

    private static void Answer(HttpExchange aExchange, int aStatus, String aBody) throws IOException {
        byte[] body = aBody.getBytes(StandardCharsets.UTF_8);
        aExchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        aExchange.sendResponseHeaders(aStatus, body.length == 0 ? -1 : body.length);
        try (OutputStream out = aExchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] aArgs) throws IOException {
        LeaderboardServer server = new LeaderboardServer(aArgs.length > 0 ? Integer.parseInt(aArgs[0]) : 8090);
        System.out.println("Leaderboard stand-in on http://localhost:" + server.GetPort());
    }
}
