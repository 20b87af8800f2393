/*
 * Plays one looping video with a play/pause button, an elapsed-time label and a seek bar. start()
 * stops any earlier playback, loads the bean's uri, fits the VideoView into videoContainer when
 * prepared and starts a Handler that ticks once a second. Each tick redraws from curTime, a
 * seconds counter kept here rather than read from the player, and then advances it. smartPlay,
 * pause, resume and seeking all move playStatus and re-arm or cancel that single pending tick.
 */
package com.gallalor.smbfds.ui.widget

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.gallalor.smbfds.R
import com.gallalor.smbfds.bean.ResourcesBean
import com.gallalor.smbfds.databinding.VideoViewLayoutBinding
import com.garrilix.common.utils.ClickUtil
import com.garrilix.mvvm.utils.time.TimeUtils

class VideoViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), Handler.Callback {

    lateinit var binding: VideoViewLayoutBinding
    private lateinit var bean: ResourcesBean
    /**
     * smartPlay branches on this, and START or RESUME count as playing for the seek bar.
     */
    private var playStatus = PlayStatus.IDEA
    private var curTime = 0L

    /**
     * It stays null until the first video is prepared, so reSendMsg and removeMsg do nothing
     * before then.
     */
    private var progressHandler: Handler? = null

    companion object {
        const val MSG_PROGRESS = 1
    }

    enum class PlayStatus {
        IDEA,
        START,
        RESUME,
        PAUSE,
        STOP
    }

    init {
        binding = VideoViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        binding.run {
            playStatus = PlayStatus.IDEA
            actionView.setOnClickListener {
                if (!ClickUtil.enableClick("actionView", 200)) {
                    return@setOnClickListener
                }
                runCatching {
                    // Reads the bean from the last start(), so before that the lateinit access
                    // throws inside runCatching and the tap does nothing.
                    smartPlay(bean)
                }
            }

            seekBar.run {
                runCatching {
                    progressDrawable.setColorFilter(Color.parseColor("#847CFF"), PorterDuff.Mode.SRC_IN)
                    thumb.setColorFilter(Color.parseColor("#847CFF"), PorterDuff.Mode.SRC_IN)
                    binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                            // Before start() has set bean there is nothing to seek in.
                            if (!fromUser || !::bean.isInitialized) {
                                return
                            }
                            // The pending tick is cancelled and, while playing, re-armed, so
                            // counting resumes one second after the seek point.
                            removeMsg()
                            // Integer math, e.g. progress 25 of a 120 s video gives curTime 30.
                            curTime = (progress * bean.duration / 100)
                            refreshUi()
                            if (playStatus == PlayStatus.START || playStatus == PlayStatus.RESUME) {
                                reSendMsg()
                            }

                            // curTime is in seconds, seekTo expects milliseconds
                            binding.videoView.seekTo((curTime * 1000).toInt())
                        }

                        override fun onStartTrackingTouch(seekBar: SeekBar?) {
                        }

                        override fun onStopTrackingTouch(seekBar: SeekBar?) {
                        }
                    })
                }
            }
        }
    }

    /**
     * IDEA and STOP load the given bean afresh, START and RESUME pause, PAUSE resumes, and the
     * bean is ignored in the last three.
     */
    fun smartPlay(bean: ResourcesBean) {
        runCatching {
            when (playStatus) {
                PlayStatus.IDEA -> {
                    start(bean)
                }

                PlayStatus.START -> {
                    pause()
                }

                PlayStatus.RESUME -> {
                    pause()
                }

                PlayStatus.PAUSE -> {
                    resume()
                }

                PlayStatus.STOP -> {
                    start(bean)
                }
            }
        }
    }

    fun start(bean: ResourcesBean) {
        this.bean = bean
        binding.run {
            totalTimeTv.text = TimeUtils.getMMSSFromSec(bean.duration)
            // Clears the pending tick and ends any earlier playback; the STOP it sets is
            // overwritten with START just below.
            stop()
            videoView.run {
                runCatching {
                    // START is set before preparing, so a second tap pauses even while the video
                    // is still loading.
                    playStatus = PlayStatus.START
                    setVideoURI(bean.uri)
                    setOnPreparedListener { mp ->
                        val videoRatio = mp.videoWidth.toFloat() / mp.videoHeight

                        val width = binding.videoContainer.width
                        val height = binding.videoContainer.height
                        val containerRatio = width.toFloat() / height.toFloat()
                        val params = this@run.layoutParams as ViewGroup.MarginLayoutParams
                        if (videoRatio > containerRatio) {
                            params.width = width
                            params.height = (width / videoRatio).toInt()
                        } else {
                            params.height = height
                            params.width = (height * videoRatio).toInt()
                        }
                        this@run.layoutParams = params
                        mp.isLooping = true
                        start()
                        // Created with this view as callback, so ticks land in handleMessage.
                        progressHandler = Handler(this@VideoViewLayout)
                        curTime = 0
                        // A zero delay shows 00:00 at once, and later ticks follow a second apart.
                        reSendMsg(0)
                    }
                    binding.actionView.setImageResource(R.mipmap.smbfds_icon_video_pause)
                }
            }
        }
    }

    fun resume() {
        runCatching {
            playStatus = PlayStatus.RESUME
            reSendMsg()
            // start() goes on from the paused position; VideoView.resume() would reopen the video.
            binding.videoView.start()
            binding.actionView.setImageResource(R.mipmap.smbfds_icon_video_pause)
        }
    }

    fun pause() {
        runCatching {
            playStatus = PlayStatus.PAUSE
            // Dropping the tick freezes curTime at the paused second until resume re-arms it.
            removeMsg()
            binding.videoView.pause()
            binding.actionView.setImageResource(R.mipmap.smbfds_icon_video_start)
        }
    }

    fun stop() {
        runCatching {
            playStatus = PlayStatus.STOP
            removeMsg()
            binding.videoView.stopPlayback()
            binding.actionView.setImageResource(R.mipmap.smbfds_icon_video_start)
        }
    }

    /**
     * Removing before sending keeps at most one tick pending, however often this is called.
     */
    private fun reSendMsg(delayMillis: Long = 1000) {
        progressHandler?.let {
            removeMsg()
            it.sendEmptyMessageDelayed(MSG_PROGRESS, delayMillis)
        }
    }

    private fun removeMsg() {
        progressHandler?.removeMessages(MSG_PROGRESS)
    }

    /**
     * Shows the current second before counting it, then schedules the next tick; every message is
     * reported handled.
     */
    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            MSG_PROGRESS -> {
                refreshUi()
                curTime += 1
                reSendMsg()
            }
        }
        return true
    }

    private fun refreshUi() {
        runCatching {
            val duration = bean.duration
            // Past the end the counter wraps, e.g. duration 10 and curTime 11 becomes 1, matching
            // the looping playback.
            curTime = if (curTime > duration) {
                1
            } else {
                curTime
            }
            binding.curTimeTv.text = TimeUtils.getMMSSFromSec(curTime)
            // A zero duration would divide by zero, so progress stays 0; otherwise it is a
            // percentage, e.g. 30 of 120 gives 25.
            val progress = if (duration == 0L) {
                0
            } else {
                curTime * 100 / duration
            }
            binding.seekBar.progress = progress.toInt()
        }
    }
}
