package com.evlera.android.vinari.bilovice.data.entities

/**
 * The stored winery (table `winery`) is [WineryReference].
 */
typealias Winery = WineryReference
