/*
 * Subclasses must call super.onCreate before touching binding, because until it runs the lateinit
 * field is unset and reading it throws UninitializedPropertyAccessException.
 */
package base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * The screens' base: inflates the screen's ViewBinding with the given inflate function, shows its
 * root and keeps it in [binding].
 */
open class BaseActivity<VB : ViewBinding>(private val inflate: (LayoutInflater) -> VB) : AppCompatActivity() {
    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** Opens [target] in place of this screen. */
    fun startNewActivity(target: Class<*>) {
        startActivity(Intent(this, target))
        // Calling finish() after startActivity closes this screen, so Back does not return to it.
        finish()
    }
}
