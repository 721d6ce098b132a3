package dev.environment.listener;

import dev.environment.bean.EnvironmentBean;
import dev.environment.bean.ModuleBean;

/**
 * Call back of environment change.
 *
 * 环境变化回调
 *
 */
public interface OnEnvironmentChangeListener {

    /**
     * Environment is changed.
     *
     * 环境发生变化
     *
     * @param module      current module
     *                    <p>选择环境的所属的模块
     * @param oldEnvBean  old environment
     *                    <p>旧的环境对象
     * @param newEnvBean  new environment
     *                    <p>新的环境对象
     *
     * @see ModuleBean
     * @see EnvironmentBean
     *
     */
    void onEnvironmentChanged(ModuleBean module, EnvironmentBean oldEnvBean, EnvironmentBean newEnvBean);

}
