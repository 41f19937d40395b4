/*
 * Debug logging tree that adds the source line to each tag, for example "MainActivity:42".
 */
package com.evlera.android.vinari.bilovice

import timber.log.Timber

class LineNumberDebugTree : Timber.DebugTree()
{
    override fun createStackElementTag(element: StackTraceElement): String? = super.createStackElementTag(element) + ':' + element.lineNumber
}
