/*
 * Shows info entries as a list of titles and opens the detail screen for a tapped entry. The view
 * model's info LiveData feeds submitList, which diffs the new list against the current one with
 * the item callback below. The adapter lives as long as the fragment: initView attaches it to each
 * new recycler and onDestroyView detaches it.
 */
package com.evlera.android.vinari.bilovice.ui.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.Info
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_info_list.*

class InfoListFragment : BaseFragment<InfoViewModel>() {
    override val vmClassToken: Class<InfoViewModel> = InfoViewModel::class.java
    override val layoutId: Int = R.layout.fragment_info_list
    // Lazy, so the same adapter and its current list are reused when the view is recreated.
    private val adapter by lazy { Adapter() }

    override fun initView() {
        fakeBackLeft.setOnClickListener { activity?.onBackPressed() }
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun bindViewModel() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so lists
        // are only submitted while the recycler exists.
        viewModel.info.observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
    }

    override fun onDestroyView() {
        // The adapter outlives the view; detaching it lets the old list and its views go.
        recycler.adapter = null
        super.onDestroyView()
    }


    inner class Adapter : ListAdapter<Info, Adapter.ViewHolder>(object: DiffUtil.ItemCallback<Info>() {
        override fun areItemsTheSame(oldItem: Info, newItem: Info) = oldItem.id == newItem.id

        /**
         * Only title is compared because it is the only field bound to the row; a change in other
         * fields does not rebind it.
         */
        override fun areContentsTheSame(oldItem: Info, newItem: Info) = oldItem.title == newItem.title
    }) {
        inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val titleView: TextView = view.findViewById(R.id.titleView)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_info_list, parent, false)
            return ViewHolder(view)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = getItem(position)
            holder.titleView.text = item.title
            // The listener captures this item's id, and rebinding replaces it, so a recycled row
            // navigates to the entry it currently shows.
            holder.itemView.setOnClickListener {
                it.findNavController().navigate(
                    InfoListFragmentDirections.actionInfoListFragmentToInfoDetailFragment(
                        item.id)
                )
            }
        }

    }
}
