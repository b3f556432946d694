/*
 * Mutable serializable bean for one coach record: every field is private and reached only through
 * a matching getter and setter, with no validation or copying, so whatever a caller stores comes
 * back unchanged.
 */
package com.brivevik.model;

import java.io.Serializable;

//教练
public class Coach implements Serializable {
	/**
	 * Primitive int, so an id that was never set reads as 0 rather than null.
	 */
	private int Id;
	private String FullName;
	private String Mark;
	/**
	 * Both training counts are kept as text, not numbers, so nothing here enforces a range; any
	 * comparison must parse them first.
	 */
	private String trainNum;
	private String maxtrainnum;
	private String CoachPic;
	private String MobileNumber;
	private String SelfIntroduction;

	public int getId() {
		return Id;
	}
	public void setId(int id) {
		Id = id;
	}
	public String getFullName() {
		return FullName;
	}
	public void setFullName(String fullName) {
		FullName = fullName;
	}
	public String getMark() {
		return Mark;
	}
	public void setMark(String mark) {
		Mark = mark;
	}
	public String gettrainNum() {
		return trainNum;
	}
	public void settrainNum(String trainNum) {
		this.trainNum = trainNum;
	}
	public String getmaxtrainnum() {
		return maxtrainnum;
	}
	public void setmaxtrainnum(String maxtrainnum) {
		this.maxtrainnum = maxtrainnum;
	}
	public String getCoachPic() {
		return CoachPic;
	}
	public void setCoachPic(String coachPic) {
		CoachPic = coachPic;
	}
	public String getMobileNumber() {
		return MobileNumber;
	}
	public void setMobileNumber(String mobileNumber) {
		MobileNumber = mobileNumber;
	}
	public String getSelfIntroduction() {
		return SelfIntroduction;
	}
	public void setSelfIntroduction(String selfIntroduction) {
		SelfIntroduction = selfIntroduction;
	}
}
