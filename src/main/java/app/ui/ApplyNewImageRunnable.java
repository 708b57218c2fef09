package app.ui;

import bh.k_2;

import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.QuizSearchRequest;

/**
 * ShowResultTask posts this to the main handler after copying the image into the cache.
 */
public final class ApplyNewImageRunnable implements Runnable {
    public final QuizSearchRequest request;
    public final String image;
    public final String newPath;
    public final ShowResultActivity activity;

    public ApplyNewImageRunnable(QuizSearchRequest quizSearchRequest, String image, String newPath, ShowResultActivity showResultActivity) {
        this.request = quizSearchRequest;
        this.image = image;
        this.newPath = newPath;
        this.activity = showResultActivity;
    }

    @Override
    public final void run() {
        int classInit = ShowResultActivity.classInit;
        QuizSearchRequest quizSearchRequest = request;
        k_2.f("$request", quizSearchRequest);
        String path = newPath;
        k_2.f("$newPath", path);
        ShowResultActivity showResultActivity = activity;
        k_2.f("this$0", showResultActivity);
        // The request is updated before showImage and search, so the new search uses the copied
        // path and the freshly encoded image.
        quizSearchRequest.image = image;
        quizSearchRequest.imagePath = path;
        showResultActivity.showImage(path, "", true);
        showResultActivity.search(quizSearchRequest, true);
    }
}
