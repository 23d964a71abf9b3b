package com.tallevia.etermclouds.common.model;

import java.util.List;

/**
 *
 * Store Normal VO reference
 *
 */
public class BaseReportVO extends BaseVO {

    private static final long serialVersionUID = 4075112852217523591L;
    /**
     * Code
     */
    private String code;
    /**
     * Response errors
     */
    private List<ReportError> responseError;

    private String msg;
    /**
     * Session ID
     */
    private String sessionId;

    public BaseReportVO() {
        super();
    }

    /**
     * @param msg value stored as the code
     */
    public BaseReportVO(String msg){
        // msg stays null after this constructor, so getMsg returns null until setMsg is called.
        this.code = msg;
    }

    /**
     * Get the code
     *
     * @return string type value of the code.
     */
    public String getCode() {
        return code;
    }

    /**
     * Get the msg
     *
     * @return string type value of the msg.
     */
    public String getMsg() {
        return msg;
    }
    /**
     * Get the responseError
     *
     * @return object of the responseError.
     */
    public List<ReportError> getResponseError() {
        // Returns the stored list itself, or null until set; callers share and can change that
        // same list.
        return responseError;
    }

    /**
     * Get the sessionId
     *
     * @return string type value of the sessionId.
     */
    public String getSessionId() {
        return sessionId;
    }

    /**
     * Set the code
     *
     * @param code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Set the msg
     *
     * @param msg
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Set the responseError
     *
     * @param responseError
     */
    public void setResponseError(List<ReportError> responseError) {
        this.responseError = responseError;
    }

    /**
     * Set the sessionId
     *
     * @param sessionId
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public String toString() {
        // Every field is printed even when null, as the text null; the error list prints through
        // its own toString.
        return "BaseReportVO{" +
               "code='" + code + '\'' +
               ", responseError=" + responseError +
               ", msg='" + msg + '\'' +
               ", sessionId='" + sessionId + '\'' +
               '}';
    }
}
