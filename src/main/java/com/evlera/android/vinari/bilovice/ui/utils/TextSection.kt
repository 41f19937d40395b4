/*
 * Compound view showing an optional title and HTML body text that can collapse to MAX_LINES behind
 * a gradient, with a chevron toggle. Values come from XML attributes or from setup and setupTitle,
 * and each of those re-runs onLayoutInflated to push the stored title and text into the inflated
 * views. Whether the show-more controls appear depends on the measured line count, so that is
 * decided only after layout.
 */
package com.evlera.android.vinari.bilovice.ui.utils

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import com.evlera.android.dactylkit.logic.utils.fromHtml
import com.evlera.android.dactylkit.logic.utils.isVisible
import com.evlera.android.dactylkit.ui.utils.BaseCompoundView
import com.evlera.android.vinari.bilovice.R
import kotlinx.android.synthetic.main.text_section.view.*

class TextSection : BaseCompoundView {
  private var text: String? = null
  private var title: String? = null
  // Starts collapsed, but it has an effect only when collapsible is true.
  private var collapsed = true
  private var collapsible: Boolean = false

  constructor(context: Context) : super(context, R.layout.text_section)

  constructor(context: Context, attrs: AttributeSet) : super(context, attrs, R.layout.text_section) {
    parseProvidedValues(attrs)
  }

  constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
      super(context, attrs, defStyleAttr, R.layout.text_section) {
    parseProvidedValues(attrs)
  }

  private fun parseProvidedValues(attrs: AttributeSet) {
    context.obtainStyledAttributes(attrs, R.styleable.TextSection).run {
      text = getString(R.styleable.TextSection_sectionText)
      title = getString(R.styleable.TextSection_sectionTitle)
      collapsible = getBoolean(R.styleable.TextSection_sectionCollapsible, false)

      // The TypedArray must be recycled once all values are read.
      recycle()
    }
  }

  override fun onLayoutInflated() {
    titleView.text = title
    // A null, empty or whitespace-only title hides the title view.
    titleView.isVisible = !title?.trim().isNullOrEmpty()

    contentView.text = text?.fromHtml()?.trim()

    ensureCollapseState()
    ensureCorrectCollapse()
    contentView.movementMethod = LinkMovementMethod.getInstance()
  }

  // Shows the "show more" controls of a collapsible section once the content is laid out and
  // exceeds the collapsed line limit
  private fun ensureCorrectCollapse() {
    if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
      val layout = contentView.layout

      if (layout != null) {
        if (layout.lineCount > 0) {
          // With MAX_LINES at 3, four lines show the controls and three hide them.
          if (collapsible && layout.lineCount > MAX_LINES) {
            showMoreControls.isVisible = true
          } else {
            showMoreControls.isVisible = false
          }
        }
      }
    } else {
      // Before layout the line count is unknown, so the check waits for the next layout change.
      // The listener removes itself so it runs only once.
      this.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          v.removeOnLayoutChangeListener(this)
          val layout = contentView.layout

          if (layout != null) {
            if (layout.lineCount > 0) {
              if (collapsible && layout.lineCount > MAX_LINES) {
                showMoreControls.isVisible = true
              } else {
                showMoreControls.isVisible = false
              }
            }
          }
        }
      })
    }
  }

  private fun ensureCollapseState() {
    showMore.setImageResource(if (collapsed) R.drawable.ic_chevron_down_24 else R.drawable.ic_chevron_up_24)
    gradientOverlay.isVisible = collapsible && collapsed

    if (collapsible && collapsed) {
      contentView.maxLines = MAX_LINES
    } else {
      // Int.MAX_VALUE lifts the limit when the section is expanded or not collapsible.
      contentView.maxLines = Int.MAX_VALUE
    }
  }

  fun setup(text: String?) {
    this.text = text
    onLayoutInflated()

    // A null or empty text hides the whole section.
    isVisible = !text.isNullOrEmpty()

    // Toggling updates only the chevron, the overlay and maxLines. The visibility of the show-more
    // controls is not checked again.
    showMore.setOnClickListener {
      this.collapsed = !collapsed
      ensureCollapseState()
    }
  }

  fun setupTitle(title: String) {
    this.title = title
    onLayoutInflated()
  }

  companion object {
    private const val MAX_LINES = 3
  }
}
