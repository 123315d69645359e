/*
 * Serializable day summary passed to the share screen: totalStep in steps, distance in metres and
 * caloria in kcal, all whole numbers that start at 0.
 */
package com.lorlerel.wristband.vo;

import java.io.Serializable;

/**
 * One day's activity: steps, distance and calories.
 */
public class SportData implements Serializable {

	private int totalStep, distance, caloria;

	public int getTotalStep() {
		return totalStep;
	}

	public void setTotalStep(int totalStep) {
		this.totalStep = totalStep;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public int getCaloria() {
		return caloria;
	}

	public void setCaloria(int caloria) {
		this.caloria = caloria;
	}
}
