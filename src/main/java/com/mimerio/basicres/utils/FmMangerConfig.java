/*
 * Shared string keys for passing arguments to fragments in other modules, plus fully qualified
 * fragment class names grouped per module so those fragments can be built by name.
 */
package com.mimerio.basicres.utils;

public class FmMangerConfig {
    public  static String fm_name="fm_name";

    //向需要访问的Moudle B的fragment页面传递参数
    public static String key2="key2";
    public static String key3="key3";
    public static String key4="key4";



    /**
     *
     * 实现跨Module的变量参数访问
     */

    //获取Module0界面的所有fragment的类名称
    public static class Module0{
        public static String Module0_f1="Module0_f1";
        /**
         * Must stay a fully qualified class name, the form FragmentRouter.getFragment passes to
         * Class.forName.
         */
        public static String Module0_ModuleFragmentA="com.example.administrator.module0.fragment.ModuleFragmentA";
     }
    //获取Moduleb界面的所有fragment的类名称
    public static class Moduleb{
        public static String Moduleb_f1="Moduleb_f1";
        public static String Moduleb_ModulebFragment1="com.example.administrator.moduleb.fragment.ModulebFragment1";


    }


}
