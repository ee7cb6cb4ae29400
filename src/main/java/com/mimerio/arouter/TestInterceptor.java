/*
 * ARouter interceptor at priority 8 that passes every route on unchanged; init does nothing.
 */
package com.mimerio.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

/**
 * 路由拦截器：每次跳转都放行
 */
@Interceptor(priority = 8)
public class TestInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Hands back the same postcard, so routing goes on to the next interceptor or to the
        // target.
        callback.onContinue(postcard);
    }

    @Override
    public void init(Context context) {
    }
}
