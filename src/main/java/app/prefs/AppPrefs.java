/*
 * Stores app settings and user data in Android SharedPreferences through one lazily created
 * instance, mostly via the get/put helpers inherited from QmsgBaseBinding. Many entries share the
 * "_oet_shared_preference" file. Each gesture value opens a file of its own directly. putObject
 * and getObject use the default preferences and keep Java-serialized objects as Base64 text. The
 * user record is Gson JSON encrypted by AesEcbUtils, passenger lists are plain Gson JSON, and
 * isJsonString decides on read whether a stored string must be decrypted first. setUserModel pairs
 * getUserInfo and setUserInfo as a read-modify-write.
 */
package app.prefs;

import app.di.AndroidUtils;
import app.util.Logger;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;

import com.tallevia.etermclouds.chunqiu.bean.PassengerVO;
import com.tallevia.etermclouds.chunqiu.bean.TripInfosVO;
import com.tallevia.etermclouds.common.WFXApplication;
import com.tallevia.etermclouds.common.utils.KeyUtils;
import com.tallevia.etermclouds.main.model.UserVO;
import com.tallevia.etermclouds.mine.model.TYBindedTwtReprotModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;
import app.idcard.AesEcbUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import storage.QmsgBaseBinding;

public class AppPrefs extends QmsgBaseBinding {

    /**
     * Read from the application once when the class loads and shared by every method, so no caller
     * passes a Context.
     */
    private static Context context = WFXApplication.getContext();
    
    private static AppPrefs instance = null;
    
    
    /**
     * 判断是否是json结构
     */
    public static boolean isJsonString(String jsonString) {
        // TextUtils.isEmpty covers both null and "", so a missing entry returns false without
        // reaching the parser.
        if (TextUtils.isEmpty(jsonString)) return false;
        try {
            new JsonParser().parse(jsonString);
        } catch (JsonParseException e) {
            return false;
        }
        // Parsing alone is not enough, since a bare value such as 42 or true also parses; only
        // text that parses and opens with { or [ counts as JSON.
        return jsonString.startsWith("{") || jsonString.startsWith("[");
    }
    
    public static AppPrefs getInstance() {
        if (instance == null) {
            instance = new AppPrefs();
        }
        return instance;
    }
    
    
    
    public Boolean getTwState() {
        return getBoolean(context, "_oet_shared_preference", "_tw_state", false);
    }

    public void setTwState(Boolean state) {

        putBoolean(context, "_oet_shared_preference", "_tw_state", state);

    }

    public String getValue(String key) {
        return getStringFrom(context, "_oet_shared_preference", key, "");
    }

    public void setValue(String key, String value) {
        putStringTo(context, "_oet_shared_preference", key, value);
    }


    /**
     * 保存用户UUID
     */
    public void setUuid(String uuid) {
        putString(context, "UUID", uuid);
    }

    /**
     * 读取用户的uuid
     */
    public String getUuid() {
        return getString(context, "UUID", null);
    }

    /**
     * 保存用户信息
     */
    public void setUserInfo(UserVO user) {
        if (user != null) {
            String userGson = new Gson().toJson(user);
            // The JSON is encrypted with the key from KeyUtils before storing, and getUserInfo
            // tells this ciphertext apart from plain JSON with isJsonString.
            String encryText = AesEcbUtils.encryptToHex(userGson, new KeyUtils().getDESKEY());
            putStringTo(context, "_oet_shared_preference", "_user_info", encryText);
        } else {
            putStringTo(context, "_oet_shared_preference", "_user_info", "");
        }
    }

    /**
     * 读取用户信息
     */
    public UserVO getUserInfo() {
        String encryText = getStringFrom(context, "_oet_shared_preference", "_user_info", "");
        // A value that already is a JSON object or array is parsed as is; anything else is treated
        // as setUserInfo's ciphertext and decrypted with the same key first.
        if (!isJsonString(encryText)) {
            encryText = AesEcbUtils.decryptHex(encryText, new KeyUtils().getDESKEY());
        }
        // Gson returns null for null or empty text, so callers such as setUserModel must handle a
        // null user.
        UserVO user = new Gson().fromJson(encryText, UserVO.class);
        return user;
    }

    public void setPassengers(ArrayList<PassengerVO> passengersList, String key) {

        // A null or empty list, or an empty key, stores "" instead of JSON, which getPassengers
        // then reports as null.
        if (AndroidUtils.isNullOrEmpty(passengersList) || TextUtils.isEmpty(key)) {

            putStringTo(context, "_oet_shared_preference", key, "");

        } else {

            String flightRequestGson = new Gson().toJson(passengersList);

            putStringTo(context, "_oet_shared_preference", key, flightRequestGson);
        }


    }

    public ArrayList<PassengerVO> getPassengers(String key) {

        // The TypeToken keeps the generic element type so Gson builds PassengerVO objects rather
        // than plain maps.
        Type dataType = new TypeToken<ArrayList<PassengerVO>>() {
        }.getType();

        String encryText = getStringFrom(context, "_oet_shared_preference", key, "");

        // A blank or non-JSON entry gives null, not an empty list, so callers must check for null.
        if (isJsonString(encryText)) {

            return new Gson().fromJson(encryText, dataType);

        } else {

            return null;
        }

    }

    /**
     * 清除乘客信息
     */
    public void clearTripInfos(TripInfosVO info, String key) {

        // Blanks the entry under key, so a later getPassengers with the same key returns null.
        putStringTo(context, "_oet_shared_preference", key, "");
    }

    public String getGetuiClientId() {
        return getStringFrom(context, "_oet_shared_preference", "_getui_clientid", "");
    }

    public void setGetuiClientId(String clientId) {
        putStringTo(context, "_oet_shared_preference", "_getui_clientid", clientId);
    }

    public void setQmsgTransferRecent(String data) {
        putString(context, "QMSG_TRANSFER_RECENT", data);
    }

    /**
     * 最近转发
     *
     * @return String
     */
    public String getQmsgTransferRecent() {
        return getString(context, "QMSG_TRANSFER_RECENT", "");
    }

    public void setForeignUserEmail(String email) {
        putString(context, "FOREIGN_USER_EMAIL", email);
    }

    public String getForeignUserEmail() {
        return getString(context, "FOREIGN_USER_EMAIL", "");
    }

    public void setForeignUserPwd(String pwd) {
        putString(context, "FOREIGN_USER_PWD", pwd);
    }

    public String getForeignUserPwd() {
        return getString(context, "FOREIGN_USER_PWD", "");
    }

    public int getPushId(int key) {
        return getInt(context, "_push_id", key);
    }

    public void setPushId(int id) {
        putInt(context, "_push_id", id);
    }

    /**
     * Serializes the object with Java serialization into the default preferences as Base64 text
     * and returns the commit result; pair with getObject and the same key.
     */
    public boolean putObject(Object object, String key) {
        SharedPreferences sharedPre = PreferenceManager.getDefaultSharedPreferences(context);
        if (object == null) {
            return sharedPre.edit().remove(key).commit();
        }
        ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream out = null;
        try {
            out = new ObjectOutputStream(arrayOutputStream);
            out.writeObject(object);
        } catch (IOException e) {
            Logger.errorWithCaller(e.getMessage());
            // writeObject throws an IOException, such as NotSerializableException, for objects it
            // cannot write; this is logged and returns false without changing the stored value.
            return false;
        }

        String objectVal = new String(Base64.encode(arrayOutputStream.toByteArray(), Base64.DEFAULT));

        try {
            arrayOutputStream.close();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        SharedPreferences.Editor editor = sharedPre.edit();

        editor.putString(key, objectVal);

        return editor.commit();

    }

    /**
     * Reverses putObject by decoding the Base64 text and deserializing it; the caller must cast
     * the result back to the stored type.
     */
    public Object getObject(String key) {

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        try {
            String objectVal = sharedPreferences.getString(key, "");

            // A missing key, or one removed by putObject(null, key), reads as "" and yields null.
            if (objectVal == null || "".equals(objectVal)) {
                return null;
            }

            byte[] buffer = Base64.decode(objectVal.getBytes(), Base64.DEFAULT);

            ByteArrayInputStream arrayInputStream = new ByteArrayInputStream(buffer);

            ObjectInputStream inputStream = new ObjectInputStream(arrayInputStream);

            Object object = inputStream.readObject();

            arrayInputStream.close();

            inputStream.close();

            return object;

        } catch (Exception e) {

            // Any failure, such as bad Base64, an unknown class or an I/O error, is logged and
            // becomes a null result.
            Logger.errorWithCaller(e.getMessage());
        }

        return null;
    }

    public int getEvnSelect(int key) {
        return getInt(context, "_evnselect", key);
    }

    public void setEvnSelect(int evn) {
        putInt(context, "_evnselect", evn);
    }

    public Boolean getGestureTra() {
        // The gesture values each live in their own multi-process preferences file named after
        // their key, not in "_oet_shared_preference".
        SharedPreferences sp = context.getSharedPreferences("_gesturetra", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("_gesturetra", false);
    }

    public void setGestureTra(boolean bool) {
        SharedPreferences sp = context.getSharedPreferences("_gesturetra", Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("_gesturetra", bool).commit();
    }

    public Boolean getGestureLuck() {
        SharedPreferences sp = context.getSharedPreferences("_gestureluck", Context.MODE_MULTI_PROCESS);
        return sp.getBoolean("_gestureluck", false);
    }

    public void setGestureLuck(Boolean luck) {
        SharedPreferences sp = context.getSharedPreferences("_gestureluck", Context.MODE_MULTI_PROCESS);
        sp.edit().putBoolean("_gestureluck", luck).commit();
    }

    public String getGesturePwd() {
        SharedPreferences sp = context.getSharedPreferences("_gesturepwd", Context.MODE_MULTI_PROCESS);
        return sp.getString("_gesturepwd", "");
    }

    public void setGesturePwd(String pwd) {
        SharedPreferences sp = context.getSharedPreferences("_gesturepwd", Context.MODE_MULTI_PROCESS);
        sp.edit().putString("_gesturepwd", pwd).commit();
    }


    public long getAppDownloadId() {
        return getLong(context, "_appdownloadid", 0L);
    }

    public void setAppDownloadId(long id) {
        putLong(context, "_appdownloadid", id);
    }


    public void setPrivacyPolicy(boolean agreed) {
        putBoolean(context, "_oet_shared_preference", "_privacy_policy", agreed);
    }

    public Boolean getPrivacyPolicy() {
        return getBoolean(context, "_oet_shared_preference", "_privacy_policy", false);
    }

    public void setLanguageMode(String mode) {
        putString(context, "LANGUAGE_MODE", mode);
    }

    public String getLanguageMode() {
        return getString(context, "LANGUAGE_MODE", null);
    }

    /**
     * 更新已保存用户信息中的绑定 model
     */
    public void setUserModel(TYBindedTwtReprotModel model) {
        // The model is replaced on the decoded user and the whole record is encrypted again by
        // setUserInfo.
        UserVO userInfo = getUserInfo();
        // When no stored user can be read, nothing is written, so the model is never saved on its
        // own.
        if(userInfo !=null){
            userInfo.setModel(model);
            setUserInfo(userInfo);
        }
    }
}
