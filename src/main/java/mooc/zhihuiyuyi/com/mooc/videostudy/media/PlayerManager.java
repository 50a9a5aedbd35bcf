/*
 * Plays one video at a time into the study screen's SurfaceView with a platform MediaPlayer. play
 * releases any earlier player, builds a new one and prepares it asynchronously; onPrepared then
 * hides the cover, sizes the surface, seeks to the start position, starts playback and refreshes
 * the seek bar once a second. The prepared flag guards every call into the player, and release
 * clears it. The surface callbacks attach or detach the display whether the surface appears before
 * or after the player, and onDestroy must be called to free the player.
 */
package mooc.zhihuiyuyi.com.mooc.videostudy.media;

import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import mooc.zhihuiyuyi.com.mooc.R;
import mooc.zhihuiyuyi.com.mooc.util.ToastUtils;
import mooc.zhihuiyuyi.com.mooc.videostudy.StudentVideoStudy;

/**
 * 视频播放器：用平台的 MediaPlayer 在学习页的 SurfaceView 上播放，封面、进度条、全屏、手势
 */
public class PlayerManager implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener, SurfaceHolder.Callback, SeekBar.OnSeekBarChangeListener {
    /**
     * Public so that touch events can be passed to it; it reacts only to double taps, and only to
     * the events it is given.
     */
    public GestureDetector gestureDetector;
    private StudentVideoStudy activity;
    private ViewGroup playerLayout;
    private SurfaceView surfaceView;
    private ImageView coverView;
    private SeekBar seekBar;
    private MediaPlayer mediaPlayer;
    private SurfaceHolder surfaceHolder;
    private Handler handler = new Handler();
    private String scaleType = "wrapContent";
    /**
     * The height the layout params held at construction, restored when leaving full screen; it may
     * be a pixel size or a MATCH_PARENT or WRAP_CONTENT constant.
     */
    private int portraitHeight;
    private volatile boolean prepared = false;
    /**
     * Position in ms to seek to once prepared; stop stores the last position here, so
     * getCurrentPosition still reports it afterwards.
     */
    private volatile int startPosition = 0;

    //===每秒刷新进度条
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (prepared) {
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
            }
            // Reschedules itself every second even while not prepared; only release removes it,
            // which ends the loop.
            handler.postDelayed(this, 1000);
        }
    };

    public PlayerManager(StudentVideoStudy activity) {
        this.activity = activity;
        playerLayout = activity.findViewById(R.id.student_videostudy_player);
        surfaceView = activity.findViewById(R.id.student_videostudy_surface);
        coverView = activity.findViewById(R.id.student_videostudy_cover);
        seekBar = activity.findViewById(R.id.student_videostudy_seekbar);
        portraitHeight = playerLayout.getLayoutParams().height;
        surfaceView.getHolder().addCallback(this);
        seekBar.setOnSeekBarChangeListener(this);
        gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {//双击暂停或继续
                // Returning false leaves the double tap unconsumed while nothing is loaded.
                if (!prepared) {
                    return false;
                }
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                } else {
                    mediaPlayer.start();
                }
                return true;
            }
        });
    }

    public PlayerManager setCover(int resId) {
        coverView.setImageResource(resId);
        return this;
    }

    /**
     * wrapContent：按视频比例放进播放区；其它值铺满播放区
     */
    public PlayerManager setScaleType(String scaleType) {
        // Takes effect at the next scaling, in onPrepared or setFullScreen.
        this.scaleType = scaleType;
        return this;
    }

    /**
     * false 时进度条不能拖动
     */
    public PlayerManager seekBarIsScroll(boolean scroll) {
        seekBar.setEnabled(scroll);
        return this;
    }

    public void play(String url) {
        play(url, 0);
    }

    /**
     * 从 ms 毫秒处开始播放 url
     */
    public void play(String url, int ms) {
        // Releasing first frees any earlier player and stops the progress loop, so two players
        // never run at once.
        release();
        startPosition = ms;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        // Without a surface yet, surfaceCreated attaches the display later.
        if (surfaceHolder != null) {
            mediaPlayer.setDisplay(surfaceHolder);
        }
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A bad URL or an I/O failure takes the same path as a playback error: a toast and a
            // release of this new player.
            onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    public void pause() {
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (prepared) {
            // Saved before release discards the player; play(url, getCurrentPosition()) can then
            // resume from there.
            startPosition = mediaPlayer.getCurrentPosition();
        }
        release();
    }

    /**
     * 时长(毫秒)，未准备好时为 -1
     */
    public int getDuration() {
        // Reads the field once, so the null check and the call use the same player.
        MediaPlayer mp = mediaPlayer;
        return prepared && mp != null ? mp.getDuration() : -1;
    }

    /**
     * 当前位置(毫秒)，未准备好时为开始播放的位置
     */
    public int getCurrentPosition() {
        MediaPlayer mp = mediaPlayer;
        return prepared && mp != null ? mp.getCurrentPosition() : startPosition;
    }

    /**
     * 横屏时播放区铺满全屏，竖屏时还原
     */
    public void setFullScreen() {
        boolean landscape = activity.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ViewGroup.LayoutParams params = playerLayout.getLayoutParams();
        params.height = landscape ? ViewGroup.LayoutParams.MATCH_PARENT : portraitHeight;
        playerLayout.setLayoutParams(params);
        // Before preparation the video size is unknown, so onPrepared does the scaling later.
        if (prepared) {
            scaleVideo(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        }
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        // The flag is cleared before the player is released, so the guarded calls and the progress
        // loop stop using it.
        prepared = false;
        handler.removeCallbacks(progressUpdater);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        coverView.setVisibility(View.VISIBLE);
    }

    private void scaleVideo(int videoWidth, int videoHeight) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) surfaceView.getLayoutParams();
        // Reset to fill the player each time, which is the result for any scale type but
        // wrapContent, and for an unknown size.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        if (scaleType.equals("wrapContent") && videoWidth > 0 && videoHeight > 0
                && playerLayout.getWidth() > 0 && playerLayout.getHeight() > 0) {
            // The smaller ratio fits the whole video: a 1000x600 area and a 1600x800 video give
            // min(0.625, 0.75) = 0.625, so the surface becomes 1000x500.
            float scale = Math.min((float) playerLayout.getWidth() / videoWidth,
                    (float) playerLayout.getHeight() / videoHeight);
            params.width = (int) (videoWidth * scale);
            params.height = (int) (videoHeight * scale);
        }
        surfaceView.setLayoutParams(params);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        prepared = true;
        activity.dismissDialog();
        coverView.setVisibility(View.GONE);
        scaleVideo(mp.getVideoWidth(), mp.getVideoHeight());
        if (startPosition > 0) {
            mp.seekTo(startPosition);
        }
        mp.start();
        // Progress is kept in milliseconds, the same unit that onProgressChanged passes to seekTo.
        seekBar.setMax(mp.getDuration());
        handler.post(progressUpdater);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        activity.dismissDialog();
        ToastUtils.showShort(activity, "视频加载失败，请稍后重试");
        release();
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        seekBar.setProgress(seekBar.getMax());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        if (mediaPlayer != null) {
            mediaPlayer.setDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
        if (mediaPlayer != null) {
            // The player is detached so that it does not draw to a surface that is gone.
            mediaPlayer.setDisplay(null);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser skips the progress loop's own setProgress calls, which would otherwise seek
        // every second.
        if (fromUser && prepared) {
            mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
