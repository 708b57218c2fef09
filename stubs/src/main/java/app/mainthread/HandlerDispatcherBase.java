// Stand-in for kotlinx-coroutines-android's HandlerDispatcher (sealed there, so it cannot be
// extended): the base of a Main dispatcher that runs coroutines through an Android Handler.
package app.mainthread;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcherBase extends MainCoroutineDispatcher {
    @Override
    public abstract HandlerDispatcherBase getImmediate();
}
