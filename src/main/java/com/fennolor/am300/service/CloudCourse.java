/*
 * Holds a course-list response: status, code and message strings plus a list of course units, each
 * with two identifiers, a name and a state.
 */
package com.fennolor.am300.service;

import java.util.List;

public class CloudCourse {
    public String status;
    public String code;
    public String msg;
    public List<CourseUnit> data;

    public static class CourseUnit {
        public String orderID;
        public String UUID;
        public String name;
        public String state;
    }
}
