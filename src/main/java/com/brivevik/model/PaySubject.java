/*
 * Serializable bean for one payable subject: an int number, a name and a price, each with a plain
 * getter and setter.
 */
package com.brivevik.model;

import java.io.Serializable;

public class PaySubject implements Serializable {

	private int SubjectNo;
	private String SubjectName;
	/**
	 * Price is stored as text, so no currency or decimal rules apply here.
	 */
	private String SubjectPrice;

	public int getSubjectNo() {
		return SubjectNo;
	}

	public void setSubjectNo(int subjectNo) {
		SubjectNo = subjectNo;
	}

	public String getSubjectName() {
		return SubjectName;
	}

	public void setSubjectName(String subjectName) {
		SubjectName = subjectName;
	}

	public String getSubjectPrice() {
		return SubjectPrice;
	}

	public void setSubjectPrice(String subjectPrice) {
		SubjectPrice = subjectPrice;
	}
}
