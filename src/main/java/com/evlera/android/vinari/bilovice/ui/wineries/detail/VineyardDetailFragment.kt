/*
 * Shows one vineyard, looked up by the id passed in the navigation arguments. It observes the view
 * model's result for the lifetime of the view and fills the toolbar image, name, description,
 * order number and navigate button. An error status navigates back up, and a null payload leaves
 * the views unchanged. The navigate button opens the map screen with the vineyard's coordinates
 * converted to floats.
 */
package com.evlera.android.vinari.bilovice.ui.wineries.detail

import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.utils.ErrorStatus
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.android.synthetic.main.fragment_vineyard_detail.view.*

class VineyardDetailFragment : BaseFragment<VineyardDetailViewModel>() {

    override val vmClassToken = VineyardDetailViewModel::class.java
    override val layoutId = R.layout.fragment_vineyard_detail

    // The navArgs delegate reads this lazily from the fragment's arguments through
    // VineyardDetailFragmentArgs.fromBundle, which throws if "id" is absent.
    private val args: VineyardDetailFragmentArgs by navArgs()

    override fun initView() {
        // Init back button
        view!!.fakeBackRight.setOnClickListener { activity?.onBackPressed() }
    }

    override fun bindViewModel() {
        // The observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed,
        // not only when the fragment is.
        viewModel.getVineyard(args.id).observe(viewLifecycleOwner, Observer {
            if(it.status is ErrorStatus) {
                view?.findNavController()?.navigateUp()
            }
            // This returns from the lambda only, so a later emission that carries data still
            // renders.
            val vineyard = it.data ?: return@Observer
            // Init view
            view!!.toolbarImage.setImageResource(vineyard.imageResId)
            view!!.nameView.text = vineyard.name
            view!!.detailSection.setup(resources.getString(vineyard.descriptionResId))
            // The order is shown through toString, so an order of 3 appears as "3".
            view!!.numberView.text = vineyard.order.toString()
            view!!.navigateButton.setOnClickListener {
                // The coordinates are converted to Float to match WineryMapFragmentArgs, which
                // stores them as floats under "lat" and "lon".
                findNavController().navigate(VineyardDetailFragmentDirections.actionVineyardDetailFragmentToMapFragment(vineyard.latitude.toFloat(), vineyard.longitude.toFloat()))
            }
        })
    }

    private fun TextView.setupCapacity(text: String, highlight: Boolean) {
        setText(text)
        isSelected = highlight
        setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            if(!isSelected) null else ContextCompat.getDrawable(context, R.drawable.ic_person_24),
            null
        )
    }

    private fun List<String>.selectOne(titleResId: Int, onSelected: (String) -> Unit) {
        if(isEmpty()) return
        var selection = firstOrNull()
        context?.let {
            MaterialAlertDialogBuilder(it)
                .setTitle(titleResId)
                .setNegativeButton(resources.getString(R.string.global_cancel)) { _, _ -> }
                .setPositiveButton(resources.getString(R.string.global_ok)) { _, _ ->
                    selection?.apply(onSelected)
                }
                .setSingleChoiceItems(toTypedArray(), 0) { _, which -> selection = getOrNull(which) }
                .show()
        }
    }
}
