package com.tallevia.etermclouds.main.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * ATS二维码登录的响应报文
 */

public class TYQrLoginReprotModel extends BaseVO {
}
