package com.evlera.android.vinari.bilovice.logic.connection

import android.app.Application

/**
 * Provided by AppModule for the whole app; nothing injects it yet.
 */
class ConnectionObserver(private val application: Application)
