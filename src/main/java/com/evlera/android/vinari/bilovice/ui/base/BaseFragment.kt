/*
 * Fragment counterpart of BaseActivity. The view model comes from the injected factory and is
 * scoped to this fragment, and setup waits until the view exists.
 */
package com.evlera.android.vinari.bilovice.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModelProvider
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Injected through dagger.android; inflates layoutId, then onViewCreated gets the view model and
 * calls initView and bindViewModel.
 */
abstract class BaseFragment<T : BaseViewModel> : DaggerFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: T

    abstract val layoutId: Int

    abstract val vmClassToken: Class<T>

    abstract fun initView()

    abstract fun bindViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is fetched here, after onCreateView has inflated layoutId, so initView
        // can find views with findView. The provider is keyed on the fragment, so the view model
        // is not shared with the activity.
        viewModel = ViewModelProvider(this, viewModelFactory).get(vmClassToken)
        initView()
        bindViewModel()
    }

    fun <V : View> findView(@IdRes id: Int): V = requireView().findViewById(id)
}
