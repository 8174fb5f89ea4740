/*
 * Part of the stand-in for the app's backend (see BackendServer): the Netless whiteboard's
 * document conversion service, which is no part of this project. POST services/conversion/tasks
 * (header roomToken, body {sourceUrl, serviceType}) creates a task for a file this server stores
 * (see QiniuEndpoints); each GET services/conversion/tasks/{taskUUID}/progress?serviceType= moves
 * it on: Waiting, then Converting one page per poll, then Finished with the list of converted
 * pages. A source this server does not hold ends Fail, an unknown task is NotFound. A PDF has as
 * many pages as page objects, any other document one. Answers are {"code":200,"msg":{...}}.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class NetlessEndpoints {
    public static final String PATH = "/services/conversion/tasks";
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");
    private static final Map<BackendServer, NetlessEndpoints> STATES = Collections.synchronizedMap(new WeakHashMap<>());

    /** taskUUID -> task: serviceType, source file (null when not found), pages, pages done, status */
    final Map<String, JSONObject> tasks = new ConcurrentHashMap<>();

    private NetlessEndpoints() {
    }

    static NetlessEndpoints of(BackendServer server) {
        return STATES.computeIfAbsent(server, s -> new NetlessEndpoints());
    }

    static void serve(BackendServer server, HttpExchange exchange) throws IOException {
        JSONObject answer = new JSONObject(true);
        String roomToken = exchange.getRequestHeaders().getFirst("roomToken");
        String path = exchange.getRequestURI().getPath();
        if (roomToken == null || roomToken.isEmpty()) {
            answer.put("code", 401);
            answer.put("msg", "roomToken is required");
        } else if ("POST".equals(exchange.getRequestMethod()) && path.equals(PATH)) {
            answer.put("code", 200);
            answer.put("msg", of(server).create(server, JSON.parseObject(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8))));
        } else if (path.startsWith(PATH + "/") && path.endsWith("/progress")) {
            String taskUuid = path.substring(PATH.length() + 1, path.length() - "/progress".length());
            String query = exchange.getRequestURI().getRawQuery();
            String serviceType = query == null ? null : query.replaceAll("(^|.*&)serviceType=([^&]*).*", "$2");
            answer.put("code", 200);
            answer.put("msg", of(server).progress(server, taskUuid, serviceType));
        } else {
            answer.put("code", 404);
            answer.put("msg", "not found");
        }
        QiniuEndpoints.send(exchange, 200, "application/json", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject create(BackendServer server, JSONObject body) {
        byte[] source = QiniuEndpoints.file(server, URI.create(body.getString("sourceUrl")).getPath());
        JSONObject task = new JSONObject(true);
        task.put("serviceType", body.getString("serviceType"));
        task.put("convertStatus", source == null ? "Fail" : "Waiting");
        task.put("totalPageSize", source == null ? 0 : pages(source));
        task.put("convertedPageSize", 0);
        String taskUuid = UUID.randomUUID().toString().replace("-", "");
        tasks.put(taskUuid, task);
        JSONObject result = new JSONObject(true);
        result.put("succeed", true);
        result.put("taskUUID", taskUuid);
        return result;
    }

    private synchronized JSONObject progress(BackendServer server, String taskUuid, String serviceType) {
        JSONObject task = tasks.get(taskUuid);
        JSONObject view = new JSONObject(true);
        view.put("taskUUID", taskUuid);
        if (task == null || !task.getString("serviceType").equals(serviceType)) {
            view.put("convertStatus", "NotFound");
        } else {
            int total = task.getIntValue("totalPageSize");
            int done = task.getIntValue("convertedPageSize");
            String status = task.getString("convertStatus");
            if ("Waiting".equals(status)) {
                status = "Converting";
            } else if ("Converting".equals(status)) {
                done++;
                status = done >= total ? "Finished" : "Converting";
            }
            task.put("convertStatus", status);
            task.put("convertedPageSize", done);
            view.put("convertStatus", status);
            view.put("totalPageSize", total);
            view.put("convertedPageSize", done);
            view.put("convertedPercentage", total == 0 ? 0 : done * 100 / total);
            view.put("prefix", server.url() + "/");
            JSONArray pages = new JSONArray();
            for (int i = 1; "Finished".equals(status) && i <= total; i++) {
                JSONObject page = new JSONObject(true);
                page.put("width", 1280);
                page.put("height", 720);
                page.put("conversionFileUrl", (serviceType.startsWith("static") ? "staticConvert/" : "dynamicConvert/") + taskUuid + "/" + i + ".png");
                pages.add(page);
            }
            view.put("convertedFileList", pages);
        }
        JSONObject result = new JSONObject(true);
        result.put("task", view);
        return result;
    }

    static int pages(byte[] source) {
        String text = new String(source, StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF")) {
            return 1;
        }
        int pages = 0;
        for (Matcher m = PAGE.matcher(text); m.find(); ) {
            pages++;
        }
        return Math.max(1, pages);
    }
}
