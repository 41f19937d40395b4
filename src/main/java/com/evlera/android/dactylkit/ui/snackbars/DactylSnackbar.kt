/*
 * Builds Material snackbars that all share one look. Each make call finds an anchor view, creates
 * the snackbar and restyles it through setSnackbarStyle before returning it. The action overload
 * reuses the plain overload and only adds a click handler, so both give the same styling. When no
 * anchor can be found, null comes back instead of a snackbar, and callers must handle that.
 */
package com.evlera.android.dactylkit.ui.snackbars

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import com.evlera.android.dactylkit.R
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

class DactylSnackbar {
    companion object {
        /**
         * Replaces the default bar look with a custom background and no shadow, restyled message
         * and action labels, and slide animation. It must run after Snackbar.make, because it
         * looks up the library's own text view ids inside the created bar view.
         */
        private fun setSnackbarStyle(context: Context, snackbar: Snackbar) {
            snackbar.view.apply {
                background = context.getDrawable(R.drawable.dactyl_snackbar_background)
                elevation = 0F
            }

            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                .apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        R.style.TextStyleSnackbarLabel
                    )
                    // The color is set after the text appearance so that it wins over any color
                    // the style may carry.
                    setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.textColorSnackbar
                        )
                    )
                }
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
                .apply {
                    TextViewCompat.setTextAppearance(
                        this,
                        R.style.TextStyleNavBarButton
                    )
                    // A color state list lets the action label change color with its pressed or
                    // enabled state.
                    setTextColor(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.text_color_button_snackbar_states
                        )
                    )
                }

            snackbar.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        }

        fun make(
            context: Context,
            message: String,
            view: View?,
            duration: Int = Snackbar.LENGTH_LONG
        ): Snackbar? {
            // An explicit view wins; otherwise the activity's content root is the anchor. If both
            // are missing, as with a non-activity context and a null view, the code falls through
            // to return null.
            val activity = when (context) {
                is Activity -> context
                is Fragment -> context.activity
                else -> null
            }

            (view ?: activity?.findViewById<View>(android.R.id.content))?.let {
                return Snackbar.make(it, message, duration).apply {
                    setSnackbarStyle(context, this)
                }
            }

            return null
        }

        /**
         * Delegates to the plain make, so styling and the null case are the same. Duration has a
         * default but the later parameters do not, so a caller that skips duration must pass
         * actionText and action by name.
         */
        fun make(
            context: Context,
            message: String,
            view: View?,
            duration: Int = Snackbar.LENGTH_LONG,
            actionText: String,
            action: () -> Unit
        ): Snackbar? {
            return make(context, message, view, duration)?.apply {
                setAction(actionText) {
                    action.invoke()
                }
            }
        }
    }
}
