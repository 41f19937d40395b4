/*
 * Lists news items in a RecyclerView, fed by the view model's news LiveData through a diffing
 * ListAdapter. Each row shows its title in regular or bold style depending on read status, a
 * formatted date and a coloured side bar. Tapping a row asks the view model to note the item as
 * read and hands it the navigation to the detail screen. The motion layout's progress is stored in
 * the view model on pause and restored on resume.
 */
package com.evlera.android.vinari.bilovice.ui.news

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.evlera.android.dactylkit.ui.utils.GridItemDecoration
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.logic.util.isVisible
import com.evlera.android.vinari.bilovice.logic.util.setNotHidden
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_news_list.*

class NewsListFragment : BaseFragment<NewsViewModel>() {
  override val vmClassToken: Class<NewsViewModel> = NewsViewModel::class.java
  override val layoutId: Int = R.layout.fragment_news_list

  // The adapter is created on first use and held by the fragment, so the same instance is
  // reattached each time the view is recreated.
  private val adapter by lazy { Adapter() }

  override fun initView() {
    infoButton.setOnClickListener {
      it.findNavController().navigate(NewsListFragmentDirections.actionNewsListFragmentToInfoListFragment())
    }

    recycler.layoutManager = LinearLayoutManager(context)
    recycler.adapter = adapter
    // The divider resolves its colour and thickness resources through a Context, so it is added
    // only when the context is non-null.
    context?.let {
      recycler.addItemDecoration(GridItemDecoration.Divider.create(
          context = it,
          orientation = GridItemDecoration.Orientation.Vertical(),
          colorResId = R.color.dividerColor,
          thicknessResId = R.dimen.divider_height
      ))
    }
  }

  override fun bindViewModel() {
    // submitList lets DiffUtil rebind only the rows that changed since the previous list.
    viewModel.news.observe(viewLifecycleOwner, Observer<List<News>> { adapter.submitList(it) })
  }

  override fun onResume() {
    super.onResume()
    // Restores the position saved in onPause, which is kept in the view model rather than in the
    // view.
    motionLayout.progress = viewModel.motionProgress
  }

  override fun onPause() {
    viewModel.motionProgress = motionLayout.progress
    super.onPause()
  }

  override fun onDestroyView() {
    // The adapter outlives the view; detaching it lets the old list and its views go.
    recycler.adapter = null
    super.onDestroyView()
  }

  inner class Adapter : ListAdapter<News, Adapter.ViewHolder>(
      object : DiffUtil.ItemCallback<News>() {
        /**
         * Rows are matched by id. A row with the same id is rebound only when its read flag, title
         * or timestampUTC changed; changes to other fields are not redrawn.
         */
        override fun areItemsTheSame(oldItem: News, newItem: News) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: News, newItem: News) = oldItem.read == newItem.read
            && oldItem.title == newItem.title
            && oldItem.timestampUTC == newItem.timestampUTC
      }
  ) {
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
      val titleView = view.findViewById<TextView>(R.id.titleView)
      val titleViewUnread = view.findViewById<TextView>(R.id.titleViewBold)
      val timeView = view.findViewById<TextView>(R.id.timeView)
      val sideBar = view.findViewById<View>(R.id.sideBar)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_news_list, parent, /* attachToRoot */ false)
      return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
      val item = getItem(position)
      holder.titleView.text = item.title
      holder.titleViewUnread.text = item.title
      // Two text views carry the same title. The regular one shows for read items, and the bold
      // one shows only when the regular one is not visible.
      holder.titleView.setNotHidden(item.read)
      holder.titleViewUnread.setNotHidden(!holder.titleView.isVisible)
      holder.timeView.text = item.timestamp.toDisplayTime(TIME_FORMAT)
      holder.sideBar.setBackgroundColor(ContextCompat.getColor(
          holder.itemView.context, if (item.read) R.color.sidebar_read else R.color.colorSecondary
      ))
      holder.itemView.setOnClickListener {
        // Navigation is passed to noteNewsRead as a callback instead of being done directly, so it
        // runs only if the view model invokes it.
        viewModel.noteNewsRead(item.id) {
          it.findNavController()
              .navigate(NewsListFragmentDirections.actionNewsListFragmentToNewsDetailFragment(item.id))
        }
      }
    }
  }

  companion object {
    private const val TIME_FORMAT = "d. M. yyyy"
  }
}
