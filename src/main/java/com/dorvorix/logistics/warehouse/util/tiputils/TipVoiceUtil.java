/*
 * Loads three tip sounds into one shared SoundPool when the class is first used, and each play
 * method then starts one of them by sound ID.
 */
package com.dorvorix.logistics.warehouse.util.tiputils;

import android.media.AudioManager;
import android.media.SoundPool;

import com.dorvorix.logistics.warehouse.MyApplication;
import com.dorvorix.logistics.warehouse.R;

/**
 * 播放声音提示的工具类
 */
public class TipVoiceUtil {
    private static SoundPool beepSoundPool;

    /**
     * 初始化beepSoundPool,3个参数分别是存放最大提示音的个数，声音类型，解码质量
     */
    static {
        if (beepSoundPool == null) {
            beepSoundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
            beepSoundPool.load(MyApplication.getAppContext(), R.raw.tip_voice_success, 1);
            beepSoundPool.load(MyApplication.getAppContext(), R.raw.tip_voice_fail, 1);
            beepSoundPool.load(MyApplication.getAppContext(), R.raw.tip_voice_fail_2, 1);
        }
    }

    public static void playSuccessTipVoice() {
        if (beepSoundPool != null) {
            // The IDs 1, 2 and 3 used by the play methods follow the load order above: success,
            // fail, second fail. The remaining arguments give full left and right volume, priority
            // 0, no loop and normal rate.
            beepSoundPool.play(1, 1, 1, 0, 0, 1);
        }
    }

    public static void playFailTipVoice() {
        if (beepSoundPool != null) {
            beepSoundPool.play(2, 1, 1, 0, 0, 1);
        }
    }

    public static void playFailTipVoice2nd(){
        if (beepSoundPool != null) {
            beepSoundPool.play(3, 1, 1, 0, 0, 1);
        }
    }
}
