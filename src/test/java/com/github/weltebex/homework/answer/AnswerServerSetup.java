/*
 * Starts the local AnswerServer and routes the app to it. The two stream URLs go in as Remote
 * Config defaults, and the plain-request base goes in ApiClient.baseUrl. Tests can repoint any of
 * the three, for instance to closedUrl ports, to make a path fail.
 */
package com.github.weltebex.homework.answer;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import answerserver.AnswerServer;
import network.ApiClient;

/** Starts the answer-server stand-in and points the app's settings at it (tests and the launcher). */
public final class AnswerServerSetup {
    private AnswerServerSetup() {
    }

    public static AnswerServer start() throws IOException {
        AnswerServer server = AnswerServer.start();
        // The stream and limited-stream URLs get the server's two stream paths, and plain requests
        // go to its root.
        pointAppAt(server.url(AnswerServer.STREAM_PATH), server.url(AnswerServer.STREAM_LIMIT_PATH), server.url("/"));
        return server;
    }

    /** Remote Config's stream URLs (pro, limited) and the plain request's base URL. */
    public static void pointAppAt(String streamUrl, String streamLimitUrl, String baseUrl) {
        Map<String, Object> config = new HashMap<>();
        config.put("KEY_STREAM_AI_URL", streamUrl);
        config.put("KEY_STREAM_AI_URL_LIMIT", streamLimitUrl);
        // Only defaults are set, so they are the values read as long as nothing is fetched and
        // activated.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(config);
        ApiClient.baseUrl = baseUrl;
        // Retrofit is built from baseUrl on first use; a new base URL needs a new one.
        ApiClient.retrofit = null;
    }

    /** A URL on a local port that nothing listens on. */
    public static String closedUrl(String path) throws IOException {
        // Port 0 lets the system pick a free port. try-with-resources closes the socket before
        // returning, so nothing is left listening on the returned URL.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://127.0.0.1:" + socket.getLocalPort() + path;
        }
    }
}
