package api;

import com.github.weltebex.homework.model.ImageSearchResponse;
import com.github.weltebex.homework.model.QuizSearchRequest;
import com.github.weltebex.net.model.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The plain (not streamed) answer request, relative to ApiClient.baseUrl. */
public interface QuizApi {
    @POST("api/generative/search")
    Call<BaseResponse<ImageSearchResponse>> search(@Body QuizSearchRequest request);
}
