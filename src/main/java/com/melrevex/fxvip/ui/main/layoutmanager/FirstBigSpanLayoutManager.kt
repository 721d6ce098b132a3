package com.melrevex.fxvip.ui.main.layoutmanager

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The album's image grid: three equal columns. With nine or more images the first one is big and
 * takes two columns and two rows, the next two fill the third column beside it and the rest follow
 * three to a row; with fewer images every cell is one column wide. Every cell is square. The grid
 * shows all of its few images at once, so nothing scrolls and nothing is recycled while shown.
 */
class FirstBigSpanLayoutManager : RecyclerView.LayoutManager() {

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = false

    override fun onMeasure(
        recycler: RecyclerView.Recycler,
        state: RecyclerView.State,
        widthSpec: Int,
        heightSpec: Int
    ) {
        val width = View.MeasureSpec.getSize(widthSpec)
        val cell = cellSize(width)
        val rows = rowCount(state.itemCount)
        setMeasuredDimension(width, rows * cell + paddingTop + paddingBottom)
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val cell = cellSize(width)
        if (cell <= 0) return
        val insets = Rect()
        for (position in 0 until state.itemCount) {
            val bounds = cellBounds(position, state.itemCount, cell)
            val view = recycler.getViewForPosition(position)
            addView(view)
            calculateItemDecorationsForChild(view, insets)
            val contentWidth = (bounds.width() - insets.left - insets.right).coerceAtLeast(0)
            val contentHeight = (bounds.height() - insets.top - insets.bottom).coerceAtLeast(0)
            view.measure(
                View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY)
            )
            layoutDecorated(
                view,
                paddingLeft + bounds.left,
                paddingTop + bounds.top,
                paddingLeft + bounds.right,
                paddingTop + bounds.bottom
            )
        }
    }

    private fun cellSize(width: Int): Int = (width - paddingLeft - paddingRight) / COLUMNS

    private fun hasBigFirst(itemCount: Int): Boolean = itemCount >= BIG_FIRST_MIN_COUNT

    private fun rowCount(itemCount: Int): Int {
        if (itemCount <= 0) return 0
        if (!hasBigFirst(itemCount)) return (itemCount + COLUMNS - 1) / COLUMNS
        // The big cell and its two neighbours fill the first two rows.
        val rest = itemCount - 3
        return 2 + (rest + COLUMNS - 1) / COLUMNS
    }

    /** The cell of a position, in pixels from the grid's top-left corner inside the padding. */
    private fun cellBounds(position: Int, itemCount: Int, cell: Int): Rect {
        if (!hasBigFirst(itemCount)) {
            val column = position % COLUMNS
            val row = position / COLUMNS
            return Rect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell)
        }
        return when (position) {
            0 -> Rect(0, 0, 2 * cell, 2 * cell)
            1, 2 -> Rect(2 * cell, (position - 1) * cell, 3 * cell, position * cell)
            else -> {
                val index = position - 3
                val column = index % COLUMNS
                val row = 2 + index / COLUMNS
                Rect(column * cell, row * cell, (column + 1) * cell, (row + 1) * cell)
            }
        }
    }

    private companion object {
        const val COLUMNS = 3
        const val BIG_FIRST_MIN_COUNT = 9
    }
}
