/*
 * Defines the column names of a train table as string constants, each equal to its own identifier;
 * implementing BaseColumns also brings in the standard _ID and _COUNT names.
 */
package com.tallevia.mrt.tmt.db.model;

import android.provider.BaseColumns;

/**
 * 车次表列名 <br>
 */
public class TrainColumn implements BaseColumns {
    /*
     * 是否是热门车次
     */
    public static final String TRAIN_IS_HOT = "TRAIN_IS_HOT";
    /*
     * 热门车次等级
     */
    public static final String TRAIN_HOT_LEVEL = "TRAIN_HOT_LEVEL";
    /*
     * 是否是收藏车次
     */
    public static final String TRAIN_IS_FAVORITE = "TRAIN_IS_FAVORITE";
    /*
     * 收藏车次时间戳
     */
    public static final String TRAIN_FAVORITE_TIME = "TRAIN_FAVORITE_TIME";
    /*
     * 车次名(汉字)
     */
    public static final String TRAIN_CN_NAME = "TRAIN_CN_NAME";
    /*
     * 车次拼音
     */
    public static final String TRAIN_EN_NAME = "TRAIN_EN_NAME";
    /*
     * 车次号
     */
    public static final String TRAIN_CODE = "TRAIN_CODE";

    /**
     * Private so the class serves only as a holder of constants.
     */
    private TrainColumn() {
    }


}
