/*
 * Plays a looping asset ringtone through one shared MediaPlayer and sets the system audio mode
 * around it. playRingTone resets the player via stopRingTone, enters ringtone mode and prepares
 * asynchronously, and onPrepared starts playback; stopRingTone resets the player and restores
 * normal mode.
 */
package cn.zenrerio.padbotlib.service.call;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import cn.zenrerio.padbotlib.framework.app.BaseApplication;
import cn.zenrerio.padbotlib.utils.LogUtil;

import java.io.IOException;

public class CallAudioManager implements MediaPlayer.OnPreparedListener{
    private static volatile CallAudioManager sInstance = null;

    /**
     * The volatile field plus the inner null check keep two racing threads from each building a
     * player.
     */
    public static CallAudioManager getInstance() {
        if (sInstance == null) {
            synchronized (CallAudioManager.class) {
                if (sInstance == null) {
                    sInstance = new CallAudioManager();
                }
            }
        }
        return sInstance;
    }

    private AudioManager mAudioManager;
    private MediaPlayer mMediaPlayer;


    public CallAudioManager() {
        mAudioManager = (AudioManager) BaseApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE);
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
    }

    public void playRingTone(String fileName) {
        stopRingTone();
        LogUtil.i("playRingTone...");
        mAudioManager.setMode(AudioManager.MODE_RINGTONE);
        try {
            AssetManager am = BaseApplication.getAppContext().getAssets();
            // A missing asset throws IOException, which is only logged below, leaving the mode at
            // ringtone with no sound.
            AssetFileDescriptor afd = am.openFd(fileName);
            try {
                if (mMediaPlayer != null) {
                    // The descriptor spans the whole APK, so the offset and length pick out just
                    // this asset.
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    mMediaPlayer.setLooping(true);
                    mMediaPlayer.prepareAsync();
                }
            } finally {
                afd.close();
            }
        } catch (IOException e) {
            LogUtil.e("playRingTone e=" + e.toString());
        }
    }

    public void stopRingTone() {
        if (mMediaPlayer != null) {
            try {
                // stop throws IllegalStateException on a player that was never prepared, such as
                // on the first playRingTone; catching it lets reset and the mode restore still
                // run.
                mMediaPlayer.stop();
            } catch (Exception e) {
                LogUtil.i("stopRingTone...e=" + e.toString());
            }
            mMediaPlayer.reset();
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            LogUtil.i("stopRingTone...");
        }
    }

    public void switchAudioMode(int mode) {
        mAudioManager.setMode(mode);
    }
    public void setSpeakerphoneOn(boolean isOn){
        mAudioManager.setSpeakerphoneOn(isOn);
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        try {
            // Uses the field, which is the same player this listener was registered on.
            mMediaPlayer.start();
        } catch (Exception e) {
            LogUtil.e("playRingTone onPrepared e=" + e.toString());
        }
    }
}
