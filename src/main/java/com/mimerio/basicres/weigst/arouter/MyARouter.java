package com.mimerio.basicres.weigst.arouter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.mimerio.basiclib.R;
import com.mimerio.basicres.utils.Constants;

import java.io.Serializable;

/**
 * Static helpers over ARouter. The two current families pack extras differently. rootRouter puts
 * the object under "bundle0" and the strings from "bundle1" on. ARouterCallFM(activity, ...) puts
 * the strings from "bundle0" on and the object under Constants.Serializables. The opened screen
 * must read the layout of the helper that started it.
 */
public class MyARouter {

    /**
     * 跳转 fragment 界面
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name，放入 Constants.key1
     * @param activity      Activity
     * @param data          对象
     * @param requestCode   返回码，-1 表示不需要返回值
     * @param needAnim      是否启用进入+退出动画
     * @param fragmentArgs  字符串参数
     */
    public static void callUI(String fragmentRoute, String name, AppCompatActivity activity, Object data, int requestCode, boolean needAnim, String... fragmentArgs) {
        // Forwards unchanged. A requestCode of -1 opens the screen without waiting for a result.
        rootRouter(activity, fragmentRoute, name, data, requestCode, needAnim, fragmentArgs);
    }

    /**
     * 跳转 fragment 界面 进入+退出动画 只带String参数数组  无返回
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name
     * @param activity      Activity
     * @param fragmentArgs  字符串参数
     */
    public static void callUI(String fragmentRoute, String name, AppCompatActivity activity, String... fragmentArgs) {
        // Fixed defaults: no object, no result, animation on.
        rootRouter(activity, fragmentRoute, name, null, -1, true, fragmentArgs);
    }

    /**
     * 跳转 fragment 界面 进入+退出动画 只带String参数数组  无返回
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name
     * @param context       Context
     * @param fragmentArgs  字符串参数
     */
    public static void callUI(String fragmentRoute, String name, Context context, String... fragmentArgs) {
        // Goes through rootRouter(Context, ...), so a result can never be requested from here.
        rootRouter(context, fragmentRoute, name, null, -1, true, fragmentArgs);
    }

    /**
     * 需要用到返回值的 fragment 界面 进入+退出动画 携带对象+String
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name
     * @param activity      Activity
     * @param data          对象
     * @param requestCode   返回码
     * @param fragmentArgs  字符串参数
     */
    public static void callResultUI(String fragmentRoute, String name, AppCompatActivity activity, Object data, int requestCode, String... fragmentArgs) {
        rootRouter(activity, fragmentRoute, name, data, requestCode, true, fragmentArgs);
    }

    /**
     * 需要用到返回值的 fragment 界面 进入+退出动画 只带String参数数组
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name
     * @param activity      Activity
     * @param requestCode   返回码
     * @param fragmentArgs  字符串参数
     */
    public static void callResultUI(String fragmentRoute, String name, AppCompatActivity activity, int requestCode, String... fragmentArgs) {
        rootRouter(activity, fragmentRoute, name, null, requestCode, true, fragmentArgs);
    }

    /**
     * 跳转界面 进入+退出动画 携带对象+String  无返回
     *
     * @param route        Router标识
     * @param object       跳转对象
     * @param fragmentArgs 序列String
     */
    public static void callUI(String route, AppCompatActivity activity, Object object, String... fragmentArgs) {
        LogUtils.i("状态 getStatus = 11111111");
        // fragmentRoute is null, so route is opened directly and no Constants.key1 is added.
        rootRouter(activity, null, route, object, -1, true, fragmentArgs);
    }

    /**
     * 跳转界面 进入+退出动画 只带String参数数组  无返回
     *
     * @param route      Router标识
     * @param intentArgs 序列String
     */
    public static void callUI(String route, AppCompatActivity activity, String... intentArgs) {
        rootRouter(activity, null, route, null, -1, true, intentArgs);
    }

    /**
     * 需要用到返回值的界面
     * 跳转界面
     *
     * @param route       客户端指定标识
     * @param requestCode 返回码
     * @param routerKeys  字符串参数
     */
    public static void callResultUI(String route, AppCompatActivity activity, int requestCode, String... routerKeys) {
        // Any requestCode other than -1 is treated as wanting a result.
        rootRouter(activity, null, route, null, requestCode, true, routerKeys);
    }

    /**
     * 跳转 fragment 界面 进入+退出动画 携带对象+String  无返回
     *
     * @param fragmentRoute fragment 路由
     * @param name          fragment name
     * @param activity      Activity
     * @param data          对象
     * @param routerKeys    字符串参数
     */
    public static void callUI(String fragmentRoute, String name, AppCompatActivity activity, Object data, String... routerKeys) {
        rootRouter(activity, fragmentRoute, name, data, -1, true, routerKeys);
    }

    /**
     * 跳转界面 携带对象+String
     *
     * @param route            客户端指定标识
     * @param activity         上一个Activity
     * @param intentArgsObject 对象
     * @param intentArgs       序列String
     * @param requestCode      返回代码，-1 表示不需要返回值
     * @param needAnim         是否启用进入+退出动画
     */
    public static void callUI(String route, AppCompatActivity activity, Object intentArgsObject, int requestCode, boolean needAnim, String... intentArgs) {
        // Only variant of the direct-route form that lets the caller switch the animation off.
        rootRouter(activity, null, route, intentArgsObject, requestCode, needAnim, intentArgs);
    }

    /**
     * 需要用到返回值的界面 进入+退出动画 携带对象+String
     *
     * @param route            客户端指定标识
     * @param activity         上一个Activity
     * @param intentArgsObject 对象
     * @param intentArgs       序列String
     * @param requestCode      返回代码
     */
    public static void callResultUI(String route, AppCompatActivity activity, Object intentArgsObject, int requestCode, String... intentArgs) {
        rootRouter(activity, null, route, intentArgsObject, requestCode, true, intentArgs);
    }

    /**
     * 路由跳转器
     * 通用；对象放在 "bundle0"，字符串参数依次放在 "bundle1"、"bundle2"...
     * fragmentRoute 为 null 时直接跳转到 name 指定的路由
     *
     * @param requestCode 返回代码，-1 表示不需要返回值
     */
    public static void rootRouter(AppCompatActivity activity, String fragmentRoute, String name, Object data, int requestCode, boolean needAnim, String... fragArgs) {
        // Example: data=obj and fragArgs={"a","b"} give bundle0=obj, bundle1="a" and bundle2="b".
        // A non-null data that is not Serializable throws ClassCastException at the cast. An
        // explicit null array throws NullPointerException at the length check. Passing no strings
        // adds no string keys.
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable("bundle0", (Serializable) data);
            LogUtils.i("状态 getStatus = 211111");
        }

        for (int i = 0; i < fragArgs.length; i++) {
            bundle.putString("bundle" + (i + 1), fragArgs[i]);
            LogUtils.i("状态 getStatus = 21112");
        }

        // With a null fragmentRoute, name is itself the route. Otherwise fragmentRoute is opened
        // and name travels in Constants.key1.
        if (fragmentRoute == null) {
            LogUtils.i("状态 getStatus = 22222");
            startActivityRouter(activity, name, requestCode, needAnim, bundle);
        } else {
            startFragmentRouter(activity, fragmentRoute, name, requestCode, needAnim, bundle);
            LogUtils.i("状态 getStatus = 3333");
        }
        LogUtils.i("状态 getStatus = 44444");
    }

    /**
     * 路由跳转器
     * 通用；对象放在 "bundle0"，字符串参数依次放在 "bundle1"、"bundle2"...
     * fragmentRoute 为 null 时直接跳转到 name 指定的路由
     *
     * @param requestCode 返回代码，-1 表示不需要返回值
     */
    public static void rootRouter(Context activity, String fragmentRoute, String name, Object data, int requestCode, boolean needAnim, String... fragArgs) {
        // Same packing as the AppCompatActivity overload. Overloads are chosen by static type, so
        // this one runs whenever the caller holds only a Context. On this path a requestCode is
        // never delivered; see startRouterResult(Context, ...).
        Bundle bundle = new Bundle();
        if (data != null) {
            bundle.putSerializable("bundle0", (Serializable) data);
            LogUtils.i("状态 getStatus = 211111");
        }

        for (int i = 0; i < fragArgs.length; i++) {
            bundle.putString("bundle" + (i + 1), fragArgs[i]);
            LogUtils.i("状态 getStatus = 21112");
        }

        if (fragmentRoute == null) {
            LogUtils.i("状态 getStatus = 22222");
            startActivityRouter(activity, name, requestCode, needAnim, bundle);
        } else {
            startFragmentRouter(activity, fragmentRoute, name, requestCode, needAnim, bundle);
            LogUtils.i("状态 getStatus = 3333");
        }
        LogUtils.i("状态 getStatus = 44444");
    }

    /**
     * 跳转路由器，fragment name 放入 Constants.key1
     */
    private static void startFragmentRouter(AppCompatActivity activity, String fragmentRoute, String name, int requestCode, boolean needAnim, Bundle bundle) {
        bundle.putString(Constants.key1, name);
        // Only exactly -1 means no result. Any other value, including other negatives, takes the
        // result path.
        if (requestCode == -1) {
            startRouter(activity, fragmentRoute, needAnim, bundle);
        } else {
            startRouterResult(activity, fragmentRoute, requestCode, needAnim, bundle);
        }
    }

    /**
     * 跳转路由器，fragment name 放入 Constants.key1
     */
    private static void startFragmentRouter(Context activity, String fragmentRoute, String name, int requestCode, boolean needAnim, Bundle bundle) {
        bundle.putString(Constants.key1, name);
        if (requestCode == -1) {
            startRouter(activity, fragmentRoute, needAnim, bundle);
        } else {
            startRouterResult(activity, fragmentRoute, requestCode, needAnim, bundle);
        }
    }

    /**
     * 跳转路由器
     */
    private static void startActivityRouter(AppCompatActivity activity, String route, int requestCode, boolean needAnim, Bundle bundle) {
        if (requestCode == -1) {
            startRouter(activity, route, needAnim, bundle);
        } else {
            startRouterResult(activity, route, requestCode, needAnim, bundle);
        }
    }

    /**
     * 跳转路由器
     */
    private static void startActivityRouter(Context activity, String route, int requestCode, boolean needAnim, Bundle bundle) {
        if (requestCode == -1) {
            startRouter(activity, route, needAnim, bundle);
        } else {
            startRouterResult(activity, route, requestCode, needAnim, bundle);
        }
    }

    /**
     * 需要返回值route
     */
    private static void startRouterResult(AppCompatActivity activity, String route, int requestCode, boolean needAnim, Bundle bundle) {
        // navigation(activity, requestCode) starts the target for a result, so the answer comes
        // back to this activity under requestCode.
        if (needAnim) {
            ARouter.getInstance().build(route).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(activity, requestCode);
        } else {
            ARouter.getInstance().build(route).with(bundle).navigation(activity, requestCode);
        }
    }

    /**
     * 需要返回值route；Context 无法带返回码，直接跳转
     */
    private static void startRouterResult(Context activity, String route, int requestCode, boolean needAnim, Bundle bundle) {
        // requestCode is accepted but not used here, so callers that reach this path with a
        // Context get nothing back.
        if (needAnim) {
            ARouter.getInstance().build(route).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(activity);
        } else {
            ARouter.getInstance().build(route).with(bundle).navigation(activity);
        }
    }

    /**
     * 不需要返回值route
     */
    private static void startRouter(AppCompatActivity activity, String route, boolean needAnim, Bundle bundle) {
        if (needAnim) {
            ARouter.getInstance().build(route).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(activity);
        } else {
            ARouter.getInstance().build(route).with(bundle).navigation(activity);
        }
    }

    /**
     * 不需要返回值route
     */
    private static void startRouter(Context activity, String route, boolean needAnim, Bundle bundle) {
        if (needAnim) {
            ARouter.getInstance().build(route).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(activity);
        } else {
            ARouter.getInstance().build(route).with(bundle).navigation(activity);
        }
    }


    /**
     * 跳转 只带String参数数组
     *
     * @param route        客户端指定标识
     * @param key1         指定描述
     * @param activity     上一个 Activity
     * @param fragmentArgs 字符串参数
     */
    public static void ARouterCallFM(AppCompatActivity activity, String route, String key1, String... fragmentArgs) {
        // Passes a null object, so only Constants.key1 and the string args are set.
        ARouterCallFM(activity, route, key1, null, fragmentArgs);
    }

    /**
     * 跳转 进出动画 携带对象 + String数组
     * 字符串参数依次放在 "bundle0"、"bundle1"...，对象放在 Constants.Serializables
     *
     * @param route        客户端指定标识
     * @param key1         指定描述
     * @param activity     上一个 Activity
     * @param fragmentArgs 字符串参数
     */
    public static void ARouterCallFM(AppCompatActivity activity, String route, String key1, Object intentArgsObject, String... fragmentArgs) {
        Bundle bundle = new Bundle();
        // key1 is stored in the bundle itself because with(bundle) hands this whole bundle to
        // ARouter as the extras.
        bundle.putString(Constants.key1, key1);
        if (intentArgsObject != null) {
            bundle.putSerializable(Constants.Serializables, (Serializable) intentArgsObject);
        }

        // Strings start at "bundle0" here, one index lower than in rootRouter. For example,
        // {"a","b"} gives bundle0="a" and bundle1="b".
        for (int i = 0; i < fragmentArgs.length; i++) {
            bundle.putString("bundle" + i, fragmentArgs[i]);
        }
        // Always animated, and never asks for a result.
        ARouter.getInstance().build(route).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(activity);
    }

    /**
     * 跳转界面
     * ARouterCallFM("路由Key", "页面描述")
     *
     * @param routerKey 路由Key
     * @param name      页面描述
     */
    @Deprecated
    public static void ARouterCallFM(String routerKey, String name) {
        // No context is passed, so ARouter starts the route from its own application context.
        ARouter.getInstance().build(routerKey).withString(Constants.key1, name).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    @Deprecated
    public static void ARouterCallFM(String routerKey, String name, AppCompatActivity current, int requestCode) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, name).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(current, requestCode);
    }

    @Deprecated
    public static void ARouterCallFM(String routerKey, String name, Bundle bundle) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, name).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    @Deprecated
    public static void ARouterCallFM(String routerKey, String key1, String key2) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, key2).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    /**
     * 第一个字符串参数放入 Constants.key2
     */
    @Deprecated
    public static Object ARouterCallFM(String routerKey, String key1, String... keys) {
        // keys must hold at least one element, or keys[0] throws ArrayIndexOutOfBoundsException.
        // Elements after the first are dropped. Calls with two to four plain String arguments bind
        // to the fixed-arity overloads. This one is reached only with five or more Strings or an
        // explicit String[]. Returns whatever ARouter's navigation() yields for the route.
        return ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, keys[0]).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    /**
     * 前三个字符串参数依次放入 Constants.key2、key3、key4
     */
    @Deprecated
    public static Object ARouterCallFMRegi(String routerKey, String key1, String... keys) {
        // Needs at least three keys, else ArrayIndexOutOfBoundsException. For example,
        // keys={"a","b","c","d"} sets key2="a", key3="b" and key4="c", and drops "d".
        return ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, keys[0]).withString(Constants.key3, keys[1]).withString(Constants.key4, keys[2]).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    @Deprecated
    public static void ARouterCallFM(String routerKey, String key1, String key2, String key3) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, key2).withString(Constants.key3, key3).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    /**
     * 跳转界面  进出动画 携带 Bundle
     *
     * @param routerKey 跳转界面 A
     * @param name      描述  跳转界面 A
     * @param bundle    参数
     * @param current   A上一个Activity
     */
    @Deprecated
    public static void ARouterCallFM(String routerKey, String name, Bundle bundle, AppCompatActivity current) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, name).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(current);
    }

    /**
     * @param routerKey  路由Key
     * @param bundle     参数
     * @param atyContext 上一个Activity
     */
    @Deprecated
    public static void ARouterCallFM(String routerKey, Bundle bundle, AppCompatActivity atyContext) {
        ARouter.getInstance().build(routerKey).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext);
    }

    /**
     * StartARouter("路由Key")
     *
     * @param routerKey 路由Key
     */
    @Deprecated
    public static void StartARouter(String routerKey) {
        ARouter.getInstance().build(routerKey).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation();
    }

    @Deprecated
    public static void StartARouter(String routerKey, AppCompatActivity context) {
        ARouter.getInstance().build(routerKey).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(context);
    }

    @Deprecated
    public static void StartARouter(String routerKey, Bundle bundle, AppCompatActivity atyContext) {
        ARouter.getInstance().build(routerKey).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext);
    }

    /**
     * @param routerKey 路由Key
     * @param bundle    参数
     * @param context   上一个Activity
     */
    @Deprecated
    public static void StartARouter(String routerKey, Bundle bundle, Context context) {
        ARouter.getInstance().build(routerKey).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(context);
    }

    /**
     * StartARouter("路由Key", "跳转界面指定描述", 上一个Activity)
     *
     * @param routerKey 跳转界面指定标识
     * @param name      跳转界面指定描述
     */
    @Deprecated
    public static void StartARouter(String routerKey, String name, AppCompatActivity atyContext) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, name).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext);
    }

    /**
     * StartARouter("跳转的客户端指定标识", 上一个Activity, key1输入框描述, key2输入值内容)
     */
    @Deprecated
    public static void StartARouter(String routerKey, AppCompatActivity context, String key1, String value2) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, value2).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(context);
    }

    @Deprecated
    public static void StartARouter(String routerKey, String key1) {
        // Unlike most of the other StartARouter overloads, this one and the next set no
        // transition.
        ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).navigation();
    }

    /**
     * @param routerKey 路由Key
     * @param key1      放入 Constants.key1
     * @param key2      放入 Constants.key2
     */
    @Deprecated
    public static void StartARouter(String routerKey, String key1, String key2) {
        ARouter.getInstance().build(routerKey).withString(Constants.key1, key1).withString(Constants.key2, key2).navigation();
    }

    /**
     * 需要用到返回值的界面
     *
     * @param routerKey   A 页面
     * @param atyContext  上一个Activity
     * @param requestCode 返回码
     */
    @Deprecated
    public static void StartForResultARouter(String routerKey, Bundle bundle, AppCompatActivity atyContext, int requestCode) {
        // The bundle goes in as given, so Constants.key1 is added only if the caller put it there.
        ARouter.getInstance().build(routerKey).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext, requestCode);
    }

    @Deprecated
    public static void StartForResultARouter(String routerKey, AppCompatActivity atyContext, int requestCode) {
        ARouter.getInstance().build(routerKey).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext, requestCode);
    }

    /**
     * 开屏页跳转
     */
    @Deprecated
    public static void StartSplashActARouter(String routerKey, Bundle bundle, AppCompatActivity atyContext) {
        ARouter.getInstance().build(routerKey).with(bundle).withTransition(R.anim.anim_in_right_lfte, R.anim.anim_out_right_lfte).navigation(atyContext);
    }

}
