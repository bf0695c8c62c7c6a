/*
 * textView is read from the layout on each access, so it is null while the layout holds no
 * EditText. refresh only asks the layout to redraw its end icon.
 */
package textfield

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The end-icon action of a password field: the click handler shows or hides the password in
 * textView, then refresh() redraws the end icon for the new state.
 */
class PasswordField(val layout: TextInputLayout) {
    val textView: EditText?
        get() = layout.editText

    fun refresh() {
        layout.refreshEndIconDrawableState()
    }
}
