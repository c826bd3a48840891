/*
 * Holds one RSS feed entry's text fields and orders entries by calendar date. The constructor
 * parses the date string once and caches year, month and day, which compareTo reads through the
 * getters. The time of day is parsed but ignored, so entries from the same day compare equal and
 * an ascending sort puts older dates first.
 */
package com.teltezo.alltamilnewspapers.Model;

import android.support.annotation.NonNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class RssFeedModel implements Comparable<RssFeedModel>{

    public String title;
    public String link;
    public String description;
    public String image;
    public String date;
    private int year;
    private int month;
    private int day;

    public String getDate() {
        return date;
    }

    public RssFeedModel (String title, String link, String description, String image, String date)
    {
        this.title = title;
        this.link = link;
        this.description = description;
        this.date=date;
        this.image=image;
        // Expects strings like 05-03-2021 4:30 PM, where h is the 12-hour hour and a is the AM/PM
        // marker.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy h:mm a");
        Date parsedDate=new Date(0);
        try {
           parsedDate=formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, parsedDate stays at 1970, so an unparseable date orders as the oldest.
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(parsedDate);
        this.year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so getMonth returns 2 for March.
        this.month=calendar.get(Calendar.MONTH);
        this.day=calendar.get(Calendar.DATE);
    }

    @Override
    public int compareTo(@NonNull RssFeedModel model) {
        // Example: 05-03-2021 against 12-03-2021 has the same year and month, so the result is 5 -
        // 12 = -7 and the first entry sorts earlier.
        if (getYear()==model.getYear())
        {
            if(getMonth()==model.getMonth())
            {
                return getDay() -model.getDay();
            }
            else return getMonth() -model.getMonth();
        }
        else return getYear() -model.getYear();
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }


}
