package com.renrarix.android.eduonline;

import java.net.URI;

/**
 * The one setting every server address of the app is read through. When the system property
 * "eduonline.server" is set (for example http://127.0.0.1:8080), it takes the place of the scheme,
 * host and port of each address the code names, and the path stays; unset, the code's own address
 * stands.
 */
public final class ServerSetting {
    public static final String PROPERTY = "eduonline.server";

    private ServerSetting() {
    }

    public static String url(String codeUrl) {
        String server = System.getProperty(PROPERTY);
        if (server == null || server.isEmpty()) {
            return codeUrl;
        }
        URI uri = URI.create(codeUrl);
        String rest = codeUrl.substring(codeUrl.indexOf(uri.getRawAuthority()) + uri.getRawAuthority().length());
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }

    /** The host a socket the code opens to codeHost goes to. */
    public static String host(String codeHost) {
        String server = System.getProperty(PROPERTY);
        return server == null || server.isEmpty() ? codeHost : URI.create(server).getHost();
    }

    /** The port a socket the code opens to codePort goes to: the setting's port, if it names one. */
    public static int port(int codePort) {
        String server = System.getProperty(PROPERTY);
        int port = server == null || server.isEmpty() ? -1 : URI.create(server).getPort();
        return port == -1 ? codePort : port;
    }
}
