/*
 * Click handler chosen by kind: 0 cancels an AlertDialog, 1 updates a date-picker r_2 target, and
 * any other value toggles password masking on a text field while keeping the cursor. The target's
 * runtime type must match its kind, or a ClassCastException is raised on click.
 */
package ads.integration;

import android.app.AlertDialog;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import n9.x_2;

public final class TypedClickListener implements View.OnClickListener {
  public final Object target;
  public final int kind;

  public TypedClickListener(final int kind, final Object target) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(final View view) {
    switch (kind) {
      case 0: {
        ((AlertDialog) target).cancel();
        return;
      }
      case 1: {
        final com.google.android.material.datepicker.r_2 provider =
            (com.google.android.material.datepicker.r_2) target;
        provider.m1.setEnabled(provider.f0().isSelectionComplete());
        provider.k1.toggle();
        // Flips Z0 between 0 and 1; any value other than 1 becomes 1.
        provider.Z0 = provider.Z0 == 1 ? 0 : 1;
        provider.j0(provider.k1);
        provider.i0();
        return;
      }
      default: {
        final x_2 pro = (x_2) target;
        if (pro.f != null) {
          // The selection end is read before the transformation method is swapped and put back
          // afterward; a negative value means no cursor, so nothing is restored.
          final var start = pro.f.getSelectionEnd();
          // A masked field becomes plain text, and any other state, including no transformation
          // method, becomes masked.
          if (pro.f != null && pro.f.getTransformationMethod()
              instanceof PasswordTransformationMethod) {
            pro.f.setTransformationMethod(null);
          } else {
            pro.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
          }
          if (start >= 0) {
            pro.f.setSelection(start);
          }
          pro.q();
        }
        return;
      }
    }
  }
}
