/*
 * Forwards a click to the adapter's listener with the item captured at bind time, ignoring the
 * view.
 */
package adjust

import android.view.View
import models.ImageItem

class ItemClickListener(private val adapter: ImageAdapter, private val item: ImageItem) : View.OnClickListener {

    override fun onClick(view: View?) {
        adapter.listener.onItemSelected(this.item)
    }
}
