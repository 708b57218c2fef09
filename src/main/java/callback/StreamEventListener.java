package callback;

import com.github.weltebex.homework.model.ImageSearchResponse;
import com.github.weltebex.net.model.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import core.AppExecutors;
import exception.ApiException;
import kotlin.jvm.internal.Ref;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;

/**
 * Reads the streamed answer. Each event's data is a BaseResponse JSON whose data.text is the next
 * piece; the pieces are joined in content and every update carries the whole text so far. The end of
 * the stream is the final result; a failure before it is reported once. The listener is called on
 * the main thread.
 */
public class StreamEventListener extends EventSourceListener {
    private static final Type RESPONSE_TYPE = new TypeToken<BaseResponse<ImageSearchResponse>>() {
    }.getType();

    private final StringBuilder content;
    private final Gson gson;
    private final NetCallback listener;
    private final Ref.BooleanRef finished;
    private final Ref.ObjectRef<BaseResponse<ImageSearchResponse>> response;

    public StreamEventListener(StringBuilder content, Gson gson, NetCallback listener, Ref.BooleanRef finished,
                               Ref.ObjectRef<BaseResponse<ImageSearchResponse>> response) {
        this.content = content;
        this.gson = gson;
        this.listener = listener;
        this.finished = finished;
        this.response = response;
    }

    @Override
    public void onEvent(EventSource eventSource, String id, String type, String data) {
        BaseResponse<ImageSearchResponse> piece;
        try {
            piece = gson.fromJson(data, RESPONSE_TYPE);
        } catch (JsonParseException e) {
            eventSource.cancel();
            fail(new ApiException(-1, "unreadable stream event: " + e.getMessage()));
            return;
        }
        if (piece == null || piece.data == null || piece.data.text == null) return;
        content.append(piece.data.text);
        piece.data.text = content.toString();
        response.element = piece;
        AppExecutors.mainHandler.post(() -> listener.onUpdate(piece));
    }

    @Override
    public void onClosed(EventSource eventSource) {
        // A stream that ends without any text gave no answer.
        if (content.length() == 0) {
            fail(new ApiException(-1, "the answer stream ended without an answer"));
            return;
        }
        BaseResponse<ImageSearchResponse> result = response.element;
        AppExecutors.mainHandler.post(() -> {
            if (finished.element) return;
            finished.element = true;
            listener.onResult(result);
        });
    }

    @Override
    public void onFailure(EventSource eventSource, Throwable t, Response failed) {
        int code = failed != null ? failed.code() : -1;
        String message = t != null ? t.getMessage() : null;
        if (message == null && failed != null) message = failed.message();
        fail(new ApiException(code, message));
    }

    private void fail(ApiException e) {
        AppExecutors.mainHandler.post(() -> {
            if (finished.element) return;
            finished.element = true;
            listener.onError(e);
        });
    }
}
