/*
 * Shows the winery list with chips that filter by category, open-only state and date, while
 * WineryListViewModel holds the filter state. initView wires the info button and the recycler.
 * bindViewModel observes the view model's category and filtered-winery data, reconfigures each
 * chip on every emission and sends user choices back to the view model. The Adapter renders rows
 * and opens the detail screen by winery id. MotionLayout progress is saved to the view model on
 * pause and restored on resume.
 */
package com.evlera.android.vinari.bilovice.ui.wineries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import coil.api.load
import coil.size.Scale

import com.evlera.android.dactylkit.ui.utils.GridItemDecoration
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.repository.WineryRepository.Winery
import com.evlera.android.vinari.bilovice.logic.util.setupBooleanPicker
import com.evlera.android.vinari.bilovice.logic.util.setupCategoryFilter
import com.evlera.android.vinari.bilovice.logic.util.setupTimePicker
import com.evlera.android.vinari.bilovice.logic.util.showCurrentState
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import com.google.android.material.chip.Chip

class WineryListFragment : BaseFragment<WineryListViewModel>() {

    override val vmClassToken = WineryListViewModel::class.java

    override val layoutId: Int = R.layout.fragment_winery_list

    /**
     * Created once per fragment instance on first access, so the same adapter and its list are
     * reused when the view is recreated.
     */
    val adapter by lazy { Adapter() }

    override fun initView() {

        // The info action carries no arguments.
        findView<ImageView>(R.id.infoButton).setOnClickListener {
            it.findNavController().navigate(
                WineryListFragmentDirections.actionListFragmentToInfoListFragment()
            )
        }

        findView<RecyclerView>(R.id.recycler).apply {
            layoutManager = LinearLayoutManager(this@WineryListFragment.context)
            adapter = this@WineryListFragment.adapter
            // The context can be null here, so the spacing decoration is added only when it is
            // non-null.
            this@WineryListFragment.context?.let {
                addItemDecoration(
                    GridItemDecoration.Spaces.create(
                        it,
                        GridItemDecoration.Orientation.Vertical(),
                        R.dimen.winery_list_spacing
                    )
                )
            }
        }
    }

    override fun bindViewModel() {
        // Closing a chip only asks the view model to clear that filter; the chip is redrawn when
        // observed data changes, not here.
        findView<Chip>(R.id.timeChip).setOnCloseIconClickListener {
            viewModel.clearTargetDate()
        }
        findView<Chip>(R.id.categoryChip).setOnCloseIconClickListener {
            viewModel.clearCategoryFilter()
        }

        viewModel.availableCategories.observe(viewLifecycleOwner) { categories ->
            findView<Chip>(R.id.categoryChip).apply {
                showCurrentState(
                    chip = this,
                    text = when (categories.nowSelected.count()) {
                        0 -> getString(R.string.chip_category_not_set)
                        // The null-safe chain falls back to an empty label.
                        1 -> categories.nowSelected.firstOrNull()?.name.orEmpty()
                        else -> getString(R.string.chip_category_multiple, categories.nowSelected.count())
                    },
                    isFilterApplied = categories.nowSelected.isNotEmpty()
                )
            }
            // Set up again on each emission so the picker offers the latest available and selected
            // categories; a selection goes to the view model rather than changing the chip
            // directly.
            findView<Chip>(R.id.categoryChip).setupCategoryFilter(
                available = categories.categories,
                nowSelected = categories.nowSelected,
                onSelection = { viewModel.setTargetCategories(it) }
            )
        }
        // One emission drives the open-only chip, the time chip and the list, so all three show
        // the same filter state.
        viewModel.filteredWineries.observe(viewLifecycleOwner) { wineries ->
            findView<Chip>(R.id.openChip).setupBooleanPicker(
                activated = wineries.openOnly,
                onChipInteraction = { viewModel.filterOpenOnly(it) }
            )
            setupTimeChip(wineries)
            // submitList diffs the new list against the shown one using the callback in Adapter.
            adapter.submitList(wineries.wineries)
        }
    }

    override fun onResume() {
        super.onResume()
        // Restores the position saved in onPause, so the motion state survives leaving the screen
        // and returning.
        findView<MotionLayout>(R.id.motionLayout).progress = viewModel.motionProgress
    }


    override fun onPause() {
        // Read before super.onPause while the view still exists; the view model keeps the value
        // across view recreation.
        viewModel.motionProgress = findView<MotionLayout>(R.id.motionLayout).progress
        super.onPause()
    }

    override fun onDestroyView() {
        // The adapter outlives the view; detaching it lets the old list and its views go.
        findView<RecyclerView>(R.id.recycler).adapter = null
        super.onDestroyView()
    }

    fun setupTimeChip(
        displaySet: WineryListViewModel.DisplaySet
    ) {
        findView<Chip>(R.id.timeChip).apply {
            // The picker starts from the current timeframe and accommodation flag; a pick passes
            // year, month, day and the flag to the view model.
            setupTimePicker(
                currentTime = displaySet.timeframe,
                onlyWithAvailableAccommodation = displaySet.onlyWithAvailableAccommodation,
                onTimeSelected = { year, month, day, onlyWithAvailableAccommodation ->
                    viewModel.setTargetDate(year, month, day, onlyWithAvailableAccommodation)
                }
            )
        }

        findView<Chip>(R.id.timeChip).apply chip@{
            showCurrentState(
                chip = this@chip,
                text = displaySet.timeframe?.toDisplayTime(CHIP_TIME_FORMAT) ?: getString(R.string.chip_time_not_set),
                isFilterApplied = displaySet.timeframe != null
            )
        }
    }

    inner class Adapter : ListAdapter<Winery, Adapter.ViewHolder>(object : DiffUtil.ItemCallback<Winery>() {
            override fun areItemsTheSame(oldItem: Winery, newItem: Winery): Boolean {
                // Rows are matched by the winery reference id.
                return oldItem.reference.id == newItem.reference.id
            }

            override fun areContentsTheSame(oldItem: Winery, newItem: Winery): Boolean {
                return false
            }
        }
    ) {

        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val nameView = view.findViewById<TextView>(R.id.nameView)
            val orderView = view.findViewById<TextView>(R.id.orderView)
            val categoryView = view.findViewById<TextView>(R.id.categoryView)
            val image: ImageView = view.findViewById(R.id.backgroundImage)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_winery_list, parent, false)
            )
        }

        // Each bind reloads the image scaled to fill the view, joins category names with the
        // default comma separator and shows the reference number as the order.
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                getItem(position).let { item ->
                holder.image.load(item.reference.image) {
                    scale(Scale.FILL)
                }
                holder.nameView.text = item.reference.name
                holder.categoryView.text = item.categories.map { it.name }.joinToString()
                holder.orderView.text = item.reference.number.toString()

                // The listener captures this item's id, so setting it on every bind keeps recycled
                // rows pointing at their current winery.
                holder.itemView.setOnClickListener {
                    it.findNavController().navigate(
                        WineryListFragmentDirections.actionListFragmentToDetailFragment(item.reference.id)
                    )
                }
            }
        }
    }

    companion object {
        /**
         * Day, month and year separated by a dot and a space, with no leading zeros.
         */
        private const val CHIP_TIME_FORMAT = "d. M. yyyy"
    }
}
