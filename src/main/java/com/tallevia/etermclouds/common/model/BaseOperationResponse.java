package com.tallevia.etermclouds.common.model;

/**
 * The response of data
 *
 */
public class BaseOperationResponse<T> extends BaseReportVO {
    private static final long serialVersionUID = -6422485777390826014L;
    /**
     * Response data
     */
    private T data;

    public BaseOperationResponse() {
        super();
    }

    public BaseOperationResponse(String msg) {
        super(msg);
    }

    /**
     * Only the payload is set here; code, msg, responseError and sessionId stay null.
     */
    public BaseOperationResponse(T data) {
        this.data = data;
    }

    /**
     * Get the data
     *
     * @return the data
     */
    public T getData() {
        return data;
    }

    /**
     * Set the data
     *
     * @param data
     *            the data to set
     */
    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Only data is printed; the fields inherited from BaseReportVO are left out of this text.
        return "BaseOperationResponse{" + "data=" + data + '}';
    }
}
