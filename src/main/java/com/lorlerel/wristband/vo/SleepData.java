/*
 * Serializable value object for one night, passed between screens as an intent extra. It holds the
 * summary totals, the bedtime and wake time as hour and minute pairs, and the list of stretches
 * that the chart draws as bars.
 */
package com.lorlerel.wristband.vo;

import java.io.Serializable;
import java.util.List;

/**
 * One night's sleep. Times are in minutes; the items are the night's stretches in order.
 */
public class SleepData implements Serializable {

	/** One stretch of the night: its start in minutes from the start of the night, its length in minutes and its phase. */
	public static class Item implements Serializable {
		/**
		 * These codes index the chart's colour array, so they must stay 0, 1 and 2 in this order;
		 * any other value makes the chart throw when it draws.
		 */
		public static final int DEEP = 0, LIGHT = 1, AWAKE = 2;

		/**
		 * All final and set only in the constructor, so an Item never changes after it is built.
		 */
		private final int start, length, phase;

		public Item(int start, int length, int phase) {
			this.start = start;
			this.length = length;
			this.phase = phase;
		}

		public int getStart() {
			return start;
		}

		public int getLength() {
			return length;
		}

		public int getPhase() {
			return phase;
		}
	}

	/**
	 * All times are whole minutes and start at 0. lowTime holds the light-sleep minutes: the share
	 * card prints deepTime and lowTime as deep and light. The end can come before the start on the
	 * clock, as with 23:05 to 6:35, because a night crosses midnight.
	 */
	private int totalTime, sleepTime, fallSleepTime, deepTime, lowTime, awakeTime, awakeCount, startHour, startMin, endHour, endMin;
	/**
	 * May stay null; the chart treats null as an empty list. In the test night the items 0+225 and
	 * 225+225 cover the whole totalTime of 450 minutes.
	 */
	private List<Item> items;

	public int getTotalTime() {
		return totalTime;
	}

	public void setTotalTime(int totalTime) {
		this.totalTime = totalTime;
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public void setSleepTime(int sleepTime) {
		this.sleepTime = sleepTime;
	}

	public int getFallSleepTime() {
		return fallSleepTime;
	}

	public void setFallSleepTime(int fallSleepTime) {
		this.fallSleepTime = fallSleepTime;
	}

	public int getDeepTime() {
		return deepTime;
	}

	public void setDeepTime(int deepTime) {
		this.deepTime = deepTime;
	}

	public int getLowTime() {
		return lowTime;
	}

	public void setLowTime(int lowTime) {
		this.lowTime = lowTime;
	}

	public int getAwakeTime() {
		return awakeTime;
	}

	public void setAwakeTime(int awakeTime) {
		this.awakeTime = awakeTime;
	}

	public int getAwakeCount() {
		return awakeCount;
	}

	public void setAwakeCount(int awakeCount) {
		this.awakeCount = awakeCount;
	}

	public int getStartHour() {
		return startHour;
	}

	public void setStartHour(int startHour) {
		this.startHour = startHour;
	}

	public int getStartMin() {
		return startMin;
	}

	public void setStartMin(int startMin) {
		this.startMin = startMin;
	}

	public int getEndHour() {
		return endHour;
	}

	public void setEndHour(int endHour) {
		this.endHour = endHour;
	}

	public int getEndMin() {
		return endMin;
	}

	public void setEndMin(int endMin) {
		this.endMin = endMin;
	}

	public List<Item> getItems() {
		return items;
	}

	public void setItems(List<Item> items) {
		this.items = items;
	}
}
