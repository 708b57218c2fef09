package callback;

import com.github.weltebex.net.model.BaseResponse;

import exception.ApiException;

/**
 * Receives an answer request's outcome on the main thread: onUpdate for each partial (streamed)
 * update, onResult for the final result, onError for a failure.
 */
public abstract class NetCallback {
    public abstract void onUpdate(BaseResponse<?> data);

    public abstract void onResult(Object data);

    public abstract void onError(ApiException e);
}
