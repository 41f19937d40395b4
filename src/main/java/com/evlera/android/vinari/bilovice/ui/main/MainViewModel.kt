/*
 * View model whose only state is an injected WineryFilter, exposed as a public read-only property.
 */
package com.evlera.android.vinari.bilovice.ui.main

import com.evlera.android.vinari.bilovice.logic.filter.WineryFilter
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel

import javax.inject.Inject

class MainViewModel @Inject constructor(
  val wineryFilter: WineryFilter
) : BaseViewModel()
