/*
 * Drives hardware in-ear monitoring through the Huawei audio kit as a process-wide singleton. The
 * constructor builds the kit with a callback, initializes it and creates the karaoke feature kit.
 * The callback later sets the state and the support flag that isEarBackSupported reports. Start,
 * stop and volume calls act on the feature kit and return -1 when it is missing or throws. Both
 * kits are destroyed in finalize.
 */
package com.netease.lava.nertc.vendor.earback;

import android.content.Context;

import com.huawei.multimedia.audiokit.interfaces.HwAudioKaraokeFeatureKit;
import com.huawei.multimedia.audiokit.interfaces.HwAudioKit;
import com.huawei.multimedia.audiokit.interfaces.IAudioKitCallback;
import com.netease.lava.webrtc.voiceengine.IHardwareEarback;

public class HuaweiEarbackImpl implements IHardwareEarback {
    public static final int HW_AUDIOKIT_NOT_SUPPORTED = 0;
    public static final int HW_AUDIOKIT_READY = 1;
    public static final int HW_AUDIOKIT_RELEASED = 2;
    public static final int HW_AUDIOKIT_KARAOKE_READY = 3;
    /**
     * Volatile so the double-checked locking in getInstance never publishes a half-built instance
     * to another thread.
     */
    private static volatile HuaweiEarbackImpl mInstance = null;
    public HwAudioKit mHwAudioKit;
    public HwAudioKaraokeFeatureKit mHwAudioKaraokeFeatureKit;
    /**
     * Stays false until the callback reports result 0 with karaoke supported, or result 1000.
     */
    private boolean isPlatformSupported = false;
    private Context mContext;
    /**
     * -1 means no callback result has arrived yet; the callback then sets one of the HW_AUDIOKIT
     * constants.
     */
    private int mState = -1;
    private IAudioKitCallback callBack;

    private HuaweiEarbackImpl(Context context) {
        try {
            // Maps the kit's result: 0 marks ready and asks the kit whether karaoke is supported,
            // 1000 marks karaoke ready and sets support true, any other value marks not supported.
            // Exceptions are printed and the previous state is kept.
            callBack = new IAudioKitCallback() {
                public void onResult(int resultType) {
                    try {
                        switch (resultType) {
                            case 0:
                                mState = HW_AUDIOKIT_READY;
                                isPlatformSupported = mHwAudioKit.isFeatureSupported(HwAudioKit.FeatureType.HWAUDIO_FEATURE_KARAOKE);
                                break;
                            case 1000:
                                mState = HW_AUDIOKIT_KARAOKE_READY;
                                isPlatformSupported = true;
                                break;
                            default:
                                mState = HW_AUDIOKIT_NOT_SUPPORTED;
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            mContext = context;

            // Construction, initialize and createFeature must run in this order; if any step
            // throws, the fields after it stay null and every later call returns -1.
            mHwAudioKit = new HwAudioKit(mContext, callBack);
            mHwAudioKit.initialize();
            mHwAudioKaraokeFeatureKit =  (HwAudioKaraokeFeatureKit) mHwAudioKit.createFeature(HwAudioKit.FeatureType.HWAUDIO_FEATURE_KARAOKE);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Only the context from the first call is used; contexts passed on later calls are ignored.
     */
    public static HuaweiEarbackImpl getInstance(Context context) {
        if (mInstance == null) {
            synchronized (HuaweiEarbackImpl.class) {
                if (mInstance == null) {
                    mInstance = new HuaweiEarbackImpl(context);
                }
            }
        }

        return mInstance;
    }

    public void finalize() throws Throwable {
        if (mHwAudioKit != null) {
            mHwAudioKit.destroy();
        }

        if (mHwAudioKaraokeFeatureKit != null) {
            mHwAudioKaraokeFeatureKit.destroy();
        }

        super.finalize();
    }

    public boolean isEarBackSupported() {
        return isPlatformSupported;
    }


    /**
     * Returns the feature kit's setParameter result, or -1 when the kit is null or the call
     * throws.
     */
    public int setEarBackVolume(int volume) {
        try {
            if (mHwAudioKaraokeFeatureKit == null) {
                return -1;
            }
            return mHwAudioKaraokeFeatureKit.setParameter(HwAudioKaraokeFeatureKit.ParameName.CMD_SET_VOCAL_VOLUME_BASE, volume);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public int startHardwareEarBack() {
        try {
            if (mHwAudioKaraokeFeatureKit == null) {
                return -1;
            }
            // The enable result is returned; the volume is then set to 100 and that call's result
            // is discarded.
            int ret = mHwAudioKaraokeFeatureKit.enableKaraokeFeature(true);
            setEarBackVolume(100);
            return ret;

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reached only when starting throws.
        return -1;
    }

    public int stopHardwareEarBack() {
        try {
            if (mHwAudioKaraokeFeatureKit == null) {
                return -1;
            }

            // Returns the disable result, or -1 when the feature kit is null or the call throws.
            return mHwAudioKaraokeFeatureKit.enableKaraokeFeature(false);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }
}
