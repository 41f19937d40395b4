package com.evlera.android.dactylkit.ui.utils

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner

/**
 * Compound view that inflates [layoutRes] into itself when constructed. [onLayoutInflated] runs once,
 * after the subclass constructor: from onFinishInflate for views inflated from XML, or on the first
 * attach for views created in code.
 */
abstract class BaseCompoundView : FrameLayout {

    /**
     * Set before onLayoutInflated is called, so the hook runs once even though onFinishInflate and
     * every later attach both reach handleLayoutInflated.
     */
    private var isLayoutInflatedHandled = false

    /**
     * The activity (or other lifecycle owner) found by unwrapping the view's context.
     */
    protected val lifecycleOwner: LifecycleOwner
        get() {
            var ctx: Context = context
            // Steps through ContextWrapper layers until one is a LifecycleOwner. If the chain ends
            // before that, the cast below throws ClassCastException. The walk is repeated on every
            // read.
            while (ctx !is LifecycleOwner && ctx is ContextWrapper) {
                ctx = ctx.baseContext
            }
            return ctx as LifecycleOwner
        }

    constructor(context: Context, @LayoutRes layoutRes: Int) : super(context) {
        View.inflate(context, layoutRes, this)
    }

    constructor(context: Context, attrs: AttributeSet?, @LayoutRes layoutRes: Int) : super(context, attrs) {
        View.inflate(context, layoutRes, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, @LayoutRes layoutRes: Int) :
            super(context, attrs, defStyleAttr) {
        View.inflate(context, layoutRes, this)
    }

    /**
     * Applies the subclass's settings to the inflated layout.
     */
    open fun onLayoutInflated() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        handleLayoutInflated()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        handleLayoutInflated()
    }

    private fun handleLayoutInflated() {
        if (!isLayoutInflatedHandled) {
            isLayoutInflatedHandled = true
            onLayoutInflated()
        }
    }
}
