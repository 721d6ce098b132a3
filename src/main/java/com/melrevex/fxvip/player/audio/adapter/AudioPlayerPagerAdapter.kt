/*
 * Supplies the two pages of a pager-style RecyclerView: position 0 inflates the cover layout and
 * position 1 inflates the text layout. Binding fills in no content. Each bind passes the inflated
 * views to the matching constructor callback, and the owner fills them. The page count is fixed at
 * two, and each page's id is its position.
 */
package com.melrevex.fxvip.player.audio.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.melrevex.fxvip.databinding.ItemAudioPlayerCoverPageBinding
import com.melrevex.fxvip.databinding.ItemAudioPlayerTextPageBinding
import com.google.android.material.imageview.ShapeableImageView

/**
 * @describe  音频播放页封面/文本两页适配器
 */
class AudioPlayerPagerAdapter(
  private val onCoverViewReady: (ShapeableImageView, ImageView) -> Unit,
  private val onTextViewReady: (NestedScrollView, ComposeView, ImageView) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Stable ids come from getItemId, which returns the position, so each of the two pages always
   * keeps the same id.
   */
  init {
    setHasStableIds(true)
  }

  /**
   * This runs on every bind, including rebinds of a recycled holder, so either callback can be
   * called more than once for the same views.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is CoverViewHolder -> {
        onCoverViewReady(holder.binding.ivCover, holder.binding.ivBg)
      }

      is TextViewHolder -> {
        onTextViewReady(
          holder.binding.textScrollRoot,
          holder.binding.composeView,
          holder.binding.ivTextBg,
        )
      }

      else -> Unit
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    // Any view type other than the cover type gets the text layout.
    return if (viewType == coverViewType) {
      val binding = ItemAudioPlayerCoverPageBinding.inflate(inflater, parent, false)
      CoverViewHolder(binding)
    } else {
      val binding = ItemAudioPlayerTextPageBinding.inflate(inflater, parent, false)
      TextViewHolder(binding)
    }
  }

  /**
   * With the count fixed at 2, getItemViewType maps 0 to the cover type and 1 to the text type.
   */
  override fun getItemCount(): Int = 2

  override fun getItemId(position: Int): Long = position.toLong()

  // 第一页为封面，其余为文本
  override fun getItemViewType(position: Int): Int {
    return if (position == 0) coverViewType else textViewType
  }

  class CoverViewHolder(val binding: ItemAudioPlayerCoverPageBinding) : RecyclerView.ViewHolder(binding.root)

  class TextViewHolder(val binding: ItemAudioPlayerTextPageBinding) : RecyclerView.ViewHolder(binding.root)

  companion object {
    /**
     * The two constants only have to differ, since onCreateViewHolder compares against the cover
     * type alone.
     */
    private const val coverViewType = 0
    private const val textViewType = 1
  }
}
