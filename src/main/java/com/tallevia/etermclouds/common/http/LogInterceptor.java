/*
 * Logs each request's URL and body, then reads the whole response body and decodes it with the
 * charset given at construction. It logs that text raw and, when Logger.logLevel is below 7, again
 * pretty-printed inside a framed block. Reading consumes the body, so the interceptor returns a
 * copy of the response whose body is rebuilt from the decoded string. The framed block is written
 * while holding the CommonUtils.class lock, so its lines do not interleave with other code holding
 * that lock.
 */
package com.tallevia.etermclouds.common.http;

import app.di.StringUtils;
import app.idcard.CommonUtils;
import app.util.Logger;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LogInterceptor implements Interceptor {
    private final static String TAG = "http";
    public String mCode = "UTF-8";

    public LogInterceptor(String code) {
        mCode = code;
    }

    /**
     * The request body is always decoded as UTF-8, whatever mCode is; a request with no body logs
     * as an empty string.
     */
    private String getRequestString(Request request) throws IOException {
        final Buffer buffer = new Buffer();
        RequestBody body = request.body();
        if (body != null) {
            body.writeTo(buffer);
        }
        return buffer.readUtf8();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String bodyStr = getRequestString(request);

        Logger.error(TAG, request.url().toString()+"\n"+bodyStr);

        Response response = chain.proceed(request);
        String responseMsg;
        if (response.body() == null) {
            responseMsg = new String("".getBytes(), mCode);
        } else {
           // bytes() loads the entire body into memory, so large downloads are held whole here.
           responseMsg = new String(response.body().bytes(), mCode);
        }
        Logger.error(TAG,responseMsg+"");
        String url = request.url().toString();
        synchronized (CommonUtils.class) {
            String message;
            if(Logger.logLevel < 7){
                try {
                    // JSON is detected only by the first character; text that fails to parse is
                    // logged as it is. toString(4) indents by four spaces.
                    if (responseMsg.startsWith("{")) {
                        JSONObject jsonObject = new JSONObject(responseMsg);
                        message = jsonObject.toString(4);//返回格式化的json格式
                    } else if (responseMsg.startsWith("[")) {
                        JSONArray jsonArray = new JSONArray(responseMsg);
                        message = jsonArray.toString(4);
                    } else {
                        message = responseMsg;
                    }
                } catch (JSONException e) {
                    message = responseMsg;
                    e.getMessage();
                }

                if(message != null) {
                    // Splitting on the platform line separator gives each line its own log entry
                    // behind a fixed prefix.
                    String[] lines = message.split(System.getProperty("line.separator"));
                    Logger.error(TAG,"\u2554\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    if(StringUtils.isEmpty(url)==false){
                        Logger.error(TAG,"\u2551 "+url);
                    }
                    for (String line : lines) {
                        Logger.error(TAG,"\u2551 "+line);
                    }
                    Logger.error(TAG,"\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                }
            }
        }

        // The string is re-encoded with the charset in the original content type, or UTF-8 if it
        // names none. The content type is null when the response had no body.
        return response.newBuilder()
                .body(
                        ResponseBody.create(
                                response.body() != null ? response.body().contentType() : null,
                                        responseMsg)
                )
                .build();
    }
}
