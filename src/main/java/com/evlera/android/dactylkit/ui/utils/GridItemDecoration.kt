/*
 * Reserves gaps between RecyclerView items, and can draw lines in them, for a vertical list, a
 * horizontal list or a GridLayoutManager grid. Divider reserves room in getItemOffsets and paints
 * lines into that room in onDraw, while Spaces only reserves room. Both leave no gap after the
 * last item of a list or below the last grid row, and in a grid they keep the first column flush
 * with the left edge. Instances come from the create factories, which resolve dimension resources
 * to pixels once, at construction.
 */
package com.evlera.android.dactylkit.ui.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class GridItemDecoration private constructor(
    protected val orientation: Orientation,
) : RecyclerView.ItemDecoration() {

    /**
     * Picks which gap rule applies; the when blocks below branch on the subclass type, not on key.
     */
    sealed class Orientation(val key: Int) {
        class Vertical : Orientation(0)
        class Horizontal : Orientation(1)
        class MultiColumn : Orientation(2)
    }

    class Divider private constructor(
        context: Context,
        orientation: Orientation,
        @ColorRes val colorResId: Int,
        @DimenRes thicknessResId: Int,
        @DimenRes marginStart: Int? = null,
        @DimenRes marginEnd: Int? = null,
    ) : GridItemDecoration(orientation) {

        companion object {
            fun create(
                context: Context,
                orientation: Orientation,
                colorResId: Int,
                thicknessResId: Int,
                marginStart: Int? = null,
                marginEnd: Int? = null,
            ): Divider {
                return Divider(
                    context,
                    orientation,
                    colorResId,
                    thicknessResId,
                    marginStart,
                    marginEnd,
                )
            }
        }

        /**
         * Optional dimen resources are resolved to pixels, and a missing one means no inset.
         * Horizontal lines are shortened by these at left and right, vertical lines at top and
         * bottom.
         */
        private val marginStart =
            marginStart?.let { context.resources.getDimensionPixelSize(it) } ?: 0
        private val marginEnd = marginEnd?.let { context.resources.getDimensionPixelSize(it) } ?: 0

        /**
         * The stroke width doubles as the gap size reserved in getItemOffsets, where it is
         * truncated to whole pixels, so the drawn lines fill the reserved gaps.
         */
        private val paint = Paint().apply {
            color = ContextCompat.getColor(context, colorResId)
            strokeWidth = context.resources.getDimension(thicknessResId)
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Both values are whole numbers held as doubles, so the == and % checks below compare
            // exactly.
            val position = parent.getChildAdapterPosition(view).toDouble()
            val totalCount = state.itemCount.toDouble()

            when (orientation) {
                is Orientation.Vertical -> {
                    // Every item except the last gets a gap of the stroke width below it. For
                    // example, with 5 items, positions 0 to 3 get the gap and position 4 gets
                    // none.
                    if (position != totalCount - 1) {
                        outRect.bottom = paint.strokeWidth.toInt()
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                }
                is Orientation.MultiColumn -> {
                    // The cast ties MultiColumn to a GridLayoutManager. The last row holds
                    // totalCount % columnCount items, or a full row when that is 0. With 7 items
                    // in 3 columns the last row holds 1, so positions 0 to 5 get a bottom gap;
                    // with 6 items it holds 3, so only 0 to 2 do.
                    val columnCount = (parent.layoutManager as GridLayoutManager).spanCount.toDouble()

                    // Set divider space for all the items except for items in the last row
                    if (position < totalCount - (if (totalCount % columnCount == 0.0) columnCount else totalCount % columnCount)) {
                        outRect.bottom = paint.strokeWidth.toInt()
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }

                    // Leave first column items start space
                    if (position % columnCount != 0.0) {
                        // The column is taken as position % columnCount, which matches the grid
                        // when every item spans one column. In 3 columns, positions 1, 2, 4 and 5
                        // get a left gap and 0 and 3 do not.
                        outRect.left = paint.strokeWidth.toInt()
                    } else {
                        outRect.left = 0
                    }
                }
                is Orientation.Horizontal -> {
                    // This is the same rule as Vertical, with the gap to the right of each item
                    // except the last.
                    if (position != totalCount - 1) {
                        outRect.right = paint.strokeWidth.toInt()
                        outRect.left = 0
                    } else {
                        outRect.right = 0
                        outRect.left = 0
                    }
                }
            }
        }

        /**
         * Only children that are currently attached are drawn. The same conditions as
         * getItemOffsets apply, so each line lands in a gap that was reserved for it.
         */
        override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            // This is half the stroke width. A line centered this far past the edge covers the
            // gap: a 4 px stroke centered at bottom + 2 spans bottom to bottom + 4.
            val offset = (paint.strokeWidth / 2).toInt()
            val totalCount = state.itemCount.toDouble()
            val childCount = parent.childCount

            for (i in 0 until childCount) {
                val child = parent.getChildAt(i)
                val position = parent.getChildAdapterPosition(child).toDouble()

                when (orientation) {
                    is Orientation.Vertical -> {
                        if (position != totalCount - 1) {
                            drawHorizontalDivider(c, child, offset)
                        }
                    }
                    is Orientation.Horizontal -> {
                        if (position != totalCount - 1) {
                            drawVerticalDivider(c, child, offset)
                        }
                    }
                    is Orientation.MultiColumn -> {
                        val columnCount = (parent.layoutManager as GridLayoutManager).spanCount.toDouble()

                        if (position < totalCount - (if (totalCount % columnCount == 0.0) columnCount else totalCount % columnCount)) {
                            drawHorizontalDivider(c, child, offset)
                        }
                        if (position % columnCount != 0.0) {
                            // atStart puts the line in the left gap that getItemOffsets reserved
                            // for columns after the first.
                            drawVerticalDivider(c, child, offset, atStart = true)
                        }
                    }
                }
            }
        }

        /**
         * Draws a horizontal line under the view, inset by marginStart on the left and marginEnd
         * on the right.
         */
        private fun drawHorizontalDivider(c: Canvas, view: View, offset: Int) {
            c.drawLine(
                view.left.toFloat() + marginStart,
                (view.bottom + offset).toFloat(),
                view.right.toFloat() - marginEnd,
                (view.bottom + offset).toFloat(),
                paint
            )
        }

        /**
         * Vertical lines reuse the start and end margins as top and bottom insets. They sit in the
         * gap right of the view, or left of it with [atStart], where MultiColumn reserves it.
         */
        private fun drawVerticalDivider(c: Canvas, view: View, offset: Int, atStart: Boolean = false) {
            val x = if (atStart) view.left.toFloat() - offset else view.right.toFloat() + offset
            c.drawLine(
                x,
                view.top.toFloat() + marginStart,
                x,
                view.bottom.toFloat() - marginEnd,
                paint
            )
        }
    }

    /**
     * Uses the same gap rules as Divider but draws nothing and keeps separate vertical and
     * horizontal sizes. A null resource id gives a zero gap on that axis.
     */
    class Spaces private constructor(
        context: Context,
        orientation: Orientation,
        @DimenRes verticalSpaceDimenResId: Int?,
        @DimenRes horizontalSpaceDimensionResId: Int?,
    ) : GridItemDecoration(orientation) {

        companion object {
            fun create(context: Context, orientation: Orientation, @DimenRes spaceDimenResId: Int): Spaces {
                // A list only needs spacing along its scroll axis, so Horizontal fills just the
                // horizontal size and Vertical just the vertical one. MultiColumn uses the same
                // size for both.
                return when(orientation) {
                    is Orientation.Horizontal -> Spaces(context, orientation, null, spaceDimenResId)
                    is Orientation.MultiColumn -> Spaces(context, orientation, spaceDimenResId, spaceDimenResId)
                    is Orientation.Vertical -> Spaces(context, orientation, spaceDimenResId, null)
                }
            }
        }

        private val spaceHorizontal = horizontalSpaceDimensionResId?.let {
            context.resources.getDimensionPixelSize(it)
        } ?: 0
        private val spaceVertical = verticalSpaceDimenResId?.let {
            context.resources.getDimensionPixelSize(it)
        } ?: 0

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view).toDouble()
            val totalCount = state.itemCount.toDouble()

            when (orientation) {
                is Orientation.Vertical -> {
                    if (position != totalCount - 1) {
                        outRect.bottom = spaceVertical
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }
                }
                is Orientation.MultiColumn -> {
                    // Applies the same last-row and first-column rules as Divider.getItemOffsets,
                    // with spaceVertical below rows and spaceHorizontal before columns after the
                    // first.
                    val columnCount = (parent.layoutManager as GridLayoutManager).spanCount.toDouble()

                    // Set divider space for all the items except for items in the last row
                    if (position < totalCount - (if (totalCount % columnCount == 0.0) columnCount else totalCount % columnCount)) {
                        outRect.bottom = spaceVertical
                        outRect.top = 0
                    } else {
                        outRect.bottom = 0
                        outRect.top = 0
                    }

                    // Leave first column items start space
                    if (position % columnCount != 0.0) {
                        outRect.left = spaceHorizontal
                    } else {
                        outRect.left = 0
                    }
                }
                is Orientation.Horizontal -> {
                    if (position != totalCount - 1) {
                        outRect.right = spaceHorizontal
                        outRect.left = 0
                    } else {
                        outRect.right = 0
                        outRect.left = 0
                    }
                }
            }
        }
    }
}
