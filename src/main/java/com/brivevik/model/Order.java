/*
 * Plain mutable holder for one order row, pairing a style number, PO number and colour with four
 * progress values; the getters and setters pass references straight through with no checks. Unlike
 * the other model classes shown, it does not implement Serializable.
 */
package com.brivevik.model;

public class Order {
	private String Style_No;
	private String PO_No;
	private String Color;
	/**
	 * Progress values are free text; nothing here limits them to a set of stages or a numeric
	 * range.
	 */
	private String style_progress;
	private String order_progress;
	private String arrive_progress;
	private String produce_progress;

	public String getStyle_No() {
		return Style_No;
	}

	public void setStyle_No(String style_No) {
		Style_No = style_No;
	}

	public String getPO_No() {
		return PO_No;
	}

	public void setPO_No(String pO_No) {
		PO_No = pO_No;
	}

	public String getColor() {
		return Color;
	}

	public void setColor(String color) {
		Color = color;
	}

	public String getStyle_progress() {
		return style_progress;
	}

	public void setStyle_progress(String style_progress) {
		this.style_progress = style_progress;
	}

	public String getOrder_progress() {
		return order_progress;
	}

	public void setOrder_progress(String order_progress) {
		this.order_progress = order_progress;
	}

	public String getArrive_progress() {
		return arrive_progress;
	}

	public void setArrive_progress(String arrive_progress) {
		this.arrive_progress = arrive_progress;
	}

	public String getProduce_progress() {
		return produce_progress;
	}

	public void setProduce_progress(String produce_progress) {
		this.produce_progress = produce_progress;
	}
}
