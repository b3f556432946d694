/*
 * Holds one evaluation that HttpHelper fills by reflection, matching each child tag to the field
 * of the same capitalised name.
 */
package com.brivevik.model;

//教练评价
public class CoachEvaluation {
	private String StudentName;
	private String EvaluationDate;
	private String Detail;

	public String getStudentName() {
		return StudentName;
	}
	public String getEvaluationDate() {
		return EvaluationDate;
	}
	public String getDetail() {
		return Detail;
	}
}
