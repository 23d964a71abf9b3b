package com.tallevia.etermclouds.common.model;

/**
 * One entry of a report's responseError list, as the server sends it.
 */
public class ReportError extends BaseVO {
}
