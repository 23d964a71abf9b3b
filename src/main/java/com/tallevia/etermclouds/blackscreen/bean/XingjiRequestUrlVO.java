/*
 * Plain string holder for one query: command type, departure time, pnr and the two city codes,
 * each read and written through a matching getter and setter with no checks. Every field starts as
 * an empty string, so a getter returns null only after its setter was given null.
 */
package com.tallevia.etermclouds.blackscreen.bean;

import com.tallevia.etermclouds.common.model.BaseVO;

public class XingjiRequestUrlVO extends BaseVO {
	
	//命令类型
	private String cmdType = "";
	//时间
	private String departureTime = "";
	//编码
	private String pnr = "";
	//出发地
	private String departureCityCode = "";
	//目的地
	private String arriveCityCode = "";
	
	public String getArriveCityCode() {
		return arriveCityCode;
	}
	public String getCmdType() {
		return cmdType;
	}
	public String getDepartureCityCode() {
		return departureCityCode;
	}
	public String getDepartureTime() {
		return departureTime;
	}
	public String getPnr() {
		return pnr;
	}
	public void setArriveCityCode(String arriveCityCode) {
		this.arriveCityCode = arriveCityCode;
	}
	public void setCmdType(String cmdType) {
		this.cmdType = cmdType;
	}
	public void setDepartureCityCode(String departureCityCode) {
		this.departureCityCode = departureCityCode;
	}
	public void setDepartureTime(String departureTime) {
		this.departureTime = departureTime;
	}
	public void setPnr(String pnr) {
		this.pnr = pnr;
	}
}
