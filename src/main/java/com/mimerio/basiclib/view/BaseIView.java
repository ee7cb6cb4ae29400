package com.mimerio.basiclib.view;

/**
 * 视图基类接口，BasePresenter.init 调用 initView
 */
public interface BaseIView {
    void initView();
}
