/*
 * Computes the stride in cm from the saved height, unit and gender, and writes it back as
 * USER_STRIDE; an unset height counts as 175 and an unset gender as 0.
 */
package com.lorlerel.wristband.common;

import android.content.SharedPreferences;

/**
 * Walking stride from the saved profile: height x 0.415 for men and x 0.413 for women.
 */
public class DistanceUtil {

	public static void saveStride(SharedPreferences spf) {
		double height = spf.getInt("USER_HEIGHT", 175);
		if (Env.HeightUnit.valueOfCode(spf.getString("USER_HEIGHT_UNIT", Env.HeightUnit.CM.toCode())) == Env.HeightUnit.INCH) {
			height *= 2.54;
		}
		// USER_GENDER: 0 boy, 1 girl.
		double factor = spf.getInt("USER_GENDER", 0) == 0 ? 0.415 : 0.413;
		// Example: 175 cm with gender 0 gives 175 x 0.415 = 72.6, which rounds to 73.
		SharedPrefereceUtil.save(spf, "USER_STRIDE", (int) Math.round(height * factor));
	}
}
