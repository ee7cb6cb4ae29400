package com.mimerio.basezxing.module;

import com.mimerio.basicres.model.CommModel;

/**
 * 教室、维保设备扫码查询返回
 */
public class SweepCodeData extends CommModel {
}
