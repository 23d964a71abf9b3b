/*
 * Request model extending BaseReq with one string field, starting empty, that is read and written
 * through the getter and setter below.
 */
package com.tallevia.etermclouds.blackscreen.bean;

import com.tallevia.etermclouds.main.model.BaseReq;

public class ReInterstellarVo extends BaseReq {
	String twtXingjiRequestVO = "";

	public String getXingjiRequestUrlVO() {
		return twtXingjiRequestVO;
	}

	public void setXingjiRequestUrlVO(String twtXingjiRequestVO) {
		this.twtXingjiRequestVO = twtXingjiRequestVO;
	}
	
}
