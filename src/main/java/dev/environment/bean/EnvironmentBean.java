/*
 * Immutable record of one environment (name, value, alias) tied to its owning module. Getters turn
 * null fields into empty strings, but equality and hashing use the raw fields. toString renders
 * the data as a JSON object that embeds only the module's name and alias.
 */
package dev.environment.bean;

import java.io.Serializable;
import java.util.Objects;

/**
 * Environment bean.
 *
 * 环境信息类
 *
 */
public class EnvironmentBean implements Serializable {

    /**
     * Five placeholders filled in order: environment name, value, alias, then module name and
     * module alias.
     */
    private final String JSON_FORMAT = "{\"name\":\"%s\",\"value\":\"%s\",\"alias\":\"%s\",\"module\":{\"name\":\"%s\",\"alias\":\"%s\"}}";

    private final String name, value, alias;

    private final ModuleBean module;

    public EnvironmentBean(String name, String value, String alias, ModuleBean module) {
        this.name = name;
        this.value = value;
        this.alias = alias;
        this.module = module;
    }

    public String getAlias() {
        return alias == null ? "" : alias;
    }

    public ModuleBean getModule() {
        return module;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        EnvironmentBean bean = (EnvironmentBean) obj;

        if (!Objects.equals(name, bean.name)) return false;
        if (!Objects.equals(value, bean.value)) return false;
        if (!Objects.equals(alias, bean.alias)) return false;
        // Module equality covers only name and alias, so this comparison never walks back into the
        // module's environment list.
        return Objects.equals(module, bean.module);
    }

    @Override
    public final int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        result = 31 * result + (alias != null ? alias.hashCode() : 0);
        result = 31 * result + (module != null ? module.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        // A null module gives an empty module name and alias in the output.
        String moduleName = module != null ? module.getName() : "";
        String moduleAlias = module != null ? module.getAlias() : "";
        return String.format(JSON_FORMAT, getName(), getValue(), getAlias(), moduleName, moduleAlias);
    }

}
