/*
 * A Serializable class with no fields, so its instances carry no data.
 */
package com.weltenor.xxapp.bean;

import java.io.Serializable;

public class CourseDetailBean implements Serializable {
}
