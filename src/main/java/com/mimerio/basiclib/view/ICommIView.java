package com.mimerio.basiclib.view;

/**
 * 通用视图接口：presenter 通过 showDate 把数据和标记交给页面
 */
public interface ICommIView extends BaseIView {
    void showDate(Object date, String... methodClassName);
}
