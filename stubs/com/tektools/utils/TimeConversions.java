package com.tektools.utils;

import java.time.DayOfWeek;
import java.time.LocalDateTime;
import java.time.ZoneId;

/** Stand-in for the agent host's time helpers; days of the week are numbered 1 (Monday) to 7. */
public class TimeConversions {

	/** The number of a weekday named in any case, else -1. */
	public static int getDayOfWeekAsInt(String name) {
		for (DayOfWeek day : DayOfWeek.values()) {
			if (day.name().equalsIgnoreCase(name)) {
				return day.getValue();
			}
		}
		return -1;
	}

	/** The name of a weekday's number, else null. */
	public static String getDayOfWeekAsString(int day) {
		return day < 1 || day > 7 ? null : DayOfWeek.of(day).name().toLowerCase();
	}

	/**
	 * The next moment after now at the given time of day: any day for "daily", else on the weekday the
	 * frequency names. The date fields are not given by any caller (-1) and are not used.
	 */
	public static long getNextTimeInMs(int year, int month, int dayOfMonth, int dayOfWeek, int hour, int min,
			int sec, int ms, String frequency) {
		int day = getDayOfWeekAsInt(frequency);
		LocalDateTime now = LocalDateTime.now();
		LocalDateTime next = now.toLocalDate().atTime(hour, min, sec, ms * 1000000);
		while (!next.isAfter(now) || (day > 0 && next.getDayOfWeek().getValue() != day)) {
			next = next.plusDays(1);
		}
		return next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
	}
}
