/*
 * Carries the logged-in user's session data (token, device number, phone number and profile
 * fields) plus an optional TYBindedTwtReprotModel whose function-code list drives the permission
 * checks. getAuth, isATSQueueFunc and isATSRuleFunc each read model.getFunctions() afresh on every
 * call, so replacing the model with setModel changes their answers at once. All three treat a null
 * model or a null or empty function list as no permission.
 */
package com.tallevia.etermclouds.main.model;

import app.di.AndroidUtils;

import com.tallevia.etermclouds.common.model.BaseVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import java.util.List;

/**
 * 用户实体
 */

public class UserVO extends BaseVO{

    private String token;
    private String deviceNum;
    private String phoneNum;
    private String unionid;
    private String realName;
    private String email;
    private String loginType; //用来区别登录类型
    private CityInfo cityInfo; //城市信息
    /**
     * May be null; the permission methods check for that before touching its function list.
     */
    private TYBindedTwtReprotModel model;

    public UserVO() {
    }

    /**
     * Leaves model null, so every permission check on an instance built this way reports no
     * permission until setModel is called.
     */
    public UserVO(String token, String deviceNum, String phoneNum) {
        this.token = token;
        this.deviceNum = deviceNum;
        this.phoneNum = phoneNum;
    }

    public UserVO(String token, String deviceNum, String phoneNum, TYBindedTwtReprotModel model) {
        this.token = token;
        this.deviceNum = deviceNum;
        this.phoneNum = phoneNum;
        this.model = model;
    }

    /**
     * Returns a level from the function codes: -1 with no model or no codes, 0 when both "1045"
     * and "1016" are present, 1 with only "1045", 2 with only "1016". For example, codes ["1016",
     * "2000"] give atsRule false and atsQueue true, so the result is 2.
     */
    public int getAuth() {
        if (model == null) {
            return -1;
        }
        List<String> functions = model.getFunctions();
        if (AndroidUtils.isNullOrEmpty(functions)) {
            return -1;//没权限不能显示ATS
        }
        boolean atsRule = functions.contains("1045");
        boolean atsQueue = functions.contains("1016");
        if (atsRule && atsQueue) {
            return 0; //规则队列权限都有
        }
        if (atsRule) {
            return 1; //只有规则权限
        }
        if (atsQueue) {
            return 2; //只有队列权限
        }
        return 0;
    }

    public CityInfo getCityInfo() {
        return cityInfo;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public String getEmail() {
        return email;
    }

    public String getLoginType() {
        return loginType;
    }

    public TYBindedTwtReprotModel getModel() {
        return model;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRealName() {
        return realName;
    }

    public String getToken() {
        return token;
    }

    public String getUnionid() {
        return unionid;
    }

    /**
     * Looks only for the code "1047" and is independent of getAuth, which tests different codes.
     */
    public boolean isATSQueueFunc() {
        if (model == null) {
            return false;
        }
        List<String> functions = model.getFunctions();
        if (AndroidUtils.isNullOrEmpty(functions)) {
            return false;
        }
        boolean atsQueue = functions.contains("1047");// ATS队列功能权限
        return atsQueue;
    }

    /**
     * Same null and empty handling as isATSQueueFunc, but looks only for the code "1046".
     */
    public boolean isATSRuleFunc() {
        if (model == null) {
            return false;
        }
        List<String> functions = model.getFunctions();
        if (AndroidUtils.isNullOrEmpty(functions)) {
            return false;
        }
        boolean atsRule = functions.contains("1046");// ATS规则功能权限
        return atsRule;
    }

    public void setCityInfo(CityInfo cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setModel(TYBindedTwtReprotModel model) {
        this.model = model;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }
}
