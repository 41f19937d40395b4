/*
 * Shows one news item. The id from the navigation arguments is passed to the view model's
 * getSpecificNews, and the returned LiveData is observed for the lifetime of the view. The
 * scroller and the progress indicator are toggled in opposite directions depending on whether the
 * item's reference is present. Once the reference arrives, the title, the formatted date and the
 * HTML content are filled in.
 */
package com.evlera.android.vinari.bilovice.ui.news

import android.text.method.LinkMovementMethod

import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.evlera.android.dactylkit.logic.utils.fromHtml
import com.evlera.android.vinari.bilovice.R
import com.evlera.android.vinari.bilovice.data.repository.NewsRepository
import com.evlera.android.vinari.bilovice.logic.util.setNotHidden
import com.evlera.android.vinari.bilovice.logic.util.setVisible
import com.evlera.android.vinari.bilovice.logic.util.toDisplayTime
import com.evlera.android.vinari.bilovice.ui.base.BaseFragment

import kotlinx.android.synthetic.main.fragment_news_detail.*

class NewsDetailFragment : BaseFragment<NewsViewModel>() {
  override val vmClassToken: Class<NewsViewModel> = NewsViewModel::class.java
  override val layoutId: Int = R.layout.fragment_news_detail

  private val args: NewsDetailFragmentArgs by navArgs()

  override fun initView() {
    fakeBackLeft.setOnClickListener { activity?.onBackPressed() }
    // Setting the link movement method lets taps on links inside the HTML content reach their
    // targets.
    contentView.movementMethod = LinkMovementMethod.getInstance()
    contentView.linksClickable = true
  }

  override fun bindViewModel() {
    viewModel.getSpecificNews(args.id).observe(viewLifecycleOwner, Observer<NewsRepository.SpecificNews> { news ->
      scroller.setNotHidden(news.reference != null)
      progress.setVisible(news.reference == null)

      // While the reference is null, only the visibility toggles above take effect for this
      // emission, and the text views keep whatever they held before.
      val reference = news.reference ?: return@Observer
      titleView.text = reference.title
      timeView.text = reference.timestamp.toDisplayTime(TIME_FORMAT)
      contentView.text = reference.content.fromHtml()
    })
  }

  companion object {
    private const val TIME_FORMAT = "d. M. yyyy"
  }
}
