/*
 * Plays a stream URL through LibVLC onto the fragment's SurfaceView. onCreateView inflates the
 * binding and keeps the surface, so it must run before play. Each play call builds a new LibVLC
 * and MediaPlayer, attaches the video output to the surface and starts the media. setAspectRatio
 * switches the output window between the full screen size and the root view size recorded on the
 * first play. releaseMediaPlayer and onDestroy stop and release the native objects.
 */
package com.jalrelix.zapiptv.newfiles.player

import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import com.jalrelix.zapiptv.apps.MyApp
import com.jalrelix.zapiptv.databinding.FragmentVlcPlayerBinding
import com.jalrelix.zapiptv.players.MyFragment
import org.videolan.libvlc.LibVLC
import org.videolan.libvlc.Media
import org.videolan.libvlc.MediaPlayer
import org.videolan.libvlc.interfaces.IVLCVout

class VlcPlayerFragment : MyFragment(), IVLCVout.Callback {

    /**
     * Set in onCreateView; play reads it unchecked, so calling play earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentVlcPlayerBinding
    private var mLibVLC: LibVLC? = null
    private var mMediaPlayer: MediaPlayer? = null
    private var surfaceView: SurfaceView? = null
    /**
     * These hold the root view size, taken once by play, and setAspectRatio uses it for any
     * nonzero ratio.
     */
    var minWidth = 0
    var minHeight = 0
    private lateinit var displayMetrics: DisplayMetrics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVlcPlayerBinding.inflate(inflater, container, false)
          surfaceView = binding.surfaceView
        displayMetrics = DisplayMetrics()
        // getMetrics fills the object in place; with no activity the object keeps its defaults.
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        return binding.root

    }

    override fun play(url: String) {
        val options = ArrayList<String>().apply {
            add("--aout=opensles")
            add("--audio-time-stretch")
            add("-vvv")
            add("--subsdec-encoding")
            add("--swscale-mode=0")
            // --network-caching is in milliseconds, so the input buffer is 400 ms.
            add("--network-caching=400")
            add("--no-drop-late-frames")
            add("--no-skip-frames")
            add("--avcodec-skip-frame")
            add("--avcodec-hw=any")            // Hardware decode support
            add("--file-caching=2000")
        }


        // The size is taken only while both fields are zero. With a 1280x720 root, the first play
        // stores 1280x720 and later plays keep it. If the view is not laid out yet, 0x0 is read
        // and the capture is retried on the next play.
        if (minWidth == 0 && minHeight ==0 ){
            minHeight = binding.root.height
            minWidth = binding.root.width

        }


        mLibVLC = LibVLC(requireContext(), options)
        mMediaPlayer = MediaPlayer(mLibVLC)
        // Built from MyApp's screen dimensions, for example "1920:1080".
        mMediaPlayer!!.aspectRatio = "${MyApp.SCREEN_WIDTH}:${MyApp.SCREEN_HEIGHT}"

        // The view and window size are set before attachViews, and registering this fragment
        // routes the surface callbacks here.
        mMediaPlayer!!.vlcVout.apply {
            setVideoView(surfaceView)
            setWindowSize(binding.root.width, binding.root.height)
            addCallback(this@VlcPlayerFragment)
            attachViews()
        }




        Log.d("VlcPlayerFragment", "Playing live TV, URL: $url")
        // Options starting with ":" apply only to this media, not to the whole LibVLC instance.
        val media = Media(mLibVLC, Uri.parse(url)).apply {
            // The first argument turns hardware decoding on, and false leaves it unforced so
            // decoding can fall back to software.
            setHWDecoderEnabled(true, false)
            addOption(":network-caching=400")
            addOption(":clock-jitter=0")
            addOption(":clock-synchro=0")
        }

        mMediaPlayer!!.setMedia(media)
        // The player keeps its own reference to the media.
        media.release()
        mMediaPlayer!!.play()
    }


    /**
     * Ratio 0 sizes the window to the screen, for example 1920x1080. Any other value goes back to
     * the stored minWidth x minHeight.
     */
    override fun setAspectRatio(ratio: Int) {
        when {
            ratio == 0 && mMediaPlayer != null -> {
                mMediaPlayer!!.vlcVout.setWindowSize(MyApp.SCREEN_WIDTH, MyApp.SCREEN_HEIGHT)
            }
            else -> {
                if (::binding.isInitialized){
                    mMediaPlayer!!.vlcVout.setWindowSize(minWidth, minHeight)
                }
            }
        }
    }

    // Required by MyFragment:
    override fun seekTo(pos: Int) {}
    /**
     * Both return 0, so callers always see no position and no length.
     */
    override fun getCurrentPosition(): Long = 0L
    override fun getDuration(): Long = 0L

    // VLC Vout callbacks
    override fun onSurfacesCreated(vlcVout: IVLCVout?) {}
    override fun onSurfacesDestroyed(vlcVout: IVLCVout?) {}

    override fun releaseMediaPlayer() {
        // mLibVLC is the only field set to null, so this check makes a second call do nothing.
        if (mLibVLC == null) return

        // Playback stops and the views are detached before the native player is released.
        mMediaPlayer?.apply {
            stop()
            vlcVout.apply {
                removeCallback(this@VlcPlayerFragment)
                detachViews()
            }
            release()
        }

        mLibVLC?.release()
        mLibVLC = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both objects are released again here even if releaseMediaPlayer already ran, because
        // that method never nulls the MediaPlayer.
        mMediaPlayer?.release()
        mLibVLC?.release()
    }


}
