/*
 * Plays short notification sounds from one shared SoundPool. Four raw clips are loaded into it
 * once, and their pool ids are kept in a static map. getInstance and each play method load the
 * clips when the pool or the map is empty. The play methods do nothing unless
 * CommonUtils.isSoundOn reports that sound is on. All state is static, so the returned instance
 * carries none.
 */
package com.lanretec.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;
import com.lanretec.parent.common.CommonUtils;

import java.util.HashMap;

public class SoundPlayer {

	private static SoundPlayer instance;
	private static SoundPool soundPool;
	private static HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public static SoundPlayer getInstance(Context context) {
		if (instance == null) {
			instance = new SoundPlayer();
			loadSounds();
		}

		return instance;
	}

	private static void loadSounds() {
		if (soundPool == null) {
			// Allows up to 10 streams at once on the music stream. SoundPool loads clips
			// asynchronously, so a play right after the first load may be silent.
			soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
		}
		if (soundIds.size() == 0) {
			// Keys 1–4 are only this class's labels. playDripSound plays key 3,
			// playMessageReceivedSound key 1, and playSetClockSound key 2.
			soundIds.put(1, soundPool
					.load(MyApplication.getInstance(), R.raw.message_received, 1));
			soundIds.put(2, soundPool
					.load(MyApplication.getInstance(), R.raw.set_clock, 1));
			soundIds.put(3, soundPool
					.load(MyApplication.getInstance(), R.raw.drip, 1));
			soundIds.put(4, soundPool
					.load(MyApplication.getInstance(), R.raw.friend_require, 1));
		}
	}

	public static void playDripSound() {
		if (CommonUtils.isSoundOn()) {
			if (soundPool == null || soundIds.size() == 0) {
				loadSounds();
			}

			// Volume 1 on both channels, priority 0, no loop and normal rate 1.
			soundPool.play(soundIds.get(3), 1, 1,
					0, 0, 1);
		}
	}

	public static void playMessageReceivedSound() {
		if (CommonUtils.isSoundOn()) {
			if (soundPool == null || soundIds.size() == 0) {
				loadSounds();
			}

			soundPool.play(soundIds.get(1), 1, 1,
					0, 0, 1);
		}
	}

	public static void playSetClockSound() {
		if (CommonUtils.isSoundOn()) {
			if (soundPool == null || soundIds.size() == 0) {
				loadSounds();
			}

			soundPool.play(soundIds.get(2), 1, 1,
					0, 0, 1);
		}
	}
}
