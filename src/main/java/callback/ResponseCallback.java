package callback;

import com.github.weltebex.homework.model.ImageSearchResponse;
import com.github.weltebex.net.model.BaseResponse;

import core.AppExecutors;
import exception.ApiException;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the plain answer request's result to the listener on the main thread: a body with data is
 * the final result, anything else a failure.
 */
public class ResponseCallback implements Callback<BaseResponse<ImageSearchResponse>> {
    private final NetCallback listener;

    public ResponseCallback(NetCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResponse(Call<BaseResponse<ImageSearchResponse>> call, Response<BaseResponse<ImageSearchResponse>> response) {
        BaseResponse<ImageSearchResponse> body = response.body();
        if (response.isSuccessful() && body != null && body.data != null) {
            AppExecutors.mainHandler.post(() -> listener.onResult(body));
        } else if (body != null) {
            fail(new ApiException(body.code, body.msg));
        } else {
            fail(new ApiException(response.code(), response.message()));
        }
    }

    @Override
    public void onFailure(Call<BaseResponse<ImageSearchResponse>> call, Throwable t) {
        fail(new ApiException(-1, t.getMessage()));
    }

    private void fail(ApiException e) {
        AppExecutors.mainHandler.post(() -> listener.onError(e));
    }
}
