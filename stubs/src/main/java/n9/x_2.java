// Stand-in for material's text-field password-toggle end-icon delegate (an internal): f = the
// text field; q() refreshes the end icon, which shows checked while the password is visible.
package n9;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.google.android.material.internal.CheckableImageButton;

public class x_2 {
    public EditText f;
    private final CheckableImageButton endIcon;

    public x_2(EditText f, CheckableImageButton endIcon) {
        this.f = f;
        this.endIcon = endIcon;
    }

    public void q() {
        endIcon.setChecked(f != null && !(f.getTransformationMethod() instanceof PasswordTransformationMethod));
    }
}
