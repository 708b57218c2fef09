/*
 * Builds Handlers on a given Looper whose messages are marked asynchronous. On first use, the
 * object also tries to wrap one such Handler for the main looper in a HandlerExecutionContext, and
 * any reflective failure there becomes null.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.InvocationTargetException

object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val mainDispatcher: HandlerDispatcherBase? = runCatching {
            HandlerExecutionContext(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    /**
     * Creates a Handler whose messages are not subject to vsync barriers,
     * falling back to a plain Handler when the hidden constructor is missing.
     */
    @JvmStatic
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun createAsyncHandler(looper: Looper): Handler {
        // From API 28 the public static createAsync factory is reached reflectively and invoked
        // with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
        }
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
        } catch (noSuchMethodException: NoSuchMethodException) {
            return Handler(looper)
        }
        // The trailing true is the async flag, and the Callback is left null.
        return constructor.newInstance(looper, null, true)
    }
}
