package callback;

import com.github.weltebex.net.model.BaseResponse;

import exception.ApiException;

/**
 * Receives an answer request's outcome on the main thread: Z for each partial (streamed) update,
 * b0 for the final result, j for a failure.
 */
public abstract class NetCallback {
    public abstract void Z(BaseResponse<?> data);

    public abstract void b0(Object data);

    public abstract void j(ApiException e);
}
