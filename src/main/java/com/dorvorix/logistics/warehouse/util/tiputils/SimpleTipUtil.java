/*
 * Plays feedback for scan results: success gives only the success sound, while each failure method
 * plays its own fail sound and also vibrates.
 */
package com.dorvorix.logistics.warehouse.util.tiputils;

/**
 * 普通提示(成功/失败的音频和振动)
 */
public class SimpleTipUtil {

    public static void playSuccessTip() {
        TipVoiceUtil.playSuccessTipVoice();
    }

    public static void playFailTip() {
        TipVoiceUtil.playFailTipVoice();
        VibratorUtil.startTipVibrator();
    }

    public static void playFailTip2nd(){
        TipVoiceUtil.playFailTipVoice2nd();
        VibratorUtil.startTipVibrator();
    }
}
