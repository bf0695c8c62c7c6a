/*
 * Copies the rating bar's stars into activity.rating, truncated toward zero so 2.5 becomes 2;
 * EditResultClickListener kind 3 reads it.
 */
package listeners

import android.widget.RatingBar
import com.telvinia.wedding.dress.women.photo.editor.activities.EditSuccessfullyActivity

class RatingChangeListener(
    private val activity: EditSuccessfullyActivity
) : RatingBar.OnRatingBarChangeListener {

    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        activity.rating = rating.toInt()
    }

}
