/*
 * Serializable bean holding a school's id, name and URL as strings, each passed unchanged through
 * its getter and setter.
 */
package com.brivevik.model;

import java.io.Serializable;

public class School implements Serializable{
	/**
	 * The id is text, unlike the int ids of Coach and PaySubject, and defaults to null.
	 */
	private String School_Id;
	private String School_Name;
	private String School_URL;

	public String getSchool_Id() {
		return School_Id;
	}
	public void setSchool_Id(String school_Id) {
		School_Id = school_Id;
	}
	public String getSchool_Name() {
		return School_Name;
	}
	public void setSchool_Name(String school_Name) {
		School_Name = school_Name;
	}
	public String getSchool_URL() {
		return School_URL;
	}
	public void setSchool_URL(String school_URL) {
		School_URL = school_URL;
	}
}
