/*
 * Hands ARouter the app's single interceptor class, keyed by its priority.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.mimerio.arouter.TestInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Map.put replaces any class already held under key 8.
    interceptors.put(8, TestInterceptor.class);
  }
}
