package com.tallevia.etermclouds.order.model;

import com.tallevia.etermclouds.common.model.BaseVO;

/**
 * 出票结果
 */
public class TYIsueeTicketVO extends BaseVO {
}
