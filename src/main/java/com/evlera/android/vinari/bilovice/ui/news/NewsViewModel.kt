/*
 * Passes the news repository through to the UI. The news LiveData is taken once at construction,
 * and single-news lookups and read-marking go straight to the repository, which is handed the
 * onDone callback.
 */
package com.evlera.android.vinari.bilovice.ui.news

import androidx.lifecycle.LiveData
import com.evlera.android.vinari.bilovice.data.entities.News
import com.evlera.android.vinari.bilovice.data.repository.NewsRepository
import com.evlera.android.vinari.bilovice.ui.base.BaseViewModel
import javax.inject.Inject

class NewsViewModel @Inject constructor(
  val newsRepository: NewsRepository
) : BaseViewModel() {

  /**
   * Keeps a motion animation's progress in the view model so it outlives a recreated view.
   */
  var motionProgress: Float = 0f
  val news: LiveData<List<News>> = newsRepository.news

  fun getSpecificNews(id: Long) = newsRepository.getSpecificNews(id)

  fun noteNewsRead(id: Long, onDone: () -> Unit) = newsRepository.noteNewsRead(id, onDone)
}
