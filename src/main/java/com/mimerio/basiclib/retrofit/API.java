package com.mimerio.basiclib.retrofit;

/**
 * 各模块接口地址类的基类
 */
public class API {
}
