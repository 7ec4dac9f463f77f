/*
 * Holds a YouTube player view, keeps the player once it reports ready, and then cues videoId at
 * time zero.
 */
package ui.holders

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import ui.databinding.YouTubeBinding

class YouTubeViewHolder(binding: YouTubeBinding) : BindingViewHolder<YouTubeBinding>(binding) {
    companion object {
        const val VIEW_TYPE = 0
    }
    var youTubePlayer: YouTubePlayer? = null
    /**
     * Read only when the player becomes ready, so set it before then; a later change is not cued
     * here.
     */
    var videoId: String = ""

    init {
        binding.youTubePlayerView?.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(player: YouTubePlayer) {
                youTubePlayer = player
                player.cueVideo(videoId, 0f)
            }
        })

    }
}
