/*
 * Static helpers that format Date values and millisecond timestamps in several patterns, parse
 * "yyyy-MM-dd HH:mm:ss" strings into milliseconds, compare calendar days, and decide countdown and
 * presale windows. Day comparisons format both values as yyyy-MM-dd in the default time zone and
 * compare the strings. A failed parse comes back as -1, or as null from parseDate, and callers
 * treat a non-positive timestamp as unparsed.
 */
package com.valvito.freshsale.utils;

import android.text.TextUtils;

import com.valvito.freshsale.view.CountdownTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
	/**
	 * This single shared SimpleDateFormat is used by formatDashDate, parseDate, isSame and
	 * formatSimpleDateMonthWeek(String). It must only be used from one thread at a time.
	 */
	private final static SimpleDateFormat dateFormate = new SimpleDateFormat("yyyy-MM-dd");

	public static String formatDashDate(Date date) {
		return dateFormate.format(date);
	}


	public static String formatSimpleDateTimeSecond(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}

	public static long getTimesFromSimpleDateTimeSecond(String timeStr) {
		// -1 marks a failed parse; callers test for a positive value.
		long timestamp = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date d = sdf.parse(timeStr);
			if (d != null) {
				timestamp = d.getTime();
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timestamp;
	}

	public static long getAfterMinsTime(String timeStr, int mins) {
		long time = getTimesFromSimpleDateTimeSecond(timeStr);
		// A non-positive result from parsing is returned unchanged, so the failure stays visible
		// to callers.
		if (time > 0) {
			// For example, mins = 15 adds 900000 ms. The product is computed in int arithmetic, so
			// it stays exact only up to mins = 35791.
			time += mins * 60 * 1000;
		}

		return time;
	}

	/**
	 * Returns the seconds from now until timeStr plus mins, which is negative once that moment has
	 * passed. If timeStr cannot be parsed it returns the full span, so mins = 30 gives 1800.
	 */
	public static long getTimeDiffNowMins(String timeStr, int mins) {
		long afterTime = getAfterMinsTime(timeStr, mins);
		if (afterTime > 0) {
			long now = System.currentTimeMillis();
			return (afterTime - now) / 1000;
		}

		return mins * 60;
	}

	public static String formatSimpleDateTimeSecond(long timestampMillis) {
		Date date = new Date(timestampMillis);

		return formatSimpleDateTimeSecond(date);
	}

	public static String formatSimpleDateTime(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return sdf.format(date);
	}

	public static String formatSimpleDateTime(long timestampMillis) {
		Date date = new Date(timestampMillis);

		return formatSimpleDateTime(date);
	}


	public static String formatSimpleDate(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		return sdf.format(date);
	}

	public static String formatSimpleDate(long timestampMillis) {
		Date date = new Date(timestampMillis);

		return formatSimpleDate(date);
	}

	public static String formatSimpleDateMonth(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("M月d日");
		return sdf.format(date);
	}

	public static String formatSimpleDateMonthWeek(Date date) {
		// Locale.CHINA fixes the weekday name to Chinese whatever the device locale; the other
		// formatters use the default locale.
		SimpleDateFormat sdf = new SimpleDateFormat("M月d日  E", Locale.CHINA);
		return sdf.format(date);
	}

	public static Date parseDate(String date) {
		try {
			return dateFormate.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Input that cannot be parsed is returned unchanged rather than as null.
	 */
	public static String formatSimpleDateMonthWeek(String date) {
		try{
			Date start = dateFormate.parse(date);
			return formatSimpleDateMonthWeek(start);
		}catch (ParseException e){
			e.printStackTrace();
		}

		return date;
	}

	public static String formatSimpleDateMonth(long timestampMillis) {
		Date date = new Date(timestampMillis);

		return formatSimpleDateMonth(date);
	}


	public static boolean isToday(long miliseconds){
		Date date = new Date(miliseconds);
		return isSame(date, new Date());
	}

	/**
	 * dateString must match the zero-padded yyyy-MM-dd form exactly, so a date written without
	 * leading zeros never matches.
	 */
	public static boolean isSame(String dateString, Date date){
		String value = dateFormate.format(date);
		if (dateString.equals(value)){
			return true;
		}
		return false;
	}

	public static boolean isTomorrow(long miliseconds){
		Date date = new Date(miliseconds);
		return isSame(date, getTomorrow());
	}

	public static boolean isAfterTomorrow(long miliseconds){
		Date date = new Date(miliseconds);
		return isSame(date, getAfterTomorrow());
	}

	public static boolean isAfterAfterTomorrow(long miliseconds){
		Date date = new Date(miliseconds);
		return isSame(date, getAfterAfterTomorrow());
	}


	/**
	 * 根据字符串判断展示何种时分秒
	 * @param start
	 * @param end
	 * @return
	 */
	public static boolean setCountDown(CountdownTextView countdownTextView, String start, String end) {
		// Both bounds come from the same parser, so an unparseable value becomes -1. An
		// unparseable end never exceeds startTime and shows nothing, while an unparseable start
		// with a valid end counts down to the end.
		long startTime = getTimesFromSimpleDateTimeSecond(start);
		long endTime = getTimesFromSimpleDateTimeSecond(end);

		boolean shouldShowCountDown = false;
		if (endTime > startTime) {
			long now = System.currentTimeMillis();
			String text;
			// The init calls receive whole seconds remaining. Once now reaches endTime neither
			// branch runs and the view is left untouched.
			if (now < startTime) {
				shouldShowCountDown = true;
				// 未开始
				text = "距离活动开始时间：%s";
				countdownTextView.init(text, (startTime - now) / 1000);
			} else if (now < endTime) {
				shouldShowCountDown = true;
				// 正在进行
				text = "距离活动结束时间：%s";
				countdownTextView.init(text, (endTime - now) / 1000);
			}
		}

		// start is called only when one of the branches above has initialised the view.
		if (shouldShowCountDown) {
			// 自动倒计时
			countdownTextView.start(0);
		}

		return shouldShowCountDown;
	}

	public static Date getTomorrow() {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.setTime(new Date());

		// Calendar is lenient by default, so adding one to the last day of a month rolls into the
		// next month. The current time of day is kept; the two methods below do the same with +2
		// and +3.
		tomorrow.set(Calendar.DATE, tomorrow.get(Calendar.DATE) + 1);
		return tomorrow.getTime();
	}

	public static Date getAfterTomorrow() {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.setTime(new Date());

		tomorrow.set(Calendar.DATE, tomorrow.get(Calendar.DATE) + 2);
		return tomorrow.getTime();
	}

	public static Date getAfterAfterTomorrow() {
		Calendar tomorrow = Calendar.getInstance();
		tomorrow.setTime(new Date());

		tomorrow.set(Calendar.DATE, tomorrow.get(Calendar.DATE) + 3);
		return tomorrow.getTime();
	}

	private static boolean isSame(Date d1, Date d2){
		String s1 = dateFormate.format(d1);
		String s2 = dateFormate.format(d2);
		if (s1.equals(s2)){
			return true;
		}
		return false;
	}

	/**
	 * 是否已经开始预售，或者已经结束预售
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	public static boolean isStartPreSale(String startTime, String endTime){
		// The window is half-open: true from start inclusive until end exclusive. Unparseable text
		// becomes -1, so a bad start with a valid end counts as already started, while a bad end
		// always gives false.
		if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)){
			return false;
		}

		long now = System.currentTimeMillis();
		long start = getTimesFromSimpleDateTimeSecond(startTime);
		long end = getTimesFromSimpleDateTimeSecond(endTime);

		if (now < start){
			// 未开始
			return false;
		}else if (now >= end){
			// 已结束
			return false;
		}

		// 已经开始预售
		return true;
	}

	/**
	 * 是否已经开始预售，或者已经结束预售
 	 * @param startTime
	 * @param endTime
     * @return
     */
	public static boolean isStartPreSale(long startTime, long endTime){
		// Non-positive bounds are treated as unset. The window is again start inclusive and end
		// exclusive.
		if (startTime <= 0 || endTime <= 0){
			return false;
		}

		long now = System.currentTimeMillis();

		if (now < startTime){
			// 未开始
			return false;
		}else if (now >= endTime){
			// 已结束
			return false;
		}

		// 已经开始预售
		return true;
	}
}
