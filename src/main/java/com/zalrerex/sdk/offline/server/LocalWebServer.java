package com.zalrerex.sdk.offline.server;

import android.content.Context;

import com.zalrerex.sdk.offline.command.GetServerResponseCmdFactory;
import com.zalrerex.sdk.offline.command.GetServerResponseCommand;
import com.zalrerex.sdk.offline.mode.RequestModel;
import com.zalrerex.sdk.offline.mode.ResponseModel;

import java.util.HashMap;
import java.util.Map;

import fi.iki.elonen.NanoHTTPD;

/**
 * The local server a downloaded playback is played from: each request goes to the command the
 * factory makes for its address, which answers from the local files; a request no command serves
 * gets 404.
 */
public class LocalWebServer extends NanoHTTPD {
    private final Context context;

    public LocalWebServer(String hostname, int port, Context context) {
        super(hostname, port);
        this.context = context.getApplicationContext();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String uri = session.getUri();
        if (session.getQueryParameterString() != null && !session.getQueryParameterString().isEmpty()) {
            uri = uri + "?" + session.getQueryParameterString();
        }
        GetServerResponseCommand command = GetServerResponseCmdFactory.createCommand(uri);
        ResponseModel model = command == null ? null : command.getServerResponse(new RequestModel(uri, new HashMap<>(session.getHeaders())));
        if (model == null || model.getInputStream() == null) {
            return newFixedLengthResponse(Response.Status.NOT_FOUND, NanoHTTPD.MIME_PLAINTEXT, "Not Found");
        }
        Response response = newChunkedResponse(model.getStatusCode(), model.getMime(), model.getInputStream());
        if (model.getHeader() != null) {
            for (Map.Entry<String, String> e : model.getHeader().entrySet()) {
                response.addHeader(e.getKey(), e.getValue());
            }
        }
        return response;
    }
}
