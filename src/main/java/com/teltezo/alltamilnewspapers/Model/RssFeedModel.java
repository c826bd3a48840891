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
    private int date1;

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
        // Dates must match "dd-MM-yyyy h:mm a", e.g. "05-03-2021 4:30 PM", giving year 2021, month
        // 2 (zero-based) and day 5.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy h:mm a");
        Date date2=null;
        try {
           date2=formatter.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing failed, date2 stays null and setTime throws, so an unparseable date aborts
        // construction.
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date2);
        this.year=calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January is 0; only differences are used here.
        this.month=calendar.get(Calendar.MONTH);
        this.date1=calendar.get(Calendar.DATE);
    }

    @Override
    public int compareTo(@NonNull RssFeedModel model) {
        if (getYear()==model.getYear())
        {
            if(getMonth()==model.getMonth())
            {
                return getDate1() -model.getDate1();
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

    public int getDate1() {
        return date1;
    }


}
