/*
 * Plays a looping, low-volume alert sound and a short vibration, each gated by stored preferences.
 * The constructor calls loadPreferences. That method decides whether sound is allowed from the
 * preferences, the ringer mode and the push-notification state, and when it is and no player
 * exists yet, it builds one from the default ringtone or the bundled beep resource.
 * playBeepAndVibrate starts that shared player and vibrates. The public methods are synchronized
 * on the instance, so they guard the mediaPlayer field together. On a player error the instance
 * either finishes the activity or releases the player and rebuilds it through loadPreferences.
 */
package app.sdk.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import app.zenrenia.com.R;

import cn.jpush.android.api.JPushInterface;

import java.io.Closeable;
import java.io.IOException;

import timber.log.Timber;

/**
 * 功能: 播放提示音并振动
 */
public class BeepManager implements MediaPlayer.OnErrorListener, Closeable {
    private static final String TAG = BeepManager.class.getSimpleName();

    /**
     * Passed to setVolume for both the left and right channels; on MediaPlayer's 0.0 to 1.0 scale,
     * 0.1 plays at a tenth of the stream level.
     */
    private static final float VOLUME = 0.1f;
    /**
     * Vibration length in milliseconds for each playBeepAndVibrate call.
     */
    private static final long VIBRATE_MS = 200L;

    private final Activity activity;

    /**
     * Null until loadPreferences builds a player with sound enabled, or after close; read and
     * written only under the instance lock.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Both flags are recomputed on every loadPreferences call; vibrate comes from KEY_VIBRATE and
     * defaults to false.
     */
    private boolean playBeep;
    private boolean vibrate;

    public BeepManager(Activity activity) {
        this.activity = activity;
        this.mediaPlayer = null;
        // Runs here, so a prepared player may already exist when construction returns.
        loadPreferences();
    }

    /**
     * Prefers the default notification sound URI. If none is set, or MediaPlayer.create returns
     * null for it, the pre-allocated player is prepared on the raw beep instead. A player from
     * MediaPlayer.create comes back already prepared, so only the attributes, looping and volume
     * are applied to it.
     */
    private MediaPlayer createPlayerWithFallback(Context context) {
        MediaPlayer player = new MediaPlayer();
        MediaPlayer mediaPlayer = null;
        try {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
            if (ringtoneUri == null) {
                AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                player.setOnErrorListener(this);
                player.setAudioAttributes(builder.build());
                player.setLooping(true);
                player.setVolume(VOLUME, VOLUME);
                player.prepare();
                return player;
            }
            mediaPlayer = MediaPlayer.create(context.getApplicationContext(), ringtoneUri);

            if (mediaPlayer == null) {
                AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                player.setOnErrorListener(this);
                player.setAudioAttributes(builder.build());
                player.setLooping(true);
                player.setVolume(VOLUME, VOLUME);
                player.prepare();
                return player;
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioAttributes(builder.build());
            mediaPlayer.setLooping(true);
            mediaPlayer.setVolume(VOLUME, VOLUME);
            return mediaPlayer;
        } catch (Exception e) {
            // On any exception it releases the player last in use and returns null, so callers
            // must handle a null player.
            Timber.tag(TAG).w(e);
            // 铃声播放器已创建时释放它，否则释放备用播放器
            if (mediaPlayer != null) {
                player = mediaPlayer;
            }
            player.release();

            e.printStackTrace();
            return null;
        }
    }

    /**
     * 从raw资源中创建默认的MediaPlayer
     *
     * @param context 上下文
     * @return MediaPlayer实例，如果出现异常返回null
     */
    private MediaPlayer createRawBeepPlayer(Context context) {
        // The try-with-resources closes the asset descriptor after setDataSource and prepare; on
        // an IOException the unprepared player is released and null is returned.
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            try (AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep)) {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                mediaPlayer.setOnErrorListener(this);
                AudioAttributes.Builder builder = new AudioAttributes.Builder()
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);
                mediaPlayer.setAudioAttributes(builder.build());
                mediaPlayer.setLooping(true);
                mediaPlayer.setVolume(VOLUME, VOLUME);
                mediaPlayer.prepare();
            }
            return mediaPlayer;
        } catch (IOException ioe) {
            Timber.tag(TAG).w(ioe);
            mediaPlayer.release();
            return null;
        }
    }

    /**
     * 创建音频播放器，优先使用系统默认铃声，没有时使用raw资源
     *
     * @param context 上下文
     * @return MediaPlayer
     */
    private MediaPlayer createRingtonePlayer(Context context) {
        // Uses the phone ringtone URI when one is set, otherwise the raw beep. Attributes are
        // applied before the synchronous prepare, so the returned player can start at once. Only
        // IOException is caught here; other exceptions reach loadPreferences and the constructor.
        MediaPlayer player = new MediaPlayer();
        try {
            Uri ringtoneUri = RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_RINGTONE);
            RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
            RingtoneManager.getActualDefaultRingtoneUri(context.getApplicationContext(), RingtoneManager.TYPE_ALARM);

            if (ringtoneUri != null) {
                player.setDataSource(context, ringtoneUri);
            } else {
                AssetFileDescriptor file = context.getResources().openRawResourceFd(R.raw.beep);
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            }
            player.setOnErrorListener(this);
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_ALARM)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC);


            player.setAudioAttributes(builder.build());
            // After start, the sound repeats until the player is stopped or released, for example
            // by close.
            player.setLooping(true);
            player.setVolume(VOLUME, VOLUME);
            player.prepare();
            return player;
        } catch (IOException ioe) {
            Timber.tag(TAG).w(ioe);
            player.release();
            return null;
        }
    }

    /**
     * 判断是否应该响铃
     * 非正常响铃模式或已开启应用通知时不响铃
     *
     * @param prefs 偏好设置
     * @param activity 上下文
     * @return 是否开启铃声
     */
    @SuppressLint("TimberArgCount")
    private static boolean shouldPlayBeep(SharedPreferences prefs, Context activity) {
        // Defaults to true when KEY_PLAY_BEEP was never stored. For example, a silent or vibrate
        // ringer mode gives false, and so does isNotificationEnabled returning 1 even in normal
        // mode.
        boolean shouldPlayBeep = prefs.getBoolean("KEY_PLAY_BEEP", true);
        if (shouldPlayBeep) {
            AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
            // Used only for the debug log line; the condition below queries the same state again.
            String isOn = JPushInterface.isNotificationEnabled(activity) == 1 ? "开启" : "关闭";
            Timber.tag(TAG).d(String.format("[shouldBeep] isOn:%s", isOn));

            if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL || JPushInterface.isNotificationEnabled(activity) == 1) {
                shouldPlayBeep = false;
            }
        }
        return shouldPlayBeep;
    }

    @Override
    public synchronized void close() {
        // The null check and the reset let close run repeatedly without error.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public synchronized void playBeepAndVibrate() {
        // Both conditions are needed, because playBeep can be true while creation returned a null
        // player.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public synchronized void loadPreferences() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        playBeep = shouldPlayBeep(prefs, activity);
        vibrate = prefs.getBoolean("KEY_VIBRATE", false);

        // The player is only ever created here; a later call with playBeep false leaves an
        // existing player in place.
        if (playBeep && mediaPlayer == null) {
            // Makes the hardware volume keys control the music stream, the same legacy stream type
            // set in the player attributes.
            activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = createRingtonePlayer(activity);
        }
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        // If the media server died, the activity is finished; any other error releases the player
        // and rebuilds it from the current preferences. Returning true marks the error handled, so
        // MediaPlayer does not go on to call an OnCompletionListener.
        if (what == MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            activity.finish();
        } else {
            close();
            loadPreferences();
        }
        return true;
    }
}
