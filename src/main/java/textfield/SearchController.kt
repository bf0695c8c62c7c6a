/*
 * searchInput is looked up from the layout on every access and is null without an EditText.
 * refresh redraws the end icon's state.
 */
package textfield

import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout

/**
 * The clear-text end-icon action of a search field: the click handler clears searchInput, then
 * refresh() redraws the end icon.
 */
class SearchController(val layout: TextInputLayout) {
    val searchInput: EditText?
        get() = layout.editText

    fun refresh() {
        layout.refreshEndIconDrawableState()
    }
}
