/*
 * Callback that receives two strings at once: a description and its content.
 */
package app.callback;

public interface StringPairCallback {
    void onPair(String desc, String content);
}
