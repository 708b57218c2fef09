// Stand-in for the answer service (its stream and plain endpoints), which cannot be reached here: a small
// HTTP server on 127.0.0.1 that answers the arithmetic in a question with its value, else says that no
// answer was found; tests and the launcher start it and point the app's settings at it.
package answerserver;

import com.github.weltebex.homework.model.ImageSearchResponse;
import com.github.weltebex.homework.model.QuizSearchRequest;
import com.github.weltebex.net.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.MathContext;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AnswerServer implements AutoCloseable {
    /** Stream endpoints (pro and limited users; Remote Config KEY_STREAM_AI_URL / KEY_STREAM_AI_URL_LIMIT). */
    public static final String STREAM_PATH = "/api/generative/answers";
    public static final String STREAM_LIMIT_PATH = "/api/generative/questions";
    /** The plain endpoint that api.QuizApi posts to, relative to ApiClient.baseUrl. */
    public static final String PLAIN_PATH = "/api/generative/search";

    private static final Pattern CANDIDATE = Pattern.compile("[0-9.()+\\-*/ ]+");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer server;

    private AnswerServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on 127.0.0.1 with a free port. */
    public static AnswerServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        AnswerServer answerServer = new AnswerServer(http);
        http.createContext(STREAM_PATH, exchange -> answerServer.handle(exchange, true));
        http.createContext(STREAM_LIMIT_PATH, exchange -> answerServer.handle(exchange, true));
        http.createContext(PLAIN_PATH, exchange -> answerServer.handle(exchange, false));
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "answer-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        return answerServer;
    }

    /** http://127.0.0.1:port followed by path ("/" gives the base URL). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange, boolean stream) throws IOException {
        try (exchange) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error(405, "only POST is served"));
                return;
            }
            String question;
            try {
                QuizSearchRequest request = gson.fromJson(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), QuizSearchRequest.class);
                question = request == null ? null : isBlank(request.knowledge) ? request.ocrContent : request.knowledge;
            } catch (JsonParseException e) {
                send(exchange, 400, error(400, "malformed request: " + e.getMessage()));
                return;
            }
            if (isBlank(question)) {
                send(exchange, 400, error(400, "malformed request: no knowledge or ocrContent"));
                return;
            }
            String answer = answer(question);
            if (!stream) {
                send(exchange, 200, gson.toJson(response(answer)));
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", "text/event-stream; charset=utf-8");
            exchange.sendResponseHeaders(200, 0);
            OutputStream out = exchange.getResponseBody();
            // One event per word (with its following space): the app joins the pieces.
            for (String piece : answer.split("(?<=\\s)")) {
                out.write(("data: " + gson.toJson(response(piece)) + "\n\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        }
    }

    /** "expression = value" for the longest arithmetic expression in the text, else a no-answer line. */
    static String answer(String question) {
        String best = null;
        BigDecimal value = null;
        Matcher matcher = CANDIDATE.matcher(question);
        while (matcher.find()) {
            // A full stop that ends the sentence is not part of the expression.
            String candidate = matcher.group().trim().replaceAll("[\\s.]+$", "");
            // Only a strip holding an operator between operands is a calculation, not a lone number.
            if (!candidate.matches(".*[0-9)]\\s*[-+*/]\\s*[-0-9.(].*")) continue;
            if (best != null && candidate.length() <= best.length()) continue;
            try {
                value = new Expression(candidate).evaluate();
                best = candidate;
            } catch (ArithmeticException | IllegalArgumentException e) {
                // not a well-formed expression (or a division by zero): look on
            }
        }
        if (best == null) return "No answer was found for \"" + question.trim() + "\".";
        return best + " = " + value.stripTrailingZeros().toPlainString();
    }

    private static BaseResponse<ImageSearchResponse> response(String text) {
        ImageSearchResponse data = new ImageSearchResponse();
        data.text = text;
        BaseResponse<ImageSearchResponse> response = new BaseResponse<>();
        response.code = 0;
        response.msg = "ok";
        response.data = data;
        return response;
    }

    private String error(int code, String message) {
        BaseResponse<ImageSearchResponse> response = new BaseResponse<>();
        response.code = code;
        response.msg = message;
        return gson.toJson(response);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        exchange.getResponseBody().write(bytes);
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Recursive-descent evaluator for + - * / and parentheses. */
    private static final class Expression {
        private final String text;
        private int pos;

        Expression(String text) {
            this.text = text.replace(" ", "");
        }

        BigDecimal evaluate() {
            BigDecimal value = sum();
            if (pos != text.length()) throw new IllegalArgumentException("unexpected " + text.charAt(pos));
            return value;
        }

        private BigDecimal sum() {
            BigDecimal value = product();
            while (pos < text.length() && (text.charAt(pos) == '+' || text.charAt(pos) == '-')) {
                value = text.charAt(pos++) == '+' ? value.add(product()) : value.subtract(product());
            }
            return value;
        }

        private BigDecimal product() {
            BigDecimal value = factor();
            while (pos < text.length() && (text.charAt(pos) == '*' || text.charAt(pos) == '/')) {
                value = text.charAt(pos++) == '*' ? value.multiply(factor()) : value.divide(factor(), MathContext.DECIMAL64);
            }
            return value;
        }

        private BigDecimal factor() {
            if (pos < text.length() && text.charAt(pos) == '-') {
                pos++;
                return factor().negate();
            }
            if (pos < text.length() && text.charAt(pos) == '(') {
                pos++;
                BigDecimal value = sum();
                if (pos >= text.length() || text.charAt(pos) != ')') throw new IllegalArgumentException("missing )");
                pos++;
                return value;
            }
            int start = pos;
            while (pos < text.length() && (Character.isDigit(text.charAt(pos)) || text.charAt(pos) == '.')) pos++;
            if (start == pos) throw new IllegalArgumentException("number expected");
            return new BigDecimal(text.substring(start, pos));
        }
    }
}
