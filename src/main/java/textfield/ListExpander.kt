/*
 * toggle reads the popup's current state on every call, so repeated clicks alternate between
 * showing and dismissing the drop-down.
 */
package textfield

import android.widget.AutoCompleteTextView

/**
 * The end-icon action of a text field with a drop-down list: a click opens the list, or closes it
 * when it is open.
 */
class ListExpander(val textView: AutoCompleteTextView) {
    fun toggle() {
        if (textView.isPopupShowing) textView.dismissDropDown() else textView.showDropDown()
    }
}
