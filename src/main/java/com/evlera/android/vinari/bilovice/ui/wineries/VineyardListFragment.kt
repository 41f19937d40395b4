/*
 * Shows the vineyards as a vertical list and opens either the info screen or one vineyard's detail
 * screen. The view model comes from the base class. initView wires the info button and the
 * recycler, and bindViewModel hands every new list from the view model to the ListAdapter, which
 * compares rows by id. MotionLayout progress is copied into the view model on pause and put back
 * on resume, so the animation position survives a rebuilt view for as long as the view model
 * lives.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.dactylkit.ui.utils.GridItemDecoration
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.evlera.android.vinari.bilovice.ui.wineries.VineyardListViewModel.DisplayItem

class VineyardListFragment : BaseFragment<VineyardListViewModel>() {

    override val vmClassToken: Class<VineyardListViewModel> = VineyardListViewModel::class.java
    override val layoutId: Int = R.layout.fragment_vineyard_list

    /**
     * Created on first access and kept for the fragment's whole life, so the same instance and its
     * current list are reattached when the view is rebuilt.
     */
    private val adapter by lazy { Adapter() }

    override fun initView() {
        with(requireView()) {
            findViewById<ImageView>(R.id.infoButton).setOnClickListener { view ->
                view.findNavController().navigate(
                    VineyardListFragmentDirections.actionVineyardListFragmentToInfoListFragment()
                )
            }
            findViewById<RecyclerView>(R.id.recycler).run {
                layoutManager = LinearLayoutManager(this@VineyardListFragment.context)
                adapter = this@VineyardListFragment.adapter
                // The spacing decoration is added only when the fragment has a context; the gap
                // comes from the winery_list_spacing dimension.
                this@VineyardListFragment.context?.let { addItemDecoration(GridItemDecoration.Spaces.create(it, GridItemDecoration.Orientation.Vertical(), R.dimen.winery_list_spacing)) }
            }
        }
    }

    override fun bindViewModel() {
        // Each emission replaces the whole list; submitList diffs it against the previous one with
        // the callback below and updates only the rows that changed.
        viewModel.vineyards.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })
    }

    override fun onResume() {
        super.onResume()
        // Until the first pause stores a value this is 0f, so a fresh view starts at the beginning
        // of the motion.
        requireView().findViewById<MotionLayout>(R.id.motionLayout).progress = viewModel.motionProgress
    }

    override fun onPause() {
        // The progress is read before super.onPause, while the view and its MotionLayout are still
        // reachable.
        viewModel.motionProgress = requireView().findViewById<MotionLayout>(R.id.motionLayout).progress
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter outlives the view; detaching it lets the old list and its views go.
        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    inner class Adapter : ListAdapter<DisplayItem, Adapter.ViewHolder>(
        object : DiffUtil.ItemCallback<DisplayItem>() {
            /**
             * Rows are matched by id alone, so a reordered list moves existing rows instead of
             * removing and re-adding them.
             */
            override fun areItemsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean =
                oldItem.id == newItem.id

            // Contents are never treated as equal, so items are always rebound
            override fun areContentsTheSame(oldItem: DisplayItem, newItem: DisplayItem): Boolean = false
        }
    ) {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val nameView: TextView = view.findViewById(R.id.nameView)
            val orderView: TextView = view.findViewById(R.id.orderView)
            val image: ImageView = view.findViewById(R.id.backgroundImage)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater
                    .from(parent.context)
                    .inflate(R.layout.item_vineyard, parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            with(holder) {
                image.setImageResource(item.resourceId)

                nameView.text = item.name
                orderView.text = item.order.toString()
                // A new listener is set on every bind and captures this item's id, so a recycled
                // holder always opens the vineyard it currently shows.
                itemView.setOnClickListener { view ->
                    view.findNavController().navigate(
                        VineyardListFragmentDirections.actionVineyardListFragmentToVineyardDetailFragment(
                            id = item.id
                        )
                    )
                }
            }
        }
    }
}
