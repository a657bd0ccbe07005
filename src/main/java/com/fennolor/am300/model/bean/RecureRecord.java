package com.fennolor.am300.model.bean;

/** One saved .DAT record as the record lists show it: file name, start time, title and duration text. */
public class RecureRecord {
    public String fileName;
    public String time;
    public String title;
    public String duration;
}
