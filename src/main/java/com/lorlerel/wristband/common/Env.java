/*
 * Height and weight unit enums, each pairing a constant with the string resource of its label. The
 * stored code is the constant's name. Declaration order matters, because the picker wheels turn a
 * unit index into values()[index] and turn a code into an index with ordinal().
 */
package com.lorlerel.wristband.common;

import com.lorlerel.wristband.R;

/**
 * Units of the profile. toCode() is what the preferences store; valueOfCode reads it back.
 */
public class Env {

	public enum HeightUnit {
		CM(R.string.unit_cm), INCH(R.string.unit_inch);

		private final int resId;

		HeightUnit(int resId) {
			this.resId = resId;
		}

		public String toCode() {
			return name();
		}

		/**
		 * Enum.valueOf throws on a name that is not a constant, and on null.
		 */
		public static HeightUnit valueOfCode(String code) {
			return valueOf(code);
		}

		public int getResId() {
			return resId;
		}
	}

	public enum WeightUnit {
		KG(R.string.unit_kg), LB(R.string.unit_lb);

		private final int resId;

		WeightUnit(int resId) {
			this.resId = resId;
		}

		public String toCode() {
			return name();
		}

		public static WeightUnit valueOfCode(String code) {
			return valueOf(code);
		}

		public int getResId() {
			return resId;
		}
	}
}
