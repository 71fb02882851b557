/*
 * Stand-in for the game's push server, which is not part of this project: a small JDK HTTP
 * server on 127.0.0.1. It is started with a push list (the JSON object with "intervalTime" and
 * "pushMsgList" that the app reads) and a folder of files (posters, icons, APKs).
 *
 * POST, a JSON request {"action", "params", "header"}, answers {"state", "msg", "result"}:
 *   v3.content.getCrackGamePushMsg   -> the push list as "result"
 *   v3.content.addCrackGamePushCount -> counts one by params "id" and "update_type"
 *   any other action                 -> an error state
 * GET /NAME serves the folder's file NAME, or 404.
 *
 * A person starts it with: PushServer PORT PUSH_LIST_FILE FOLDER (see the README).
 */
package pushserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServer {

	private static final int STATE_OK = 200;
	private static final int STATE_UNKNOWN_ACTION = 404;

	private final HttpServer server;
	private final File folder;
	private volatile JSONObject pushList = new JSONObject();
	private final Map<String, Integer> counts = new ConcurrentHashMap<String, Integer>();

	/** Starts serving; port 0 takes a free port. */
	public PushServer(int port, File folder) throws IOException {
		this.folder = folder;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.setExecutor(Executors.newCachedThreadPool());
		server.createContext("/", this::handle);
		server.start();
	}

	/** The address to put in the app's setting file; files are at this address plus their name. */
	public String getUrl() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public void setPushList(String json) throws JSONException {
		pushList = new JSONObject(json);
	}

	/** How often addCrackGamePushCount was asked for this push id and update type. */
	public int getCount(String id, String updateType) {
		Integer count = counts.get(id + "/" + updateType);
		return count == null ? 0 : count;
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if ("POST".equals(exchange.getRequestMethod())) {
				JSONObject request = new JSONObject(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
				send(exchange, 200, answer(request).toString().getBytes(StandardCharsets.UTF_8));
			} else {
				File file = new File(folder, exchange.getRequestURI().getPath().substring(1));
				if (file.isFile() && file.getParentFile().equals(folder)) {
					send(exchange, 200, Files.readAllBytes(file.toPath()));
				} else {
					send(exchange, 404, new byte[0]);
				}
			}
		} catch (Exception e) {
			send(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		}
	}

	private JSONObject answer(JSONObject request) throws Exception {
		String action = request.optString("action");
		JSONObject params = request.optJSONObject("params");
		JSONObject reply = new JSONObject();
		if ("v3.content.getCrackGamePushMsg".equals(action)) {
			reply.put("result", pushList);
		} else if ("v3.content.addCrackGamePushCount".equals(action) && params != null) {
			counts.merge(params.optString("id") + "/" + params.optString("update_type"), 1, Integer::sum);
			reply.put("result", new JSONObject());
		} else {
			return reply.put("state", STATE_UNKNOWN_ACTION).put("msg", "unknown action: " + action);
		}
		return reply.put("state", STATE_OK).put("msg", "ok");
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int len;
		while ((len = in.read(buffer)) != -1) {
			bytes.write(buffer, 0, len);
		}
		return bytes.toByteArray();
	}

	private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
		exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	public static void main(String[] args) throws Exception {
		PushServer pushServer = new PushServer(Integer.parseInt(args[0]), new File(args[2]).getAbsoluteFile());
		pushServer.setPushList(new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8));
		System.out.println("push server at " + pushServer.getUrl());
	}
}
