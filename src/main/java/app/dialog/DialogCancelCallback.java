package app.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Default action of a cancelled dialog: nothing beyond what DialogCancelListener itself does
 * (clearing the activity's active dialog).
 */
public final class DialogCancelCallback implements Function0<Unit> {
    public static final DialogCancelCallback INSTANCE = new DialogCancelCallback();

    private DialogCancelCallback() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
