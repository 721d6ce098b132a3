/*
 * Module holder whose name and alias are fixed at construction, with a mutable environment list
 * that starts empty. equals and hashCode use name and alias alone, so two modules that differ only
 * in their environments compare equal.
 */
package dev.environment.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Module bean.
 *
 * 模块信息类
 *
 */
public class ModuleBean implements Serializable {

    private final String name, alias;

    private final List<EnvironmentBean> environments;

    public ModuleBean(String name, String alias) {
        this.name = name;
        this.alias = alias;
        this.environments = new ArrayList<>();
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public List<EnvironmentBean> getEnvironments() {
        // Returns the field itself, so callers add environments by changing this list directly.
        return environments;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        ModuleBean bean = (ModuleBean) obj;

        if (!Objects.equals(name, bean.name)) return false;
        return Objects.equals(alias, bean.alias);
    }

    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The list fills its placeholder through List.toString, which wraps each EnvironmentBean's
        // JSON in brackets; an empty module prints [].
        return String.format("{\"name\":\"%s\",\"alias\":\"%s\",\"environments\":%s}", getName(), getAlias(), getEnvironments());
    }

}
