/*
 * Lists the selectable backend environments, each with a numeric id kept in preferences, a base
 * URL and a label shown to users. The static lookups scan values() in declaration order and fall
 * back to PRODUCTION when nothing matches, so an unknown id or label never yields null. Ids are
 * not contiguous and not declared in order; for example 18 comes after 20.
 */
package com.tallevia.etermclouds.common.http;

import java.util.ArrayList;
import java.util.List;

public enum BaseUrlConfig {
    TEST_LOACLITY(0,"http://local-test.example/wfx/api/app/","测试环境"),
    PRODUCTION(1,"https://production.example/wfx/api/app/","生产环境"),
    DOWNLOAD_URL(2,"https://production.example/appupdate/api/update/","下载服务器:https://production.example/appupdate/api/update/"),
    TEST_LOACLITY_CHENJUNAN(4,"http://172.26.2.64:9030/wfx/api/app/","开发服务器A：2.64"),
    TEST_LOACLITY_DUANQINYUE(5,"http://172.26.2.68:9030/wfx/api/app/","开发服务器B：2.68"),
    TEST_LOACLITY_LEIQINGYIN(6,"http://172.26.2.69:9030/wfx/api/app/","开发服务器C：2.69"),
    TEST_LOACLITY_WANG(9,"http://172.26.2.87:9030/wfx/api/app/","开发服务器D：2.87"),
    LEVEL_PRODUCTION(11,"http://172.26.2.2:9030/wfx/api/app/","准生产服务器:http://172.26.2.2:9030/wfx/api/app/"),
    CHN_JUN_AN(12,"http://10.221.4.73:9030/wfx/api/app/","10.221.4.73:9030"),
    XIE_XIHAO(13, "http://172.26.2.24:9030/wfx/api/app/", "172.26.2.24/wfx/api/app/"),
    BAP(14,"http://172.26.6.247:8888/bap/","BAP"),
    TEST_UPDATE(15,"http://10.221.155.25:8680/appupdate/api/update/","TEST_UPDATE"),
    TEST_DAFLUE(16,"http://10.221.155.24:9030/wfx/api/app/","新测试地址24"),
    TEST_DAFLUE_1(17,"http://mid-test.example/wfx/api/app/","中台测试地址 mid-test.example"),
    TEST_ADDRESS_19( 19,"http://update-test.example/etermclouds/api/update/", "http://update-test.example/etermclouds/api/update/"),
    TEST_ADDRESS_20( 20,"http://qa-server.example/wfx/api/app/", "http://qa-server.example/wfx/api/app/"),
    TEST_DAFLUE_2(18,"http://172.26.31.250:31149/wfx/api/app/","中台测试地址 172.26.31.250:3114")
    ;




    /**
     * Uniqueness is not checked; the lookups stop at the first constant with a matching id.
     */
    private int id;
    private String url;
    private String description;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    BaseUrlConfig(int id, String url, String des) {
        this.id = id;
        this.url = url;
        this.description = des;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Example: id 2 returns DOWNLOAD_URL's URL, while id 3 matches no constant and returns
     * PRODUCTION's URL.
     */
    public static String getBaseUrl(int baseUrlId) {
        String result =  PRODUCTION.getUrl();
        BaseUrlConfig[] values = BaseUrlConfig.values();
        for (BaseUrlConfig v: values) {
            if (baseUrlId == v.getId()) {
                result = v.getUrl();
                break;
            }
        }
        return  result;
    }

    /**
     * Uses the same fallback as getBaseUrl, returning PRODUCTION's label for an unknown id.
     */
    public static String getBaseUrlDescribe(int baseUrlId) {
        String result =  PRODUCTION.getDescription();
        BaseUrlConfig[] values = BaseUrlConfig.values();
        for (BaseUrlConfig v: values) {
            if (baseUrlId == v.getId()) {
                result = v.getDescription();
                break;
            }
        }
        return  result;
    }

    /**
     * Matches the label exactly and case-sensitively; a null or unknown label matches nothing and
     * gives PRODUCTION's id.
     */
    public static int getBaseUrlId( String eviNam) {
        int res = PRODUCTION.getId();
        BaseUrlConfig[] values = BaseUrlConfig.values();
        for (BaseUrlConfig s : values) {
            if (s.getDescription().equals(eviNam)) {
                res = s.getId();
                break;
            }
        }
        return res;
    }

    /**
     * Labels come out in declaration order, so index i matches values()[i], and a chosen label
     * maps back to its id through getBaseUrlId.
     */
    public static String[] getBaseUrls() {
        BaseUrlConfig[] values = BaseUrlConfig.values();
        String[] description;
        List<String> des = new ArrayList<>();
        for (BaseUrlConfig b : values) {
            des.add(b.getDescription());
        }
        description = des.toArray(new String[0]);
        return description;
    }


}
