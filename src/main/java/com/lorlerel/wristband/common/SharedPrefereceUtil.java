/*
 * Three overloads that each write one boolean, int or string under a key through a new editor;
 * each call is its own commit, so saving several keys means several writes.
 */
package com.lorlerel.wristband.common;

import android.content.SharedPreferences;

/**
 * Saves one value in the preferences. commit() writes synchronously, so the value can be read as
 * soon as save returns.
 */
public class SharedPrefereceUtil {

	public static void save(SharedPreferences spf, String key, boolean value) {
		spf.edit().putBoolean(key, value).commit();
	}

	public static void save(SharedPreferences spf, String key, int value) {
		spf.edit().putInt(key, value).commit();
	}

	public static void save(SharedPreferences spf, String key, String value) {
		spf.edit().putString(key, value).commit();
	}
}
