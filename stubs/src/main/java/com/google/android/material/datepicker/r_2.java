// Stand-in for material's MaterialDatePicker internals: m1 = the confirm button,
// k1 = the header toggle, Z0 = the input mode (0 calendar, 1 text), f0() = the date selector;
// j0 describes the toggle's next action, i0 shows the picker of the current input mode.
package com.google.android.material.datepicker;

import android.widget.Button;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;

public class r_2 {
    public Button m1;
    public CheckableImageButton k1;
    public int Z0;
    /** The input mode whose picker is shown. */
    public int shownMode = -1;
    private final DateSelector<?> dateSelector;

    public r_2(DateSelector<?> dateSelector, Button m1, CheckableImageButton k1) {
        this.dateSelector = dateSelector;
        this.m1 = m1;
        this.k1 = k1;
    }

    public DateSelector<?> f0() {
        return dateSelector;
    }

    public void j0(CheckableImageButton toggle) {
        toggle.setContentDescription(toggle.getContext().getString(toggle.isChecked()
                ? R.string.mtrl_picker_toggle_to_calendar_input_mode
                : R.string.mtrl_picker_toggle_to_text_input_mode));
    }

    /**
     * Only the mode is recorded here; material's date picker swaps in the calendar or text-input
     * fragment at this point.
     */
    public void i0() {
        shownMode = Z0;
    }
}
