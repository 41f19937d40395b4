/*
 * Marks fragments whose ViewModel must be an AuthenticatedViewModel.
 */
package com.evlera.android.vinari.bilovice.ui.base.authenticated

import com.evlera.android.vinari.bilovice.ui.base.BaseFragment

abstract class AuthenticatedFragment<T: AuthenticatedViewModel> : BaseFragment<T>()
