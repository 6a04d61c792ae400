// Stand-in for the platform server (BuildConfig.APPURL), which can't be reached here: takes the
// study-time reports that ApiService.setTime posts, keeps the latest breakPoint per user and chapter,
// prints one line per report and answers JSON from what it stored. Run: java stubs/StudyServer.java PORT
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class StudyServer {
    public static void main(String[] args) throws Exception {
        Map<String, Integer> breakPoints = new ConcurrentHashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/study/setTime", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = URLDecoder.decode(pair, StandardCharsets.UTF_8).split("=", 2);
                form.put(kv[0], kv.length > 1 ? kv[1] : "");
            }
            String key = form.get("userId") + "/" + form.get("chapterId");
            breakPoints.put(key, Integer.parseInt(form.get("breakPoint")));
            String line = "report";
            for (String name : "userId courseId chapterId breakPoint timerInterval videoLen net_type".split(" "))
                line += " " + name + "=" + form.get(name);
            System.out.println(line);
            byte[] body = ("{\"code\":0,\"breakPoint\":" + breakPoints.get(key) + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println("study server listening on http://localhost:" + args[0] + "/");
    }
}
