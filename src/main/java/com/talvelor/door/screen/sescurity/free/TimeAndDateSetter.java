/*
 * Writes the current local time as a zero-padded 24-hour "HH:mm" into one TextView and the date as
 * "Weekday, day Month" into another. The views are given to the constructor, and StartActivity
 * calls setTimeAndDate once in onCreate.
 */
package com.talvelor.door.screen.sescurity.free;

import android.widget.TextView;

import java.util.Calendar;

public class TimeAndDateSetter {
	private TextView tvTime;			
	private TextView tvDate;			
			
	/**
	 * English names indexed from 0, with Sunday first for days and January first for months.
	 */
	private String[] days;			
	private String[] months;			
			
	public TimeAndDateSetter(TextView tvTime, TextView tvDate) {			
	this.tvTime = tvTime;			
	this.tvDate = tvDate;			
			
	// declare the months array with 12 months of a year			
	months = new String[12];			
	months[0] = "January";			
	months[1] = "February";			
	months[2] = "March";			
	months[3] = "April";			
	months[4] = "May";			
	months[5] = "June";			
	months[6] = "July";			
	months[7] = "August";			
	months[8] = "September";			
	months[9] = "October";			
	months[10] = "November";			
	months[11] = "December";

	days = new String[7];			
	days[0] = "Sunday";			
	days[1] = "Monday";			
	days[2] = "Tuesday";			
	days[3] = "Wednesday";			
	days[4] = "Thursday";			
	days[5] = "Friday";			
	days[6] = "Saturday";			
	}			
			
	public void setTimeAndDate() {			
	String currentTime = "";			
	String currentDate = "";			
			
	// If either view is null, nothing is written.
	if (tvTime != null && tvDate != null) {			
	int currentHour, currentMinute, currentDay, currentMonth, currentDate1;			
	String currentDayOfWeek = "";			
	String currentMonthOfYear = "";			
			
	// set current time and date			
	Calendar c = Calendar.getInstance();			
			
	currentHour = c.get(Calendar.HOUR_OF_DAY);			
	currentMinute = c.get(Calendar.MINUTE);			
	currentDay = c.get(Calendar.DAY_OF_WEEK);			
			
	currentDate1 = c.get(Calendar.DAY_OF_MONTH);			
	currentMonth = c.get(Calendar.MONTH);			
			
	// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, hence the minus one.
	// Calendar.MONTH is already zero-based.
	currentDayOfWeek = days[currentDay-1];			
	currentMonthOfYear = months[currentMonth];			
			
	// A zero is added before a single-digit hour or minute, so 9:05 becomes "09:05".
	if(currentHour < 10) {			
	currentTime = currentTime + 0;			
	}			
	currentTime = currentTime + currentHour + ":";			
	if (currentMinute < 10) {			
	currentTime = currentTime + 0;			
	}			
	currentTime = currentTime + currentMinute;			
			
	currentDate = currentDayOfWeek + ", " + currentDate1 + " "+ currentMonthOfYear;			
			
	tvTime.setText(currentTime);			
	tvDate.setText(currentDate);			
	}			
			
	}			
}
