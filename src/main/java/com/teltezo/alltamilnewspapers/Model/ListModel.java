/*
 * Pairs an int icon value with a title for one list entry.
 */
package com.teltezo.alltamilnewspapers.Model;

public class ListModel {
    public int icon;
    public String title;

    public ListModel(){}

    public ListModel(int icon, String title)
    {
        this.icon=icon;
        this.title=title;
    }
}
