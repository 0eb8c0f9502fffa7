/*
 * Stand-in for the app's two servers: app-service.example (main data, events, login) and app-vendor.example
 * (version check). A plain JDK HttpServer on 127.0.0.1; start() points the JVM's http.proxyHost/http.proxyPort at it,
 * so the app's own URLs reach it unchanged. Each answer is rendered from the query and from the data folder
 * (system property stub.data, default stubs/data), which is read again on every request.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class AppServer {

	private static final String[] EVENT_TAGS = {"number", "title", "date_start", "date_end", "url"};
	private static HttpServer server;

	/** Starts the server once and sends the JVM's plain HTTP through it. */
	public static synchronized void start() throws IOException {
		if(server != null) return;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", AppServer::answer);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	private static void answer(HttpExchange exchange) throws IOException {
		Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
		String charset = "UTF-8";
		StringBuilder xml = new StringBuilder();
		switch(exchange.getRequestURI().getPath()){
			case "/api/etc/getMainIPhone.php":
				xml.append("<dalrevex>\n");
				for(String section : new String[] {"battle", "community"}){
					xml.append('<').append(section).append(">\n");
					for(String[] row : rows(section + ".txt")) element(xml, row[0], row[1]);
					xml.append("</").append(section).append(">\n");
				}
				xml.append("</dalrevex>\n");
				break;
			case "/tools/versionCheck/MobileAppVersionCheck.php":
				charset = "EUC-KR";
				xml.append("<AppVersion>\n");
				for(String[] row : rows("versions.txt")){
					if(row[0].equals(query.get("os")) && row[1].equals(query.get("package"))){
						element(xml, "name", row[3]);
						element(xml, "package", row[1]);
						element(xml, "os", row[0]);
						element(xml, "version", row[2]);
					}
				}
				xml.append("</AppVersion>\n");
				break;
			case "/api/etc/getEventIPhone.php":
				xml.append("<events>\n");
				for(String[] row : rows("events.txt")){
					xml.append("<event>\n");
					for(int i = 0; i < EVENT_TAGS.length; i++) element(xml, EVENT_TAGS[i], row[i]);
					xml.append("</event>\n");
				}
				xml.append("</events>\n");
				break;
			case "/api/etc/getLoginIPhone.php":
				xml.append("<login>\n");
				for(String[] row : rows("users.txt")){
					if(row[0].equals(query.get("id")) && row[1].equals(query.get("pw"))){
						element(xml, "id", row[0]);
						element(xml, "name", row[2]);
						element(xml, "session", UUID.randomUUID().toString());
					}
				}
				xml.append("</login>\n");
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
		}
		byte[] body = ("<?xml version=\"1.0\" encoding=\"" + charset + "\"?>\n" + xml).getBytes(charset);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=" + charset);
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	/** The data file's lines, each split at its tabs. */
	private static List<String[]> rows(String file) throws IOException {
		List<String[]> rows = new ArrayList<>();
		for(String line : Files.readAllLines(Paths.get(System.getProperty("stub.data", "stubs/data"), file))){
			if(!line.isEmpty()) rows.add(line.split("\t"));
		}
		return rows;
	}

	/** One element a line, no indentation. */
	private static void element(StringBuilder xml, String tag, String value){
		String text = value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
		xml.append('<').append(tag).append('>').append(text).append("</").append(tag).append(">\n");
	}

	private static Map<String, String> query(String raw){
		Map<String, String> query = new HashMap<>();
		if(raw == null) return query;
		for(String pair : raw.split("&")){
			String[] kv = pair.split("=", 2);
			query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		return query;
	}
}
