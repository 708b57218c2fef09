/*
 * Applies a prepared image to a quiz request and reruns the result display. It stores the encoded
 * image and new path on the request, loads the markdown page for that path, then requests the quiz
 * result again; ShowResultTask posts it to the main handler.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import com.github.weltebex.homework.ShowResultActivity;
import com.github.weltebex.homework.model.QuizSearchRequest;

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
        QuizSearchRequest quizSearchRequest = request;
        Intrinsics.checkNotNullParameter(quizSearchRequest, "$request");
        String path = newPath;
        Intrinsics.checkNotNullParameter(path, "$newPath");
        ShowResultActivity showResultActivity = activity;
        Intrinsics.checkNotNullParameter(showResultActivity, "this$0");
        // The request is updated first so that requestQuizResult sees the new image and path;
        // image itself is not null-checked.
        quizSearchRequest.image = image;
        quizSearchRequest.imagePath = path;
        showResultActivity.loadMarkdownPage(path, "", true);
        showResultActivity.requestQuizResult(quizSearchRequest, true);
    }
}
